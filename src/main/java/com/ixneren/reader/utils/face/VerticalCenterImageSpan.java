/*
 * An ImageSpan that centers its drawable vertically on the line. getSize reshapes the line's font
 * metrics around the image's height, and draw translates the canvas so the image sits midway
 * between the line's top and bottom.
 */
package com.ixneren.reader.utils.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Bitmap image) {
        super(image);
    }

    public VerticalCenterImageSpan(Context context, Bitmap image, int verticalAlignment) {
        super(context, image, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The metrics cover half a font height around the drawable's midpoint; e.g. drawable
            // 60 tall, font 40 tall gives top 20 and bottom 40, so ascent -40 and descent 20,
            // which together span the 60-pixel image.
            int top = drHeight / 2 - fontHeight/4;
            int bottom = drHeight / 2 + fontHeight/4;

            fm.ascent = -bottom ;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The reported width is the bounds' right edge, which equals the image width when the
        // bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translate from shifting whatever is drawn after this span.
        canvas.save();

        // Leaves equal space above and below the image within the line's top-to-bottom range.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
