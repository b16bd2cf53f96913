/*
 * Declares the single method that injects dependencies into an AdsNavigationFragment.
 */
package app.ui.base;

public interface FragmentInjector {
    void inject(AdsNavigationFragment fragment);
}
