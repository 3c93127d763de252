package com.ixneren.reader.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixneren.reader.ui.activity.LoginCookieWebViewActivity;

/**
 * Loads http and https pages in the web view and hands other addresses (tel:, mailto:, app links)
 * to the app that handles them. On the login web page screen its refresh spinner runs while a page
 * loads.
 */
public class IxneRenWebViewClient extends WebViewClient {
    private final Context mContext;

    public IxneRenWebViewClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load http and https pages itself.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No app handles the address: the page stays as it is.
        }
        // The web view is always told the address was handled, whether or not an app opened it, so
        // it never tries to load a scheme it can't show.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The spinner starts here and stops in onPageFinished, for each page load.
        if (mContext instanceof LoginCookieWebViewActivity) {
            ((LoginCookieWebViewActivity) mContext).startRefresh();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mContext instanceof LoginCookieWebViewActivity) {
            ((LoginCookieWebViewActivity) mContext).setRefresh(false);
        }
    }
}
