package app.ui.profile;

/**
 * Single-method callback that receives a ProfileFragment.
 */
public interface FragmentCallback {
    void onFragmentReady(ProfileFragment fragment);
}
