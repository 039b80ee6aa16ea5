/*
 * Lays out two children, a handle with the content below it, from one value: trackTop, the
 * handle's top. Layout puts trackTop at the open or closed rest position unless tracking is set.
 * Drags and animations shift both children through moveTo, which also reports progress to the
 * scroll listener. onInterceptTouchEvent and onTouchEvent start a drag once a touch that began on
 * the handle moves past the touch slop. On release, control passes to animateTo, and when the
 * animation ends it updates opened and fires the open or close listener. onFinishInflate must find
 * both children before any measure, layout or touch.
 */
package com.zaltaza.busfinder.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A drawer that slides up from the bottom. While closed only the handle shows, at the bottom of
 * the view; opened, the handle sits at the top offset and the content fills the rest. Dragging
 * the handle moves both, and a tap on it opens or closes the drawer with an animation.
 * It is declared like android.widget.SlidingDrawer, with android:handle, android:content and
 * android:topOffset, but its scroll listener is also told how far open the drawer is.
 */
public class SlidingDrawer extends ViewGroup {
    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    public interface OnDrawerScrollListener {
        /**
         * offset runs from 0 (closed) to 1 (open).
         */
        void onDrawerScroll(float offset);

        void onDrawerScrollStart();

        void onDrawerScrollEnd();
    }

    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = { android.R.attr.topOffset, android.R.attr.handle, android.R.attr.content };
    private final int handleId;
    private final int contentId;
    private final int touchSlop;
    private int topOffset;
    private View handle;
    private View content;
    /**
     * The settled state; it changes only through setOpened, never while a drag is in progress.
     */
    private boolean opened;
    // Top of the handle while a drag or an animation moves it.
    private int trackTop;
    /**
     * Set from the start of a drag or animation until it ends or jumpTo runs; while it is set,
     * onLayout keeps trackTop instead of snapping it to a rest position.
     */
    private boolean tracking;
    /**
     * Whether the current gesture's down event landed on the handle; this decides whether
     * onTouchEvent keeps the gesture.
     */
    private boolean touchOnHandle;
    /**
     * Set once a handle touch moves past touchSlop; it is cleared on each down, up and cancel.
     */
    private boolean dragging;
    private float downY;
    /**
     * Finger y and handle top at the down event; a drag places the handle at downTop plus the
     * finger's offset from downY.
     */
    private int downTop;
    /**
     * At most one animation runs; each new animation, drag or jump cancels the previous one.
     */
    private ValueAnimator animator;
    private OnDrawerOpenListener openListener;
    private OnDrawerCloseListener closeListener;
    private OnDrawerScrollListener scrollListener;

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The indexes 0, 1 and 2 follow the order of ATTRS, and topOffset defaults to 0 pixels.
        topOffset = a.getDimensionPixelOffset(0, 0);
        handleId = a.getResourceId(1, 0);
        contentId = a.getResourceId(2, 0);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = findViewById(handleId);
        content = findViewById(contentId);
        // Measure, layout and touch handling all use both children without null checks.
        if (handle == null || content == null)
            throw new IllegalArgumentException("SlidingDrawer needs android:handle and android:content children");
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        openListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        closeListener = listener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
        scrollListener = listener;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        // onMeasure sizes the content from topOffset, so both measure and layout must run again.
        requestLayout();
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Opens at once, without animation.
     */
    public void open() {
        jumpTo(true);
    }

    /**
     * Closes at once, without animation.
     */
    public void close() {
        jumpTo(false);
    }

    /**
     * Closes with an animation.
     */
    public void collapse() {
        animateTo(false);
    }

    private void jumpTo(boolean open) {
        // Cancelling first stops the update listener from moving the views after the jump.
        if (animator != null)
            animator.cancel();
        // Clearing tracking lets the next layout put the handle at the new rest position.
        tracking = false;
        setOpened(open);
        requestLayout();
        invalidate();
    }

    private void setOpened(boolean open) {
        // The listeners fire only on a real change; calling close() while already closed notifies
        // nobody.
        boolean changed = opened != open;
        opened = open;
        if (changed && open && openListener != null)
            openListener.onDrawerOpened();
        else if (changed && !open && closeListener != null)
            closeListener.onDrawerClosed();
    }

    private int closedTop() {
        // This is 0 minus the handle height before the first layout, because getHeight() is then
        // 0.
        return getHeight() - handle.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        // Example: a view 1000 tall with topOffset 100 and an 80-tall handle gives content 820
        // tall, which fills 180..1000 when open; Math.max stops a negative height.
        int contentHeight = Math.max(0, height - topOffset - handle.getMeasuredHeight());
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!tracking)
            trackTop = opened ? topOffset : (b - t) - handle.getMeasuredHeight();
        int handleBottom = trackTop + handle.getMeasuredHeight();
        handle.layout(0, trackTop, handle.getMeasuredWidth(), handleBottom);
        // The content sits directly under the handle, so when closed it lies below the view's
        // bottom edge.
        content.layout(0, handleBottom, content.getMeasuredWidth(), handleBottom + content.getMeasuredHeight());
    }

    private float progress() {
        // Example: closedTop 920, topOffset 100 and trackTop 510 give (920 - 510) / 820 = 0.5.
        // Math.max keeps the divisor from reaching 0.
        return (closedTop() - trackTop) / (float) Math.max(1, closedTop() - topOffset);
    }

    private void moveTo(int top) {
        // Clamped between topOffset and closedTop, so neither a drag nor an animation can push the
        // handle out of range.
        top = Math.max(topOffset, Math.min(closedTop(), top));
        int delta = top - trackTop;
        // offsetTopAndBottom shifts the laid-out views without a layout pass. Updating trackTop
        // keeps later layouts and progress() in step with the shifted views.
        handle.offsetTopAndBottom(delta);
        content.offsetTopAndBottom(delta);
        trackTop = top;
        invalidate();
        if (scrollListener != null)
            scrollListener.onDrawerScroll(progress());
    }

    private void startScroll() {
        // The start callback fires once per tracking period, even when a drag hands off directly
        // to an animation.
        if (!tracking) {
            tracking = true;
            if (scrollListener != null)
                scrollListener.onDrawerScrollStart();
        }
    }

    private void animateTo(final boolean open) {
        // Not laid out yet, so there is nothing to animate.
        if (getHeight() == 0) {
            jumpTo(open);
            return;
        }
        if (animator != null)
            animator.cancel();
        startScroll();
        // Starting from the current trackTop means a release mid-drag continues from wherever the
        // finger left the handle.
        animator = ValueAnimator.ofInt(trackTop, open ? topOffset : closedTop());
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation leaves the state to whatever replaced it.
                if (cancelled)
                    return;
                // Scroll end is reported before the open or close callback.
                tracking = false;
                if (scrollListener != null)
                    scrollListener.onDrawerScrollEnd();
                setOpened(open);
            }
        });
        animator.start();
    }

    private boolean onHandle(float y) {
        // The bounds come from trackTop and the handle's laid-out height, so they follow the
        // handle during drags and animations.
        return y >= trackTop && y < trackTop + handle.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This sees events bound for the children; once dragging is set, returning true sends the
        // rest of the gesture to onTouchEvent, and the children get a cancel.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                startDragPastSlop(ev.getY());
                break;
        }
        return dragging;
    }

    private void touchDown(float y) {
        touchOnHandle = onHandle(y);
        dragging = false;
        downY = y;
        downTop = trackTop;
    }

    private void startDragPastSlop(float y) {
        if (touchOnHandle && !dragging && Math.abs(y - downY) > touchSlop)
            startDrag();
    }

    private void startDrag() {
        dragging = true;
        if (animator != null)
            animator.cancel();
        startScroll();
        // This keeps a scrolling ancestor from taking over the gesture in the middle of a drag.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches beside the handle fall through to the views below, such as the map.
                touchDown(y);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragPastSlop(y);
                if (dragging)
                    moveTo(downTop + (int) (y - downY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Released while moving up, it opens once past a fifth of the way; moving
                    // down, it closes once below four fifths.
                    boolean up = y < downY;
                    animateTo(up ? progress() > 0.2f : progress() > 0.8f);
                } else if (touchOnHandle && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    animateTo(!opened);
                }
                dragging = false;
                break;
        }
        // Returning false on the down event means this view receives no more events from that
        // gesture.
        return touchOnHandle;
    }
}
