/*
 * Keeps the current-room card in step with the observed OpenedRoom: null hides the card, otherwise
 * it is shown and filled. Filling resets the four member slots and the overflow count, loads up to
 * four member avatars through the fragment, shows "+N" for users beyond four, and binds the join
 * button to an OpenRoomClickListener. It also loads the owner's avatar and the topic name, and
 * sets the waiting subtitle only while the room is running. TimeLeftObserver writes the same
 * subtitle, so its text depends on which observer ran last.
 */
package app.home.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.OpenedRoom;
import com.tortator.ourtalk.model.RealtimeRoomKt;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.HomeFragment;

import app.ui.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentRoomObserver<T> implements Observer {
    public final HomeFragment fragment;

    public CurrentRoomObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object value) {
        OpenedRoom openedRoom = (OpenedRoom) value;
        if (openedRoom != null) {
            View currentRoomView = this.fragment.findCachedView(R.id.layoutCurrentRoom);
            // A null card skips all filling below and leaves the card as it was.
            if (currentRoomView != null) {
                ViewUtils.setVisible(currentRoomView, true);
            }
            if (currentRoomView != null) {
                // Each slot is reset to INVISIBLE, keeping its space in the layout, before this
                // room's users are loaded into them.
                CircleImageView f4View = (CircleImageView) currentRoomView.findViewById(R.id.imgF4);
                if (f4View != null) {
                    f4View.setVisibility(View.INVISIBLE);
                }
                CircleImageView f3View = (CircleImageView) currentRoomView.findViewById(R.id.imgF3);
                if (f3View != null) {
                    f3View.setVisibility(View.INVISIBLE);
                }
                CircleImageView f2View = (CircleImageView) currentRoomView.findViewById(R.id.imgF2);
                if (f2View != null) {
                    f2View.setVisibility(View.INVISIBLE);
                }
                CircleImageView f1View = (CircleImageView) currentRoomView.findViewById(R.id.imgF1);
                if (f1View != null) {
                    f1View.setVisibility(View.INVISIBLE);
                }
                // The count is hidden first, so a room with no users keeps no earlier count.
                TextView moreView = (TextView) currentRoomView.findViewById(R.id.tvMore);
                if (moreView != null) {
                    ViewUtils.setVisible(moreView, false);
                }
                // An empty user list skips both the avatars and the count, so all four slots stay
                // invisible and the count stays hidden.
                if (!RealtimeRoomKt.getUsers(openedRoom).isEmpty()) {
                    int size = RealtimeRoomKt.getUsers(openedRoom).size();
                    // Users fill the avatar slots from imgF4 down to imgF1
                    for (int i = 0; i < size; i++) {
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    // Users at index 4 and above match no branch and get no slot.
                                    if (i == 3) {
                                        CircleImageView avatarView = (CircleImageView) currentRoomView.findViewById(R.id.imgF1);
                                        UserSimple userSimple = RealtimeRoomKt.getUsers(openedRoom).get(i);
                                        this.fragment.loadAvatar(avatarView, userSimple);
                                    }
                                } else {
                                    CircleImageView avatarView = (CircleImageView) currentRoomView.findViewById(R.id.imgF2);
                                    UserSimple userSimple = RealtimeRoomKt.getUsers(openedRoom).get(i);
                                    this.fragment.loadAvatar(avatarView, userSimple);
                                }
                            } else {
                                CircleImageView avatarView = (CircleImageView) currentRoomView.findViewById(R.id.imgF3);
                                UserSimple userSimple = RealtimeRoomKt.getUsers(openedRoom).get(i);
                                this.fragment.loadAvatar(avatarView, userSimple);
                            }
                        } else {
                            CircleImageView avatarView = (CircleImageView) currentRoomView.findViewById(R.id.imgF4);
                            UserSimple userSimple = RealtimeRoomKt.getUsers(openedRoom).get(i);
                            this.fragment.loadAvatar(avatarView, userSimple);
                        }
                    }
                    // Same overflow rule as the room list: 5 users show "+1", and 4 or fewer keep
                    // the count hidden.
                    if (RealtimeRoomKt.getUsers(openedRoom).size() > 4) {
                        if (moreView != null) {
                            ViewUtils.setVisible(moreView, true);
                            moreView.setText(new StringBuilder().append('+').append(RealtimeRoomKt.getUsers(openedRoom).size() - 4).toString());
                        }
                    } else {
                        if (moreView != null) {
                            ViewUtils.setVisible(moreView, false);
                        }
                    }
                }
                ((LinearLayout) currentRoomView.findViewById(R.id.btnJoin)).setOnClickListener(new OpenRoomClickListener(this.fragment, openedRoom));
                CircleImageView ownerAvatar = (CircleImageView) currentRoomView.findViewById(R.id.imgAvatar);
                // The owner's avatar and topic name are set on every non-null emission, whatever
                // the user count.
                ViewUtils.loadImage(ownerAvatar, openedRoom.getUserSimple().getAvatar());
                TextView nameView = (TextView) currentRoomView.findViewById(R.id.tvName);
                nameView.setText(openedRoom.getTopic().getName());
                // Only a running room gets the waiting subtitle here; otherwise the subtitle keeps
                // whatever TimeLeftObserver last wrote.
                if (RealtimeRoomKt.isRunning(openedRoom)) {
                    TextView subTitleView = (TextView) currentRoomView.findViewById(R.id.tvSubTitle);
                    // Throws with this message if the subtitle view is missing from the card.
                    Intrinsics.checkNotNullExpressionValue(subTitleView, "layoutCurrentRoom.tvSubTitle");
                    subTitleView.setText(new StringBuilder().append(openedRoom.getUserSimple().getName()).append(" and others are waiting for you").toString());
                }
            }
        } else {
            // A null room only hides the card; its contents stay until the next non-null room
            // refills them.
            View currentRoomView = this.fragment.findCachedView(R.id.layoutCurrentRoom);
            if (currentRoomView != null) {
                ViewUtils.setVisible(currentRoomView, false);
            }
        }
    }
}
