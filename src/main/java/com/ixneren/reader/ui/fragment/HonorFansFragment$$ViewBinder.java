/*
 * Generated view binding for HonorFansFragment. It runs the base binder, then finds each required
 * view by id, casts it to its field's type, and stores it in the fragment. unbind nulls the same
 * six fields after the base fields are cleared. A missing id or a wrong view type fails with an
 * exception that names the field.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment$$ViewBinder;
import com.ixneren.reader.view.MySwipeRefreshLayout;

public class HonorFansFragment$$ViewBinder<T extends HonorFansFragment> extends BaseRVFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base fields, such as the recycler view, are bound before the fragment's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fans_title_tv, "field 'fansTitleTv'");
    target.fansTitleTv = finder.castView(view, R.id.fans_title_tv, "field 'fansTitleTv'");
    view = finder.findRequiredView(source, R.id.honor_fans_level_title, "field 'honorFansLevelTitle'");
    target.honorFansLevelTitle = finder.castView(view, R.id.honor_fans_level_title, "field 'honorFansLevelTitle'");
    view = finder.findRequiredView(source, R.id.fans_info_tv, "field 'fansInfoTv'");
    target.fansInfoTv = finder.castView(view, R.id.fans_info_tv, "field 'fansInfoTv'");
    view = finder.findRequiredView(source, R.id.fans_rule_tv, "field 'fansRuleTv'");
    target.fansRuleTv = finder.castView(view, R.id.fans_rule_tv, "field 'fansRuleTv'");
    // This id has the same name as the book fragment's reward text, but it resolves inside this
    // fragment's own layout.
    view = finder.findRequiredView(source, R.id.honor_book_empty_reward_tv, "field 'honor_book_empty_reward_tv'");
    target.honor_book_empty_reward_tv = finder.castView(view, R.id.honor_book_empty_reward_tv, "field 'honor_book_empty_reward_tv'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    // The swipe layout is bound so the fragment can attach its refresh listener in configViews.
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // After the base fields are released, each field bound above is nulled so the fragment stops
    // referencing detached views.
    super.unbind(target);

    target.fansTitleTv = null;
    target.honorFansLevelTitle = null;
    target.fansInfoTv = null;
    target.fansRuleTv = null;
    target.honor_book_empty_reward_tv = null;
    target.swiperefreshlayout = null;
  }
}
