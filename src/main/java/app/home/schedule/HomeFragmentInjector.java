package app.home.schedule;

import com.tortator.ourtalk.view.home.HomeFragment;

/**
 * Implemented by the fragment component; HiltBaseHomeFragment casts generatedComponent() to this type.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
