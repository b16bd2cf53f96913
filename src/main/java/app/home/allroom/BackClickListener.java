/*
 * Click handler that routes any click on its view to the held activity's onBackPressed, so the
 * view behaves like the back key.
 */
package app.home.allroom;

import android.view.View;

import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;

public final class BackClickListener implements View.OnClickListener {
    public final AllComingRoomActivity activity;
    public BackClickListener(final AllComingRoomActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(final View view) { activity.onBackPressed(); }
}
