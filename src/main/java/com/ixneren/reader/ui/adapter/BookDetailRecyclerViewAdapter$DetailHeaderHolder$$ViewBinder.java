/*
 * Fills the nineteen annotated view fields of a DetailHeaderHolder from its inflated layout and
 * clears them again on unbind. bind resolves each resource id inside source through the finder,
 * casting to the field's widget type where the field is narrower than View. unbind nulls exactly
 * the same nineteen fields. The holder's unannotated mTextView, its timer and its flag are not
 * touched here.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$DetailHeaderHolder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.DetailHeaderHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail with a message built from the quoted field name,
     * and a widget of the wrong class makes castView fail, so the layout and the holder's field
     * types have to agree.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_bookintro = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookintro, "field 'tv_bookintro'"), R.id.tv_bookintro, "field 'tv_bookintro'");
        target.tv_chapter_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_chapter_count, "field 'tv_chapter_count'"), R.id.tv_chapter_count, "field 'tv_chapter_count'");
        target.tv_last_chapter_update_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_last_chapter_update_time, "field 'tv_last_chapter_update_time'"), R.id.tv_last_chapter_update_time, "field 'tv_last_chapter_update_time'");
        target.tv_hongbao_rank = finder.castView((View) finder.findRequiredView(source, R.id.tv_hongbao_rank, "field 'tv_hongbao_rank'"), R.id.tv_hongbao_rank, "field 'tv_hongbao_rank'");
        target.rl_dashang = finder.castView((View) finder.findRequiredView(source, R.id.rl_dashang, "field 'rl_dashang'"), R.id.rl_dashang, "field 'rl_dashang'");
        target.rl_honor = finder.castView((View) finder.findRequiredView(source, R.id.rl_honor, "field 'rl_honor'"), R.id.rl_honor, "field 'rl_honor'");
        // rl_directory, rl_new_chapter, rl_buymonth, tv_buymonth and the discount and countdown
        // containers are plain View fields, so they skip castView.
        target.rl_directory = (View) finder.findRequiredView(source, R.id.rl_directory, "field 'rl_directory'");
        target.rl_new_chapter = (View) finder.findRequiredView(source, R.id.rl_new_chapter, "field 'rl_new_chapter'");
        target.tv_new_chapter = finder.castView((View) finder.findRequiredView(source, R.id.tv_new_chapter, "field 'tv_new_chapter'"), R.id.tv_new_chapter, "field 'tv_new_chapter'");
        target.tv_new = finder.castView((View) finder.findRequiredView(source, R.id.tv_new, "field 'tv_new'"), R.id.tv_new, "field 'tv_new'");
        target.rl_buymonth = (View) finder.findRequiredView(source, R.id.rl_buymonth, "field 'rl_buymonth'");
        // The field tv_buymonth is filled from the id tv_dredgeMonth. The quoted name in the error
        // message follows the field, not the id, so search by the id when tracing a failure here.
        target.tv_buymonth = (View) finder.findRequiredView(source, R.id.tv_dredgeMonth, "field 'tv_buymonth'");
        target.ll_discounts_parent = (View) finder.findRequiredView(source, R.id.ll_discounts_parent, "field 'll_discounts_parent'");
        target.ll_countDown_parent = (View) finder.findRequiredView(source, R.id.ll_countDown_parent, "field 'll_countDown_parent'");
        target.discounts_divider = (View) finder.findRequiredView(source, R.id.discounts_divider, "field 'discounts_divider'");
        target.tv_discounts_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_discounts_price, "field 'tv_discounts_price'"), R.id.tv_discounts_price, "field 'tv_discounts_price'");
        target.tv_old_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'"), R.id.tv_old_price, "field 'tv_old_price'");
        target.tv_countDown_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_countDown_status, "field 'tv_countDown_status'"), R.id.tv_countDown_status, "field 'tv_countDown_status'");
        // countDownLayout is declared as a TextView in the holder, so the view under this id must
        // be a TextView or a subclass of it.
        target.countDownLayout = finder.castView((View) finder.findRequiredView(source, R.id.countDownLayout, "field 'countDownLayout'"), R.id.countDownLayout, "field 'countDownLayout'");
    }

    /**
     * Nulls the same fields bind assigned; keep both lists identical when the holder's annotated
     * fields change.
     */
    @Override
    public void unbind(T target) {
        target.tv_bookintro = null;
        target.tv_chapter_count = null;
        target.tv_last_chapter_update_time = null;
        target.tv_hongbao_rank = null;
        target.rl_dashang = null;
        target.rl_honor = null;
        target.rl_directory = null;
        target.rl_new_chapter = null;
        target.tv_new_chapter = null;
        target.tv_new = null;
        target.rl_buymonth = null;
        target.tv_buymonth = null;
        target.ll_discounts_parent = null;
        target.ll_countDown_parent = null;
        target.discounts_divider = null;
        target.tv_discounts_price = null;
        target.tv_old_price = null;
        target.tv_countDown_status = null;
        target.countDownLayout = null;
    }
}
