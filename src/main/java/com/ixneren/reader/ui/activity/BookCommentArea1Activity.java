/*
 * Two-tab comment screen. configViews builds a FragmentPagerAdapter whose page i is a
 * CommenListFragment for the book with order ORDERS[i], titled from the book_comment_area_tabs
 * array, then ties the TabLayout to it. The activity loads nothing itself; it reads the book id
 * from its Intent and hands it to the fragments and to the write button.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.CommenListFragment;

/**
 * 全部书评: a book's comments in two tabs, the newest and the most liked first; the toolbar's
 * button writes a new one.
 */
public class BookCommentArea1Activity extends BaseActivity {

    private static final String INTENT_BOOK_ID = "bookId";
    /** The comment lists' order parameter: 1 by time, 2 by likes. */
    private static final int[] ORDERS = {1, 2};

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private long bookId;

    public static void startActivity(Context context, long bookId) {
        context.startActivity(new Intent(context, BookCommentArea1Activity.class).putExtra(INTENT_BOOK_ID, bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comment_area;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.book_comment_area_title);
    }

    @Override
    public void initDatas() {
        // Defaults to 0 when started without the extra; the static startActivity always supplies
        // it.
        bookId = getIntent().getLongExtra(INTENT_BOOK_ID, 0L);
    }

    @Override
    public void configViews() {
        // The array needs at least ORDERS.length entries, or getPageTitle throws
        // ArrayIndexOutOfBoundsException.
        final String[] titles = getResources().getStringArray(R.array.book_comment_area_tabs);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets order 1 (by time) and position 1 gets order 2 (by likes). The
                // pager calls this only when no fragment exists yet for the position.
                return CommenListFragment.newInstance(bookId, "0", ORDERS[position]);
            }

            @Override
            public int getCount() {
                return ORDERS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Run after setAdapter so the tabs are created from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        findViewById(R.id.tv_comment_write).setOnClickListener(v -> CommentBookActivity.startActivity(mContext, bookId));
    }
}
