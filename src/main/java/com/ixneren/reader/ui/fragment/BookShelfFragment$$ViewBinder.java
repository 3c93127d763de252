/*
 * Wires a BookShelfFragment to its layout. bind finds each required view by id in the source
 * object, casts it to the field's type and stores it on the fragment, then attaches the sign click
 * listener. unbind nulls the same nine fields so the fragment holds no views after teardown. A
 * missing view or a wrong type makes bind fail, and the description string names the field in that
 * failure.
 */
package com.ixneren.reader.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookShelfFragment$$ViewBinder<T extends BookShelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {
    // Every line follows the same pattern: look the view up by id, then cast it to the field's
    // declared type.
    paramT.mRecyclerView = paramFinder.<RecyclerView>castView((View)paramFinder.findRequiredView(paramObject, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    paramT.swipeRefreshLayout = paramFinder.<SwipeRefreshLayout>castView((View)paramFinder.findRequiredView(paramObject, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'"), R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
    paramT.appBarLayout = paramFinder.<AppBarLayout>castView((View)paramFinder.findRequiredView(paramObject, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    paramT.tv_title = paramFinder.<TextView>castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    paramT.mCollapsingToolbarLayout = paramFinder.<CollapsingToolbarLayout>castView((View)paramFinder.findRequiredView(paramObject, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'"), R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    paramT.iv_left = paramFinder.<ImageView>castView((View)paramFinder.findRequiredView(paramObject, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
    paramT.tv_sign_info = paramFinder.<TextView>castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_sign_info, "field 'tv_sign_info'"), R.id.tv_sign_info, "field 'tv_sign_info'");
    paramT.tv_month_sign_count = paramFinder.<TextView>castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_month_sign_count, "field 'tv_month_sign_count'"), R.id.tv_month_sign_count, "field 'tv_month_sign_count'");
    // paramObject is overwritten here with the sign view, so this lookup must come last; that one
    // view then receives both the field assignment and the click listener.
    paramObject = paramFinder.findRequiredView(paramObject, R.id.tv_sign, "field 'tv_sign' and method 'Sign'");
    paramT.tv_sign = paramFinder.<TextView>castView((View)paramObject, R.id.tv_sign, "field 'tv_sign'");
    ((View)paramObject).setOnClickListener(new BookShelfFragment$$ViewBinder$1(this, paramT));
  }
  
  @Override
  public void unbind(T paramT) {
    // Every field set in bind is cleared here, so a field added to bind needs a matching line in
    // this method.
    paramT.mRecyclerView = null;
    paramT.swipeRefreshLayout = null;
    paramT.appBarLayout = null;
    paramT.tv_title = null;
    paramT.mCollapsingToolbarLayout = null;
    paramT.iv_left = null;
    paramT.tv_sign_info = null;
    paramT.tv_month_sign_count = null;
    paramT.tv_sign = null;
  }
}
