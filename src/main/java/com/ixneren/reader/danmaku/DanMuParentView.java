/*
 * Container that decides, before its children see a touch, whether the touch lands on a clickable
 * danmaku in a DanMuView child. Only the first DanMuView child found is examined, since every
 * branch for it returns.
 */
package com.ixneren.reader.danmaku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixneren.reader.danmaku.control.DanMu;
import com.ixneren.reader.danmaku.model.DanMuItem;

import java.util.ArrayList;

public class DanMuParentView extends FrameLayout {
    public DanMuParentView(Context context) {
        super(context);
    }

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DanMuView) {
                final DanMuView danMuView = ((DanMuView) child);
                if (danMuView.hasDanMus()) {
                    ArrayList<DanMu> danMus = danMuView.danMus;
                    for (int j = 0; j < danMus.size(); j++) {
                        DanMu danMu = danMuView.danMus.get(j);
                        boolean isBeenClicked = danMu.isHit(ev.getX(), ev.getY());
                        // A hit fires the item's listener and returns false, so the touch still
                        // goes on to the children; with no hit, the check ends at the last item
                        // and intercepts.
                        if (((DanMuItem) danMu).getClickListener() != null && isBeenClicked) {//如果被命中
                            ((DanMuItem) danMu).getClickListener().onClick((DanMuItem) danMu);
                            return false;
                        }
                        if (j == danMus.size() - 1) {
                            return true;
                        }
                    }
                } else {
                    // A DanMuView with nothing clickable is moved to index 0, which is drawn first
                    // and offered touches last among overlapping siblings, and the touch is
                    // intercepted.
                    moveViewToFront(child);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void moveViewToFront(View child) {
        final int index = indexOfChild(child);
        // Index 0 means the child is already first and -1 means it is not a child; both cases are
        // left unchanged.
        if(index>0) {
            detachViewFromParent(index);
            attachViewToParent(child, 0,child.getLayoutParams());
        }
    }

}
