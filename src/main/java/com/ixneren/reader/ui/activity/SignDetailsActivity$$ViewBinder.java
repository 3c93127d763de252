/*
 * Binds the sign-in screen's title text, list and swipe-refresh layout into its fields with
 * ButterKnife. bind looks up each required view by id in the source and casts it to the field's
 * type, and it fails with the quoted field name if an id is missing. unbind sets the same three
 * fields back to null.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.view.MySwipeRefreshLayout;

public class SignDetailsActivity$$ViewBinder<T extends SignDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.lv_listView, "field 'lv_listView'");
        target.lv_listView = finder.castView(view, R.id.lv_listView, "field 'lv_listView'");
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    }

    /**
     * Clears exactly the fields that bind filled, so the activity no longer points at its old
     * views after unbinding.
     */
    @Override public void unbind(T target) {
        target.tv_title = null;
        target.lv_listView = null;
        target.swiperefreshlayout = null;
    }
}
