/*
 * Supplies the host activity's default ViewModel factory to the fragment's view model lazy, so the
 * view model is built the same way the activity would build it.
 */
package app.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class UserProfileFragmentViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public UserProfileFragmentViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Runs only when the lazy is first read, and throws IllegalStateException if the fragment
        // is not attached to an activity.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The activity decides which factory is returned, which may be its own override.
        return activity.getDefaultViewModelProviderFactory();
    }
}
