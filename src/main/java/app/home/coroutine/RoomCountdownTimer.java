/*
 * Countdown that publishes the room's remaining time to the view model on each tick and publishes
 * zero when it finishes. The room and view model come from the starter's coroutine.
 */
package app.home.coroutine;

import android.os.CountDownTimer;

import com.tortator.ourtalk.model.OpenRoomTimeLeft;

public final class RoomCountdownTimer extends CountDownTimer {
    public final RoomTimerStarter starter;

    @Override
    public void onFinish() {
        RoomTimeLeftCoroutine coroutine = starter.coroutine;
        // Finish reports exactly 0 rather than the small remainder left by the last tick.
        coroutine.viewModel.openRoomTimeLeftState.setValue(new OpenRoomTimeLeft(coroutine.room, 0));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RoomTimeLeftCoroutine coroutine = starter.coroutine;
        coroutine.viewModel.openRoomTimeLeftState.setValue(new OpenRoomTimeLeft(coroutine.room, millisUntilFinished));
    }

    public RoomCountdownTimer(RoomTimerStarter roomTimerStarter, long millisInFuture, long  countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.starter = roomTimerStarter;
    }
}
