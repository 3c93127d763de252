/*
 * Shows a ranking of one type as four swipeable pages, one per site, with tabs above them.
 * startActivity puts the type, the title and optionally a site into the Intent. initDatas reads
 * them back along with tab titles and site ids from resource arrays. configViews builds one
 * fragment per site, wires the adapter and tabs to the pager and, when a site was given, opens
 * that site's page.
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
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.RankListMaleFragment;
import com.ixneren.reader.ui.presenter.RankListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RanklistActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Inject
    RankListPresenter rankListPresenter;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.tv_title)
    TextView tv_title;

    private int type;
    private int mSite;
    private String mTitle;
    private int[] mSites;
    List<Fragment> mViewList = new ArrayList<>();
    String[] mTitleList;

    public final static String INTENT_ID = "type";
    public final static String INTENT_TITLE = "title";
    public final static String SITE = "site";

    public static void startActivity(Context activity, int type, String title) {
        Intent intent = new Intent(activity, RanklistActivity.class);
        intent.putExtra(INTENT_ID, type)
                .putExtra(INTENT_TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * Passing a site opens the page whose site id matches it; the overload without a site leaves
     * SITE unset, which initDatas reads as -1.
     */
    public static void startActivity(Context activity, int type, String title, int site) {
        Intent intent = new Intent(activity, RanklistActivity.class);
        intent.putExtra(INTENT_ID, type)
                .putExtra(INTENT_TITLE, title)
                .putExtra(SITE, site);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never filled the field.
        if (rankListPresenter != null) {
            this.rankListPresenter.detachView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranklist;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
    }

    @Override
    public void initDatas() {
        // The type defaults to 1 and the site to -1, the value configViews treats as no site
        // requested.
        this.type = getIntent().getIntExtra(INTENT_ID, 1);
        this.mSite = getIntent().getIntExtra(SITE, -1);
        this.mTitle = getIntent().getStringExtra(INTENT_TITLE);
        tv_title.setText(mTitle);
        // rank_type supplies the tab titles and rank_site the site ids, matched by index;
        // configViews needs at least four entries in both arrays.
        this.mTitleList = getResources().getStringArray(R.array.rank_type);
        this.mSites = getResources().getIntArray(R.array.rank_site);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void configViews() {
        // Each page gets the same ranking type with a different site id, taken in order from the
        // first four rank_site entries.
        mViewList.add(RankListMaleFragment.newInstance(type, mSites[0], 0, -1));
        mViewList.add(RankListMaleFragment.newInstance(type, mSites[1], 0, -1));
        mViewList.add(RankListMaleFragment.newInstance(type, mSites[2], 0, -1));
        mViewList.add(RankListMaleFragment.newInstance(type, mSites[3], 0, -1));

        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // fragments.
        mViewPager.setOffscreenPageLimit(4);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mViewList.get(position);
            }
        };

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList[3]));

        mViewPager.setAdapter(adapter);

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

        // setupWithViewPager ties tab selection and page swipes together, and the tabs take their
        // labels from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);

        // Picks the index whose site id equals mSite, taking the last match if several match. For
        // example, mSite equal to mSites[2] opens the third page, and a site not in the array
        // leaves page 0. The loop runs to mTitleList.length, so rank_site must be at least as long
        // as rank_type.
        if (mSite != -1) {
            int position = 0;
            for (int i = 0; i < mTitleList.length; i++) {
                if (mSite == mSites[i]) {
                    position = i;
                }
            }
            mViewPager.setCurrentItem(position);
        }
    }
}
