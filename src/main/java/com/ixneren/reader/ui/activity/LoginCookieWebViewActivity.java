/*
 * Shows a web page inside a pull-to-refresh layout, with the current user's login cookie synced
 * into the WebView or cleared before loading. startActivity passes the address as the "url" extra.
 * initDatas reads it into url, and configViews needs that value, since it builds the WebView
 * clients, JavaScript bridge, caches and refresh listener and then loads url. The back key walks
 * the page history before leaving. onDestroy destroys the WebView.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.ui.jsInterface.JsReadBook;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.utils.auth.CookieHelper;
import com.ixneren.reader.view.CustomWebView;
import com.ixneren.reader.view.webview.IxneRenWebChromeClient;
import com.ixneren.reader.view.webview.IxneRenWebViewClient;

import java.io.File;

/**
 * @Description 自带登录cookie的webActivity
 */
@Deprecated
public class LoginCookieWebViewActivity extends BaseActivity {

    /**
     * Extra key shared by startActivity, which writes the address, and initDatas, which reads it.
     */
    public static final String INTENT_ID = "url";
    private String url;
    @Bind(R.id.webview)
    CustomWebView webView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;// 上传文件的callback
    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, LoginCookieWebViewActivity.class).putExtra(INTENT_ID, url));
    }

    /**
     * Handed to the JsReadBook bridge that configViews registers.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        // The toolbar's own title is blanked; the app name goes into tv_title instead.
        mCommonToolbar.setTitle("");
        tv_title.setText(getResources().getString(R.string.app_name));
        tv_title.setSelected(true);
    }

    @Override
    public void initDatas() {
        url = getIntent().getStringExtra(INTENT_ID);
    }

    public void setRefresh(boolean requestFlag) {
        // The null check lets this be called when the layout was never bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(requestFlag);
        }
    }
    public void startRefresh(){
        if(mSwipeRefreshLayout!=null){
            // Posting defers setRefreshing(true) until the view's queued work has run, so the
            // spinner can appear even when called before the first layout pass.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void configViews() {
        webView.setWebChromeClient(new IxneRenWebChromeClient(mContext));
        webView.setWebViewClient(new IxneRenWebViewClient(mContext));
        WebSettings webSettings = webView.getSettings();
        // Hardware layer on API 19 and above, software layer below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上可以使用GPU加速
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the JsReadBook object under the name chineseallread; mHandler is
        // passed into it.
        webView.addJavascriptInterface(new JsReadBook(mHandler), "chineseallread");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);  //开启本地DB缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // One directory under the app's private files dir serves as both the database path and the
        // application cache path.
        File dir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        String cacheDirPath = dir.getAbsolutePath();
        webSettings.setDatabasePath(cacheDirPath); //设置数据库缓存路径
        webSettings.setAppCachePath(cacheDirPath); //设置 Application Caches 缓存目录

        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull reloads whatever page the WebView shows now; when there is one, the
                // layout is disabled so repeat pulls are ignored until it is enabled again.
                String url = webView.getUrl();
                if(url != null) {
                    //加载期间禁止再次刷新
                    mSwipeRefreshLayout.setEnabled(false);
                    webView.loadUrl(url);
                }else{
                    webView.loadUrl(url);
                }
            }
        };
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        // When url is non-empty, loginModel and its data must be non-null. A uid above zero syncs
        // the login cookie; otherwise the cookie is cleared. Either call returns the address that
        // is loaded.
        UserLoginModel loginModel = UserManager.getInstance().getUserLoginModel();
        if (!TextUtils.isEmpty(url)) {
            if (loginModel.data.uid>0) {
                url = CookieHelper.getInstance().syncLoginCookie(url, loginModel, this);
            } else {
                url = CookieHelper.getInstance().clearLoginCookie(url, this);
            }
        }
        // An empty url skips the cookie step and is loaded unchanged.
        webView.loadUrl(url);
    }

    /**
     * 返回键优先在网页内后退，无法后退时交给Activity处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true after goBack keeps the key from reaching the activity, so the
                // screen stays open while there is page history.
                if (webView.canGoBack()) {
                    webView.goBack();
                    isConsume = true;
                } else {//退出当前的Activity
                    isConsume = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                isConsume = super.onKeyDown(keyCode, event);
                break;
        }
        return isConsume;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is null if binding never happened; destroy releases the WebView.
        if (null != webView) {
            webView.destroy();
        }
    }
}
