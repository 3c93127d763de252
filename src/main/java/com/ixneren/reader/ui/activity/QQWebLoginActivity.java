/*
 * Runs a web sign-in page inside a WebView and returns the resulting account identifiers to the
 * caller as an activity result. initDatas configures the WebView, writes a cookie with synCookies
 * and loads the sign-in URL. The WebViewClient inspects each navigation: when a URL on the site's
 * own domain carries open_id and union_id, getURLParam extracts four values and doLoginVia17K
 * shows a short message, packs the values into an Intent and finishes. The handler is bound to the
 * looper of the thread that built the activity.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;

import java.net.URLDecoder;
import java.util.Locale;

public class QQWebLoginActivity extends BaseActivity {

    /**
     * These keys serve both as the URL parameter names getURLParam searches for and as the extra
     * keys in the result Intent.
     */
    public static final String OPEN_ID = "open_id";
    public static final String UNION_ID = "union_id";
    public static final String NICK_NAME = "nick_name";
    public static final String OPEN_TOKEN = "open_token";
    public static final String TITLE = "Title";
    public static final String PROFILE_IMAGE_URL = "profile_image_url";
    public static final String GENDER = "gender";
    private Handler handler = new Handler();
    String[] reg = {"&"};

    private WebView webview;

    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, QQWebLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qqweb_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(getIntent().getStringExtra(TITLE));
    }

    @Override
    public void initDatas() {
        webview = (WebView) findViewById(R.id.webview);


        // JavaScript, DOM storage and database storage are switched on for the sign-in page, and
        // LOAD_NO_CACHE makes every load bypass the HTTP cache.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);

        webview.getSettings().setDomStorageEnabled(true);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The URL is loaded here and true is returned, so this client handles every
                // navigation itself; only a recognised callback URL returns false.
                view.loadUrl(url);
                boolean rs = true;

                // A callback is recognised by its domain and by both open_id and union_id
                // occurring somewhere after index 0 of the URL.
                if (isLoginCallback(url) && url.indexOf(OPEN_ID) > 0 && url.indexOf(UNION_ID) > 0) {

                    String open_id = getURLParam(url, OPEN_ID, reg);
                    String union_id = getURLParam(url, UNION_ID, reg);
                    String nick_name = getURLParam(url, NICK_NAME, reg);
                    String open_token = getURLParam(url, OPEN_TOKEN, reg);

                    doLoginVia17K(open_id, union_id, nick_name, open_token);
                    rs = false;
                }
                return rs;
            }
        });


        try {
            String url = "https://passport.reader.example/sns/connect/2?s=4&nextUrl=https://api.reader.example/v2/ck/onebook/usersnslogin";
            // The cookie is written before loadUrl so that the first request carries it; if setup
            // throws, the exception is only printed and the page is not loaded.
            synCookies(mContext, url);
            webview.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * createInstance must run before the legacy CookieSyncManager.getInstance call, and sync
     * flushes the cookie set here so the WebView uses it.
     */
    public void synCookies(Context context, String url) {
        // 同步cookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "c_u=;domain=reader.example;path=/");
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public void configViews() {

    }


    /**
     * 显示登录成功提示，并把登录结果返回给调用方
     *
     * @param open_id    open_id
     * @param union_id   union_id
     * @param nick_name  昵称
     * @param open_token 授权临时通行证
     */
    final void doLoginVia17K(final String open_id, final String union_id, final String nick_name,
                             final String open_token) {
        // The message is posted to the handler's looper; setResult and finish then run at once,
        // without waiting for the message to appear.
        handler.post(() -> {
            showHTMLMsg("<h2>登录成功<h2><br/>请稍候...");
        });
        try {
            Intent intent = new Intent();
            intent.putExtra(OPEN_ID, open_id);
            intent.putExtra(UNION_ID, union_id);
            intent.putExtra(NICK_NAME, nick_name);
            intent.putExtra(OPEN_TOKEN, open_token);
            intent.putExtra(PROFILE_IMAGE_URL, "");
            intent.putExtra(GENDER, "m");
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHTMLMsg(String msg) {
        webview.loadData(msg, "text/html; charset=UTF-8", null);
    }

    /**
     * Accepts only http or https URLs whose host, compared case-insensitively, is the site's own
     * domain or a subdomain of it. A null URL, a missing scheme or a missing host returns false. A
     * host that merely ends with the domain text, without a dot before it, is rejected.
     */
    private boolean isLoginCallback(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) return false;
        scheme = scheme.toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) return false;
        host = host.toLowerCase(Locale.US);
        return host.equals("reader.example") || host.endsWith(".reader.example");
    }

    /**
     * 取得url中的参数，end里面的任何字符联合做为url参数的结束
     *
     * @param url   地址
     * @param key   参数名
     * @param end   参数值的结束符
     * @return 相应参数的值或是空字符串
     */
    final String getURLParam(String url, String key, String[] end) {
        // Example: for key open_id in a URL containing open_id=ab%20c&union_id=9, k_s points at
        // the o and v_s is k_s plus 8. v_e finds the ampersand, and the decoded value is ab c. If
        // no ampersand follows, the value runs to the end of the URL. A missing key or a decoding
        // error returns an empty string.
        int k_s = url.indexOf(key + "=");
        int key_len = key.length() + 1; // 去掉 '=';

        if (k_s != -1) {
            int v_s = k_s + key_len;
            int v_e = -1;
            for (String e : end) {
                v_e = url.indexOf(e, v_s);
                // The first end marker found after the value start is used; with the single marker
                // in reg, this loop runs once.
                if (v_e > 0) break;
            }
            v_e = (v_e == -1 ? url.length() : v_e);
            try {
                return URLDecoder.decode(url.substring(v_s, v_e), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
