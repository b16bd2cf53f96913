package app.ui.profile;

/**
 * Called at most once per ProfileFragment, from HiltProfileFragment.injectFragment.
 */
public interface ProfileFragmentInjector {
    void inject(ProfileFragment fragment);
}
