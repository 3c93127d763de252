/*
 * Moves items rightward by 1.5 times their speed on each update, and stops them once x reaches the
 * view width plus the item's width.
 */
package com.ixneren.reader.danmaku.model.render;

import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.model.config.DisplayConfig;

public class LeftToRightRenderer extends DanmakuRenderer {
    @Override
    protected void updateItem(DanMuItem item, DisplayConfig config) {
        if (item.getX() >= config.width + item.getWidth()) {
            item.setMoving(false);
        }else {
            item.setX(item.getX() + item.getSpeed() * 1.5f);
        }
    }
}
