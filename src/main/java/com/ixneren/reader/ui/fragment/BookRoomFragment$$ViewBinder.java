/*
 * Binds the book room fragment's views from a source. bind looks up the swipe-refresh layout, the
 * top bar and the list by id, and casts the layout and the list to their field types. It also
 * attaches a debounced click handler to the left icon that calls closeActivity. unbind clears the
 * three fields again.
 */
package com.ixneren.reader.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.swipe.IxnerenSwipeRefreshLayout;

public class BookRoomFragment$$ViewBinder<T extends BookRoomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The click handler is attached to the view but not kept in a field, so unbind does not
        // remove it; findRequiredView throws with the given description if the id is absent.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'closeActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.topbar = null;
        target.recyclerView = null;
    }
}
