/*
 * Runnable that, when run, writes 1 into the intro view model's stepMutable, the only state it
 * touches.
 */
package app.intro;

import com.tortator.ourtalk.view.intro.IntroViewModel;

public final class IntroStartTask implements Runnable {
    public final IntroViewModel model;

    public IntroStartTask(IntroViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        model.stepMutable.setValue(1);
    }
}
