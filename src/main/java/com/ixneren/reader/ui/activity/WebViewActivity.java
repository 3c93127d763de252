/*
 * Pages are opened through startActivity or startShareActivity, which pass the url and optional
 * share data as extras. initDatas reads them back, and configViews sets up the clients and
 * settings and loads the page once. Before loading, the cookie helper returns the url that is
 * actually loaded. The share item, back navigation through page history and the web view's
 * teardown all work on the fields set here.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.share.ShareDialog;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.utils.auth.CookieHelper;
import com.ixneren.reader.view.CustomWebView;
import com.ixneren.reader.view.webview.IxneRenWebChromeClient;
import com.ixneren.reader.view.webview.IxneRenWebViewClient;

/**
 * 网页: shows a web page (activities, adverts, agreements, game centre) with the signed-in user's
 * login cookie; pulling it down loads it again. A page opened with share data ("share" = "1") can
 * be shared from the toolbar.
 */
public class WebViewActivity extends BaseActivity {

    public static final String INTENT_URL = "url";
    /**
     * The share data travels as a Serializable extra and is read back with getSerializableExtra
     * under this key.
     */
    public static final String INTENT_SHARE = "serializable";
    /**
     * Menu.FIRST serves as the item id that onOptionsItemSelected matches.
     */
    private static final int MENU_SHARE = Menu.FIRST;

    @Bind(R.id.webview)
    CustomWebView webView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String url;
    /**
     * Null when the page was opened with startActivity, so no share item is added.
     */
    private WebShareMode shareMode;

    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(INTENT_URL, url));
    }

    public static void startShareActivity(Context context, String url, WebShareMode shareMode) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(INTENT_URL, url).putExtra(INTENT_SHARE, shareMode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.app_name);
    }

    @Override
    public void initDatas() {
        url = getIntent().getStringExtra(INTENT_URL);
        shareMode = (WebShareMode) getIntent().getSerializableExtra(INTENT_SHARE);
    }

    @Override
    public void configViews() {
        webView.setWebChromeClient(new IxneRenWebChromeClient(this));
        webView.setWebViewClient(new IxneRenWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops the refresh spinner whenever a page finishes, whether it is the first load
                // or a pull-down reload.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The reload uses the web view's current page, not the saved url field.
        mSwipeRefreshLayout.setOnRefreshListener(() -> webView.reload());

        // An empty or missing url leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            UserLoginModel loginModel = UserManager.getInstance().getUserLoginModel();
            // A uid above zero counts as signed in; zero or below clears the stored login cookie
            // instead.
            if (loginModel.data.uid > 0) {
                url = CookieHelper.getInstance().syncLoginCookie(url, loginModel, this);
            } else {
                url = CookieHelper.getInstance().clearLoginCookie(url, this);
            }
            // The url returned by the cookie helper replaces the field before loading.
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Example: share "1" adds the item, while "0", a null share or no shareMode adds none;
        // calling equals on the literal means a null share needs no separate check.
        if (shareMode != null && "1".equals(shareMode.share)) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.web_share)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE) {
            new ShareDialog(this).setSharable(shareMode).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only when there is no earlier page does the key reach
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
