/*
 * Inline image span that shows a bitmap inside text and centers it vertically on its line. The
 * constructor fixes the drawable's bounds once, either a square of the given size or the bitmap's
 * own size. getSize reports the bounds' right edge as the span width and rewrites the line's font
 * metrics so the line fits the image. draw translates to the vertical middle of the line before
 * painting.
 */
package com.ixneren.reader.danmaku.model.roomModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class BitmapSpan extends ImageSpan {

    private Context mContext;
    private int mSize;
    private Drawable mDrawable;

    public BitmapSpan(Context context, Bitmap b, int size) {
        super(context, b);
        mContext = context;
        mSize = size;
        // When a context is given, its resources supply the drawable's density.
        mDrawable = (mContext != null)?new BitmapDrawable(mContext.getResources(), b):new BitmapDrawable(b);
        // A positive size forces a size-by-size square, while zero or a negative size keeps the
        // bitmap's intrinsic dimensions.
        if(mSize > 0) {
            mDrawable.setBounds(0, 0, mSize, mSize);
        } else {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }


    /**
     * update the text line height
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if(fm != null) {
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            int fontHei= metricsInt.bottom - metricsInt.top;
            int heightBmp = rect.bottom - rect.top;
            // Example: a font height of 40 gives pad=10, and a bitmap height of 60 gives topPad=20
            // and bottomPad=40. Ascent and top then become -40 and descent and bottom become 20,
            // which spans the full 60 px.
            int pad = fontHei/4;
            int topPad = heightBmp/2 - pad;
            int bottomPad = heightBmp/2 + pad;

            fm.ascent = -bottomPad;
            fm.top = -bottomPad;
            fm.bottom = topPad;
            fm.descent = topPad;
        }
        return rect.right;
    }

    /**
     * center the drawable vertically in the line
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Rect bounds = drawable.getBounds();
        // Example: top=0, bottom=80 and a bounds bottom of 60 give transY=10, leaving 10 px above
        // and below the image.
        int transY = (bottom - top - bounds.bottom)/2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
