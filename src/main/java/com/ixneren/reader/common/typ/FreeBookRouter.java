package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.TodayFreeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

public class FreeBookRouter extends Router {

    private static final String FREE_BOOL = "kpath://free/todayfree\\?site=\\d+";

    private static String[] ROUTER_TABLE = {
        FREE_BOOL

    };

    public FreeBookRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        String decodedRoute = route;
        try {
            // If decoding throws, the raw route is used unchanged for matching.
            decodedRoute = URLDecoder.decode(route, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        } catch (IllegalArgumentException e) {
        }
        // the pattern is matched on the decoded route, the query is read from the raw one
        pattern = matchPattern(decodedRoute);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case FREE_BOOL:
                    it = new Intent(context, TodayFreeActivity.class);
                    List<NameValuePair> param = getQueryParams(route);
                    // If no site parameter is found in the raw route, the intent is still
                    // returned, just without the extra.
                    for (NameValuePair nameValuePair : param) {
                        if ("site".equals(nameValuePair.getName())) {
                            // parseInt is not guarded here. A site value that is not a valid int,
                            // such as one above 2147483647 that still satisfies \d+, throws
                            // NumberFormatException to the caller.
                            it.putExtra("site", Integer.parseInt(nameValuePair.getValue()));
                        }
                    }

                    break;
            }
        }
        return it;
    }
}
