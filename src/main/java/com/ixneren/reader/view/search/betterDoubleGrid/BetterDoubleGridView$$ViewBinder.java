/*
 * Looks up the grid view's RecyclerView and confirm button in the given source and stores them in
 * the target's fields. Confirm clicks are routed to clickDone through a DoneClickListener, and
 * unbind clears both fields.
 */
package com.ixneren.reader.view.search.betterDoubleGrid;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BetterDoubleGridView$$ViewBinder<T extends BetterDoubleGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.filter_recyclerView, "field 'recyclerView'");
    // The description names both the field and the click method, for the error ButterKnife raises
    // if this id is absent from the source.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btn_confirm' and method 'clickDone'");
    target.btn_confirm = view;
    view.setOnClickListener(new DoneClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.btn_confirm = null;
  }
}
