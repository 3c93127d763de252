package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class ImportLocalBook$$ViewBinder<T extends ImportLocalBook> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_dir_local, "field 'dirPath'");
        target.dirPath = finder.castView(view, R.id.tv_dir_local, "field 'dirPath'");
        view = finder.findRequiredView(source, R.id.lv_local, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_local, "field 'listView'");
        view = finder.findRequiredView(source, R.id.btn_local_add, "field 'btn_local_add'");
        target.btn_local_add = finder.castView(view, R.id.btn_local_add, "field 'btn_local_add'");
        view = finder.findRequiredView(source, R.id.tv_previous, "field 'tv_previous'");
        target.tv_previous = finder.castView(view, R.id.tv_previous, "field 'tv_previous'");
    }

    @Override
    public void unbind(T target) {
        target.dirPath = null;
        target.listView = null;
        target.btn_local_add = null;
        target.tv_previous = null;
    }
}
