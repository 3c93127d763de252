package com.ixneren.reader.danmaku.model.config;

/**
 * Where a danmaku is drawn: the width of the canvas and the height of the row the item runs in.
 */
public class DisplayConfig {
    public int width;
    /**
     * Set per item just before it is drawn, so it holds the current item's height.
     */
    public int height;
}
