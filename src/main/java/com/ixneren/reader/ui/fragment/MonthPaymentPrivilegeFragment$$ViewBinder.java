/*
 * Binds the three views of MonthPaymentPrivilegeFragment by id. bind looks each one up as a
 * required view, casts it to the field's type and stores it on the target. unbind sets the same
 * fields back to null, so the fragment's null checks treat the views as gone.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class MonthPaymentPrivilegeFragment$$ViewBinder<T extends com.ixneren.reader.ui.fragment.MonthPaymentPrivilegeFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.mSwipeRefreshLayout = null;
        target.scrollView = null;
    }
}
