/*
 * Binds the single image field of an ItemPlanningHolder to the view with id iv_planing, casting it
 * to ImageView, and clears it in unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$ItemPlanningHolder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.ItemPlanningHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_planing = finder.castView((View) finder.findRequiredView(source, R.id.iv_planing, "field 'iv_planing'"), R.id.iv_planing, "field 'iv_planing'");
    }

    /**
     * Nulls the one field bind set.
     */
    @Override
    public void unbind(T target) {
        target.iv_planing = null;
    }
}
