/*
 * Runs when an ad finishes loading. It checks whether the ad's image still has to be fetched from
 * the network. If so, it downloads the image through the image loader and stores the returned
 * bitmap in the shared image cache under the URI the loader reports, so later displays can use the
 * cached copy.
 */
package com.ixneren.reader.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.interfaces.ADListenerAdapter;
import com.belsara.gluepudding.util.ImageCacheUtil;
import com.belsara.gluepudding.util.ImageLoadUtil;

class AdLoadListener extends ADListenerAdapter {
    final ReaderMainActivity activity;

    AdLoadListener(ReaderMainActivity readerMainActivity) {
        activity = readerMainActivity;
    }

    @Override
    public void onADLoaded(ADData data) {
        super.onADLoaded(data);
        data.getIcon();
        if (ImageCacheUtil.needLoadFromNet(data.getImage())) {
            ImageLoadUtil.loadImage(data.getImage(), false, true, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ImageCacheUtil.put(imageUri, loadedImage);
                }
            });
        }
    }
}
