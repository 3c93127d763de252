/*
 * Connects the views of the discover layout to DiscoverFragment's fields and releases them again.
 * bind looks up each required view by its id in the given source and assigns it to the matching
 * field, casting it where the field's type is narrower than View. unbind sets the same thirteen
 * fields back to null, so the fragment holds no views after its layout is torn down. Any field
 * added to bind needs a matching line in unbind.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
    public DiscoverFragment$$ViewBinder() {
    }

    /**
     * Each description string names the field in the error that findRequiredView raises when the
     * layout lacks that id.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.scrollView = finder.castView((View)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.rl_ranking = finder.castView((View)finder.findRequiredView(source, R.id.rl_ranking, "field 'rl_ranking'"), R.id.rl_ranking, "field 'rl_ranking'");
        // Fields declared as plain View take the found view directly, with no castView step.
        target.rl_topic =  finder.findRequiredView(source, R.id.rl_topic, "field 'rl_topic'");
        target.rl_free = finder.findRequiredView(source, R.id.rl_free, "field 'rl_free'");
        target.rl_activity =  finder.findRequiredView(source, R.id.rl_activity, "field 'rl_activity'");
        target.rl_single_sale = finder.findRequiredView(source, R.id.rl_single_sale, "field 'rl_single_sale'");
        target.rl_meizu =  finder.findRequiredView(source, R.id.rl_meizu, "field 'rl_meizu'");
        target.tv_liuliang = finder.castView((View)finder.findRequiredView(source, R.id.tv_liuliang, "field 'tv_liuliang'"), R.id.tv_liuliang, "field 'tv_liuliang'");
        target.rl_forum = finder.findRequiredView(source, R.id.rl_forum, "field 'rl_forum'");
        target.rl_gamecenter = finder.findRequiredView(source, R.id.rl_gamecenter, "field 'rl_gamecenter'");
        target.banner = finder.castView((View)finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.swiperefreshlayout = finder.castView((View)finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.toolbar = finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    /**
     * Clears exactly the fields bind set, in the same order.
     */
    public void unbind(T target) {
        target.scrollView = null;
        target.rl_ranking = null;
        target.rl_topic = null;
        target.rl_free = null;
        target.rl_activity = null;
        target.rl_single_sale = null;
        target.rl_meizu = null;
        target.tv_liuliang = null;
        target.rl_forum = null;
        target.rl_gamecenter = null;
        target.banner = null;
        target.swiperefreshlayout = null;
        target.toolbar = null;
    }
}
