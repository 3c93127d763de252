/*
 * Binds the guess-like block's "more" view and its four book containers with ButterKnife, and
 * clears them again on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class WellChosenListAdapter$GuessLikeAdapter$$ViewBinder<T extends WellChosenListAdapter.GuessLikeAdapter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Field names differ from the ids, so the description and any error name mTvMore rather
        // than tv_more.
        target.mTvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
        // The layout ids run from cl_guess_book_1 to cl_guess_book_4, one-based, and map in order
        // to mClGuessLike1 to mClGuessLike4.
        target.mClGuessLike1 = finder.castView((View) finder.findRequiredView(source, R.id.cl_guess_book_1, "field 'mClGuessLike1'"), R.id.cl_guess_book_1, "field 'mClGuessLike1'");
        target.mClGuessLike2 = finder.castView((View) finder.findRequiredView(source, R.id.cl_guess_book_2, "field 'mClGuessLike2'"), R.id.cl_guess_book_2, "field 'mClGuessLike2'");
        target.mClGuessLike3 = finder.castView((View) finder.findRequiredView(source, R.id.cl_guess_book_3, "field 'mClGuessLike3'"), R.id.cl_guess_book_3, "field 'mClGuessLike3'");
        target.mClGuessLike4 = finder.castView((View) finder.findRequiredView(source, R.id.cl_guess_book_4, "field 'mClGuessLike4'"), R.id.cl_guess_book_4, "field 'mClGuessLike4'");
    }

    /**
     * Clears the five fields bound above, so the holder must be bound again before use.
     */
    @Override
    public void unbind(T target) {
        target.mTvMore = null;
        target.mClGuessLike1 = null;
        target.mClGuessLike2 = null;
        target.mClGuessLike3 = null;
        target.mClGuessLike4 = null;
    }
}
