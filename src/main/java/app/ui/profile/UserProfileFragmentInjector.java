package app.ui.profile;

/**
 * Called at most once per UserProfileFragment, from HiltUserProfileFragment.injectFragment.
 */
public interface UserProfileFragmentInjector {
    void inject(UserProfileFragment fragment);
}
