/*
 * Forwards a click on the confirm button to the target view's clickDone. DebouncingOnClickListener
 * drops clicks that arrive in quick succession before doClick runs.
 */
package com.ixneren.reader.view.search.betterDoubleGrid;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneClickListener extends DebouncingOnClickListener {
    final BetterDoubleGridView view;
    final BetterDoubleGridView$$ViewBinder binder;

    DoneClickListener(BetterDoubleGridView$$ViewBinder finder, BetterDoubleGridView target) {
        this.binder = finder;
        this.view = target;
    }

    @Override
    public void doClick(View p0) {
        view.clickDone();
    }
}
