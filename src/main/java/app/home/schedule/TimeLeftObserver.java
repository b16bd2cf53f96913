/*
 * Updates the current-room card on each OpenRoomTimeLeft value. While the room is running, the
 * subtitle says the owner and others are waiting. Otherwise it names the owner's room and the
 * formatted time left. The join button is enabled only while the room is running. A missing card,
 * subtitle or button is skipped on its own.
 */
package app.home.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.OpenRoomTimeLeft;
import com.tortator.ourtalk.model.RealtimeRoomKt;
import com.tortator.ourtalk.view.home.HomeFragment;

import app.ui.style.TimeFormatter;

public final class TimeLeftObserver<T> implements Observer {
    public final HomeFragment fragment;

    public TimeLeftObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object value) {
        OpenRoomTimeLeft openRoomTimeLeft = (OpenRoomTimeLeft) value;
        View currentRoomView = this.fragment.findCachedView(R.id.layoutCurrentRoom);
        if (currentRoomView != null) {
            TextView subTitleView = (TextView) currentRoomView.findViewById(R.id.tvSubTitle);
            if (subTitleView != null) {
                String subTitle;
                // Example: for a room that is not running, with owner name N, the text is "N's
                // Room will open after " followed by TimeFormatter's text for getTimeLef().
                if (RealtimeRoomKt.isRunning(openRoomTimeLeft.getOpenedRoom())) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(openRoomTimeLeft.getOpenedRoom().getUserSimple().getName());
                    builder.append(" and others are waiting for you");
                    subTitle = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(openRoomTimeLeft.getOpenedRoom().getUserSimple().getName());
                    builder.append("'s Room will open after ");
                    builder.append(TimeFormatter.formatTime(openRoomTimeLeft.getTimeLef()));
                    subTitle = builder.toString();
                }
                subTitleView.setText(subTitle);
            }
        }
        if (currentRoomView != null) {
            LinearLayout btnJoin = (LinearLayout) currentRoomView.findViewById(R.id.btnJoin);
            if (btnJoin != null) {
                // The enabled state follows isRunning on every value, so the button turns on as
                // soon as a value reports the room running; a disabled button ignores taps even
                // though CurrentRoomObserver set its listener.
                btnJoin.setEnabled(RealtimeRoomKt.isRunning(openRoomTimeLeft.getOpenedRoom()));
            }
        }
    }
}
