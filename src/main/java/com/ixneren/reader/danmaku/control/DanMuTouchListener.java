package com.ixneren.reader.danmaku.control;

/**
 * Told when a touch on a danmaku view ends, and whether clickable danmaku were on it.
 */
public interface DanMuTouchListener {
    /**
     * Called when the ended touch lay on at least one clickable danmaku.
     */
    void onTouchWithDanMu();

    void onTouchWithoutDanMu();
}
