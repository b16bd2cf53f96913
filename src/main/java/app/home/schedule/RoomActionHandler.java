/*
 * Turns taps in the available-room list into actions of the home fragment. A fellow tap opens the
 * user's profile, and a topic toggle flips the Firebase Cloud Messaging subscription for that
 * topic. A room tap shows a rewarded ad, and the room opens once the ad finishes. The fragment is
 * reached through the observer that built the adapter.
 */
package app.home.schedule;

import androidx.fragment.app.FragmentActivity;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.HomeFragment;
import com.tortator.ourtalk.view.main.HomeViewModel;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.AdController;
import app.messaging.CloudMessagingController;

public final class RoomActionHandler implements AvailableRoomAdapter.AvailableRoomListener {
    public final AvailableRoomsObserver owner;

    public RoomActionHandler(AvailableRoomsObserver availableRoomsObserver) {
        this.owner = availableRoomsObserver;
    }

    @Override
    public void onFellowClicked(UserSimple userSimple) {
        HomeFragment fragment = this.owner.fragment;
        fragment.getViewModel().openUserProfile(userSimple);
    }

    @Override
    public void onTopicToggled(String topic) {
        HomeFragment fragment = this.owner.fragment;
        HomeViewModel viewModel = fragment.getViewModel();
        CloudMessagingController controller = viewModel.messagingController;
        // The stored flag tells whether the topic is currently subscribed
        boolean subscribed = controller.getSharePreManager().getBoolean(topic);
        // The topic string itself is the preference key. For example, a stored false leads to
        // subscribeToTopic(topic), then true is stored, so the next toggle unsubscribes.
        if (subscribed) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.unsubscribeFromTopic(topic);
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.subscribeToTopic(topic);
        }
        controller.getSharePreManager().putBoolean(topic, !subscribed);
    }

    @Override
    public void onRoomClicked(RealtimeRoom realtimeRoom) {
        HomeFragment fragment = this.owner.fragment;
        AdController adController = fragment.getAdsManager();
        FragmentActivity activity = fragment.requireActivity();
        // Joining waits on the rewarded ad, and JoinRoomAction.onFinished then starts the room
        // activity; requireActivity throws if the fragment is not attached.
        adController.showRewarded(activity, new JoinRoomAction(fragment, realtimeRoom));
    }
}
