/*
 * A title-less dialog screen that shows a fixed message asking for phone verification; confirm
 * opens BindMobileActivity and closes this screen, cancel only closes it.
 */
package com.ixneren.reader.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.utils.ClickUtils;

public class CommonDialogActivity extends Activity {

    private TextView tv_updateContent, tv_updateCancel, tv_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this call sits ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        init();
        tv_updateContent.setText("为了您的账号安全，\n建议您进行手机号验证");
        ClickUtils.setThrottledClickListener(tv_update, view -> {
            BindMobileActivity.startActivity(CommonDialogActivity.this);
            finish();
        });
        ClickUtils.setThrottledClickListener(tv_updateCancel, view ->
                finish()
        );

    }

    /**
     * Must run after setContentView; before that findViewById finds nothing, and the listener
     * setup in onCreate would get null views.
     */
    private void init() {
        tv_updateContent = findViewById(R.id.tv_updateContent);
        tv_updateCancel = findViewById(R.id.tv_updateCancel);
        tv_update = findViewById(R.id.tv_update);
    }
}
