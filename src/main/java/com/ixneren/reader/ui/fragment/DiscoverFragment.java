/*
 * Hosts the discover tab: a banner carousel, entry tiles that open the ranking, topic, free, sale,
 * activity, forum and game screens, and a tile whose label and link can come from the server.
 * configViews wires the toolbar search menu, the pull-to-refresh listener and each tile's
 * throttled click handler, sizes the banner, then asks DiscoverPresenter for data. The presenter
 * calls back showDiscoverDetails, showError or complete. The last response is kept in discoverData
 * and read later by the refresh listener and the server-driven tile. onResume sets the status bar
 * style and the activity tile's visibility each time the tab comes back.
 */
package com.ixneren.reader.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.DiscoverBanner;
import com.ixneren.reader.model.DiscoverData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.ActivityCenterActivity;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.FinishedBooksActivity;
import com.ixneren.reader.ui.activity.RanklistTop3Activity;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.ui.activity.TodayFreeActivity;
import com.ixneren.reader.ui.activity.TopicActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.DiscoverImageHolderView;
import com.ixneren.reader.ui.contract.DiscoverContract;
import com.ixneren.reader.ui.presenter.DiscoverPresenter;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.ToolbarMenuHelper;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.MySwipeRefreshLayout;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DiscoverFragment extends BaseFragment implements DiscoverContract.View {
    public static final String TAG = DiscoverFragment.class.getSimpleName();
    /**
     * Static join point part for onResume, filled once by ajc$preClinit from the static
     * initializer and handed to FragmentAspectj on every resume.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;


    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.rl_ranking)
    RelativeLayout rl_ranking;

    @Bind(R.id.rl_topic)
    View rl_topic;

    @Bind(R.id.rl_free)
    View rl_free;

    @Bind(R.id.rl_activity)
    View rl_activity;

    @Bind(R.id.rl_single_sale)
    View rl_single_sale;

    @Bind(R.id.rl_meizu)
    View rl_meizu;

    @Bind(R.id.tv_liuliang)
    TextView tv_liuliang;

    @Bind(R.id.rl_forum)
    View rl_forum;

    @Bind(R.id.rl_gamecenter)
    View rl_gamecenter;

    @Bind(R.id.banner)
    CustomBanner banner;

    @Bind(R.id.swiperefreshlayout)
    MySwipeRefreshLayout swiperefreshlayout;

    /**
     * Set through setupActivityComponent; configViews attaches this fragment as the presenter's
     * view and onDestroy detaches it.
     */
    @Inject
    DiscoverPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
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
        mCommonToolbar.setOnMenuItemClickListener(menuItem -> {

            switch (menuItem.getItemId()) {
                case R.id.action_search:
                    SearchActivity.startActivity(mContext, "");
                    break;
                default:
                    break;
            }

            // Returning false reports the menu click as not consumed.
            return false;
        });

        // The toolbar is pushed down by the status bar height so it sits below the status bar,
        // which onResume lets the layout draw under.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCommonToolbar
                .getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        // Attached before any request, since presenter.getDiscover() at the end of this method
        // delivers its result to this view.
        presenter.attachView(this);
        mCommonToolbar.setTitle("");
        swiperefreshlayout.setOnRefreshListener(() -> {
            // When a response with at least one banner entry is already held, pulling to refresh
            // sends no request and only hides the spinner after 2000 ms; with no data yet it
            // refetches.
            if (discoverData != null && discoverData.data != null && discoverData.data.lists != null
                    && discoverData.data.lists.size() > 0) {
                swiperefreshlayout.postDelayed(() -> swiperefreshlayout.setRefreshing(false), 2000);
            } else {
                presenter.getDiscover();
            }
        });
        // Every tile uses a throttled click listener, and most of them record a ButtonClick event
        // before starting their screen.
        ClickUtils.setThrottledClickListener(rl_ranking, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent
                    ("faxian", "paihangbang"));
            startActivity(new Intent(mContext, RanklistTop3Activity.class));
        });
        ClickUtils.setThrottledClickListener(rl_topic, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("发现", "小编私藏"));
            TopicActivity.startActivity(mContext);
        });
        ClickUtils.setThrottledClickListener(rl_free, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("发现", "今日免费"));
            TodayFreeActivity.startActivity(mContext);
        });
        ClickUtils.setThrottledClickListener(rl_single_sale, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("发现", "单本特卖"));
            FinishedBooksActivity.startActivity(mContext);
        });

        ClickUtils.setThrottledClickListener(rl_activity, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("发现", "活动中心"));
            ActivityCenterActivity.start(mContext);
        });

        ClickUtils.setThrottledClickListener(rl_meizu, v -> {
            // The link is built inside the task passed to ActionHelper.runTask, so it reads the
            // current account's uid at the moment the task runs.
            ActionHelper.runTask(mContext, () -> {
                String url = "";
                url = "http://h5.novelsite.example/subject/new_user_libao.html?device_flag=" + DeviceUtils.getDeviceFlag
                        (ReaderApplication.getInstance()) + "&uid=" + UserManager.getInstance().getAccountInfo().data.uid;
                // If the stored response marks the flow entry active, its own URL replaces the
                // default one, with device_flag and uid appended. A URL that already has a query,
                // such as page?a=1, gets an & before them; one with no ? gets a ? instead.
                if (discoverData.data != null && discoverData.data.flow != null && discoverData.data.flow
                        .is_flow) {
                    String url1 = discoverData.data.flow.url;
                    if (url1.contains("?")) {
                        url1 = url1 + "&";
                    } else {
                        url1 = url1 + "?";
                    }
                    url1 = url1 + "device_flag=" + DeviceUtils.getDeviceFlag(ReaderApplication.getInstance()) + "&uid" +
                            "=" + UserManager.getInstance().getAccountInfo().data.uid;
                    url = url1;

                }

                WebViewActivity.startActivity(mContext, url);
            });


        });
        ClickUtils.setThrottledClickListener(rl_forum, v -> {
            WebViewActivity.startActivity(mContext, "http://bbs.novelsite.example/portal.php?hmsr=androidapp");
        });

        ClickUtils.setThrottledClickListener(rl_gamecenter, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("发现", "游戏中心"));
            WebViewActivity.startActivity(mContext, "http://wan.novelsite" +
                    ".example/jump/vfcwp49");
        });

        // Sizes the banner before any data arrives, so the carousel keeps its height while empty.
        load();
        // The game tile is hidden when the app's channel name contains this marker.
        if(ChannelUtils.getChannel(ReaderApplication.getInstance()).contains("hwyysd")){
            rl_gamecenter.setVisibility(View.GONE);
        }
        presenter.getDiscover();

        ToolbarMenuHelper.disableMenuLongClick(toolbar);
    }

    /**
     * Sets the banner's minimum height to 190 per 720 units of screen width, keeping the same
     * proportion on any screen. A screen 1080 pixels wide gives scale 1.5 and a minimum height of
     * 285; one 720 wide gives 190.
     */
    private void load() {
        int screenW = ScreenUtils.getScreenWidth(mContext);
        float scale = (float) (screenW / 720.0);
        int realW = (int) (scale * 190);
        banner.setMinimumHeight(realW);
    }

    /**
     * Null until the first showDiscoverDetails call, then replaced by each later response.
     */
    private DiscoverData discoverData;

    @Override
    public void showDiscoverDetails(DiscoverData bean) {
        this.discoverData = bean;


        // The flow tile is only ever shown here, with the name from the response as its label; a
        // response without an active flow leaves its visibility as it was.
        if (bean.data != null && bean.data.flow != null && bean.data.flow.is_flow) {
            rl_meizu.setVisibility(View.VISIBLE);
            tv_liuliang.setText(bean.data.flow.name);
        }

        // Banner pages are only set when the response carries data.
        if (bean.data != null) {
        // The banner pages and the click lookup both use bean.data.lists, so a click position
        // always indexes the list being shown.
        this.banner.setPages(() -> new DiscoverImageHolderView(), bean.data.lists).setOnItemClickListener
                (position -> {
                    // Positions are 0-based, so the tracking label counts from 1: the first page
                    // is logged as lunbo1.
                    StatisticsTracker.getInstance().track("ButtonClick",
                            new ButtonClickEvent("faxian", "lunbo" + (position + 1)));
                    DiscoverBanner banner = bean.data.lists.get(position);
                    BookDetailActivity.startActivity(mContext, banner.book_id + "", banner
                            .book_name, 1);
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }
        swiperefreshlayout.setRefreshing(true);
    }

    @Override
    public void showError(Exception e) {
        // An error only stops the spinner; the banner and tiles keep whatever the last response
        // set.
        swiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void complete() {
        swiperefreshlayout.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        // The join point for this call is built first so FragmentAspectj receives it in finally,
        // even if the body throws.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            super.onResume();

            // Devices that need vendor status bar handling get a light status bar through
            // StatusBarUtils; others get system flags that draw the layout under a light status
            // bar.
            if (DeviceUtils.needsVendorStatusBar()) {
                StatusBarUtils.setStatusBarLightMode(getActivity(), true);
            } else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // The activity center is hidden for a logged-out user on a channel where hasChannel()
            // is true, or whenever ChannelUtils.isLoggedIn() is true.
            if ((ChannelUtils.hasChannel() && !UserManager.getInstance().isLogined()) || ChannelUtils
                    .isLoggedIn()) {
                rl_activity.setVisibility(View.GONE);
            } else {
                rl_activity.setVisibility(View.VISIBLE);
            }
        } finally {
            FragmentAspectj.aspectOf().onResumeMethod(makeJP);
        }
    }

    static {
        // Runs ajc$preClinit when the class loads, so ajc$tjp_0 is set before any instance can
        // resume.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DiscoverFragment.java", DiscoverFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ixneren.reader.ui" +
                ".fragment.DiscoverFragment", "", "", "", "void"), 262);
    }
}
