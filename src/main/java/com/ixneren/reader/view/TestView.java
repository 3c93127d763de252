/*
 * Draws "top" and "test" in red at a 50-pixel text size after View's own drawing, building a new
 * Paint on every pass. The y given to drawText is the baseline, so "top" at y 0 falls almost
 * wholly above the view's top edge.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TestView extends View {
    public TestView(Context context) {
        super(context);
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setTextSize(50);
        canvas.drawText("top", 0, 0, mPaint);
        canvas.drawText("test", 100,100,mPaint);

    }
}
