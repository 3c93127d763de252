package com.ixneren.reader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Image loading through Glide: into a view, into a drawable handed to an observer on the main
 * thread, or from a file already on disk.
 */
public class ImageLoader2 {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads url off the main thread; the observer gets the drawable, or the error, on the main thread. */
    public static void loadDrawable(Context context, String url, Observer<Drawable> observer) {
        // The application context keeps the background load from holding an activity alive.
        final Context app = context.getApplicationContext();
        // get() blocks until Glide finishes, which is why this runs on the io scheduler.
        // SIZE_ORIGINAL loads at full size.
        Observable.fromCallable(() -> (Drawable) Glide.with(app).load(url)
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The bitmap saved at path; throws when the file is missing or not an image. */
    public static Bitmap getLocalBitmap(String path) throws IOException {
        // decodeFile returns null rather than throwing when the file is missing or cannot be
        // decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot read image " + path);
        }
        return bitmap;
    }
}
