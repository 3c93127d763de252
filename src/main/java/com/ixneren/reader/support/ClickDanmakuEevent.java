/*
 * Event wrapping one DanMuItem in a public field set by the constructor.
 */
package com.ixneren.reader.support;

import com.ixneren.reader.danmaku.model.DanMuItem;

public class ClickDanmakuEevent {
    public DanMuItem danMuModel;

    public ClickDanmakuEevent(DanMuItem danMuModel) {
        this.danMuModel = danMuModel;
    }
}
