/*
 * Snaps RecyclerView items to the start, end, top, bottom or centre of the list rather than only
 * the centre. attachToRecyclerView records the list, its RTL direction and a scroll-state
 * listener. The snap machinery then calls findSnapView, which picks a child through
 * findSnapViewWithDirection and findSnapViewForGravity, and calculateDistanceToFinalSnap, which
 * measures how far to move it. createScroller reuses that distance for smooth snaps.
 * calculateScrollDistance can bound fling length by distanceFraction or fixedFlingDistance.
 * Orientation helpers are cached in fields and shared by all these calls.
 */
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

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * One of START, END, TOP, BOTTOM or CENTER, enforced by the constructor.
     */
    public int gravity;
    /**
     * Set only in attachToRecyclerView for START or END gravity, from the default locale; stays
     * false otherwise.
     */
    public boolean isRtl;
    public boolean isScrolling = false;

    /**
     * Smooth-snap speed: calculateSpeedPerPixel divides it by densityDpi, so 100 on a 400 dpi
     * screen gives 0.25 ms per pixel.
     */
    public float millisecondsPerInch = 100f;
    /**
     * -1 means unset for both fling settings. While both stay unset, calculateScrollDistance() uses the base fling
     * behaviour.
     */
    public int fixedFlingDistance = -1;
    /**
     * Adapter position of the view last returned by findSnapViewWithDirection, or -1 when none was
     * found.
     */
    public int snapPosition;
    /**
     * Fraction of the list's height or width used as the fling bound. When set, it takes
     * precedence over fixedFlingDistance.
     */
    public float distanceFraction = -1f;
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    public RecyclerView recyclerView;

    /**
     * Tracks whether the list is currently scrolling.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any state other than idle counts as scrolling.
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    /**
     * Constructor.
     *
     * @param gravity Gravity value as defined in {@link Gravity}.
     */
    public GravitySnapHelper(int gravity) {
        // START and END are the relative constants, so LEFT, RIGHT or any combined value such as
        // START | TOP is rejected.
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
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Cached in horizontalHelper and rebuilt when the layout manager changes. Callers use it
        // for the canScrollHorizontally() axis.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * Cached in verticalHelper and rebuilt when the layout manager changes. Callers use it for the
     * canScrollVertically() axis.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // The listener is removed from any previously attached list so that list stops updating
        // isScrolling.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        if (recyclerView != null) {
            // The base attachToRecyclerView throws IllegalStateException if a fling listener is
            // already set, so any existing one is cleared first.
            recyclerView.setOnFlingListener(null);
            if ((gravity == Gravity.START) || (gravity == Gravity.END)) {
                // with gravity START or END we need to check RTL setting
                Locale locale = Locale.getDefault();
                // Direction comes from the default locale, not from the RecyclerView's own layout
                // direction.
                isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
            }
            recyclerView.addOnScrollListener(scrollListener);
            this.recyclerView = recyclerView;
        } else {
            this.recyclerView = null;
        }

        // The base class runs last, after the fling listener was cleared, and installs its own
        // fling and scroll handling on the new list.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // CENTER uses LinearSnapHelper's own centring; non-linear layout managers get {0, 0},
        // meaning no adjustment.
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        } else if (layoutManager instanceof LinearLayoutManager) {
            int[] out = new int[2];
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            if (linearLayoutManager.canScrollHorizontally()) {
                // The leading edge is START in LTR and END in RTL. Every other case, including END
                // in LTR, goes through distanceToCenter, which aligns the child's end edge.
                if (((isRtl && gravity == Gravity.END) || (!isRtl &&
                                                           gravity == Gravity.START))) {
                    OrientationHelper horizontalHelper = getHorizontalHelper(linearLayoutManager);
                    int dx = horizontalHelper.getDecoratedStart(targetView);
                    // Snaps the other way once the offset reaches half of getStartAfterPadding(). With 1000, a
                    // dx of 600 becomes -400, while 400 stays.
                    if (dx >= horizontalHelper.getStartAfterPadding() / 2) {
                        dx -= horizontalHelper.getStartAfterPadding();
                    }
                    out[0] = dx;
                } else {
                    out[0] = distanceToCenter(
                        targetView,
                        getHorizontalHelper(linearLayoutManager));
                }
            } else if (linearLayoutManager.canScrollVertically()) {
                // Only TOP aligns to the start edge here; BOTTOM goes through distanceToCenter.
                // The half-padding rule is the same as in the horizontal branch.
                if (gravity == Gravity.TOP) {
                    OrientationHelper verticalHelper = getVerticalHelper(linearLayoutManager);
                    int dy = verticalHelper.getDecoratedStart(targetView);
                    if (dy >= verticalHelper.getStartAfterPadding() / 2) {
                        dy -= verticalHelper.getStartAfterPadding();
                    }
                    out[1] = dy;
                } else {
                    out[1] = distanceToCenter(targetView,
                                              getVerticalHelper(linearLayoutManager));
                }
            }

            // Only one slot of out is filled, for the axis the manager scrolls on; a manager that
            // scrolls on neither axis gets {0, 0}.
            return out;
        } else
            return new int[2];
    }

    @Override
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Smooth snapping needs a ScrollVectorProvider and an attached list. Otherwise null is
        // returned and no smooth scroller is created.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider && recyclerView != null) {
            return new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                    if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                        // can't calculate snap distance without RecyclerView and LayoutManager
                        return;
                    }

                    // The same snap distance as calculateDistanceToFinalSnap is used, so the
                    // smooth scroll ends aligned to the chosen gravity.
                    int[] snapDistances = GravitySnapHelper.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];

                    // The duration follows the larger axis: dx = -300 and dy = 0 give dist 300. A
                    // zero distance gives time 0, and the action is then left unchanged.
                    final int dist = (int) Math.max(Math.abs(dx), Math.abs(dy));
                    final int time = calculateTimeForDeceleration(dist);
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator);
                    }
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return millisecondsPerInch / displayMetrics.densityDpi;
                }
            };
        }
        return null;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Passing true turns on the at-edge check in findSnapViewForGravity, so a list already at
        // its edge yields no snap view.
        return findSnapViewWithDirection(layoutManager, true);
    }

    @Override
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        // The custom path needs an attached list, at least one orientation helper already built
        // (they are created lazily by snap lookups), and one of the two fling limits set.
        if (recyclerView != null &&
            (verticalHelper != null || horizontalHelper != null) &&
            (fixedFlingDistance != -1 || distanceFraction != -1f)) {

            // Create a dummy Scroller that is used to obtain the
            // final position of the fling.
            Scroller scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());

            int maxDistance;
            // With distanceFraction 0.5 and a 1200 px tall list, the fling is bounded to ±600 px.
            // The vertical helper is checked first, so height is used if both helpers exist.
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
            // The fling starts at 0,0, so its final X and Y are directly the scroll distances the
            // base class expects.
            scroller.fling(0, 0, velocityX, velocityY,
                           -maxDistance,
                           maxDistance,
                           -maxDistance,
                           maxDistance);

            return new int[] {scroller.getFinalX(), scroller.getFinalY()};
        }

        return super.calculateScrollDistance(velocityX, velocityY);
    }

    public final View findSnapViewForGravity(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int gravity, boolean isReverse) {
        int childCount = layoutManager.getChildCount();
        // With no children or a non-linear layout manager there is nothing to choose, so null is
        // returned.
        if (childCount == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (isReverse) {
            boolean layoutReversed = linearLayoutManager.getReverseLayout();
            boolean checkEnd;
            // The at-edge check reads the field this.gravity, while the child search below uses
            // the gravity parameter. A start-side snap counts the list as at its edge when the
            // last item is fully visible, CENTER when the first or last is, and end-side snaps
            // when the first is.
            if ((!layoutReversed && this.gravity == Gravity.START) ||
                (layoutReversed && this.gravity == Gravity.END) ||
                (!layoutReversed && this.gravity == Gravity.TOP) ||
                (layoutReversed && this.gravity == Gravity.BOTTOM)) {
                checkEnd = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
            } else if (this.gravity == Gravity.CENTER) {
                checkEnd = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
            } else {
                checkEnd = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }
            if (checkEnd) {
                // the list is already at its edge, nothing to snap to
                return null;
            }
        }

        View closestView = null;
        int distance = Integer.MAX_VALUE;
        boolean clipToPadding = layoutManager.getClipToPadding();
        int center;
        if (clipToPadding) {
            // This is the midpoint of the space inside the padding: start padding 20 and total
            // space 1000 give 520. Without clipping it is half of getEnd().
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }

        // For TOP the caller passes START, so vertical lists measure child starts. Neither flag is
        // set for CENTER, which compares child centres against center.
        boolean reverse = gravity == Gravity.START && !isRtl
                          || gravity == Gravity.END && isRtl;

        boolean end = gravity == Gravity.START && isRtl
                      || gravity == Gravity.END && !isRtl;

        for (int i = 0; i < linearLayoutManager.getChildCount(); i++) {
            View child = linearLayoutManager.getChildAt(i);
            int newDistance;

            if (reverse) {
                // This is the child's start measured from 0, not from the padded start.
                newDistance = Math.abs(helper.getDecoratedStart(child));
            } else if (end) {
                newDistance = Math.abs(helper.getDecoratedEnd(child) - helper.getEnd());
            } else {
                newDistance = Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center);
            }

            // Strict < keeps the earlier child when two are equally close.
            if (newDistance < distance) {
                distance = newDistance;
                closestView = child;
            }
        }
        return closestView;
    }

    /**
     * Measures the target's end edge, not its centre, against either the container end or the
     * padded end.
     */
    public final int distanceToCenter(View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedEnd(targetView);
        final int containerCenter;
        // With getEnd() = 1000 and getEndAfterPadding() = 200 this gives 600. Children at or past
        // it are measured to getEnd(), the others to getEndAfterPadding().
        containerCenter = helper.getEnd() - (helper.getEnd() - helper.getEndAfterPadding()) / 2;
        return childCenter >= containerCenter ? helper.getDecoratedEnd(targetView) - helper.getEnd() : childCenter - helper.getEndAfterPadding();
    }

    /**
     * Depending on layout manager and gravity chose snap view to find
     *
     * @return The View closest to the snap position
     */
    public View findSnapViewWithDirection(RecyclerView.LayoutManager layoutManager, boolean checkEnd) {
        // Depends on LayoutManager and gravity choose proper child
        View snapView = null;

        // TOP and BOTTOM use the vertical axis helper, while START and END use the horizontal axis one.
        switch (gravity) {
            case Gravity.TOP: {
                OrientationHelper helper = getVerticalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.START, checkEnd);
                break;
            }
            case Gravity.START: {
                OrientationHelper helper = getHorizontalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.START, checkEnd);
                break;
            }
            case Gravity.BOTTOM: {
                OrientationHelper helper = getVerticalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.END, checkEnd);
                break;
            }
            case Gravity.END: {
                OrientationHelper helper = getHorizontalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.END, checkEnd);
                break;
            }
            case Gravity.CENTER: {
                // CENTER takes the axis the layout manager scrolls on, checking horizontal first.
                OrientationHelper helper = layoutManager.canScrollHorizontally() ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
                snapView = findSnapViewForGravity(layoutManager, helper, Gravity.CENTER, checkEnd);
                break;
            }
        }

        // Remember snap position
        snapPosition = (snapView == null) ? -1 : recyclerView.getChildAdapterPosition(snapView);
        return snapView;
    }
}
