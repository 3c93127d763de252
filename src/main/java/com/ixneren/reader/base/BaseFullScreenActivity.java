package com.ixneren.reader.base;

import android.os.Bundle;
import android.view.View;

/**
 * Base of the screens drawn under a transparent status bar, from the very top of the window.
 */
public abstract class BaseFullScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarColor = 0; // 0 makes BaseActivity turn the status bar transparent
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configViews() {
        // LAYOUT_FULLSCREEN lets content lie under the status bar. LAYOUT_STABLE keeps the insets
        // steady when the system bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
