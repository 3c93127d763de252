/*
 * Maps app bar states onto the fragment's header: pull-to-refresh is turned on only when fully
 * expanded, and the shelf title appears only when collapsed.
 */
package com.ixneren.reader.ui.fragment;

import android.support.design.widget.AppBarLayout;

import com.ixneren.reader.view.AppBarStateListener;

class BookShelfFragment$1 extends AppBarStateListener {
    final BookShelfFragment fragment;

    BookShelfFragment$1(BookShelfFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onStateChanged(AppBarLayout layout, State state) {
        if (state == State.EXPANDED) {
            fragment.swipeRefreshLayout.setEnabled(true);
            fragment.mCollapsingToolbarLayout.setTitle("");
            fragment.tv_title.setText("");
        } else if (state == State.COLLAPSED) {
            // Collapsed leaves the swipe-refresh enabled flag as the previous state set it.
            fragment.mCollapsingToolbarLayout.setTitle("\u4e66\u67b6");
            fragment.tv_title.setText("\u4e66\u67b6");
        } else {
            // Any in-between state disables swipe refresh and clears both titles.
            fragment.tv_title.setText("");
            fragment.swipeRefreshLayout.setEnabled(false);
            fragment.mCollapsingToolbarLayout.setTitle("");
        }
    }
}
