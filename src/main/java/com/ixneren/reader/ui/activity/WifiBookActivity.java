package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.utils.NetworkUtils;

/**
 * WiFi传书: tells the user which Wi-Fi network the phone is on and its address there, or asks to
 * join one first.
 */
public class WifiBookActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WifiBookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.wifi_book_title);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        TextView state = (TextView) findViewById(R.id.tv_wifi_state);
        if (NetworkUtils.isWifiConnected(this)) {
            state.setText(getString(R.string.wifi_book_connected, NetworkUtils.getWifiSsid(this), NetworkUtils.getWifiIp(this)));
        } else {
            state.setText(R.string.wifi_book_not_connected);
        }
    }
}
