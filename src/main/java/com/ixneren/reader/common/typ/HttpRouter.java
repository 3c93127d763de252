/*
 * Builds a WebViewActivity intent for every non-null route. A route starting with http is passed
 * through whole as the url extra. Anything else is treated as the kpath h5 share link, whose query
 * fills the url extra and a WebShareMode. matchPattern is never consulted, so the result is never
 * null.
 */
package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.ui.activity.WebViewActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class HttpRouter extends Router {

    private static final String HTTPS_URL = "https?://[\\w/]+";

    private final static String HTTP_H5_SHARE = "kpath://h5/webview\\?url=[\\w]+&title=[\\w]+&sharecontent=[\\w]+&shareurl=[\\w]+&sharecover=[\\w]+";

    private static String[] ROUTER_TABLE =
        {
            HTTPS_URL,
            HTTP_H5_SHARE,
        };

    public HttpRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        List<NameValuePair> params;
        WebShareMode webShareMode;
        // This is a plain prefix test, so a route such as httpfoo also takes this branch.
        if (route.startsWith("http")) {
            it = new Intent(context, WebViewActivity.class);
            it.putExtra("url", route);
        } else {
            it = new Intent(context, WebViewActivity.class);
            params = getQueryParams(route);
            webShareMode = new WebShareMode();
            for (NameValuePair param : params) {
                String paramName = param.getName();
                if ("url".equals(paramName)) {
                    it.putExtra("url", param.getValue());
                } else if ("title".equals(paramName)) {
                    // share is set to "1" only when a title parameter is present.
                    webShareMode.sharetitle = param.getValue();
                    webShareMode.share = "1";
                } else if ("sharecontent".equals(paramName)) {
                    webShareMode.sharecontent = param.getValue();
                } else if ("shareurl".equals(paramName)) {
                    webShareMode.shareUrl = param.getValue();
                } else if ("sharecover".equals(paramName)) {
                    webShareMode.shareicon = param.getValue();
                }
            }
            // The share object is attached even when none of the share parameters was found.
            it.putExtra("serializable", webShareMode);
        }

        return it;
    }
}
