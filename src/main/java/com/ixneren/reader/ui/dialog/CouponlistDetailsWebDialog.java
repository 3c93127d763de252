/*
 * A single shared object shows a centered, borderless dialog, as wide as the screen, containing a
 * WebView that loads a fixed coupon page. Each showMedalDialog call inflates a new layout and
 * builds a new Dialog for the given activity, replacing the previous one. showDialog shows the
 * last built dialog again without reloading anything. Tapping the close icon, the back key or a
 * touch outside dismisses it.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;

import com.ixneren.reader.R;
import com.ixneren.reader.base.rxlife.RxAppCompatActivity;
import com.ixneren.reader.view.CustomWebView;
import com.ixneren.reader.view.webview.IxneRenWebChromeClient;
import com.ixneren.reader.view.webview.IxneRenWebViewClient;

public class CouponlistDetailsWebDialog {
    /***
     * 以网页显示优惠券列表的弹窗
     */

    private View rootView;
    private RxAppCompatActivity context;
    private Dialog builder;
    private static CouponlistDetailsWebDialog instance = null;

    /**
     * Lazily creates one instance under a class lock. The instance keeps the last activity passed
     * in until the next showMedalDialog call.
     */
    public static CouponlistDetailsWebDialog getInstance() {
        synchronized (CouponlistDetailsWebDialog.class) {
            if (instance == null) {
                instance = new CouponlistDetailsWebDialog();
            }
            return instance;
        }
    }

    public void showMedalDialog(RxAppCompatActivity context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_couponlist, null);
        // init() runs before builder is created. This still works because the close listener reads
        // builder only when it is clicked.
        init();
        builder = new Dialog(context, R.style.dialog_noboder);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setContentView(rootView);
        Window dialogWindow = builder.getWindow();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        // Despite its name, heightPixels holds the display width, so the dialog spans the full
        // screen width.
        int heightPixels = context.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = heightPixels;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        builder.show();
    }

    private void init() {
        View iv_close = rootView.findViewById(R.id.iv_close);
        CustomWebView webView = rootView.findViewById(R.id.webview);
        webView.setWebChromeClient(new IxneRenWebChromeClient(context));
        webView.setWebViewClient(new IxneRenWebViewClient(context));
        WebSettings webSettings = webView.getSettings();
        //支持DOM Storage
        webSettings.setDomStorageEnabled(true);
        //支持database
        webSettings.setDatabaseEnabled(true);
        //允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置数据库路径
        String databasePath = context.getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(databasePath);
        // 设置app cache 路径
        webSettings.setAppCachePath(databasePath);
        // 设置开启 app cache
        webSettings.setAppCacheEnabled(true);
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl("https://topics.novelsite.example/subject/app_jt/h5/index.html");
        iv_close.setOnClickListener((v) -> {
            builder.dismiss();
        });
    }

    /**
     * Does nothing until showMedalDialog has built a dialog at least once.
     */
    public void showDialog() {
        if (builder != null) {
            builder.show();
        }
    }
}
