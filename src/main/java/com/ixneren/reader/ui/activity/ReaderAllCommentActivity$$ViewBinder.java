/*
 * Binds ReaderAllCommentActivity's view pager and tab indicator fields to the views with matching
 * ids in the given source. unbind sets both fields back to null so the activity stops referencing
 * those views.
 */
package com.ixneren.reader.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.view.TopTabIndicator;

public class ReaderAllCommentActivity$$ViewBinder<T extends ReaderAllCommentActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView expects the id to be present in the layout. The quoted field name is
		// there so a lookup failure can name the field.
		view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.pageIndicator, "field 'indicator'");
		target.indicator = finder.castView(view, R.id.pageIndicator, "field 'indicator'");
	}

	@Override
	public void unbind(T target) {
		target.mViewPager = null;
		target.indicator = null;
	}
}
