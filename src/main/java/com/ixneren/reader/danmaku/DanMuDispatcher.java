/*
 * Turns incoming danmaku entities into styled DanMuItem objects and hands each one to a registered
 * host. Hosts are held weakly, so a discarded view can still be collected. Hosts are registered in
 * order with addHost. dispatch picks slot 0 for VIP messages and slot 1 otherwise, builds the item
 * with createDanMU and passes it to that host's addDanMu. createDanMU needs the Context given to
 * the one-argument constructor for all its pixel and resource lookups. release tears down every
 * still-live host and drops the list and Context; after that, dispatch does nothing until a host
 * is added again.
 */
package com.ixneren.reader.danmaku;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.ixneren.reader.R;
import com.ixneren.reader.danmaku.control.DanMuHost;
import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.danmaku.model.paint.DimensionUtils;
import com.ixneren.reader.danmaku.model.roomModel.DanmakuEntity;
import com.ixneren.reader.danmaku.model.roomModel.RichMessageFormatter;
import com.ixneren.reader.support.ClickDanmakuEevent;
import com.ixneren.reader.utils.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DanMuDispatcher {
    private Context mContext;
    /**
     * Weak references, so this dispatcher never keeps a host view alive; a slot whose view was
     * collected stays in the list and keeps its index.
     */
    private ArrayList<WeakReference<DanMuHost>> viewRefs;

    public void release() {
        if (viewRefs != null) {
            for (WeakReference<DanMuHost> ref : viewRefs) {
                if (ref != null) {
                    DanMuHost host = ref.get();
                    if (host != null) {
                        host.release();
                    }
                }
            }
            // Cleared and nulled so a later dispatch falls through its null check instead of
            // reaching released hosts.
            viewRefs.clear();
            viewRefs = null;
        }
        mContext = null;
    }

    public DanMuDispatcher() {

    }

    public DanMuDispatcher(Context context) {
        mContext = context;
    }

    /** Registers a host: the first one added gets the VIP danmaku, the second all others. */
    public void addHost(DanMuHost host) {
        if (viewRefs == null) {
            viewRefs = new ArrayList<>();
        }
        viewRefs.add(new WeakReference<>(host));
    }

    public void dispatch(DanmakuEntity danmakuEntity, boolean isVIP) {
        if (viewRefs != null) {
            // Fixed indices: a VIP call needs at least one registered host, and any other call
            // needs at least two.
            WeakReference<DanMuHost> host = isVIP ? viewRefs.get(0) : viewRefs.get(1);
            // The item is built before the host is checked, so if the host was collected since
            // registration, the item is simply dropped.
            DanMuItem danMU = createDanMU(danmakuEntity);
            if (host != null && danMU != null) {
                if (host.get() != null) {
                    host.get().addDanMu(danMU);
                }
            }
        }
    }

    private DanMuItem createDanMU(DanmakuEntity danmakuEntity) {
        DanMuItem danMuItem = new DanMuItem();
        danMuItem.setDisplayType(1);
        danMuItem.setPriority(50);
        danMuItem.itemHeight = DimensionUtils.dpToPx(mContext, 30);
        // Type 1 is the VIP style: a 30dp avatar area, larger white text, author and book
        // metadata, and a click that posts a ClickDanmakuEevent carrying the item on the default
        // EventBus.
        if (danmakuEntity.getType() == 1) {
            danMuItem.avatarHeight = danMuItem.avatarWidth = DimensionUtils.dpToPx(mContext, 30);
            danmakuEntity.getAvatar();
            String text = danmakuEntity.getText();
            danMuItem.textSize = DimensionUtils.spToPx(mContext, 18);
            danMuItem.textColor = ContextCompat.getColor(mContext, R.color.white);
            danMuItem.textMargin = DimensionUtils.dpToPx(mContext, 5);
            danMuItem.text = text;
            danMuItem.horn_target = danmakuEntity.getHornTarget();
            danMuItem.book_id = danmakuEntity.getBookId();
            danMuItem.nickname = danmakuEntity.getNickname();
            danMuItem.author_id = danmakuEntity.getAuthorId();
            danMuItem.published_at = danmakuEntity.getPublishedAt();
            danMuItem.url = danmakuEntity.getUrl();
            // The background arrives asynchronously: IconLoadObserver sets it on this same item
            // when the drawable loads, so the item can already be queued or shown without one.
            ImageLoader2.loadDrawable(mContext, danmakuEntity.getStyle(), new IconLoadObserver(this, danMuItem));
            danMuItem.paddingLeft = DimensionUtils.dpToPx(mContext, 60);
            danMuItem.paddingTop = DimensionUtils.dpToPx(mContext, 23);
            danMuItem.paddingBottom = DimensionUtils.dpToPx(mContext, 20);
            danMuItem.paddingRight = DimensionUtils.dpToPx(mContext, 40);
            danMuItem.setClickable(true);
            danMuItem.setClickListener(item -> EventBus.getDefault().post(new ClickDanmakuEevent(item)));
        } else {
            // 字体大小
            danMuItem.textSize = DimensionUtils.spToPx(mContext, 14);
            danMuItem.textColor = ContextCompat.getColor(mContext, R.color.textcolor_green);
            // 文字间距
            danMuItem.textMargin = DimensionUtils.dpToPx(mContext, 5);

            // Rich messages take precedence over plain text; they are formatted with an 18sp value
            // converted to pixels, larger than the 14sp used for plain text above.
            if (danmakuEntity.getRichMessages() != null) {
                danMuItem.text = RichMessageFormatter.format(mContext, danmakuEntity.getRichMessages(), DimensionUtils.spToPx(mContext, 18), false);
            } else {
                danMuItem.text = danmakuEntity.getText();
            }

            danMuItem.background = ContextCompat.getDrawable(mContext, R.drawable.profile_btn_green);
            danMuItem.paddingLeft = DimensionUtils.dpToPx(mContext, 15);
            danMuItem.paddingTop = DimensionUtils.dpToPx(mContext, 3);
            danMuItem.paddingBottom = DimensionUtils.dpToPx(mContext, 3);
            danMuItem.paddingRight = DimensionUtils.dpToPx(mContext, 15);
            // Not clickable, so the hosts never add this item to their hit-test lists and it never
            // counts toward hasDanMus.
            danMuItem.setClickable(false);
        }
        return danMuItem;
    }
}
