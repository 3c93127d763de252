package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class AuthorPageRecyclerViewAdapter$HeaderView0Holder$$ViewBinder<T extends AuthorPageRecyclerViewAdapter.HeaderView0Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_author_avatar, "field 'img_author_avatar'");
        target.img_author_avatar = finder.castView(view, R.id.img_author_avatar, "field 'img_author_avatar'");
        view = finder.findRequiredView(source, R.id.tv_author_level, "field 'tv_author_level'");
        target.tv_author_level = finder.castView(view, R.id.tv_author_level, "field 'tv_author_level'");
        view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tv_author_name'");
        target.tv_author_name = finder.castView(view, R.id.tv_author_name, "field 'tv_author_name'");
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = view;
    }

    @Override
    public void unbind(T target) {
        target.img_author_avatar = null;
        target.tv_author_level = null;
        target.tv_author_name = null;
        target.rl_bg = null;
    }
}
