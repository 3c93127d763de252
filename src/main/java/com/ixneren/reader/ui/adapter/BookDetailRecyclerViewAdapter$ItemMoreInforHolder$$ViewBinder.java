/*
 * Binds the two publisher text fields of an ItemMoreInforHolder from source by id, casting each to
 * TextView, and nulls both on unbind; a missing id fails with the quoted field name.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$ItemMoreInforHolder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.ItemMoreInforHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_publisher = finder.castView((View) finder.findRequiredView(source, R.id.tv_publisher, "field 'tv_publisher'"), R.id.tv_publisher, "field 'tv_publisher'");
        target.tv_publisher_des = finder.castView((View) finder.findRequiredView(source, R.id.tv_publisher_des, "field 'tv_publisher_des'"), R.id.tv_publisher_des, "field 'tv_publisher_des'");
    }

    /**
     * After this the holder's two text fields are null until bound again.
     */
    @Override
    public void unbind(T target) {
        target.tv_publisher = null;
        target.tv_publisher_des = null;
    }
}
