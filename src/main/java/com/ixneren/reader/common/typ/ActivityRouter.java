package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.ActivityCenterActivity;

import java.util.regex.Pattern;

public class ActivityRouter extends Router {

    private static final String TAG_ACTIVITY = "kpath://activity/[\\w]+";

    private static String[] ROUTER_TABLE = {
        TAG_ACTIVITY

    };

    public ActivityRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        pattern = matchPattern(route);
        if (pattern != null) {
            // Switching on the pattern's source text means each case constant must equal an entry
            // in ROUTER_TABLE exactly.
            switch (pattern.pattern()) {
                case TAG_ACTIVITY:
                    it = new Intent(context, ActivityCenterActivity.class);
                    break;
            }
        }
        // Null when no pattern matched.
        return it;
    }
}
