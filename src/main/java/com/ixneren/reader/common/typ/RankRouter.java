/*
 * Maps rank links to the ranking screens. The uri is URL-decoded, then matched in full against
 * three patterns, and a hit builds an Intent for one activity, copying query values into extras.
 * The list link takes no extras. The detail link passes title, type and site. The publish-ranking
 * link passes title, type, site and time, with each number parsed as int. A uri that matches
 * nothing, or a detail link whose numbers fail to parse, gives null.
 */
package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.PublishRanklistActivity;
import com.ixneren.reader.ui.activity.RanklistActivity;
import com.ixneren.reader.ui.activity.RanklistTop3Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * @title 排行榜跳转逻辑
 *
 */

public class RankRouter extends Router {
    /**
     * Only the bare list link matches; any query or trailing slash makes it fail.
     */
    private static final String RANK_LIST = "kpath://rank/list";

    /**
     * Because matches() needs the whole string, the query must come in exactly this order: type,
     * then site, then title. The title may hold word characters or CJK ideographs.
     */
    private static final String RANK_RANKDETAIL = "kpath://rank/rankdetail\\?type=[\\w]+&site=[\\w]+&title=[\u4e00-\u9fa5\\w]+";

    /**
     * All five parameters must appear in this fixed order to match, but isRank is never copied
     * into the Intent.
     */
    private static final String RANK_PUBHORNORRANK = "kpath://rank/pubhornorrank\\?navTitle=[\u4e00-\u9fa5\\w]+&isRank=[\\w]+&time=\\d+&type=\\d+&site=\\d+";

    private static String[] ROUTER_TABLE = {RANK_LIST, RANK_RANKDETAIL, RANK_PUBHORNORRANK};

    public RankRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Intent intent = null;

        // Decoding first lets a percent-encoded Chinese title satisfy the ideograph class in the
        // patterns. On bad input the raw uri is matched instead. URLDecoder also turns each + into
        // a space.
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
            // pattern() returns the source string the pattern was compiled from, so it equals one
            // of the constants above.
            switch (pattern.pattern()) {
                case RANK_LIST:
                    intent = new Intent(context, RanklistTop3Activity.class);
                    break;
                case RANK_RANKDETAIL:
                    intent = new Intent(context, RanklistActivity.class);
                    List<NameValuePair> nameValuePairs = getQueryParams(uri_decode);
                    try {
                        for (NameValuePair pair : nameValuePairs) {
                            String key = pair.getName();
                            if ("type".equals(key)) {
                                // The pattern allows letters in type and site, so a value such as
                                // "abc" matches yet throws NumberFormatException, leaving no route.
                                intent.putExtra("type", Integer.parseInt(pair.getValue()));
                            } else if ("navTitle".equals(key) || "title".equals(key)) {
                                intent.putExtra("title", pair.getValue());
                            } else if ("site".equals(key)) {
                                intent.putExtra("site", Integer.parseInt(pair.getValue()));
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Dropping the half-filled Intent makes a bad number end as no route,
                        // rather than a screen with partial extras.
                        intent = null;
                    }
                    break;
                case RANK_PUBHORNORRANK:
                    intent = new Intent(context, PublishRanklistActivity.class);
                    // The pattern admits only digits for time, type and site, so each parseInt
                    // below fails only when a value exceeds the int range.
                    List<NameValuePair> nameValuePairs1 = getQueryParams(uri);
                    for (NameValuePair pair : nameValuePairs1) {
                        String key = pair.getName();
                        if ("navTitle".equals(key)) {
                            intent.putExtra("title", pair.getValue());
                        } else if ("site".equals(key)) {
                            intent.putExtra("site", Integer.parseInt(pair.getValue()));
                        } else if ("type".equals(key)) {
                            intent.putExtra("type", Integer.parseInt(pair.getValue()));
                        } else if ("time".equals(key)) {
                            intent.putExtra("time", Integer.parseInt(pair.getValue()));
                        }
                    }

                    break;
                default:
                    break;
            }
        }
        return intent;
    }
}
