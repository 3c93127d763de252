package com.ixneren.reader.danmaku.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.ixneren.reader.danmaku.control.DanMuHost;
import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.model.config.DisplayConfig;
import com.ixneren.reader.danmaku.model.paint.PaintProvider;
import com.ixneren.reader.danmaku.model.render.DanmakuRenderer;
import com.ixneren.reader.danmaku.model.render.LeftToRightRenderer;
import com.ixneren.reader.danmaku.model.render.RightToLeftRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the danmaku of one host and draws them. Each item gets a row and its start at the edge
 * of the canvas, then the renderer of its display type moves and draws it every frame. While
 * items run, a frame thread asks the host to draw about 60 times a second; it stops when the
 * last item has left.
 */
public class DanMuRenderer {
    /**
     * 16 ms sleep plus the draw time gives a little under 60 frames a second.
     */
    private static final long FRAME_MS = 16;

    private final DanMuHost host;
    private final List<DanMuItem> items = new ArrayList<>();
    private final DisplayConfig config = new DisplayConfig();
    private final DanmakuRenderer still = new DanmakuRenderer();
    private final DanmakuRenderer rightToLeft = new RightToLeftRenderer();
    private final DanmakuRenderer leftToRight = new LeftToRightRenderer();
    private int canvasHeight;
    private int nextRow;
    private volatile boolean running;
    private volatile boolean released;
    private Thread frameThread;

    public DanMuRenderer(DanMuHost host) {
        this.host = host;
    }

    /** Adds an item at a position in the drawing order, -1 for on top of the others. */
    public void addDanMu(int position, DanMuItem item) {
        synchronized (items) {
            // Any position outside 0..size, -1 included, appends, and the last item is drawn last,
            // so on top.
            if (position < 0 || position > items.size()) {
                items.add(item);
            } else {
                items.add(position, item);
            }
        }
        // Each add restarts the frame thread if it stopped for lack of items.
        prepare();
    }

    /** Starts the frame thread if it is not running. */
    public synchronized void prepare() {
        // After release, adding items never starts frames again.
        if (running || released) {
            return;
        }
        running = true;
        frameThread = new Thread(() -> {
            // The empty check comes after drawFrame, so the frame that drops the last items is
            // still drawn before the thread stops.
            while (running) {
                host.drawFrame();
                synchronized (items) {
                    if (items.isEmpty()) {
                        running = false;
                        break;
                    }
                }
                try {
                    Thread.sleep(FRAME_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }
            // Also cleared on interrupt, so a later prepare can start a new thread.
            running = false;
        }, "danmu-frames");
        // A daemon thread never keeps the process alive.
        frameThread.setDaemon(true);
        frameThread.start();
    }

    public boolean isRunning() {
        return running;
    }

    /** Takes the size of the canvas the items run across. */
    public void updateCanvas(Canvas canvas) {
        if (canvas != null) {
            config.width = canvas.getWidth();
            // Until this is first called, width and height are 0: items then get one row, minimum
            // speed, and right-to-left items start at x 0.
            canvasHeight = canvas.getHeight();
        }
    }

    /** Moves and draws every item once, and drops those that have left. */
    public void draw(Canvas canvas) {
        List<DanMuItem> frame;
        synchronized (items) {
            // Walks a copy so other threads can add items during the frame without changing the
            // list being iterated.
            frame = new ArrayList<>(items);
        }
        List<DanMuItem> gone = new ArrayList<>();
        for (DanMuItem item : frame) {
            if (!item.isPlaced()) {
                place(item);
            }
            // One config serves all items, so its height must be reset before each item is drawn.
            config.height = item.getHeight();
            rendererOf(item).draw(canvas, item, config);
            if (!item.isAlive()) {
                gone.add(item);
            }
        }
        synchronized (items) {
            // Removed only after the walk. Items added during the frame stay for the next one.
            items.removeAll(gone);
        }
    }

    private DanmakuRenderer rendererOf(DanMuItem item) {
        switch (item.getDisplayType()) {
            case 1:
                return rightToLeft;
            case 2:
                return leftToRight;
            default:
                return still;
        }
    }

    private void place(DanMuItem item) {
        TextPaint paint = PaintProvider.getPaint();
        paint.setTextSize(item.textSize);
        String text = item.text == null ? "" : item.text.toString();
        // Text width plus left and right padding plus textMargin on both sides.
        int width = (int) Math.ceil(paint.measureText(text)) + item.paddingLeft + item.paddingRight + item.textMargin * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // At least itemHeight, grown when the text and its vertical padding need more.
        int height = Math.max(item.itemHeight, textHeight + item.paddingTop + item.paddingBottom);
        // Rows that fit the canvas, at least one: a 600 px canvas with 80 px items gives 7 rows,
        // and nextRow cycles through rows 0 to 6.
        int rows = Math.max(1, canvasHeight / Math.max(1, height));
        int row = nextRow++ % rows;
        // Scales with width, at least 1 px a frame: a 1080 px canvas gives 4.5 px, about 240
        // frames, roughly 4 s, to cross.
        float speed = Math.max(1f, config.width / 240f);
        // Moving items start fully outside the edge they enter from. Still items sit at x 0.
        float x = item.getDisplayType() == 2 ? -width : item.getDisplayType() == 1 ? config.width : 0;
        // Still items get speed 0.
        item.place(x, row * height, width, height, item.getDisplayType() == 1 || item.getDisplayType() == 2 ? speed : 0);
    }

    /** Stops the frames and drops every item; the renderer is not used again. */
    public synchronized void release() {
        released = true;
        // Clearing running ends the loop at its next check, and interrupt wakes it from its sleep
        // at once.
        running = false;
        if (frameThread != null) {
            frameThread.interrupt();
            frameThread = null;
        }
        synchronized (items) {
            items.clear();
        }
    }

}
