/*
 * Wires BookDetailActivity's views and click handlers to its layout. bind looks up each required
 * view by id in the source, casts it when the field has a narrower type than View, stores it on
 * the target, and attaches a debounced click listener that calls the matching target method.
 * unbind clears only the stored view fields, and the click listeners stay attached to the views.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixneren.reader.R;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // topbar is declared as a plain View, so it is assigned without castView. Each other field
        // is cast, and its description string names that field in any lookup or cast failure
        // ButterKnife reports.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_center, "field 'tv_title'");
        // A single lookup serves both the iv_right field and the share handler, so the description
        // names both uses.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'share'");
        target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.share();
            }
        });
        view = finder.findRequiredView(source, R.id.error, "field 'mErrorView'");
        target.mErrorView = finder.castView(view, R.id.error, "field 'mErrorView'");
        view = finder.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'download'");
        target.tv_download = finder.castView(view, R.id.tv_download, "field 'tv_download'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.download();
            }
        });
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_add_bookshelf, "field 'tv_add_bookshelf' and method 'addBookshelf'");
        target.tv_add_bookshelf = finder.castView(view, R.id.tv_add_bookshelf, "field 'tv_add_bookshelf'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addBookshelf();
            }
        });
        // iv_left and tv_read are bound only for their clicks and have no field on the target, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'closeActivity'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.closeActivity();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_read, "method 'startRead'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.startRead();
            }
        });
    }

    /**
     * Clears exactly the eight fields that bind assigned, so the activity no longer holds
     * references to those views.
     */
    @Override public void unbind(T target) {
        target.topbar = null;
        target.tv_title = null;
        target.iv_right = null;
        target.mErrorView = null;
        target.tv_download = null;
        target.swipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_add_bookshelf = null;
    }
}
