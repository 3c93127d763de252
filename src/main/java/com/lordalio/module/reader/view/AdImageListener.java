/*
 * Loads an ad's image into ImageCacheUtil and then has the owning book-end page show that ad.
 */
package com.lordalio.module.reader.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.util.ImageCacheUtil;

class AdImageListener extends SimpleImageLoadingListener {
    final AdProxyListener owner;
    final ADData ad;

    AdImageListener(AdProxyListener owner, ADData ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap has to be cached before showAd runs, because showAd reads it back from
        // ImageCacheUtil by the same image URL.
        ImageCacheUtil.put(imageUri, loadedImage);
        owner.owner.showAd(ad, owner.type, owner.adProxy);
    }

}
