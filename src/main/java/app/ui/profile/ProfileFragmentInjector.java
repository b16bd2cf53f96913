package app.ui.profile;

/**
 * Called at most once per UserProfileFragment, from HiltFragmentBaseD.injectFragment.
 */
public interface ProfileFragmentInjector {
    void inject(UserProfileFragment fragment);
}
