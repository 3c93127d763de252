/*
 * Parcelable text or image unit with a settable bounding Rect and a char-array view of its
 * content.
 */
package com.lordalio.content.bean.span;

import android.graphics.Rect;
import android.os.Parcelable;

public interface TyCharSequence extends Parcelable {

	public Rect getBound();
	
	public void setBound(Rect bound);
	
	public String toString();
	
	char[] getCharArray();
	
	enum TYPE {
		TEXT, IMAGE;
	}
}
