package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.NoticeCenterActivity;
import com.ixneren.reader.ui.activity.NoticeDetailActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

public class NoticeRouter extends Router {

    private static final String NOTICE_DETAIL = "kpath://jump/jumpcontent\\?created_at=(.+)&title=(.+)&content=(.+)";

    private static final String NOTICE_LIST = "kpath://jump/noticelist";

    private static String[] ROUTER_TABLE = {
        NOTICE_DETAIL,
        NOTICE_LIST
    };

    public NoticeRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        List<NameValuePair> params;

        try {
            String utf8 = URLDecoder.decode(route, "UTF-8");
            route = utf8;
        } catch (UnsupportedEncodingException e) {
        } catch (IllegalArgumentException e) {
        }

        Pattern pattern;
        pattern = matchPattern(route);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case NOTICE_DETAIL:
                    it = new Intent(context, NoticeDetailActivity.class);
                    // Decoding turns %20 and + into spaces. Each run of spaces is swapped for a
                    // marker before getQueryParams and turned back into a single space afterwards.
                    // So "a  b" with two spaces arrives as "a b", and a literal @@@ in the text
                    // also becomes a space.
                    route = route.replaceAll(" +", "@@@");
                    params = getQueryParams(route);
                    for (NameValuePair param : params) {
                        String paramName = param.getName();
                        // created_at is delivered under the extra name time.
                        if ("created_at".equals(paramName)) {
                            it.putExtra("time", param.getValue().replaceAll("@@@", " "));
                        } else if ("content".equals(paramName)) {
                            it.putExtra("content", param.getValue().replaceAll("@@@", " "));
                        } else if ("title".equals(paramName)) {
                            it.putExtra("title", param.getValue().replaceAll("@@@", " "));
                        }
                    }
                    break;
                case NOTICE_LIST:
                    it = new Intent(context, NoticeCenterActivity.class);
                    break;
            }
        }
        return it;
    }
}
