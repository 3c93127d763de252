/*
 * Binds the notice block's container and its vertical notice view with ButterKnife, and clears
 * both on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.view.VerticalNotice;

public class WellChosenListAdapter$NoticeViewHolder$$ViewBinder<T extends WellChosenListAdapter.NoticeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // vertical_banner_rl is the container, stored as a ViewGroup, so any ViewGroup with that
        // id is accepted.
        target.verticalNoticeRL = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vertical_banner_rl, "field 'verticalNoticeRL'"), R.id.vertical_banner_rl, "field 'verticalNoticeRL'");
        // vertical_banner must be a VerticalNotice, or castView fails with an error naming
        // verticalNotice.
        target.verticalNotice = (VerticalNotice) finder.castView((View) finder.findRequiredView(source, R.id.vertical_banner, "field 'verticalNotice'"), R.id.vertical_banner, "field 'verticalNotice'");
    }

    @Override
    public void unbind(T target) {
        target.verticalNoticeRL = null;
        target.verticalNotice = null;
    }
}
