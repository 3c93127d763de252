/*
 * Generated view binding for HonorBookFragment that first lets the base binder fill the inherited
 * fields, then looks up each header, empty-state and refresh view by resource id and stores it in
 * the fragment's matching package-visible field. bind and unbind are paired: bind must run after
 * the layout is inflated so the ids resolve, and unbind clears exactly the fields bind set so the
 * fragment stops holding views once they are gone.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment$$ViewBinder;
import com.ixneren.reader.view.MySwipeRefreshLayout;

/**
 * Typed on T so one binder also serves subclasses of HonorBookFragment, passing them up to the
 * base binder unchanged.
 */
public class HonorBookFragment$$ViewBinder<T extends HonorBookFragment> extends BaseRVFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so fields declared in BaseRVFragment are ready before this
    // fragment's own views are bound.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is absent from
    // the inflated layout, so a layout missing any of these ids breaks binding rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.honor_book_header_rules_tv, "field 'honorBookHeaderRulesTv'");
    // castView converts the found View to the field's declared type, here TextView, and fails with
    // the same field description if the view is of another type.
    target.honorBookHeaderRulesTv = finder.castView(view, R.id.honor_book_header_rules_tv, "field 'honorBookHeaderRulesTv'");
    view = finder.findRequiredView(source, R.id.honor_book_empty_header_rules_tv, "field 'honor_book_empty_header_rules_tv'");
    target.honor_book_empty_header_rules_tv = finder.castView(view, R.id.honor_book_empty_header_rules_tv, "field 'honor_book_empty_header_rules_tv'");
    view = finder.findRequiredView(source, R.id.honor_book_header_image, "field 'honorBookHeaderImage'");
    target.honorBookHeaderImage = finder.castView(view, R.id.honor_book_header_image, "field 'honorBookHeaderImage'");
    view = finder.findRequiredView(source, R.id.honor_book_empty_header_image, "field 'honor_book_empty_header_image'");
    target.honor_book_empty_header_image = finder.castView(view, R.id.honor_book_empty_header_image, "field 'honor_book_empty_header_image'");
    view = finder.findRequiredView(source, R.id.honor_book_header_title_tv, "field 'honorBookHeaderTitleTv'");
    target.honorBookHeaderTitleTv = finder.castView(view, R.id.honor_book_header_title_tv, "field 'honorBookHeaderTitleTv'");
    view = finder.findRequiredView(source, R.id.honor_book_header_week_tv, "field 'honorBookHeaderWeekTv'");
    target.honorBookHeaderWeekTv = finder.castView(view, R.id.honor_book_header_week_tv, "field 'honorBookHeaderWeekTv'");
    view = finder.findRequiredView(source, R.id.honor_book_header_total_tv, "field 'honorBookHeaderTotalTv'");
    target.honorBookHeaderTotalTv = finder.castView(view, R.id.honor_book_header_total_tv, "field 'honorBookHeaderTotalTv'");
    view = finder.findRequiredView(source, R.id.honor_book_empty_reward_tv, "field 'honor_book_empty_reward_tv'");
    target.honor_book_empty_reward_tv = finder.castView(view, R.id.honor_book_empty_reward_tv, "field 'honor_book_empty_reward_tv'");
    view = finder.findRequiredView(source, R.id.honor_book_header_fl, "field 'honorBookHeaderFl'");
    target.honorBookHeaderFl = finder.castView(view, R.id.honor_book_header_fl, "field 'honorBookHeaderFl'");
    // No cast is needed here because cover_bg is declared as a plain View.
    view = finder.findRequiredView(source, R.id.cover_bg, "field 'cover_bg'");
    target.cover_bg = view;
    view = finder.findRequiredView(source, R.id.book_honor_title_iv, "field 'book_honor_title_iv'");
    target.book_honor_title_iv = finder.castView(view, R.id.book_honor_title_iv, "field 'book_honor_title_iv'");
    // The swipe layout is bound last, but order does not matter since each lookup is independent.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // The base binder clears its own fields, then the fields below are nulled in the same set that
    // bind filled.
    super.unbind(target);

    // Nulling every bound view lets the detached view hierarchy be collected while the fragment
    // object lives on.
    target.honorBookHeaderRulesTv = null;
    target.honor_book_empty_header_rules_tv = null;
    target.honorBookHeaderImage = null;
    target.honor_book_empty_header_image = null;
    target.honorBookHeaderTitleTv = null;
    target.honorBookHeaderWeekTv = null;
    target.honorBookHeaderTotalTv = null;
    target.honor_book_empty_reward_tv = null;
    target.honorBookHeaderFl = null;
    target.cover_bg = null;
    target.book_honor_title_iv = null;
    target.swiperefreshlayout = null;
  }
}
