package com.ixneren.reader.view.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixneren.reader.ui.activity.LoginCookieWebViewActivity;

/**
 * On the login web page screen, shows the page's title in the screen's title bar.
 */
public class IxneRenWebChromeClient extends WebChromeClient {
    private final Context mContext;

    public IxneRenWebChromeClient(Context context) {
        mContext = context;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title changes only when the context is the login screen itself, not its application
        // context. A null or empty title keeps the current text.
        if (mContext instanceof LoginCookieWebViewActivity && !TextUtils.isEmpty(title)) {
            ((LoginCookieWebViewActivity) mContext).tv_title.setText(title);
        }
    }
}
