/*
 * Binds the four entry views of the header, for type, free, rank and monthly payment, and clears
 * them on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class WellChosenListAdapter$HeadViewHolder$$ViewBinder<T extends WellChosenListAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The fields are plain View, so the result is only cast and not checked with castView; any
        // view type with these ids is accepted.
        target.bookType = (View) finder.findRequiredView(source, R.id.ll_type, "field 'bookType'");
        target.freeBook = (View) finder.findRequiredView(source, R.id.ll_free, "field 'freeBook'");
        target.rankBook = (View) finder.findRequiredView(source, R.id.ll_rank, "field 'rankBook'");
        target.monthPayment = (View) finder.findRequiredView(source, R.id.ll_payment_month, "field 'monthPayment'");
    }

    @Override
    public void unbind(T target) {
        target.bookType = null;
        target.freeBook = null;
        target.rankBook = null;
        target.monthPayment = null;
    }
}
