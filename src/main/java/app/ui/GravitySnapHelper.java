package app.ui;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import x.x.b.r;
import x.x.b.s;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

/**
 * Snaps children to START, END, TOP, BOTTOM or CENTER. START and END follow the layout direction
 * of the default locale.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public int gravity;
    public boolean isRtl;
    public boolean isScrolling = false;

    public float millisecondsPerInch = 100f;
    /**
     * -1 means unset for both fling settings. While both stay unset, c() uses the base fling
     * behaviour.
     */
    public int fixedFlingDistance = -1;
    public int snapPosition;
    public float distanceFraction = -1f;
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    public RecyclerView recyclerView;

    /**
     * Tracks whether the list is currently scrolling.
     */
    public RecyclerView.q scrollListener = new RecyclerView.q() {
        @Override
        public void a(RecyclerView recyclerView, int newState) {
            // Any state other than 0 (idle) counts as scrolling.
            isScrolling = newState != 0;
        }
    };

    /**
     * Constructor.
     *
     * @param gravity Gravity value as defined in {@link Gravity}.
     */
    public GravitySnapHelper(int gravity) {
        // Only the five single constants are accepted, so combined flags such as START | TOP
        // throw.
        if (gravity != Gravity.START &&
            gravity != Gravity.END &&
            gravity != Gravity.BOTTOM &&
            gravity != Gravity.TOP &&
            gravity != Gravity.CENTER) {
            throw new IllegalArgumentException(
                "Invalid gravity value. Use START | END | BOTTOM | TOP "
                    + "| CENTER constants");
        }
        this.gravity = gravity;
    }

    /**
     * Helper to handle horizontal recycler views
     */
    private OrientationHelper getVerticalHelper(RecyclerView.m layoutManager) {
        // Cached in horizontalHelper and rebuilt when the layout manager changes. Callers use it
        // for the f() axis.
        if (horizontalHelper == null || horizontalHelper.a != layoutManager) {
            horizontalHelper = new r(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * Cached in verticalHelper and rebuilt when the layout manager changes. Callers use it for the
     * g() axis.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.m layoutManager) {
        if (verticalHelper == null || verticalHelper.a != layoutManager) {
            verticalHelper = new s(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        // Unhooks the listener from the previous list, so an old list no longer updates
        // isScrolling.
        if (this.recyclerView != null) {
            this.recyclerView.g0(scrollListener);
        }
        if (recyclerView != null) {
            // Drops any fling listener already set, so the base attach can install its own.
            recyclerView.setOnFlingListener(null);
            if ((gravity == Gravity.START) || (gravity == Gravity.END)) {
                // with gravity START or END we need to check RTL setting
                Locale locale = Locale.getDefault();
                Locale rootLocale = TextUtilsCompat.a;
                // isRtl is read only when attaching, so a later locale change applies only after
                // re-attaching.
                isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
            }
            recyclerView.i(scrollListener);
            this.recyclerView = recyclerView;
        } else {
            this.recyclerView = null;
        }

        super.a(recyclerView);
    }

    @Override
    public int[] b(RecyclerView.m layoutManager, View targetView) {
        // Each axis is handled on its own, and an axis the layout cannot scroll gets 0.
        if (gravity == Gravity.CENTER) {
            int[] out = new int[2];

            // Center X target if the layout is horizontal
            if (layoutManager.f()) {
                if (e == null || e.a != layoutManager) {
                    e = new r(layoutManager);
                }
                out[0] = h(targetView, e);
            } else
                out[0] = 0;

            // Center Y target if the layout is vertical
            if (layoutManager.g()) {
                if (d == null || d.a != layoutManager) {
                    d = new s(layoutManager);
                }
                out[1] = h(targetView, d);
            } else
                out[1] = 0;

            return out;
        } else if (layoutManager instanceof LinearLayoutManager) {
            int[] out = new int[2];
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            if (linearLayoutManager.f()) {
                // Leading edge: START in left-to-right layouts, END in right-to-left ones.
                if (((isRtl && gravity == Gravity.END) || (!isRtl &&
                                                           gravity == Gravity.START))) {
                    OrientationHelper verticalHelper = getVerticalHelper(linearLayoutManager);
                    int dx = verticalHelper.e(targetView);
                    // Snaps the other way once the offset reaches half of k(). With k() = 1000, a
                    // dx of 600 becomes -400, while 400 stays.
                    if (dx >= verticalHelper.k() / 2) {
                        dx -= verticalHelper.k();
                    }
                    out[0] = dx;
                } else {
                    out[0] = distanceToCenter(
                        targetView,
                        getVerticalHelper(linearLayoutManager));
                }
            } else if (linearLayoutManager.g()) {
                // Only TOP aligns to the leading edge vertically. BOTTOM goes through
                // distanceToCenter.
                if (gravity == Gravity.TOP) {
                    OrientationHelper horizontalHelper = getHorizontalHelper(linearLayoutManager);
                    int dy = horizontalHelper.e(targetView);
                    if (dy >= horizontalHelper.k() / 2) {
                        dy -= horizontalHelper.k();
                    }
                    out[1] = dy;
                } else {
                    out[1] = distanceToCenter(targetView,
                                              getHorizontalHelper(linearLayoutManager));
                }
            }

            // A LinearLayoutManager that scrolls neither axis gets {0, 0}.
            return out;
        } else
            return new int[2];
    }

    @Override
    public RecyclerView.w_2 d(RecyclerView.m layoutManager) {
        // Returns null unless the layout manager can give scroll vectors and a list is attached.
        if (layoutManager instanceof RecyclerView.w_2.b && recyclerView != null) {
            return new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public void c(View targetView, RecyclerView.x_2 state, RecyclerView.w_2.a action) {
                    if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                        // can't calculate snap distance without RecyclerView and LayoutManager
                        return;
                    }

                    int[] snapDistances = GravitySnapHelper.this.b(recyclerView.getLayoutManager(), targetView);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];

                    // The duration follows the longer axis distance. A time of 0 queues no action.
                    final int dist = (int) Math.max(Math.abs(dx), Math.abs(dy));
                    final int time = g(dist);
                    if (time > 0) {
                        action.b(dx, dy, time, millisecondsPerInch);
                    }
                }

                @Override
                public float f(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: 100 ms per inch at 400 dpi gives 0.25 ms per pixel.
                    return millisecondsPerInch / displayMetrics.densityDpi;
                }
            };
        }
        return null;
    }

    @Override
    public View e(RecyclerView.m layoutManager) {
        // Always passes true, so a list already at its edge yields no snap view.
        return findSnapViewWithDirection(layoutManager, true);
    }

    @Override
    public int[] c(int velocityX, int velocityY) {
        // Custom fling only applies when attached, a helper has been built, and a fixed distance
        // or a fraction is set.
        if (recyclerView != null &&
            (verticalHelper != null || horizontalHelper != null) &&
            (fixedFlingDistance != -1 || distanceFraction != -1f)) {

            // Create a dummy Scroller that is used to obtain the
            // final position of the fling.
            Scroller scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());

            int maxDistance;
            // The fraction wins over fixedFlingDistance. A height of 2000 with 0.5 caps the fling
            // at ±1000 px.
            if (distanceFraction != -1f) {
                if (verticalHelper != null) {
                    maxDistance = (int) (recyclerView.getHeight() * distanceFraction);
                } else if (horizontalHelper != null) {
                    maxDistance = (int) (recyclerView.getWidth() * distanceFraction);
                } else {
                    maxDistance = Integer.MAX_VALUE;
                }
            } else {
                maxDistance = fixedFlingDistance != -1 ? fixedFlingDistance : Integer.MAX_VALUE;
            }
            // The scroller is only used to read where a fling would end, clamped to ±maxDistance
            // on both axes.
            scroller.fling(0, 0, velocityX, velocityY,
                           -maxDistance,
                           maxDistance,
                           -maxDistance,
                           maxDistance);

            return new int[] {scroller.getFinalX(), scroller.getFinalY()};
        }

        return super.c(velocityX, velocityY);
    }

    public final View findSnapViewForGravity(RecyclerView.m layoutManager, OrientationHelper helper, int gravity, boolean isReverse) {
        int childCount = layoutManager.A();
        // No children, or a layout manager that is not linear, gives no snap target.
        if (childCount == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (isReverse) {
            boolean layoutReversed = linearLayoutManager.w;
            boolean checkEnd;
            // Leading gravities stop once the last position is reached. CENTER also stops at the
            // first one.
            if ((!layoutReversed && this.gravity == Gravity.START) ||
                (layoutReversed && this.gravity == Gravity.END) ||
                (!layoutReversed && this.gravity == Gravity.TOP) ||
                (layoutReversed && this.gravity == Gravity.BOTTOM)) {
                checkEnd = linearLayoutManager.q1() == linearLayoutManager.L() - 1;
            } else if (this.gravity == Gravity.CENTER) {
                checkEnd = linearLayoutManager.m1() == 0 || linearLayoutManager.q1() == linearLayoutManager.L() - 1;
            } else {
                checkEnd = linearLayoutManager.m1() == 0;
            }
            if (checkEnd) {
                // the list is already at its edge, nothing to snap to
                return null;
            }
        }

        View closestView = null;
        int distance = Integer.MAX_VALUE;
        RecyclerView parent = layoutManager.b_3;
        boolean clipToPadding = parent != null && parent.q;
        int center;
        if (clipToPadding) {
            center = helper.k() + helper.l() / 2;
        } else {
            center = helper.f() / 2;
        }

        // Uses the gravity argument, not this.gravity, so TOP and BOTTOM arrive as START and END.
        // CENTER sets neither flag.
        boolean reverse = gravity == Gravity.START && !isRtl
                          || gravity == Gravity.END && isRtl;

        boolean end = gravity == Gravity.START && isRtl
                      || gravity == Gravity.END && !isRtl;

        for (int i = 0; i < linearLayoutManager.A(); i++) {
            View child = linearLayoutManager.z(i);
            int newDistance;

            if (reverse) {
                newDistance = Math.abs(helper.e(child));
            } else if (end) {
                newDistance = Math.abs(helper.b(child) - helper.f());
            } else {
                newDistance = Math.abs(helper.e(child) + helper.c(child) / 2 - center);
            }

            // A strict comparison keeps the first child on ties.
            if (newDistance < distance) {
                distance = newDistance;
                closestView = child;
            }
        }
        return closestView;
    }

    public final int distanceToCenter(View targetView, OrientationHelper helper) {
        final int childCenter = helper.b(targetView);
        final int containerCenter;
        // With f() = 1000 and g() = 200 this gives 600. Children at or past it are measured to
        // f(), the others to g().
        containerCenter = helper.f() - (helper.f() - helper.g()) / 2;
        return childCenter >= containerCenter ? helper.b(targetView) - helper.f() : childCenter - helper.g();
    }

    /**
     * Depending on layout manager and gravity chose snap view to find
     *
     * @return The View closest to the snap position
     */
    public View findSnapViewWithDirection(RecyclerView.m layoutManager, boolean checkEnd) {
        // Depends on LayoutManager and gravity choose proper child
        View snapView = null;

        // TOP and BOTTOM use the g() axis helper, while START and END use the f() axis one.
        switch (gravity) {
            case Gravity.TOP: {
                OrientationHelper helper = getHorizontalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.START, checkEnd);
                break;
            }
            case Gravity.START: {
                OrientationHelper helper = getVerticalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.START, checkEnd);
                break;
            }
            case Gravity.BOTTOM: {
                OrientationHelper helper = getHorizontalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.END, checkEnd);
                break;
            }
            case Gravity.END: {
                OrientationHelper helper = getVerticalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.END, checkEnd);
                break;
            }
            case Gravity.CENTER: {
                OrientationHelper helper = layoutManager.f() ? getVerticalHelper(layoutManager) : getHorizontalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.CENTER, checkEnd);
                break;
            }
        }

        // Remember snap position
        snapPosition = (snapView == null) ? -1 : recyclerView.K(snapView);
        return snapView;
    }
}
