/*
 * Binds the two fields of PurchasedAdapter.HeadViewHolder to views found by id in the source,
 * failing on a missing view; unbind nulls both fields.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class PurchasedAdapter$HeadViewHolder$$ViewBinder<T extends PurchasedAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The field named tv_null takes the view whose id is ll_null and is kept as a plain View.
    target.tv_null = (View) finder.findRequiredView(source, R.id.ll_null, "field 'tv_null'");
    target.tv_goto_store = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goto_store, "field 'tv_goto_store'"), R.id.tv_goto_store, "field 'tv_goto_store'");
  }

  @Override public void unbind(T target) {
    target.tv_null = null;
    target.tv_goto_store = null;
  }
}
