/*
 * Builds the discover screen: a banner filled by the presenter, above a tabbed pager of three or
 * four list fragments, all inside a pull-to-refresh layout. configViews sizes the banner, asks the
 * presenter for banner data, builds the parallel tags and fragments lists, and wires the tab
 * indicator and pager to them. A pull refresh reloads the banner and calls onRefresh on the
 * fragment of the current tab. The presenter answers through showBanner, showError or complete,
 * and each of these stops the refresh spinner. The app bar listener allows pull-to-refresh only
 * while the bar is fully expanded.
 */
package com.ixneren.reader.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.DiscoverBanner;
import com.ixneren.reader.model.DiscoverData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.adapter.DiscoverImageHolderView;
import com.ixneren.reader.ui.contract.DiscoverMainContract;
import com.ixneren.reader.ui.presenter.DiscoverMainPresenter;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.NetworkUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.view.AppBarStateListener;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.MySwipeRefreshLayout;
import com.ixneren.reader.view.indicator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DiscoverMainFragment extends BaseFragment implements DiscoverMainContract.View {

    @Bind(R.id.banner)
    CustomBanner mBanner;

    @Bind(R.id.swiperefreshlayout)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @Inject
    DiscoverMainPresenter mPresenter;

    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * True while the app bar is fully expanded; the offset listener in configViews updates it
     * together with the refresh layout's enabled state.
     */
    boolean mIsBannerExtend = true;

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Tab titles, matched by index to fragments. Both lists must keep the same length and order,
     * because the indicator counts tags while the pager counts fragments.
     */
    ArrayList<String> tags;
    ArrayList<Fragment> fragments;

    private int mCurrentTab;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_discover;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // mPresenter stays null until this runs, and attachView and configViews both dereference
        // it.
        appComponent.inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {

    }

    /**
     * Returns false for two specific channel values and true for any other channel. configViews
     * calls it once for the titles and once for the fragments, so both lists gain or skip the
     * fourth entry together.
     */
    private boolean canShowGameCenter() {
        String channel = ChannelUtils.getChannel(mContext);
        return !channel.equals("17Khwyysd") && !channel.equals("17Kvivosd");
    }

    @Override
    public void configViews() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Pushes the toolbar down by the status bar height so the status bar does not cover it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCommonToolbar.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        float width = ScreenUtils.getScreenWidth(mContext);
        // Scales the banner to a 720:190 width-to-height ratio. On a 1080-pixel-wide screen, 1080
        // / 720 * 190 = 285 pixels. Because width is a float, the division keeps its fraction
        // until the cast truncates the result.
        float height = width / 720 * 190;
        int newHeight = (int) height;
        mBanner.setMinimumHeight(newHeight);
        // Requests the banner data; the presenter replies through showBanner or showError.
        mPresenter.getBannerData();
        // TAG
        tags = new ArrayList<>();
        tags.add(getResources().getString(R.string.discover_new_book));
        tags.add(getResources().getString(R.string.discover_good_book));
        tags.add(getResources().getString(R.string.discover_recommend_book));

        if (canShowGameCenter()) {
            tags.add(getResources().getString(R.string.discover_game_center));
        }

        // Fragment
        fragments = new ArrayList<>();
        fragments.add(new DisCoverNewBooksFragment());
        fragments.add(new DiscoverGoodBooksFragment());
        fragments.add(new DiscoverRecommendFragment());

        if (canShowGameCenter()) {
            fragments.add(new DisCoverGameCenterFragment());
        }

        // ViewPager
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Titles are read from tags, and each title view moves the pager to the index it was built
        // for when clicked.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs if tags has not been built yet.
                return tags == null ? 0 : tags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tags.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.text_color_33));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.main));
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                // The same color is passed twice, so the indicator keeps one color as it moves
                // between tabs.
                indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#ff4a42"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping pages also moves the indicator and the
        // selected title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // With at most four pages, a limit of 4 covers every other page, so no tab's view is torn
        // down when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // getItem returns the instances held in fragments, which lets the refresh listener cast
        // and call them directly by tab index.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tags.get(position);
                }
            });
        // With no network, the spinner stops at once, a message is shown and no request is made.
        // Otherwise the banner and only the current tab are reloaded, and the presenter callbacks
        // stop the spinner later.
        mySwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                mySwipeRefreshLayout.setRefreshing(false);
                mySwipeRefreshLayout.requestFocus();
                MessageUtils.showMessageForActivity(TAG, "网络不可用");
            }else {
                mPresenter.getBannerData();
                // The case numbers match the insertion order in configViews, so reordering the
                // tabs means changing these casts too, or a ClassCastException follows. Case 3 can
                // occur only when the game-center tab was added.
                switch (viewPager.getCurrentItem()){
                    case 0:
                        DisCoverNewBooksFragment disCoverNewBooksFragment = (DisCoverNewBooksFragment)fragments.get(0);
                        disCoverNewBooksFragment.onRefresh();
                        break;
                    case 1:
                        DiscoverGoodBooksFragment discoverGoodBooksFragment = (DiscoverGoodBooksFragment)fragments.get(1);
                        discoverGoodBooksFragment.onRefresh();
                        break;
                    case 2:
                        DiscoverRecommendFragment discoverRecommendFragment = (DiscoverRecommendFragment)fragments.get(2);
                        discoverRecommendFragment.onRefresh();
                        break;
                    case 3:
                        DisCoverGameCenterFragment disCoverGameCenterFragment = (DisCoverGameCenterFragment)fragments.get(3);
                        disCoverGameCenterFragment.onRefresh();
                        break;
                }
            }
        });
        // Refresh is enabled only in the EXPANDED state. Any other state, including a partly
        // collapsed bar, disables it, so a downward drag does not start a refresh while the banner
        // is hidden.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mySwipeRefreshLayout.setEnabled(true);
                    mIsBannerExtend = true;
                } else {
                    mySwipeRefreshLayout.setEnabled(false);
                    mIsBannerExtend = false;
                }
            }
        });
    }

    @Override
    public void showBanner(DiscoverData discoverData) {
        mBanner.setBackground(null);
        // A slide with a non-empty target is opened through TypeParse; otherwise the book detail
        // screen opens for its book_id and book_name. The tracked label uses index + 1, so the
        // first slide is reported as lunbo1.
        mBanner.setPages(DiscoverImageHolderView::new, discoverData.data.lists).setOnItemClickListener(index -> {

            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("faxian", "lunbo" + (index + 1)));
            DiscoverBanner banner = discoverData.data.lists.get(index);
            if(!TextUtils.isEmpty(discoverData.data.lists.get(index).target)){
                TypeParse.parseTarget(mContext,discoverData.data.lists.get(index).target);
            }else {
                BookDetailActivity.startActivity(mContext, banner.book_id + "", banner.book_name, 1);
            }
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // Stops the spinner started by a pull refresh and returns focus to the refresh layout.
        mySwipeRefreshLayout.setRefreshing(false);
        mySwipeRefreshLayout.requestFocus();
    }


    @Override
    public void showError(Exception e) {
        // Only stops the spinner; the banner keeps whatever pages it already showed.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void complete() {
        mySwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(((RelativeLayout)mCommonToolbar.getParent()).getBackground()!=null){
            if(DeviceUtils.isLightStatusBarSupported()){
                StatusBarUtils.setStatusBarDarkMode(getActivity(),true);
            }else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }else {
            if(DeviceUtils.isLightStatusBarSupported()){
                StatusBarUtils.setStatusBarDarkMode(getActivity(),false);
            }else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

        }
    }

}
