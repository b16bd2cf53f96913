/*
 * Shows the countdown to the upcoming room in the card's tvTimeStart. A non-zero value is read as
 * milliseconds left and printed as days plus hh:mm:ss. Zero replaces the text with the live label
 * in green.
 */
package app.profile;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimeStartObserver<T> implements Observer<Long> {

    public final ProfileMeFellowFragment fragment;

    @Override
    public void onChanged(Long it) {

            if (it == null || it != 0L) {
                View roomLayout = fragment.findCachedView(R.id.layoutCurrentRoom);
                if (roomLayout != null) {
                    TextView tvTimeStart = (TextView) roomLayout.findViewById(R.id.tvTimeStart);
                    if (tvTimeStart == null) return;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    long millisLeft = it;
                    // Each unit is the whole count of that unit modulo the next larger one. For
                    // example, 90061000 ms gives 1 second, 1 minute, 1 hour and 1 day, shown as
                    // "01day(s) 01:01:01".
                    long second = millisLeft / 1000 % 60;
                    long minute = millisLeft / 60000 % 60;
                    long hour = millisLeft / 3600000 % 24;
                    // Days are not wrapped, so past 99 days the field widens beyond two digits.
                    long day = millisLeft / 86400000;
                    tvTimeStart.setText(String.format("%02dday(s) %02d:%02d:%02d", day, hour, minute, second));
                }
                return;
            }
            View roomLayout = fragment.findCachedView(R.id.layoutCurrentRoom);
            TextView liveText;
            if (roomLayout != null) {
                liveText = (TextView) roomLayout.findViewById(R.id.tvTimeStart);
                if (liveText != null) {
                    String liveLabel = fragment.getResources().getString(R.string.live);
                    liveText.setText(liveLabel);
                }
            }
            if (roomLayout != null) {
                liveText = (TextView) roomLayout.findViewById(R.id.tvTimeStart);
                if (liveText == null) return;
                // Only this branch sets a text colour; the countdown branch changes just the text.
                liveText.setTextColor(Color.GREEN);
            }

        }

    public TimeStartObserver(ProfileMeFellowFragment fragment) {
        this.fragment = fragment;
    }
}
