/*
 * Binds a StylesViewHolder by finding the required rv_horn_style view in source and storing it in
 * mRecyclerView, and clears that field again on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class HornStep1Adapter$StylesViewHolder$$ViewBinder<T extends HornStep1Adapter.StylesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_horn_style, "field 'mRecyclerView'");
        // castView casts to the field's declared RecyclerView type.
        target.mRecyclerView = finder.castView(view, R.id.rv_horn_style, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
