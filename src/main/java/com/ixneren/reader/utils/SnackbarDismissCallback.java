/*
 * Clears MessageUtils' shared Snackbar whenever a bar is dismissed, so the next message builds a
 * fresh one rather than reusing a dismissed bar. It clears the field even if the field already
 * points to a newer bar.
 */
package com.ixneren.reader.utils;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;

final class SnackbarDismissCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        MessageUtils.snackbar = null;
    }
}
