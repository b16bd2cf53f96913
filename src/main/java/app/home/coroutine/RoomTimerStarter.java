/*
 * Runnable, posted to the main thread, that builds and starts the room countdown and makes it the
 * view model's only active room timer.
 */
package app.home.coroutine;

import android.os.CountDownTimer;

import com.tortator.ourtalk.model.RealtimeRoomKt;

public final class RoomTimerStarter implements Runnable {
    public final RoomTimeLeftCoroutine coroutine;

    public RoomTimerStarter(RoomTimeLeftCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public final void run() {

        // The duration is the room's start time minus now, with a tick every 1000 ms. If the start
        // has passed, the duration is zero or negative and CountDownTimer calls onFinish right
        // away on start.
        CountDownTimer timer = new RoomCountdownTimer(this, RealtimeRoomKt.getTimeStart(coroutine.room) - System.currentTimeMillis(), 1000);
        // It replaces the room's earlier countdown.
        if (coroutine.viewModel.roomTimer != null) {
            coroutine.viewModel.roomTimer.cancel();
        }
        // The old timer is cancelled before the new one replaces it, so two countdowns never write
        // to the same state.
        coroutine.viewModel.roomTimer = timer;
        timer.start();
    }
}
