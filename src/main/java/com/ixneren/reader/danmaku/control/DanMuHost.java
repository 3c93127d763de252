package com.ixneren.reader.danmaku.control;

import com.ixneren.reader.danmaku.model.DanMuItem;

/**
 * A view that shows danmaku: DanMuDispatcher adds items to it and its DanMuRenderer asks it to
 * draw a frame.
 */
public interface DanMuHost {
    void addDanMu(DanMuItem danMu);

    /**
     * Called from the renderer's frame thread, not the main thread.
     */
    void drawFrame();

    void release();
}
