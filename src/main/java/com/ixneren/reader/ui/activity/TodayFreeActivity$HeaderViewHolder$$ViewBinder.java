package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class TodayFreeActivity$HeaderViewHolder$$ViewBinder<T extends TodayFreeActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tv_second_title, "field 'tv_second_title'");
        target.tv_second_title = finder.castView(view, R.id.tv_second_title, "field 'tv_second_title'");
        view = finder.findRequiredView(source, R.id.iv_book1, "field 'iv_book1'");
        target.iv_book1 = finder.castView(view, R.id.iv_book1, "field 'iv_book1'");
        view = finder.findRequiredView(source, R.id.iv_book2, "field 'iv_book2'");
        target.iv_book2 = finder.castView(view, R.id.iv_book2, "field 'iv_book2'");
        view = finder.findRequiredView(source, R.id.iv_book3, "field 'iv_book3'");
        target.iv_book3 = finder.castView(view, R.id.iv_book3, "field 'iv_book3'");
        view = finder.findRequiredView(source, R.id.tv_bookname1, "field 'tv_bookname1'");
        target.tv_bookname1 = finder.castView(view, R.id.tv_bookname1, "field 'tv_bookname1'");
        view = finder.findRequiredView(source, R.id.tv_bookname2, "field 'tv_bookname2'");
        target.tv_bookname2 = finder.castView(view, R.id.tv_bookname2, "field 'tv_bookname2'");
        view = finder.findRequiredView(source, R.id.tv_bookname3, "field 'tv_bookname3'");
        target.tv_bookname3 = finder.castView(view, R.id.tv_bookname3, "field 'tv_bookname3'");
        view = finder.findRequiredView(source, R.id.tv_third_title, "field 'tv_third_title'");
        target.tv_third_title = finder.castView(view, R.id.tv_third_title, "field 'tv_third_title'");
        view = finder.findRequiredView(source, R.id.ll_second, "field 'll_second'");
        target.ll_second = view;
        view = finder.findRequiredView(source, R.id.divider_1, "field 'divider_1'");
        target.divider_1 = view;
        view = finder.findRequiredView(source, R.id.divider_2, "field 'divider_2'");
        target.divider_2 = view;
        view = finder.findRequiredView(source, R.id.divider_3, "field 'divider_3'");
        target.divider_3 = view;
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.tv_second_title = null;
        target.iv_book1 = null;
        target.iv_book2 = null;
        target.iv_book3 = null;
        target.tv_bookname1 = null;
        target.tv_bookname2 = null;
        target.tv_bookname3 = null;
        target.tv_third_title = null;
        target.ll_second = null;
        target.divider_1 = null;
        target.divider_2 = null;
        target.divider_3 = null;
    }
}
