/*
 * Finds the view with ID webview in the given source, casts it into the activity's CustomWebView
 * field, and clears that field on unbind.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the web view of the page screen.
 */
public class ForgetPswdEmailActivity$$ViewBinder<T extends ForgetPswdEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Binding fails if the layout has no view with this ID.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
