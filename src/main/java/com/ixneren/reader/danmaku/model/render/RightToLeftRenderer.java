/*
 * Moves items leftward by their speed on each update. It stops them, without moving them, once
 * that step would put x at or beyond minus the item width.
 */
package com.ixneren.reader.danmaku.model.render;

import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.model.config.DisplayConfig;

public class RightToLeftRenderer extends DanmakuRenderer {
    @Override
    protected void updateItem(DanMuItem item, DisplayConfig config) {
        if (item.getX() - item.getSpeed() <= -item.getWidth()) {
            item.setMoving(false);
        }else {
            item.setX(item.getX() - item.getSpeed());
        }
    }
}
