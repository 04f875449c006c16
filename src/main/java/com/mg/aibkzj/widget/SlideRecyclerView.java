/*
 * A RecyclerView whose rows can be swiped left to reveal a menu. A row qualifies when it is a
 * ViewGroup with exactly two children, and the second child is the menu. onInterceptTouchEvent
 * records the down point, finds the touched row and its menu width, and takes over the gesture
 * once horizontal speed or distance dominates. onTouchEvent then drags the row's scrollX between 0
 * and the menu width. On release it settles the row fully open or shut through the Scroller, which
 * computeScroll advances frame by frame. A new down on a different row snaps the previously opened
 * row shut. The layout manager must be a LinearLayoutManager.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

public class SlideRecyclerView extends RecyclerView {

    private static final int INVALID_POSITION = -1;
    private static final int INVALID_VALUE = -1;
    /**
     * Speed threshold in px per second. It is used both to intercept a fling and to decide open or
     * close on release.
     */
    private static final int MIN_FLING_VELOCITY = 600;

    private Scroller scroller;

    /**
     * The row being dragged. It stays set after the gesture so computeScroll and closeMenu can
     * still act on it.
     */
    private ViewGroup currentItemView;
    private int touchedPosition;

    /**
     * Width of the row's second child, or INVALID_VALUE when the row has no menu or the gesture
     * has ended.
     */
    private int menuWidth;

    private float downX;
    private float downY;
    /**
     * Previous x of the drag, so each move scrolls by only the incremental delta.
     */
    private float lastX;
    private static final String TAG = "SlideRecyclerView";

    /**
     * Set by onInterceptTouchEvent and read by onTouchEvent to decide whether this gesture drags a
     * row.
     */
    private boolean isSliding;
    private int touchSlop;

    private VelocityTracker velocityTracker;
    private Rect tempRect;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        scroller = new Scroller(context);
    }


    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Scans children from last to first and returns the adapter position, computed as first
     * visible position plus child index. It reuses tempRect to avoid allocating on each touch. It
     * returns INVALID_POSITION when no visible child contains the point.
     */
    public int pointToPosition(int x, int y) {
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = tempRect;
        if (frame == null) tempRect = frame = new Rect();
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return INVALID_POSITION;
    }

    public void closeMenu() {
        // Snaps the row shut at once, without animation.
        if (currentItemView != null && currentItemView.getScrollX() != 0) {
            currentItemView.scrollTo(0, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row to the Scroller's position. invalidate schedules another frame,
        // which calls this again until the scroll finishes.
        if (scroller.computeScrollOffset()) {
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops an in-flight settle so the new gesture starts from the row's current
                // scroll.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                isSliding = false;
                touchedPosition = pointToPosition(x, y);
                if (touchedPosition != INVALID_POSITION) {
                    ViewGroup oldView = currentItemView;
                    // Converts the adapter position back into a child index to get the row's view.
                    currentItemView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    if (oldView != null && currentItemView != oldView && oldView.getScrollX() != 0) {
                        oldView.scrollTo(0, 0);
                    }
                    // Only a two-child row has a menu. Its width is read from the laid-out second
                    // child.
                    if (currentItemView.getChildCount() == 2) {
                        menuWidth = currentItemView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = INVALID_VALUE;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // 1000 gives px per second. The tracker exists because trackVelocity ran just
                // above.
                velocityTracker.computeCurrentVelocity(1000);
                float xVel = velocityTracker.getXVelocity();
                float yVel = velocityTracker.getYVelocity();
                // A fast, mostly horizontal movement is intercepted even before the finger passes
                // the touch slop.
                if (Math.abs(xVel) > MIN_FLING_VELOCITY && Math.abs(xVel) > Math.abs(yVel)) {
                    isSliding = true;
                    return true;
                }
                float deltaX = x - downX;
                float deltaY = y - downY;
                // A slower drag is intercepted once it has moved at least touchSlop horizontally
                // and more horizontally than vertically.
                if (Math.abs(deltaX) >= touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    isSliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isSliding && touchedPosition != INVALID_POSITION) {
            float x = e.getX();
            trackVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (menuWidth == INVALID_VALUE) {
                        break;
                    }
                    // lastX - x is positive when the finger moves left, which raises scrollX to
                    // reveal the menu. A step is dropped if it would leave the range (0,
                    // menuWidth]. For example, with menuWidth 200 and scrollX 190, a delta of 20
                    // gives 210 and is ignored.
                    float deltaX = lastX - x;
                    if ((currentItemView.getScrollX() + deltaX) <= menuWidth && (currentItemView.getScrollX() + deltaX) > 0) {
                        currentItemView.scrollBy((int) deltaX, 0);
                    }
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                    if (menuWidth != INVALID_VALUE) {
                        int currentScrollX = currentItemView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = velocityTracker.getXVelocity();
                        // A leftward fling, where velocity is negative, opens the menu fully. A
                        // rightward one closes it. Duration in ms equals the remaining distance.
                        if (xVelocity < -MIN_FLING_VELOCITY) {
                            scroller.startScroll(currentScrollX, 0, menuWidth - currentScrollX, 0, Math.abs(menuWidth - currentScrollX));
                        } else if (xVelocity >= MIN_FLING_VELOCITY) {
                            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0, Math.abs(currentScrollX));
                        } else {
                            // A slow release uses the halfway rule. With menuWidth 200, a scrollX
                            // of 120 is at least 100, so the menu opens.
                            if (currentScrollX >= menuWidth / 2) {
                                scroller.startScroll(currentScrollX, 0, menuWidth - currentScrollX, 0, Math.abs(menuWidth - currentScrollX));
                            } else {
                                scroller.startScroll(currentScrollX, 0, -currentScrollX, 0, Math.abs(currentScrollX));
                            }
                        }
                        invalidate();
                    }
                    // Per-gesture state is cleared, so the next gesture must be intercepted again
                    // before it can drag.
                    menuWidth = INVALID_VALUE;

                    isSliding = false;
                    touchedPosition = INVALID_POSITION;
                    recycleVelocityTracker();
                    break;
            }
            // While sliding, every event is consumed, so the list itself does not scroll.
            return true;
        } else {
            // Any touch that is not a row drag closes an open menu.
            closeMenu();
            recycleVelocityTracker();
        }
        return super.onTouchEvent(e);
    }
}
