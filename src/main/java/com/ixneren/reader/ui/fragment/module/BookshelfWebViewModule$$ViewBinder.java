/*
 * Binds the webView field of a BookshelfWebViewModule to the view with id R.id.webView and sets it
 * back to null on unbind.
 */
package com.ixneren.reader.ui.fragment.module;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookshelfWebViewModule$$ViewBinder<T extends BookshelfWebViewModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
