/*
 * Shows another user's profile. On view creation it reveals the follow button and hides the edit,
 * schedule, current-room, more and partner sections. It then subscribes three observers to the
 * view model's user, fellow and online LiveData. The view model comes from the host activity's
 * ViewModelStore, so it outlives this fragment's view. View lookups go through a per-fragment id
 * cache that is emptied when the view is destroyed, so a recreated view is looked up afresh.
 */
package app.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.user.UserProfileViewModel;

import java.util.HashMap;


import app.ui.util.ViewUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class UserProfileFragment extends HiltUserProfileFragment {
    /**
     * The store and factory producers both point at the activity, so the first getViewModel() gets
     * or creates the activity-scoped UserProfileViewModel, and later calls return that same
     * instance.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), new UserProfileFragmentViewModelStore(this), new UserProfileFragmentViewModelFactory(this));
    /**
     * Maps view ids to views. It is created on the first lookup and cleared when the view is
     * destroyed.
     */
    public HashMap userProfileViewCache;

    public final UserProfileViewModel getViewModel() {
        // The first call runs the producers, which call requireActivity() and throw
        // IllegalStateException if the fragment is detached.
        return (UserProfileViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The fragment's view is already set when onViewCreated runs, so these lookups find
        // children of the new hierarchy.
        LinearLayout btnFollow = (LinearLayout) findCachedView(R.id.btnFollow);
        if (btnFollow != null) {
            ViewUtils.setVisible(btnFollow, true);
        }
        AppCompatImageView btnEditName = (AppCompatImageView) findCachedView(R.id.btnEditName);
        if (btnEditName != null) {
            ViewUtils.setVisible(btnEditName, false);
        }
        Button btnAddSchedule = (Button) findCachedView(R.id.btnAddSchedule);
        if (btnAddSchedule != null) {
            ViewUtils.setVisible(btnAddSchedule, false);
        }
        View layoutCurrentRoom = findCachedView(R.id.layoutCurrentRoom);
        if (layoutCurrentRoom != null) {
            ViewUtils.setVisible(layoutCurrentRoom, false);
        }
        Button btnEditInformation = (Button) findCachedView(R.id.btnEditInformation);
        if (btnEditInformation != null) {
            ViewUtils.setVisible(btnEditInformation, false);
        }
        View lnMore = findCachedView(R.id.lnMore);
        // Unlike the optional views above, lnMore must exist; a missing view throws here.
        Intrinsics.checkNotNullExpressionValue(lnMore, "lnMore");
        ViewUtils.setVisible(lnMore, false);
        View lnRegisterPartner = findCachedView(R.id.lnRegisterPartner);
        // lnRegisterPartner is also required, and the check throws before any observer is
        // registered.
        Intrinsics.checkNotNullExpressionValue(lnRegisterPartner, "lnRegisterPartner");
        ViewUtils.hide(lnRegisterPartner);
        // Observers bound to the view lifecycle owner are removed when the view is destroyed, so
        // adding them again on the next onViewCreated does not stack duplicates. LiveData also
        // delivers the current value once the owner is started.
        getViewModel().userInfo.observe(getViewLifecycleOwner(), new ProfileUserObserver<>(this));
        getViewModel().fellow.observe(getViewLifecycleOwner(), new ProfileFollowStateObserver<>(this));
        getViewModel().online.observe(getViewLifecycleOwner(), new ProfileOnlineObserver<>(this));
        // Reuses the btnFollow found above; the listener reads the fellow only when the button is
        // clicked.
        if (btnFollow != null) {
            btnFollow.setOnClickListener(new ProfileFollowClickListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is torn down stops later lookups from returning views of the old
        // hierarchy.
        releaseViews();
    }

    @Override
    public void releaseViews() {
        if (this.userProfileViewCache != null) {
            // The map is emptied but kept, so the next lookup reuses it.
            this.userProfileViewCache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.userProfileViewCache == null) {
            // Created lazily so fragments that never look up views allocate nothing.
            this.userProfileViewCache = new HashMap();
        }
        View view = (View) this.userProfileViewCache.get(Integer.valueOf(id));
        // A cached null counts as a miss, so an id that was not found is searched again each time.
        if (view == null) {
            View root = getView();
            // Before onCreateView or after onDestroyView there is no root, and the lookup returns
            // null without caching.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Example: the first lookup of imgAvatar searches the tree and stores the result;
            // later lookups return it from the map until releaseViews clears it.
            this.userProfileViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
