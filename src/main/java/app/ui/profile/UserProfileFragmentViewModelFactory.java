package app.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import d0.q.c.j;

/**
 * Uses the activity's default factory to match the activity-scoped store; this also throws when
 * detached.
 */
public final class UserProfileFragmentViewModelFactory extends d0.q.c.k implements d0.q.b.a {
    public final Fragment $this_profileViewModels;

    public UserProfileFragmentViewModelFactory(Fragment fragment) {
        super(0);
        this.$this_profileViewModels = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity requireActivity = this.$this_profileViewModels.requireActivity();
        j.d(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
