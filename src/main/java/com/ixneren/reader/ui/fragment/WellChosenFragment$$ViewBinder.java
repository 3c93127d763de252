/*
 * Fills WellChosenFragment's two view fields from the given source. bind finds tvTip, cast to the
 * field's type, and query_fl, and names the field in the error if a view is absent. unbind sets
 * both fields back to null.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class WellChosenFragment$$ViewBinder<T extends WellChosenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tipView = finder.castView((View) finder.findRequiredView(source, R.id.tvTip, "field 'tipView'"), R.id.tvTip, "field 'tipView'");
        target.query_fl = (View) finder.findRequiredView(source, R.id.query_fl, "field 'query_fl'");
    }

    @Override
    public void unbind(T target) {
        target.tipView = null;
        target.query_fl = null;
    }
}
