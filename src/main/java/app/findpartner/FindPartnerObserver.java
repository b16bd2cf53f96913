/*
 * Copies each finder result onto the activity. NavigateToRoomRunnable later reads roomId,
 * findPartner and userSimple from there to decide whether to open the room.
 */
package app.findpartner;

import androidx.lifecycle.Observer;

import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.FindPartner;
import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.collections.CollectionsKt;

/**
 * Observes the found {@link FindPartner}, stores it on the activity and shows the partner's
 * avatar.
 */
public final class FindPartnerObserver<T> implements Observer<FindPartner> {

    public final FindPartnerActivity activity;

    public FindPartnerObserver(FindPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(FindPartner result) {
        activity.roomId = result.getRoomId();
        activity.findPartner = result;

        // When getMe is true, the partner is the first value of the partners map, or null if there
        // is no map; otherwise it is the result's own userSimple. CollectionsKt.first throws on an
        // empty map.
        activity.userSimple =
            result.getMe() ? (result.getPartners() != null ? CollectionsKt.first(
                result.getPartners().values()
            ) : null)
                : result.getUserSimple();

        // With no partner, the avatar view keeps its current visibility and image.
        if (activity.userSimple != null) {
            CircleImageView avatar = (CircleImageView) activity.findViewByIdCached(R.id.imgPartner);
            ViewUtils.setVisible(avatar, true);

            String avatarUrl = activity.userSimple.getAvatar();
            if (avatarUrl != null) {
                ViewUtils.loadImage(avatar, avatarUrl);
            }
        }
    }
}
