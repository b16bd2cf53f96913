/*
 * Shows a user profile screen that reads its data from the activity-scoped UserProfileViewModel.
 * onCreateView inflates the layout, and onViewCreated hides the edit, request, more, target and
 * register-partner controls, then observes userInfo and onlineStatus with the view lifecycle.
 * Views are found through findCachedViewById, whose id-to-view cache is emptied in onDestroyView
 * and releaseViews so a later view hierarchy never gets views from an earlier one.
 */
package app.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.user.UserProfileViewModel;

import java.util.HashMap;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;


public final class ProfileFragment extends HiltProfileFragment {

    // View model scoped to the hosting activity
    public final Lazy viewModelDelegate =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), new Function0() {
                @Override
                public Object invoke() {
                    // Taking the store from the activity gives this fragment the same
                    // UserProfileViewModel instance as the activity and as other fragments that
                    // use that store.
                    ComponentActivity activity = ProfileFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                }
            }, new Function0() {
                @Override
                public Object invoke() {
                    // The activity's default factory creates the view model when the store does
                    // not hold one yet.
                    ComponentActivity activity = ProfileFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    return activity.getDefaultViewModelProviderFactory();
                }
            });

    /**
     * Maps view ids to found views; it is created on the first lookup and cleared, not dropped,
     * when the view goes away.
     */
    public HashMap findViewCache;

    public final UserProfileViewModel getViewModel() {
        // Resolves the view model on the first call; requireActivity throws if the fragment is not
        // attached at that point.
        return (UserProfileViewModel) this.viewModelDelegate.getValue();
    }

    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        // The int id is boxed to an Integer key.
        View view = (View) this.findViewCache.get(id);
        // A cached null, stored when findViewById found nothing, is treated as a miss, so that id
        // is searched again on every call.
        if (view == null) {
            View rootView = this.getView();
            // Before the view exists or after it is destroyed, null is returned and nothing is
            // cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater,
                "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_profile,
                viewGroup,
                false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.findViewCache != null) {
            // Without this the cache would keep views from the destroyed hierarchy and hand them
            // out after the view is recreated.
            this.findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view,
                              Bundle bundle) {
        Intrinsics.checkNotNullParameter(view,
                "view");
        super.onViewCreated(view,
                bundle);
        AppCompatImageView avatarEdit = (AppCompatImageView) this.findCachedViewById(R.id.btnEditName);
        // Each of these checks throws a NullPointerException naming the view when the layout lacks
        // that id.
        Intrinsics.checkNotNullExpressionValue(avatarEdit,
                "btnEditName");
        ViewUtils.setVisible(avatarEdit,
                false);
        Button requestFellowButton = (Button) this.findCachedViewById(R.id.btnRequestFellow);
        Intrinsics.checkNotNullExpressionValue(requestFellowButton,
                "btnRequestFellow");
        ViewUtils.setVisible(requestFellowButton,
                false);
        View moreView = this.findCachedViewById(R.id.lnMore);
        Intrinsics.checkNotNullExpressionValue(moreView,
                "lnMore");
        ViewUtils.setVisible(moreView,
                false);
        ConstraintLayout targetLayout = (ConstraintLayout) this.findCachedViewById(R.id.lnTarget);
        Intrinsics.checkNotNullExpressionValue(targetLayout,
                "lnTarget");
        ViewUtils.setVisible(targetLayout,
                false);
        View registerPartnerView = this.findCachedViewById(R.id.lnRegisterPartner);
        Intrinsics.checkNotNullExpressionValue(registerPartnerView,
                "lnRegisterPartner");
        ViewUtils.hide(registerPartnerView);
        // Both observers follow the fragment's view, so the pair registered on each onViewCreated
        // is removed with that view.
        this.getViewModel().userInfo.observe(this.getViewLifecycleOwner(),
                new UserInfoObserver(this));
        this.getViewModel().onlineStatus.observe(this.getViewLifecycleOwner(),
                new OnlineStatusObserver(this));
    }

    @Override
    public void releaseViews() {
        // Same cache clearing as onDestroyView, for code that calls releaseViews.
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }
}
