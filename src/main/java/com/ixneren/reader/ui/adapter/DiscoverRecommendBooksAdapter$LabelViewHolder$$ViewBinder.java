/*
 * Wires a LabelViewHolder to its layout through ButterKnife: bind looks up the views with ids
 * viewpager and ll and stores them in mViewPage and ll, failing if either is missing, and unbind
 * sets both fields back to null.
 */
package com.ixneren.reader.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class DiscoverRecommendBooksAdapter$LabelViewHolder$$ViewBinder<T extends DiscoverRecommendBooksAdapter.LabelViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mViewPage = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'mViewPage'"), R.id.viewpager, "field 'mViewPage'");
        target.ll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPage = null;
        target.ll = null;
    }
}
