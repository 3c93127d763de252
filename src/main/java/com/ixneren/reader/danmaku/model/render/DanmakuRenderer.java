/*
 * Draws one danmaku item per call. The draw method first moves the item through the updateItem
 * hook, then paints its background drawable and then its centered text, unless the renderer is
 * hidden or filtering. Subclasses supply the movement by overriding updateItem. The base hook does
 * nothing, so an item drawn by a plain DanmakuRenderer keeps its position. All renderers share one
 * static TextPaint from PaintProvider, and each draw step sets the text size it needs before using
 * it.
 */
package com.ixneren.reader.danmaku.model.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.model.config.DisplayConfig;
import com.ixneren.reader.danmaku.model.paint.PaintProvider;

public class DanmakuRenderer extends BaseRenderer {
    /**
     * Shared by every renderer instance, so size, color, style and alignment are set again before
     * each use rather than assumed.
     */
    protected static TextPaint sTextPaint = PaintProvider.getPaint();
    protected static RectF sTempRect = new RectF();
    protected void updateItem(DanMuItem item, DisplayConfig dispConfig) {

    }

    /**
     * Only moving items are advanced, so an item stopped by a subclass or by zero speed keeps its
     * last position.
     */
    private void updateIfMoving(DanMuItem item, DisplayConfig config){
        if (item.isMoving()){
            updateItem(item,config);
        }
    }

    /**
     * When true, draw still updates positions but paints nothing.
     */
    private boolean hidden;
    /**
     * When true, draw skips painting items whose priority is 50.
     */
    private boolean filterTop;
    protected void drawItem(Canvas canvas, DanMuItem item, DisplayConfig config) {

        // The background is drawn first so the text drawn after it lands on top.
        if(item.background != null) {
            drawDrawable(item,canvas,config);
        }

        if(!TextUtils.isEmpty(item.text)) {
            drawText(item,canvas,config);
        }
    }
    //绘制弹幕文字
    protected void drawText(DanMuItem item,Canvas canvas,DisplayConfig config){
        if(!TextUtils.isEmpty(item.text)) {
            sTextPaint.setTextSize(item.textSize);
            sTextPaint.setColor(item.textColor);

            sTextPaint.setStyle(Paint.Style.FILL);

            CharSequence text = item.text;
            float y = item.getY();
            int H = item.getHeight();
            Rect rect = new Rect();
            // Measures the text's bounds at the current size so it can be centered vertically.
            sTextPaint.getTextBounds(text.toString(), 0, text.length(), rect);

            float mTextHeight = rect.height();


            // The result is used as the text baseline. Example: y=100, H=60, paddingBottom=6 and
            // paddingTop=6 give (60+2+2)/2 = 32, and a text height of 20 then gives 100+32-10 =
            // 122.
            y = y + (H + item.paddingBottom / 3 + item.paddingTop / 3) / 2 -mTextHeight/2;

            int w = item.getWidth();
            float x = item.getX();
            // This is the item's horizontal center plus a fixed 40 px. With CENTER alignment the
            // text centers on that x. Example: x=10 and width 200 give 100+10+40 = 150.
            float desW = (w / 2) + x;
            desW = desW + 40;
            sTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text.toString(),desW, y, sTextPaint);

            canvas.save();
            canvas.restore();
        }
    }

    //绘制弹幕背景
    protected void drawDrawable(DanMuItem item,Canvas canvas,DisplayConfig config){
        CharSequence textStr = item.text;
        sTextPaint.setTextSize(item.textSize);
        // The layout width equals the text's unwrapped desired width, so the layout's width and
        // height give the measured size of the text.
        StaticLayout layout = new StaticLayout(textStr, sTextPaint, (int) Math.ceil(StaticLayout.getDesiredWidth(textStr, sTextPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        int textHeight = layout.getHeight()+item.paddingTop+item.paddingBottom;

        // Centers the background vertically within config.height, starting from the item's y.
        // Example: y=0, config.height=80 and textHeight=50 give top=15.
        float top = item.getY() + (config.height - textHeight) /2;

        // The left edge is shifted by both margins and pulled back by the shadow width. The right
        // edge adds paddings, border, shadow, text width and extra width.
        float left = item.getX()+item.leftMargin+item.rightMargin- item.shadowWidth;
        float right = left+item.paddingLeft+item.paddingRight+item.borderWidth + item.shadowWidth +layout.getWidth()+item.extraWidth;
        Rect rect = new Rect((int)left,(int)top,(int)right, (int) (top+textHeight));

        // The background is resized to this rect on every call before it is drawn.
        item.background.setBounds(rect);
        item.background.draw(canvas);
    }


    public void setFilterTop(boolean filterTop){
        this.filterTop = filterTop;
    }

    /**
     * 更新位置并绘制弹幕；开启过滤时不绘制优先级为50的弹幕
     * */
    public void draw(Canvas canvas, DanMuItem item, DisplayConfig config) {
        // Speed is truncated to int, so any speed with magnitude below 1, such as 0.5, also stops
        // the item. Nothing in this class sets moving back to true.
        if ((int)item.getSpeed() == 0){
            item.setMoving(false);
        }
        updateIfMoving(item,config);

        // Painting happens unless hidden is set, or unless filterTop is on and the priority is
        // exactly 50.
        if (!hidden && (item.getPriority() != 50 || !filterTop)){
            drawItem(canvas,item,config);
        }
    }
}
