package com.belsara.gluepudding.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ixneren.reader.utils.ConfigPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Ad image loading through Universal Image Loader, set up with its defaults on first use.
 */
public class ImageLoadUtil {

    /**
     * The shared loader is set up once, with its defaults. The application context keeps the
     * singleton from holding an activity.
     */
    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    /** Fetches uri into the memory and/or disk cache; listener (may be null) hears the result. */
    public static void loadImage(String uri, boolean cacheInMemory, boolean cacheOnDisk, ImageLoadingListener listener) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).build();
        // No view is at hand here, so the context kept by ConfigPreferences is used.
        // ConfigPreferences must already be initialized.
        loader(ConfigPreferences.getInstance().context).loadImage(uri, options, listener);
    }

    /** Shows uri in view, with defaultRes while it loads and when it fails. */
    public static void displayImage(ImageView view, String uri, int defaultRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes)
                .cacheInMemory(true).cacheOnDisk(true).build();
        loader(view.getContext()).displayImage(uri, view, options);
    }

    /** Shows uri as the view's background, defaultRes until it has loaded. */
    public static void forceDisplayBackgroundImage(final ImageView view, String uri, int defaultRes) {
        // The default is set at once and is replaced only when the load succeeds, so it stays if
        // the load fails.
        view.setBackgroundResource(defaultRes);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        // This uses loadImage, not displayImage, because the result goes to the background rather
        // than the image source.
        loader(view.getContext()).loadImage(uri, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), loadedImage));
            }
        });
    }
}
