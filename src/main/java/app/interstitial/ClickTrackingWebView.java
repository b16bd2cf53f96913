/*
 * A WebView that remembers the screen position of the most recent touch, for a caller to read and
 * clear in one step.
 */
package app.interstitial;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ClickTrackingWebView extends WebView {
    public PointF lastClickLocation = new PointF();

    public ClickTrackingWebView(final Context ctx) {
        super(ctx);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Raw coordinates are relative to the screen, not the view, and every touch event,
        // including moves, overwrites the stored point.
        this.lastClickLocation = new PointF(event.getRawX(), event.getRawY());
        return super.onTouchEvent(event);
    }

    public PointF getAndClearLastClickLocation() {
        final PointF lastClickLocation = this.lastClickLocation;
        // After a read, later reads return (0,0) until another touch arrives.
        this.lastClickLocation = new PointF();
        return lastClickLocation;
    }
}
