package app.ad.overlay;

/**
 * Task that resets the controller's counter to 0.
 */
public class CounterResetTask implements Runnable {

    public final AdController controller;

    public CounterResetTask(final AdController controller) {
        this.controller = controller;
    }

    /**
     * Discards whatever count built up before this task runs.
     */
    @Override
    public void run() {
        controller.count = 0;
    }
}
