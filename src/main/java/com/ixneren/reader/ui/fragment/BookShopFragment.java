/*
 * Builds the four bookstore pages once in configViews, hands them to a pager and mirrors them as
 * tabs. setCurrentChannel may be called before that; the index then waits in mPendingChannel, and
 * configViews applies it as its last step. The other setters restyle the toolbar's search icon and
 * the tabs from outside.
 */
package com.ixneren.reader.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.activity.SearchActivity;

/**
 * 书城: the bookstore's channels in tabs under a toolbar with a search button. Channel 0 is the
 * boys' selection and channel 2 the girls' (ChangeTabEvent's secondIndex picks one); the
 * selections switch the toolbar between its light and dark look as they scroll.
 */
public class BookShopFragment extends BaseFragment {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.divide_line)
    View divide_line;

    /**
     * Holds the channel asked for before the pager had an adapter; -1 means no channel is waiting.
     */
    private int mPendingChannel = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookshop;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void attachView() {
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mCommonToolbar.inflateMenu(R.menu.well_chosen);
        mCommonToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_search) {
                SearchActivity.startActivity(mContext, "");
            }
            // Returning false reports the menu click as not handled.
            return false;
        });
        // getPageTitle indexes this array by page, so it needs at least as many entries as there
        // are pages.
        final String[] titles = getResources().getStringArray(R.array.bookshop_channels);
        final Fragment[] pages = {
                WellChosenFragment.newInstance(1, "man"),
                new BookRoomFragment(),
                WellChosenFragment.newInstance(2, "wom"),
                new BookStoreMonthPaymentFragment()};
        // A limit of four with four pages keeps every page alive while another is shown, so each
        // channel keeps its state.
        mViewPager.setOffscreenPageLimit(pages.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // This runs after the adapter is set, so setCurrentChannel takes its direct branch and
        // clears the pending index.
        if (mPendingChannel >= 0) {
            setCurrentChannel(mPendingChannel);
        }
    }

    /**
     * Shows the channel now, or as soon as the tabs are made.
     */
    public void setCurrentChannel(int index) {
        // Until configViews has set the adapter, only the index is kept; setCurrentChannel(2) then
        // shows the girls' selection once the tabs are made.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            mPendingChannel = index;
        } else {
            mPendingChannel = -1;
            mViewPager.setCurrentItem(index);
        }
    }

    public void setMenuItemSearchIcon(int resId) {
        // Needs the menu that configViews inflates; before that, findItem finds no search item.
        mCommonToolbar.getMenu().findItem(R.id.action_search).setIcon(resId);
    }

    public void setTabLayoutColor(int normalColor, int selectedColor) {
        mTabLayout.setTabTextColors(normalColor, selectedColor);
    }

    public void setTabLayoutIndicatorColor(int color) {
        mTabLayout.setSelectedTabIndicatorColor(color);
    }
}
