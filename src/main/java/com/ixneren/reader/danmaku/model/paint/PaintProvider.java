/*
 * Lazily builds one anti-aliased TextPaint on the first request and returns that same instance to
 * every caller afterwards.
 */
package com.ixneren.reader.danmaku.model.paint;

import android.text.TextPaint;

public class PaintProvider {
    private static TextPaint paint;
    public static TextPaint getPaint(){
        if (paint == null){
            paint = new TextPaint();
            paint.setFlags(TextPaint.ANTI_ALIAS_FLAG|TextPaint.FILTER_BITMAP_FLAG);
            paint.setStrokeWidth(3.5f);
        }
        return paint;
    }
}
