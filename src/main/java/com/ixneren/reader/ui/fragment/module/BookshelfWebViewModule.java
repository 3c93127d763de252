/*
 * Shows a web page in a CustomWebView. configViews sets the clients, layer type, storage and cache
 * settings, a download handoff and a JavaScript bridge, then loads any URL given earlier. Page
 * script reaches the app through JsReadBook, which is given mHandler; the handler maps message
 * codes to opening a book detail, the main screen or a login task. loadUrl may run before or after
 * the view exists, and url is the state shared by both paths.
 */
package com.ixneren.reader.ui.fragment.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.jsInterface.JsReadBook;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.view.CustomWebView;
import com.ixneren.reader.view.webview.IxneRenWebChromeClient;
import com.ixneren.reader.view.webview.IxneRenWebViewClient;

public class BookshelfWebViewModule extends BaseModule {
    @Bind(R.id.webView)
    CustomWebView webView;
    private String url;

    @Override
    protected void configViews() {
        webView.setWebChromeClient(new IxneRenWebChromeClient(mContext));
        webView.setWebViewClient(new IxneRenWebViewClient(mContext));
        WebSettings webSettings = webView.getSettings();

        // API 19 and later draw the page in a hardware layer; older versions use a software layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Downloads are not handled in the page; the URL goes to whichever app handles
        // ACTION_VIEW.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentlength) -> {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        });
        webSettings.setJavaScriptEnabled(true);
        // JsReadBook receives mHandler, whose cases are the codes declared below; page script
        // reaches the object by the name given here.
        webView.addJavascriptInterface(new JsReadBook(mHandler), "chineseallread");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Database and app cache share one directory under the app's files dir, for example <files
        // dir>/webcache.
        String dir = getActivity().getFilesDir().getAbsolutePath() + "/webcache";

        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Covers loadUrl called before the view existed: the kept url is loaded now that webView
        // is bound.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Kept, and loaded once the module's view is made if it is not made yet. */
    public void loadUrl(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_bookshelf_webview;
    }

    public WebView getWebView() {
        return webView;
    }

    public static final int OPEN_BOOK_DETAIL = 101;
    public static final int OPEN_BOOK_GOTOBOOKSTORE = 102;
    public static final int OPEN_BOOK_GOTOLOGIN = 103;

    public static final int OPEN_BOOK_DETAIL_FOR_TASK = 104;
    /**
     * Messages run on the thread that created the fragment; msg.obj + "" gives the book id string,
     * so a null obj becomes "null".
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_BOOK_DETAIL:
                    BookDetailActivity.startActivity(mContext, msg.obj + "", "",1);
                    break;
                case OPEN_BOOK_GOTOBOOKSTORE:
                    MainActivity.startActivity(mContext);
                    break;
                case OPEN_BOOK_GOTOLOGIN:
                    ActionHelper.runTaskWithType(mContext, () -> {},3);
                    break;
                case OPEN_BOOK_DETAIL_FOR_TASK:
                    BookDetailActivity.startActivity(mContext, msg.obj + "", "",1,true);
                    break;
            }
        }
    };
}
