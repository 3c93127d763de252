package com.belsara.gluepudding.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Ad images in memory by their address, so a page can draw an ad without loading it again. Holds
 * up to 8 MB of bitmaps; the least recently used go first.
 */
public class ImageCacheUtil {

    /**
     * The limit counts bytes, not entries, because sizeOf reports each bitmap's byte count: 8 *
     * 1024 * 1024 = 8388608 bytes.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /** The cached image, or null. */
    public static Bitmap get(String uri) {
        return uri == null ? null : cache.get(uri);
    }

    public static void put(String uri, Bitmap bitmap) {
        // Null keys and values are dropped here because LruCache throws on either.
        if (uri != null && bitmap != null) {
            cache.put(uri, bitmap);
        }
    }

    /** True when uri is not in the cache yet and must be fetched. */
    public static boolean needLoadFromNet(String uri) {
        return get(uri) == null;
    }
}
