package app.ui.splash;

import androidx.lifecycle.MutableLiveData;

import com.tortator.ourtalk.view.splash.SplashViewModel;

/**
 * Captures the view model; run() only calls navigation.setValue(1) on it.
 */
public final class SplashViewModelRunnable implements Runnable {
    public final SplashViewModel model;

    public SplashViewModelRunnable(SplashViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        ((MutableLiveData<Integer>) this.model.getNavigation()).setValue(1);
    }
}
