/*
 * SurfaceView host that draws danmaku through a DanMuRenderer and hit-tests taps against the
 * clickable items it holds. addDanMu queues every item with the renderer but keeps only clickable
 * ones in danMus, which touch handling, hasDanMus and the exist listener rely on. Drawing happens
 * in drawFrame, guarded by surfaceValid, which surfaceCreated and surfaceDestroyed toggle. Lifting
 * a finger starts a 100ms polling loop in RefreshCallback that prunes dead items and reports
 * through ExistListener until none are left.
 */
package com.ixneren.reader.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixneren.reader.danmaku.control.DanMu;
import com.ixneren.reader.danmaku.control.DanMuHost;
import com.ixneren.reader.danmaku.control.DanMuTouchListener;
import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.render.DanMuRenderer;

import java.util.ArrayList;

public class DanMuSurfaceView extends SurfaceView implements SurfaceHolder.Callback, DanMuHost {
    private DanMuRenderer renderer;
    private SurfaceHolder surfaceHolder;
    /**
     * Only clickable items, used for hit tests and presence checks; the renderer receives every
     * item.
     */
    ArrayList<DanMu> danMus= new ArrayList<DanMu>();
    private boolean surfaceValid = false;
    public ExistListener existListener;
    /**
     * Message 1 drives the pruning loop in RefreshCallback.
     */
    Handler handler = new Handler(new RefreshCallback(this));;
    private DanMuTouchListener touchCallback;

    public DanMuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        renderer = new DanMuRenderer(this);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    private void drawCanvas(Canvas canvas) {
        // Runs each time a surface is created, on the first canvas locked for it, before any
        // drawFrame can draw.
        renderer.prepare();
        // Swapped for a fresh copy, which keeps any clickable items queued before the surface
        // existed.
        danMus = new ArrayList<>(danMus);
        renderer.updateCanvas(canvas);
    }

    private void insertDanMu(int position, DanMuItem danMu) {
        if (danMu == null || renderer == null) {
            return;
        }
        if (danMu.isClickable()) {
            danMus.add(danMu);
        }
        renderer.addDanMu(position, danMu);
    }

    public void setOnDanMuParentViewTouchCallBackListener(DanMuTouchListener listener) {
        this.touchCallback = listener;
    }

    public boolean hasDanMus() {
        return danMus.size() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so multi-touch variants compare equal to the
        // plain action constants.
        int action = divideActionId(event.getAction());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Removing before sending keeps at most one pending refresh, so repeated taps do
                // not start parallel 100ms loops.
                handler.removeMessages(1) ;
                handler.sendEmptyMessage(1);
                int size = danMus.size();
                // Items are checked in insertion order, and the first hit item with a listener
                // wins.
                for (int i = 0; i < size; i++) {
                    DanMu danMu = danMus.get(i);
                    boolean isBeenClicked = danMu.isHit(event.getX(), event.getY());
                    if (((DanMuItem) danMu).getClickListener() != null && isBeenClicked) {//如果被命中
                        ((DanMuItem) danMu).getClickListener().onClick((DanMuItem) danMu);
                        return true;
                    }
                }
                if (hasDanMus()) {
                    if (touchCallback != null) touchCallback.onTouchWithDanMu();
                } else {
                    if (touchCallback != null) touchCallback.onTouchWithoutDanMu();
                }
                break;
        }
        // Always consumes, including ACTION_DOWN, so this view keeps receiving the gesture's
        // ACTION_UP.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceValid = true;
        Canvas c = surfaceHolder.lockCanvas();
        drawCanvas(c);
        surfaceHolder.unlockCanvasAndPost(c);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceValid = false;
    }

    private int divideActionId(int touchAction) {
        return touchAction & MotionEvent.ACTION_MASK;
    }

    @Override
    public void release() {
        existListener = null;
        touchCallback = null;
        clear();
        renderer.release();
        renderer = null;
        // Removing the callback stops a later surfaceCreated from reaching the nulled renderer
        // through drawCanvas.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    public void setOnDanMuExistListener(ExistListener existListener) {
        this.existListener = existListener;
    }

    public void refreshExistState() {
        for (int i = 0; i < danMus.size(); i++) {
            DanMuItem danMu = (DanMuItem) danMus.get(i);
            if (!danMu.isAlive()) {
                // Stepping i back re-checks the slot the next item shifted into: with [a dead, b
                // dead, c alive], a and b are removed and c is kept.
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

    @Override
    public void addDanMu(DanMuItem danMu) {
        insertDanMu(-1, danMu);
    }

    @Override
    public void drawFrame() {
        if (surfaceValid) {
            final Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                // Clear the canvas
                canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                if (renderer != null) {
                    renderer.draw(canvas);
                }
                // Checked again because surfaceDestroyed may have cleared the flag while this
                // frame was drawing; posting is then skipped.
                if (surfaceValid) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    public void clear() {
        danMus.clear();
    }

    public interface ExistListener {
        void onExistChanged(boolean isExist);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
