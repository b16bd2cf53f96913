/*
 * Holds one Kotlin no-argument function and calls it when the animation it listens to ends.
 */
package app.core.main.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when an animation ends (ViewFader.fadeOut's listener).
 */
public final class FadeOutAnimationCallback extends AnimatorListenerAdapter {
    public final Function0<?> action;

    public FadeOutAnimationCallback(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The action's return value is dropped, and it also runs after a cancel, since Animator
        // reports onAnimationEnd then too.
        action.invoke();
    }
}
