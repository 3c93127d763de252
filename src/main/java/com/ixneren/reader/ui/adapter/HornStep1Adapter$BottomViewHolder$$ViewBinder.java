/*
 * Wires a BottomViewHolder to its inflated layout: bind looks up the two text views and the two
 * buttons in source, stores the text views on the holder and routes button clicks to its change
 * and nextStep methods, while unbind clears the stored text views again.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixneren.reader.R;

public class HornStep1Adapter$BottomViewHolder$$ViewBinder<T extends HornStep1Adapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from source, so
        // each of these ids must exist in the layout.
        View view;
        view = finder.findRequiredView(source, R.id.tv_horn_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_horn_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_horn_describe, "field 'mTvHornDescribe'");
        target.mTvHornDescribe = finder.castView(view, R.id.tv_horn_describe, "field 'mTvHornDescribe'");
        view = finder.findRequiredView(source, R.id.btn_change, "method 'change'");
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, so a quick double tap runs change only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.change();
            }
        });
        view = finder.findRequiredView(source, R.id.next_step, "method 'nextStep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStep();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners stay attached to the buttons.
        target.mTvContent = null;
        target.mTvHornDescribe = null;
    }
}
