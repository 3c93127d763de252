/*
 * Binds LoginCookieWebViewActivity's webView and mSwipeRefreshLayout fields to the views with the
 * matching ids, and nulls them again on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.view.CustomWebView;

public class LoginCookieWebViewActivity$$ViewBinder<T extends LoginCookieWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted field description is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.<CustomWebView>castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clearing both fields drops the activity's references to the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.mSwipeRefreshLayout = null;
  }
}
