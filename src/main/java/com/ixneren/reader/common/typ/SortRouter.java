/*
 * Routes category links. The bare link opens the classification screen, and a link ending in a
 * numeric id opens the second-level book room for that category. The uri is URL-decoded before
 * matching, falling back to the raw uri when decoding fails. Anything that matches neither pattern
 * gives null.
 */
package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.BookClassifyActivity;
import com.ixneren.reader.ui.activity.BookRoomTwoLevelActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

import org.apache.http.protocol.HTTP;

/**
 * @title 书籍分类跳转逻辑
 *
 */

public class SortRouter extends Router {
    private static final String TAG_LIST = "kpath://category";

    private static final String TAG_LIST_DETAIL = "kpath://category/\\d+";

    private static String[] ROUTER_TABLE = {TAG_LIST, TAG_LIST_DETAIL};

    public SortRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Intent intent = null;

        String uri_decode = uri;
        try {
            uri_decode = URLDecoder.decode(uri, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            // keep the undecoded uri
        } catch (IllegalArgumentException e) {
            // keep the undecoded uri
        }

        Pattern pattern = matchPattern(uri_decode);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case TAG_LIST:
                    intent = new Intent(context, BookClassifyActivity.class);
                    break;

                case TAG_LIST_DETAIL:
                    String categoryId = getUriNumberParam(uri);
                    intent = new Intent(context, BookRoomTwoLevelActivity.class);
                    intent.putExtra("categoryId", categoryId);
                    // site is fixed at 0 for every category link.
                    intent.putExtra("site", 0);
                    break;

                default:
                    break;
            }
        }
        return intent;
    }
}
