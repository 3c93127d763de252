/*
 * Shows the about screen from activity_about with a blank toolbar title and a fixed centered
 * title. The only interaction is a tap counter on the face image. Every fifth tap shows a message
 * with the channel id, the channel name and the CPS meta value, then the counter restarts.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.MessageUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.iv_17k_face)
    ImageView iv_17k_face;

    /**
     * Taps since the last message. It is reset to 0 on reaching 5, so the message appears on taps
     * 5, 10, 15 and so on.
     */
    private int clickNum;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("关于我们");
    }

    @Override
    public void configViews() {

    }

    /**
     * 点击5次出渠道
     */
    @Override
    public void initDatas() {
        iv_17k_face.setOnClickListener(view -> {
            clickNum++;
            if (clickNum == 5) {
                String name = ChannelUtils.getChannelName(this);
                int channelId = ChannelUtils.getChannelId(this);
                String cps = ChannelUtils.getMetaValue(this, "CPS");
                MessageUtils.showMessageForActivity(TAG, "chnl = " + channelId + "\n name = " + name + "\n cps = " + cps);
                clickNum = 0;
            }
        });
    }
}
