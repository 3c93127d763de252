/*
 * Shows the red-envelope ranking screen for one book as three swipeable pages with tabs.
 * startActivity puts the book id, name and index into the Intent. configViews reads them back and
 * builds one RewardRankListFragment per page. A FragmentPagerAdapter serves the pages from
 * mViewList and the tab titles from mTitleList, and TabLayout is tied to the ViewPager so that
 * tabs and pages move together.
 */
package com.ixneren.reader.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.RewardRankListFragment;

import java.util.ArrayList;
import java.util.List;

public class RewardRanklistActivity extends BaseActivity {

    public static final String INTENT_ID = "bookId";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_INDEX = "index";

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Holds the tab titles; the item at position i names page i.
     */
    List<String> mTitleList = new ArrayList();//页卡标题集合
    /**
     * Holds the page fragments, in the same order as mTitleList.
     */
    List<Fragment> mViewList = new ArrayList();//页卡视图集合
    private FragmentPagerAdapter mAdapter;
    private View view1, view2;
    private LayoutInflater mInflater;

    private String bookId, title;
    private int index;

    public static void startActivity(Context context, String bookId, String bookName, int index) {
        context.startActivity(new Intent(context, RewardRanklistActivity.class)
                .putExtra(INTENT_ID, bookId)
                .putExtra(INTENT_TITLE, bookName)
                .putExtra(INTENT_INDEX, index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranklist;
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        // The title text reads "red envelope ranking".
        tv_title.setText("红包榜");
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void configViews() {
        bookId = getIntent().getStringExtra(INTENT_ID);
        title = getIntent().getStringExtra(INTENT_TITLE);
        index = getIntent().getIntExtra(INTENT_INDEX, 0);

        // bookId is expected to be a decimal number string; a null or non-numeric extra makes
        // Long.parseLong throw NumberFormatException.
        long bookIndex = Long.parseLong(bookId);
        // The third argument runs 0, 1, 2 and lines up with the weekly, monthly and overall titles
        // added below.
        mViewList.add(RewardRankListFragment.newInstance(bookIndex, 1, 0));
        mViewList.add(RewardRankListFragment.newInstance(bookIndex, 1, 1));
        mViewList.add(RewardRankListFragment.newInstance(bookIndex, 1, 2));
        // A limit of 3 keeps the other pages alive, so all three fragments stay loaded while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // The adapter reads both lists each time it is asked, so the titles added after it is
        // created are in place before setAdapter is called.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mViewList.get(position);
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        };
        // The titles are weekly, monthly and overall ranking, added in page order.
        mTitleList.add("周榜");
        mTitleList.add("月榜");
        mTitleList.add("总榜");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // These two tabs are temporary: setupWithViewPager below rebuilds the tabs from the
        // adapter's page titles, giving three tabs.
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links tab taps and page swipes both ways; the adapter must already be set on the pager
        // for its titles to be used.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }

    @Override
    public void initDatas() {

    }


}
