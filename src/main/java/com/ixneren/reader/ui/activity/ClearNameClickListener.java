/*
 * Debounced click handler that forwards each tap to LoginActivity.clearName, keeping the binder
 * and target it was built with.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearNameClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity target;

    ClearNameClickListener(LoginActivity$$ViewBinder binder,LoginActivity target){
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override public void doClick(View view) {
        target.clearName();
    }
}
