package com.lordalio.module.read.view;

import android.view.View;

/**
 * Touch listener of the reading views; PaperView registers itself with it.
 */
public interface OnTouchListener extends View.OnTouchListener {
}
