package app.home.schedule;

import com.tortator.ourtalk.view.home.HomeFragment;

/**
 * Something that attaches its behaviour to a HomeFragment through injectHomeFragment.
 */
public interface HomeFragmentBinder {
    void injectHomeFragment(HomeFragment homeFragment);
}
