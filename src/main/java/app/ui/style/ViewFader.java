package app.ui.style;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades views out.
 */
public final class ViewFader {

    /**
     * Fades the view out, then sets it GONE with its alpha restored, then tells the listener (if
     * any) that the animation ended.
     */
    public final void fadeOut(View view, long duration, Animator.AnimatorListener listener) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
    }
}
