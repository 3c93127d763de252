/*
 * Checks how DanMuDispatcher routes danmaku. A plain one shows up only in the second host given to
 * addHost, and a VIP horn one lands in the first host with its text and book id. Clicking the horn
 * posts a ClickDanmakuEevent on the default EventBus, and after release the first host takes
 * nothing more. The hosts are real DanMuView instances with a fixed 600 by 300 layout, so they
 * draw into bitmaps that painted can count.
 */
package com.ixneren.reader.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.model.roomModel.DanmakuEntity;
import com.ixneren.reader.support.ClickDanmakuEevent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Danmaku from the server dispatched to their views: VIP ones to the first host, others to the
 * second; a horn danmaku posts its click.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanMuDispatcherTest {
    /**
     * Filled by onClick only while this test object is registered on the default EventBus.
     */
    private final List<ClickDanmakuEevent> clicks = new ArrayList<>();

    @Subscribe
    public void onClick(ClickDanmakuEevent event) {
        clicks.add(event);
    }

    private static DanMuView host(Context context) {
        DanMuView view = new DanMuView(context, null);
        // An exact measure and layout give the view its size. Without them it would be 0 by 0 and
        // draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 300);
        return view;
    }

    private static DanmakuEntity entity(int type, String text) {
        DanmakuEntity entity = new DanmakuEntity();
        entity.setType(type);
        entity.setText(text);
        // The nickname and book id are the same for every entity, so only type and text vary
        // between dispatches.
        entity.setNickname("读者");
        entity.setBookId("9");
        return entity;
    }

    @Test
    public void danmakuGoToTheirHostAndPostTheirClick() {
        Context context = RuntimeEnvironment.getApplication();
        DanMuView vipHost = host(context);
        DanMuView plainHost = host(context);
        DanMuDispatcher dispatcher = new DanMuDispatcher(context);
        // Registration order decides the roles: the first host gets VIP danmaku, the second gets
        // the others.
        dispatcher.addHost(vipHost);
        dispatcher.addHost(plainHost);
        Bitmap plainFrame = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Bitmap vipFrame = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);

        // a plain danmaku is drawn by the second view only
        dispatcher.dispatch(entity(0, "好看！"), false);
        // Each host draws into its own bitmap, so painted tells which host received the plain
        // danmaku.
        plainHost.draw(new Canvas(plainFrame));
        vipHost.draw(new Canvas(vipFrame));
        assertTrue(painted(plainFrame) > 0);
        assertEquals(0, painted(vipFrame));

        // a horn danmaku from a VIP goes to the first view and posts its click
        dispatcher.dispatch(entity(1, "号角：新书上架"), true);
        DanMuItem horn = (DanMuItem) vipHost.danMus.get(0);
        assertEquals("号角：新书上架", horn.text.toString());
        assertEquals("9", horn.book_id);
        // Registered only around the click and unregistered in finally, so the subscriber does not
        // stay on the shared bus for later tests even if the click throws.
        EventBus.getDefault().register(this);
        try {
            horn.getClickListener().onClick(horn);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, clicks.size());
        assertSame(horn, clicks.get(0).danMuModel);

        // released hosts take no more danmaku
        dispatcher.release();
        dispatcher.dispatch(entity(1, "之后"), true);
        assertFalse(vipHost.hasDanMus());
    }

    private static int painted(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A new bitmap is all 0, fully transparent, so any non-zero ARGB value was drawn.
                // A 600 by 300 bitmap means 180000 pixel reads.
                if (bitmap.getPixel(x, y) != 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
