package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class RankListTop3RecyclerViewAdapter$Item1ViewHolder$$ViewBinder<T extends RankListTop3RecyclerViewAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bank_icon, "field 'bank_icon'");
        target.bank_icon = finder.castView(view, R.id.bank_icon, "field 'bank_icon'");
        view = finder.findRequiredView(source, R.id.book1_title, "field 'book1_title'");
        target.book1_title = finder.castView(view, R.id.book1_title, "field 'book1_title'");
        view = finder.findRequiredView(source, R.id.book2_title, "field 'book2_title'");
        target.book2_title = finder.castView(view, R.id.book2_title, "field 'book2_title'");
        view = finder.findRequiredView(source, R.id.book3_title, "field 'book3_title'");
        target.book3_title = finder.castView(view, R.id.book3_title, "field 'book3_title'");
    }

    @Override
    public void unbind(T target) {
        target.bank_icon = null;
        target.book1_title = null;
        target.book2_title = null;
        target.book3_title = null;
    }
}
