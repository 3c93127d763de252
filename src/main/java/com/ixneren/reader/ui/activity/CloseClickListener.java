/*
 * Debounced click handler that forwards each tap to LoginActivity.close, which finishes the login
 * screen, keeping the binder and target it was built with.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity target;

    CloseClickListener(LoginActivity$$ViewBinder binder,LoginActivity target){
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override public void doClick(View view) {
        target.close();
    }
}
