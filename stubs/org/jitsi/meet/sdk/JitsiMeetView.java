// Stand-in for the Jitsi Meet SDK's JitsiMeetView (org.jitsi.meet.sdk), a plain video-conference
// view: join shows the room's name and a hang-up button and reports "conference joined" to the
// listener; leave (the hang-up button too) and dispose report "conference terminated" once.
// Reports come on the main looper.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

public class JitsiMeetView extends BaseReactView<JitsiMeetViewListener> {
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The joined conference's URL; null when in none. */
    private String url;

    public JitsiMeetView(Context context) {
        super(context);
    }

    public void join(JitsiMeetConferenceOptions options) {
        url = options.serverURL + "/" + options.room;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView room = new TextView(getContext());
        room.setText(options.room);
        layout.addView(room);
        Button hangUp = new Button(getContext());
        hangUp.setText("Hang up");
        hangUp.setOnClickListener(v -> leave());
        layout.addView(hangUp);
        removeAllViews();
        addView(layout);
        Map<String, Object> data = Collections.singletonMap("url", url);
        main.post(() -> {
            if (getListener() != null) getListener().onConferenceJoined(data);
        });
    }

    public void leave() {
        if (url == null) return;
        Map<String, Object> data = Collections.singletonMap("url", url);
        url = null;
        removeAllViews();
        main.post(() -> {
            if (getListener() != null) getListener().onConferenceTerminated(data);
        });
    }

    @Override
    public void dispose() {
        leave();
    }
}
