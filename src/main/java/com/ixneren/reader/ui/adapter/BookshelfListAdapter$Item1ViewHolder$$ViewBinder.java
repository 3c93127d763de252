/*
 * Connects the five view fields of a bookshelf book row holder to the views in its layout, and
 * disconnects them again; bind looks each id up in the source as a required view and casts it to
 * the field's type, and unbind sets every field back to null.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class BookshelfListAdapter$Item1ViewHolder$$ViewBinder<T extends BookshelfListAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
        target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
        view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
        target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
        target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
        view = finder.findRequiredView(source, R.id.iv_tag1, "field 'iv_tag1'");
        target.iv_tag1 = finder.castView(view, R.id.iv_tag1, "field 'iv_tag1'");
        view = finder.findRequiredView(source, R.id.iv_tag2, "field 'iv_tag2'");
        target.iv_tag2 = finder.castView(view, R.id.iv_tag2, "field 'iv_tag2'");
    }

    @Override
    public void unbind(T target) {
        target.tv_bookname = null;
        target.tv_update = null;
        target.iv_cover = null;
        target.iv_tag1 = null;
        target.iv_tag2 = null;
    }
}
