/*
 * Shows a user's comments in a two-tab pager. configViews reads the user id from the launching
 * intent and builds one fragment per tab with that id. A FragmentPagerAdapter serves the fragments
 * and their titles from two parallel lists, and the top tab indicator follows the pager. onDestroy
 * detaches the presenter only when the field has been set.
 */
package com.ixneren.reader.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.ReaderBookCommentListFragment;
import com.ixneren.reader.ui.fragment.ReaderCommentReplyListFragment;
import com.ixneren.reader.ui.presenter.ReaderBookCommentPresenter;
import com.ixneren.reader.view.TopTabIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReaderAllCommentActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.pageIndicator)
    TopTabIndicator indicator;

    /**
     * Tab titles, kept index-aligned with mViewList. getPageTitle(position) and getItem(position)
     * read the same index, so both lists must stay the same length.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mViewList = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    /**
     * Intent extra key under which startActivity stores the user id and configViews reads it back.
     */
    public static final String INTENT_ID = "userId";
    private long userId;

    public static void startActivity(Context context, long userId) {
        context.startActivity(new Intent(context, ReaderAllCommentActivity.class).putExtra(INTENT_ID, userId));
    }

    @Inject
    ReaderBookCommentPresenter rankListPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != rankListPresenter) {
            rankListPresenter.detachView();
        }
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reader_all_comment;
    }

    @Override
    public void initDatas() {
    }

    @TargetApi(23)
    @Override
    public void configViews() {
        // A launch without the extra yields user id 0, and both fragments receive that value.
        userId = getIntent().getLongExtra(INTENT_ID, 0);
        mViewList.add(ReaderBookCommentListFragment.newInstance(userId));
        mViewList.add(ReaderCommentReplyListFragment.newInstance(userId));
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return mViewList.get(position);
            }
        };
        // Titles are added in the same order as the fragments: index 0 pairs with the book comment
        // list and index 1 with the reply list.
        mTitleList.add("书评");
        mTitleList.add("回复");
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAdapter(mAdapter);
        // Attached after the adapter is set, so the pager the indicator receives already has both
        // pages and their titles.
        indicator.setViewPager(mViewPager);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reader_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
