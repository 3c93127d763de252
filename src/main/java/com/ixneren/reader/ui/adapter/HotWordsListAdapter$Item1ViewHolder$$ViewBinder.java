package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class HotWordsListAdapter$Item1ViewHolder$$ViewBinder<T extends HotWordsListAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.book_index_tv, "field 'book_index_tv'");
        target.book_index_tv = finder.castView(view, R.id.book_index_tv, "field 'book_index_tv'");
        view = finder.findRequiredView(source, R.id.book_name_txt, "field 'book_name_txt'");
        target.book_name_txt = finder.castView(view, R.id.book_name_txt, "field 'book_name_txt'");
    }

    @Override
    public void unbind(T target) {
        target.book_index_tv = null;
        target.book_name_txt = null;
    }
}
