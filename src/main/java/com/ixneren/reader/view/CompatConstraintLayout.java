/*
 * Passes no touch events to its children: every event is consumed here, and a finger lift fires
 * performClick, so the whole layout behaves as a single clickable area.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CompatConstraintLayout extends ConstraintLayout {

    public CompatConstraintLayout(Context context) {
        super(context);
    }

    public CompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
