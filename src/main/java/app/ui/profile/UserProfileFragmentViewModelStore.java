package app.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import d0.q.c.j;

import x.r.g0_2;

/**
 * Supplies the host activity's ViewModelStore; requireActivity throws IllegalStateException when
 * the fragment is detached.
 */
public final class UserProfileFragmentViewModelStore extends d0.q.c.k implements d0.q.b.a {
    public final Fragment $this_profileViewModels;

    public UserProfileFragmentViewModelStore(Fragment fragment) {
        super(0);
        this.$this_profileViewModels = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity requireActivity = this.$this_profileViewModels.requireActivity();
        j.d(requireActivity, "requireActivity()");
        g0_2 viewModelStore = requireActivity.getViewModelStore();
        j.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
