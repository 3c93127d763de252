/*
 * View host that renders danmaku in onDraw and lets a drawing thread pace itself against the UI
 * thread. drawFrame, the host callback, posts an invalidation and blocks on lock until onDraw has
 * pruned dead items, let the renderer draw and called signalFrameDone. addDanMu queues each item
 * with the renderer. Only clickable items are also kept in danMus, which decides touch behaviour
 * and what ExistListener reports.
 */
package com.ixneren.reader.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixneren.reader.danmaku.control.DanMu;
import com.ixneren.reader.danmaku.control.DanMuHost;
import com.ixneren.reader.danmaku.control.DanMuTouchListener;
import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.render.DanMuRenderer;

import java.util.ArrayList;

public class DanMuView extends View implements DanMuHost {
    private DanMuRenderer renderer;
    /**
     * Clickable items only; the renderer is given every item.
     */
    public volatile ArrayList<DanMu> danMus;
    public ExistListener existListener;
    private DanMuTouchListener touchCallback;
    /**
     * Set by onDraw when a frame is done, so that a frame finishing before drawFrame reaches wait
     * is not missed.
     */
    private boolean notified = false;
    private Object lock = new Object();
    float downX = 0, downY = 0;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        danMus = new ArrayList<>();
        if (renderer == null) {
            renderer = new DanMuRenderer(this);
        }
    }

    @Override
    public void release() {
        this.existListener = null;
        this.touchCallback = null;
        clear();
        if (renderer != null) {
            renderer.release();
        }
        renderer = null;
    }

    private void submitDanMu(DanMuItem danMu) {
        if (danMu == null || renderer == null) {
            return;
        }
        if (danMu.isClickable()) {
            danMus.add(danMu);
        }
        renderer.addDanMu(-1, danMu);
    }

    public void setOnDanMuParentViewTouchCallBackListener(DanMuTouchListener listener) {
        this.touchCallback = listener;
    }

    public boolean hasDanMus() {
        return danMus.size() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasDanMus()) {
            // While clickable items exist, the parent is asked to stop intercepting the rest of
            // this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int action = divideActionId(event.getAction());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (hasDanMus()) {
                    if (touchCallback != null) touchCallback.onTouchWithDanMu();
                } else {
                    if (touchCallback != null) touchCallback.onTouchWithoutDanMu();
                }
                break;
        }
        return true;
    }


    private int divideActionId(int touchAction) {
        return touchAction & MotionEvent.ACTION_MASK;
    }

    @Override
    public void addDanMu(DanMuItem danMu) {
        danMu.setAttachedToView(true);
        submitDanMu(danMu);
    }

    @Override
    public void drawFrame() {
        // When the renderer is not running, no frame is posted and nothing waits.
        if (renderer.isRunning()) {
            synchronized (lock) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                } else {
                    postInvalidate();
                }
                // wait until onDraw has finished this frame
                if (!notified) {
                    try {
                        // Blocks the calling thread until onDraw signals, so this must not run on
                        // the UI thread, where onDraw could never run to release it; an interrupt
                        // ends the wait early.
                        lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
                // Reset so the next frame waits for its own onDraw.
                notified = false;
            }
        }
    }

    private void signalFrameDone() {
        synchronized (lock) {
            notified = true;
            lock.notifyAll();
        }
    }

    public void clear() {
        danMus.clear();
    }

    public void refreshExistState() {
        for (int i = 0; i < danMus.size(); i++) {
            DanMuItem danMu = (DanMuItem) danMus.get(i);
            if (!danMu.isAlive()) {
                danMus.remove(i);
                i--;
            }
        }
        if (danMus.size() == 0) {
            if (existListener != null) existListener.onExistChanged(false);
        } else {
            if (existListener != null) existListener.onExistChanged(true);
        }
    }

    public interface ExistListener {
        void onExistChanged(boolean isExist);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dead items are dropped, and the listener is told, before this frame is drawn.
        refreshExistState();
        if (renderer != null) {
            renderer.updateCanvas(canvas);
            renderer.draw(canvas);
        }
        // Signalled even when the renderer is gone, so a drawFrame caller blocked on lock is still
        // released.
        signalFrameDone();
    }

    public void setOnDanMuExistListener(ExistListener existListener) {
        this.existListener = existListener;
    }
}
