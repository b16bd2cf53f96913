/*
 * Gives the fragment's view model lazy the host activity's ViewModelStore. The view model then
 * lives as long as the activity, not the fragment. Any other part of the same activity asking for
 * UserProfileViewModel from this store gets the same instance.
 */
package app.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class UserProfileFragmentViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public UserProfileFragmentViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Called only on the first read of the lazy; throws IllegalStateException if the fragment
        // has no activity at that moment.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // A view model found in this store survives the fragment's view being destroyed and
        // recreated.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
