/*
 * Looks up the four filter views of a SearchResultFragment by id and stores them in its fields,
 * and clears those fields again on unbind. Each lookup passes the field name, so a missing view is
 * reported against that field.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment$$ViewBinder;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> extends BaseRVFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base binding runs first, so the inherited views are set before these four.
        super.bind(finder, target, source);
        target.mRGPrice = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.rg_price, "field 'mRGPrice'"), R.id.rg_price, "field 'mRGPrice'"); 
        target.mRgRange = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.rg_range, "field 'mRgRange'"), R.id.rg_range, "field 'mRgRange'"); 
        target.mRgClass = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.rg_class, "field 'mRgClass'"), R.id.rg_class, "field 'mRgClass'"); 
        target.mLlPlatForm = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_platform, "field 'mLlPlatForm'"), R.id.ll_platform, "field 'mLlPlatForm'"); 
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views that are being torn down.
        super.unbind(target);
        target.mRGPrice = null;
        target.mRgRange = null;
        target.mRgClass = null;
        target.mLlPlatForm = null;
    }
}
