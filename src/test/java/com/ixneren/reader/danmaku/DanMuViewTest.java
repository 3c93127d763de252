/*
 * Drives one 400 by 200 DanMuView frame by frame with draw calls. A clickable item of display type
 * 1 starts at the right edge and steps left each frame until it dies and the view drops it. A
 * non-clickable item of type 0 is drawn once in red and then is no longer alive. hasColor scans
 * the bitmap for an exact red pixel to prove something was drawn.
 */
package com.ixneren.reader.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.ixneren.reader.danmaku.model.DanMuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanMuViewTest {

    private static DanMuItem item(String text, int displayType, boolean clickable) {
        DanMuItem item = new DanMuItem();
        item.text = text;
        // Every item gets text size 24, red text and height 40, so hasColor can find any of them
        // by colour.
        item.textSize = 24;
        item.textColor = Color.RED;
        item.itemHeight = 40;
        item.setDisplayType(displayType);
        item.setClickable(clickable);
        return item;
    }

    @Test
    public void itemsRunAcrossTheViewAndAreDroppedWhenGone() {
        Context context = RuntimeEnvironment.getApplication();
        DanMuView view = new DanMuView(context, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        DanMuItem running = item("跑过去的弹幕", 1, true);
        DanMuItem still = item("停住", 0, false);
        view.addDanMu(running);
        view.addDanMu(still);
        assertTrue(running.isAttachedToView());
        // only clickable danmaku are kept for touches
        assertTrue(view.hasDanMus());

        view.draw(canvas);
        // the right-to-left item starts at the right edge and has taken one step left
        float firstX = running.getX();
        // After one frame, x lies just left of the right edge. With a speed of 3, firstX must fall
        // in 396 to just under 400.
        assertTrue(firstX < 400 && firstX >= 400 - running.getSpeed() - 1);
        // A point one pixel inside the item's top-left corner must count as a hit at its new
        // position.
        assertTrue(running.isHit(firstX + 1, running.getY() + 1));
        // the item that does not move is drawn once and then gone
        assertFalse(still.isAlive());
        assertTrue(hasColor(bitmap, Color.RED));

        view.draw(canvas);
        assertTrue(running.getX() < firstX);
        // Capped at 2000 frames, so an item that never leaves fails the assertion below instead of
        // looping forever.
        for (int i = 0; i < 2000 && running.isAlive(); i++) {
            view.draw(canvas);
        }
        assertFalse(running.isAlive());
        // One more frame drops the dead item, after which the view holds no danmaku.
        view.draw(canvas);
        assertFalse(view.hasDanMus());
        view.release();
    }

    private static boolean hasColor(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only an exact match with opaque red counts, so a blended edge pixel alone does
                // not pass.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
