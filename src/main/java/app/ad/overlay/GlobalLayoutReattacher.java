package app.ad.overlay;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Implementation of a ViewTreeObserver.OnGlobalLayoutListener which re-adds the debugger button
 * to its layout when a layout pass finds it detached.
 */
public class GlobalLayoutReattacher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final FrameLayout layout;

    public GlobalLayoutReattacher(View view, FrameLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // This runs after every layout pass. A null parent means the button was removed, so it is
        // added back to the same layout.
        if (view.getParent() == null) {
            layout.addView(view);
        }
    }
}
