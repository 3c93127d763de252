/*
 * Loads the URL handed in through the start intent and lets the loaded page's own title fill the
 * toolbar. start stores the URL under EXTRA_URL, and configViews installs the web clients and then
 * loads that URL. Back presses step through the page history before leaving the screen.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.view.CustomWebView;
import com.ixneren.reader.view.webview.IxneRenWebViewClient;

/**
 * Shows one of the account's web pages, such as the user agreement or the privacy policy, under
 * the page's own title.
 */
public class ForgetPswdEmailActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";

    @Bind(R.id.webview)
    CustomWebView webView;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, ForgetPswdEmailActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pswd_email;
    }

    /**
     * Left empty because this activity declares no injected fields.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        // Both titles start blank, so nothing shows until onReceivedTitle supplies the page title.
        mCommonToolbar.setTitle("");
        tv_title.setText("");
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        webView.setWebViewClient(new IxneRenWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title arrives only after loading has begun, so tv_title is checked for null
                // before it is used.
                if (tv_title != null) {
                    tv_title.setText(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
