/*
 * Draws an image with a shadow drawable behind it and a thin stroked border over it. onLayout
 * sizes the border to the view and sizes the shadow to reach past the view on every side. onDraw
 * then paints shadow, image and border in that order.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;

public class ShadowImageView extends ImageView {

    private Rect rect = new Rect();

    private Paint strokePaint = new Paint();

    private Drawable shadowDrawable;

    private float shadowWidth;

    private float shadowHeight;

    public ShadowImageView(Context context) {
        super(context);
        init();
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In edit mode init returns before loading anything, leaving shadowDrawable null, which is
        // why onDraw and onLayout repeat this check.
        if (isInEditMode()) {
            return;
        }

        strokePaint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_cover_bound_stroke_color));

        strokePaint.setStrokeWidth(1.2f);
        strokePaint.setStyle(Paint.Style.STROKE);

        shadowWidth = getResources().getDimension(R.dimen.common_cover_shadow_width);
        shadowHeight = getResources().getDimension(R.dimen.common_cover_shadow_height);

        shadowDrawable = getContext().getResources().getDrawable(R.drawable.common_cover_shadow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        canvas.save();
        // Shifting the origin by the shadow size centres the enlarged shadow on the view. Example:
        // a 100×140 view with shadow 4 by 6 gets 108×152 bounds drawn from (-4,-6).
        canvas.translate(-shadowWidth, -shadowHeight);
        shadowDrawable.draw(canvas);
        canvas.restore();

        // The image is drawn after the shadow so it covers it, and the border after the image so
        // it sits on top.
        super.onDraw(canvas);
        canvas.drawRect(rect, strokePaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isInEditMode()) {
            return;
        }

        rect.set(0, 0, getWidth(), getHeight());
        shadowDrawable.setBounds(0, 0, (int) (right - left + 2 * shadowWidth), (int) (bottom - top + 2 * shadowHeight));
    }
}
