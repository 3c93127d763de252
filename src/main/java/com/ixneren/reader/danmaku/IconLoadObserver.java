/*
 * Receives the style drawable requested in DanMuDispatcher.createDanMU and sets it as the
 * background of the item it was created for, which may already be queued for drawing.
 */
package com.ixneren.reader.danmaku;

import android.graphics.drawable.Drawable;

import com.ixneren.reader.danmaku.model.DanMuItem;
import com.ixneren.reader.observer.SampleProgressObserver;

class IconLoadObserver extends SampleProgressObserver<Drawable> {
    final DanMuDispatcher dispatcher;
    final DanMuItem danMu;

    IconLoadObserver(DanMuDispatcher dispatcher, DanMuItem danMu) {
        this.dispatcher = dispatcher;
        this.danMu = danMu;
    }

    @Override
    public void onNext(Drawable drawable) {
        danMu.background = drawable;
    }
}
