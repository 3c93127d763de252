/*
 * Holds one danmaku's look, the horn-message data it came from, and its run state. DanMuRenderer
 * reads the public look fields to measure the item, calls place once to fix its start, box and
 * speed, and drops it from its list once isAlive turns false. isHit answers only after place has
 * run, so a touch never hits an item that has not been laid out yet.
 */
package com.ixneren.reader.danmaku.model;

import android.graphics.drawable.Drawable;

import com.ixneren.reader.danmaku.control.DanMu;

/**
 * One danmaku: its text and look, the horn message it came from, and where it is while it runs
 * across the view. It is alive until it has left the view.
 */
public class DanMuItem implements DanMu {

    /**
     * Gets the clicked item itself, so one listener can serve many items.
     */
    public interface OnClickListener {
        void onClick(DanMuItem item);
    }

    /**
     * Read when the item is measured: width is the text width plus paddingLeft, paddingRight and
     * twice textMargin, so 100 px of text with padding 10 and 10 and margin 4 gives 128; height is
     * the larger of itemHeight and text height plus top and bottom padding.
     */
    public CharSequence text;
    public int textSize;
    public int textColor;
    public int textMargin;
    public Drawable background;
    public int itemHeight;
    public int avatarWidth;
    public int avatarHeight;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int leftMargin;
    public int rightMargin;
    public int shadowWidth;
    public int borderWidth;
    public int extraWidth;

    public String horn_target;
    public String book_id;
    public String nickname;
    public String author_id;
    public String published_at;
    public String url;

    /** 1 runs from right to left, 2 from left to right, others stand still. */
    private int displayType;
    private int priority;
    private boolean clickable;
    private OnClickListener clickListener;
    private boolean attachedToView;

    /**
     * Top-left corner of the item's box in canvas pixels; isHit treats the box as running from x
     * to x + width and from y to y + height.
     */
    private float x;
    private float y;
    private int width;
    private int height;
    private float speed;
    /**
     * Starts true, so an item counts as alive from creation until setMoving(false).
     */
    private boolean moving = true;
    /**
     * Stays false until place runs; isHit checks it so an unlaid item at 0,0 is never hit.
     */
    private boolean placed;

    @Override
    public boolean isHit(float touchX, float touchY) {
        // Edges count as hits: with x 100 and width 50, a touch at 150 hits and one at 150.5 does
        // not.
        return placed && touchX >= x && touchX <= x + width && touchY >= y && touchY <= y + height;
    }

    /**
     * Same flag as isMoving; DanMuRenderer.draw removes the item once this returns false.
     */
    public boolean isAlive() {
        return moving;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isAttachedToView() {
        return attachedToView;
    }

    public void setAttachedToView(boolean attachedToView) {
        this.attachedToView = attachedToView;
    }

    public float getX() {
        return x;
    }

    /**
     * x is the only coordinate with a setter; y, width, height and speed change only through
     * place.
     */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public boolean isPlaced() {
        return placed;
    }

    /** Puts the item where it starts running, at its size and speed in pixels per frame. */
    public void place(float x, float y, int width, int height, float speed) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.speed = speed;
        this.placed = true;
    }
}
