package app.home.schedule;

import com.tortator.ourtalk.view.home.HomeFragment;

/**
 * Something that attaches its behaviour to a HomeFragment through bind.
 */
public interface HomeFragmentBinder {
    void bind(HomeFragment homeFragment);
}
