/*
 * Looks up the Wi-Fi name and address views of WifiBookActivity in the given source, casts them
 * into the activity's two fields, and sets both to null on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class WifiBookActivity$$ViewBinder<T extends com.ixneren.reader.ui.activity.WifiBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup is required, so a layout without this ID stops binding with an exception that
    // quotes the field description.
    view = finder.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'");
    target.mTvWifiName = finder.castView(view, R.id.tv_wifi_name, "field 'mTvWifiName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.mTvWifiName = null;
    target.mTvAddress = null;
  }
}
