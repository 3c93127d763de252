/*
 * Binds the label block's pager, layout container, user name, avatar and icon views with
 * ButterKnife, and clears them on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class WellChosenListAdapter$LabelViewHolder$$ViewBinder<T extends WellChosenListAdapter.LabelViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The id viewpager is stored in mViewPage, so errors name that field; castView rejects a
        // view that is not the field's type.
        target.mViewPage = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPage'"), R.id.viewpager, "field 'mViewPage'");
        // ll is bound from the id ll, so a layout without that id fails here.
        target.ll = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
        target.tv_username = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
        target.iv_user_avatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar'"), R.id.iv_user_avatar, "field 'iv_user_avatar'");
        target.iv_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    }

    /**
     * Clears all five fields set in bind, so the holder must be bound again before its views are
     * used.
     */
    @Override
    public void unbind(T target) {
        target.mViewPage = null;
        target.ll = null;
        target.tv_username = null;
        target.iv_user_avatar = null;
        target.iv_icon = null;
    }
}
