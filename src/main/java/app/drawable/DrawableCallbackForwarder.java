/*
 * Relays a child drawable's invalidate, schedule and unschedule callbacks to the wrapping
 * drawable, so the wrapper redraws and schedules frames as itself; the who argument is ignored in
 * each method.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.DrawableWrapper;

class DrawableCallbackForwarder implements Drawable.Callback {
    final DrawableWrapper wrapper;

    DrawableCallbackForwarder(DrawableWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        wrapper.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        wrapper.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        wrapper.unscheduleSelf(what);
    }
}
