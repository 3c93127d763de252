package com.ixneren.reader.view.webview;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixneren.reader.ui.activity.WebViewActivity;

/**
 * A link in text that opens its address in the app's web page screen.
 */
public class UrlClickSpan extends ClickableSpan {
    /**
     * The context starts the web page screen. Every click opens the same address given at
     * construction.
     */
    private final Context mContext;
    private final String mUrl;

    public UrlClickSpan(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.startActivity(mContext, mUrl);
    }
}
