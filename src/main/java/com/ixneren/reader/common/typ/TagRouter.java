package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import java.util.regex.Pattern;

@Deprecated
public class TagRouter extends Router {

    /**
     * Captured groups are never read, and every match falls through so the result is always null.
     */
    private static final String TAG = "typ://tag/(\\d+)\\?tag=(.*)&official=(\\d+)";

    private static String[] ROUTER_TABLE = {TAG};

    public TagRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Intent intent = null;
        Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
                // Falls through to default, giving no Intent for tag links.
                case TAG:
                default:
                    break;
            }
        }
        return intent;
    }
}
