/*
 * Shows a web page inside a scroll view, with pull-to-refresh and a JavaScript bridge. configViews
 * sets up rendering, script access, storage and caching, then loads the page; the refresh listener
 * loads the same address again. Each page start turns the refresh spinner on, and a timer turns it
 * off three seconds later. A scroll listener allows the pull gesture only while the scroll view is
 * at its top.
 */
package com.ixneren.reader.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.jsInterface.JsPaymentPrivilege;
import com.ixneren.reader.view.CustomWebView;

public class MonthPaymentPrivilegeFragment extends BaseFragment {

    @Bind(R.id.webView)
    CustomWebView webView;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {
    }


    @Override
    @SuppressLint("JavascriptInterface")
    public void configViews() {
        // Uses hardware layers on KitKat and later, and software layers on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        // Page scripts reach the bridge object under this name; the bridge receives the activity
        // and the fragment's handler.
        webView.addJavascriptInterface(new JsPaymentPrivilege(getActivity(),handler), "ixneren_monthpayment");

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The database and the app cache share one folder under the app's private files directory.
        String dbPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(dbPath);
        webSettings.setAppCachePath(dbPath);
        webSettings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Turning the spinner on is posted to the layout's queue. The null check is
                // repeated inside because the binder may have cleared the field by the time the
                // post runs.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.post(() -> {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    });
                    // The spinner is switched off after 3000 ms whether or not the page has
                    // finished loading; onPageFinished does not touch it.
                    new Handler().postDelayed(() -> {
                        if (mSwipeRefreshLayout != null){
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(()->{
            if (mSwipeRefreshLayout != null) {
                // Pull-to-refresh is enabled only while the scroll view is at its top, so
                // scrolling back up through the page is not taken as a refresh.
                mSwipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        onRefreshListener = () ->{
            webView.loadUrl("http://zhuanti.example/subject/2018/app/bytq/web/h5/");
        };

        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        webView.loadUrl("http://zhuanti.example/subject/2018/app/bytq/web/h5/");
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * Built when the fragment is constructed, so it already exists when configViews passes it to
     * the bridge.
     */
    private Handler handler = new Handler(message -> {
        if (message != null){
            switch (message.what){
            }
        }
        return false;
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources when the fragment is destroyed.
            webView.destroy();
        }
    }
}
