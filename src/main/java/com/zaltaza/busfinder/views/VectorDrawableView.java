package com.zaltaza.busfinder.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.View;

import com.zaltaza.busfinder.R;

/**
 * Draws one vector drawable as large as the view allows, to check how the vector paths render
 * at any size. It is built in code, so nothing is read from the attribute set.
 */
public class VectorDrawableView extends View {
    private final Drawable drawable;

    public VectorDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // AppCompatResources inflates vector drawables on every API level.
        drawable = AppCompatResources.getDrawable(context, R.drawable.ic_warning_black_24dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The largest centred square, so the drawable keeps its aspect ratio.
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        drawable.setBounds(left, top, left + size, top + size);
        drawable.draw(canvas);
    }
}
