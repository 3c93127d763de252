/*
 * An ImageView that consumes every touch event and fires performClick on each ACTION_UP instead of
 * running the default dispatch.
 */
package com.lordalio.module.read.compatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CompatImageView extends ImageView {

	public CompatImageView(Context context) {
		super(context);
	}

	public CompatImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.performClick();
		}
		return true;
	}
	
}
