package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.BookListActivity;

import java.util.regex.Pattern;

public class TopicRouter extends Router {

    /**
     * The capture group is never read; matchTarget only needs the whole-string match.
     */
    private static final String TOPIC = "kpath://topic/(\\d+)";

    private static String[] ROUTER_TABLE = {TOPIC};

    public TopicRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Intent intent = null;
        Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case TOPIC:
                    intent = new Intent(context, BookListActivity.class);
                    break;

                default:
                    break;
            }
        }
        return intent;
    }
}
