/*
 * ButterKnife binder generated for TaskActivity. bind looks up six required views, casts them and
 * stores them in the activity's fields. It also gives the three tab text views click listeners
 * that forward to onViewClicked. unbind nulls the same six fields.
 */
package com.ixneren.reader.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixneren.reader.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so each of these
    // six ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.task_vp, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.task_vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_index_view, "field 'titleIndexView'");
    target.titleIndexView = view;
    view = finder.findRequiredView(source, R.id.task_day_tv, "field 'taskDayTv' and method 'onViewClicked'");
    target.taskDayTv = finder.<TextView>castView(view, R.id.task_day_tv, "field 'taskDayTv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps on a tab produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.task_week_tv, "field 'taskWeekTv' and method 'onViewClicked'");
    target.taskWeekTv = finder.<TextView>castView(view, R.id.task_week_tv, "field 'taskWeekTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.task_grow_tv, "field 'taskGrowTv' and method 'onViewClicked'");
    target.taskGrowTv = finder.<TextView>castView(view, R.id.task_grow_tv, "field 'taskGrowTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_new_user_task, "field 'mFlNewUserTask'");
    target.mFlNewUserTask = finder.<FrameLayout>castView(view, R.id.fl_new_user_task, "field 'mFlNewUserTask'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.viewPager = null;
    target.titleIndexView = null;
    target.taskDayTv = null;
    target.taskWeekTv = null;
    target.taskGrowTv = null;
    target.mFlNewUserTask = null;
  }
}
