/*
 * Binds the limited-free block's title, icon, hour, minute and second counters, and its
 * pull-to-refresh horizontal scroller and content view. LimitFreeCountDownTimer writes into the
 * three time views on every tick, and ScrollPullListener ends the scroller's refresh after a pull,
 * so both depend on this binding. The views must therefore be bound before the timer starts, and
 * while it still runs, or those callbacks hit null fields.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;

public class WellChosenListAdapter$LimitFreeViewHolder$$ViewBinder<T extends WellChosenListAdapter.LimitFreeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.iv_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
        // Bound in second, minute, hour order, while the timer fills them as hour, minute, second;
        // order here does not matter because each field is set independently.
        target.tv_time_second = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_second, "field 'tv_time_second'"), R.id.tv_time_second, "field 'tv_time_second'");
        target.tv_time_minute = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_minute, "field 'tv_time_minute'"), R.id.tv_time_minute, "field 'tv_time_minute'");
        target.tv_time_hour = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_hour, "field 'tv_time_hour'"), R.id.tv_time_hour, "field 'tv_time_hour'");
        // This is the pull-to-refresh wrapper; ScrollPullListener calls onRefreshComplete on it
        // after opening the item's target.
        target.subject_horizontal_scroll_view = finder.castView((View) finder.findRequiredView(source, R.id.subject_horizontal_scroll_view, "field 'subject_horizontal_scroll_view'"), R.id.subject_horizontal_scroll_view, "field 'subject_horizontal_scroll_view'");
        // The content view inside the scroller is bound separately, so the holder can fill it
        // without reaching through the wrapper.
        target.subject_horizontal_scroll_contentview = finder.castView((View) finder.findRequiredView(source, R.id.subject_horizontal_scroll_contentview, "field 'subject_horizontal_scroll_contentview'"), R.id.subject_horizontal_scroll_contentview, "field 'subject_horizontal_scroll_contentview'");
    }

    /**
     * Clears all seven fields; after this, any timer tick or pull callback still using this holder
     * finds null views.
     */
    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.iv_icon = null;
        target.tv_time_second = null;
        target.tv_time_minute = null;
        target.tv_time_hour = null;
        target.subject_horizontal_scroll_view = null;
        target.subject_horizontal_scroll_contentview = null;
    }
}
