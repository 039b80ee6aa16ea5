package com.zaltaza.busfinder.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Draws a short text, such as the ">l" last stop badge, as an icon. The text is centred in the
 * bounds, and its intrinsic size is the size of the text, so image views and layer drawables size
 * it like any other icon.
 */
public class TextIconDrawable extends Drawable {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float scaledDensity;

    public TextIconDrawable(Context context, String text, Typeface typeface) {
        this.text = text;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The size is in sp, as for a TextView.
     */
    public void setTextSize(float size) {
        paint.setTextSize(size * scaledDensity);
        invalidateSelf();
    }

    public void setTextColor(int colour) {
        paint.setColor(colour);
        invalidateSelf();
    }

    /**
     * Applied after the colour, so it replaces the colour's own alpha.
     */
    public void setTextAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline puts the middle of the text's height on the middle of the bounds.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void setAlpha(int alpha) {
        setTextAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
