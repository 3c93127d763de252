package com.ixneren.reader.danmaku.control;

/**
 * A danmaku on screen that can be hit by a touch.
 */
public interface DanMu {
    /**
     * True when the point, in the view's pixels, lies on this danmaku.
     */
    boolean isHit(float x, float y);
}
