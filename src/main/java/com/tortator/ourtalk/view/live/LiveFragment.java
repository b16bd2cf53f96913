/*
 * Shows the live screen. It inflates the layout, wires four buttons to click listeners, and
 * renders custom rooms and toast messages from a LiveViewModel scoped to this fragment. Resuming
 * calls setActive(false), which makes the view model launch a custom room fetch; pausing calls
 * setActive(true). Adapter callbacks send user clicks to the view model, deletions through a
 * confirm dialog to the realtime database, and room clicks through a rewarded ad. Views are found
 * through an id-keyed cache that onDestroyView clears.
 */
package com.tortator.ourtalk.view.live;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.model.UserSimple;

import app.ui.base.AdsNavigationFragment;
import app.live.CustomRoomListObserver;
import app.live.CustomRoomOpenAction;
import app.room.create.CustomRoomAdapter;
import app.ui.DialogHelper;
import app.ui.common.AlertDialogBuilder;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;


public final class LiveFragment extends AdsNavigationFragment implements CustomRoomAdapter.CustomRoomListener {

    public CustomRoomAdapter roomAdapter;
    public HashMap viewCache;
    /**
     * Built on first getViewModel from this fragment's store; the null factory producer leaves the
     * fragment's default factory in use.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveViewModel.class),
            new FragmentViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    public final LiveViewModel getViewModel() {
        return (LiveViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four buttons share one listener class, told apart only by the integer 0 to 3 passed
        // with this fragment.
        findCachedView(R.id.btnFindPartner).setOnClickListener(new LiveClickListener(0, this));
        findCachedView(R.id.btnCreatePrivacyRoom).setOnClickListener(new LiveClickListener(1, this));
        findCachedView(R.id.btnCreatePrivacyRoom2).setOnClickListener(new LiveClickListener(2, this));
        findCachedView(R.id.btnAddCustomRoom).setOnClickListener(new LiveClickListener(3, this));
        // The view lifecycle owner detaches these observers when the view is destroyed, so a
        // re-created view does not stack duplicates.
        getViewModel().customRooms.observe(getViewLifecycleOwner(), new CustomRoomListObserver<>(this));
        // The view model's messages (a private room id that is not found) show as toasts.
        getViewModel().message.observe(getViewLifecycleOwner(), message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onResume() {
        super.onResume();
        // setActive launches a fetch only for false, so custom rooms reload each time the fragment
        // resumes.
        getViewModel().setActive(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewModel().setActive(true);
    }

    @Override
    public void onUserClick(UserSimple userSimple) {
        getViewModel().handleOpenUser(userSimple);
    }


    @Override
    public void onRoomDelete(CustomRoom customRoom) {
        DialogHelper.instance.createMessageDialog(requireContext(), getString(R.string.do_you_want_to_delete_this_custom_room), new AlertDialogBuilder.ConfirmDialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Removes the room stored under its owner's uid
                getViewModel().customRoomDatabase.customRoomRef.child(customRoom.getOwner().getUid()).removeValue();
            }
        }).show();
    }

    @Override
    public void onRoomClick(CustomRoom customRoom) {
        // Only rooms with a free place open. With maxMember 4, a room with 3 users passes and one
        // with 4 does nothing.
        if (customRoom.getMaxMember() > customRoom.getUsers().size()) {
            getAdsManager().showRewarded(
                    requireActivity(),
                    new CustomRoomOpenAction(this, customRoom)
            );
        }
    }

    @Override
    public void releaseViews() {
        // Clearing drops views of the destroyed layout, so findCachedView looks them up again in
        // the next one.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks a view up once and keeps it cached by its id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // Before a view exists, null is returned without caching. An id that is not found caches
        // null, so it is searched again on every call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
