/*
 * Runs the bookshelf screen. The toolbar menu opens search, local import and shelf management, or
 * switches the shelf between grid and list mode. A ViewPager starts with the book list module and
 * gains a web page once the server's shelf data carries an address. Sign-in and recommended-book
 * modules sit in fixed containers. Main-thread EventBus subscriptions send tab, refresh and login
 * events to these modules. A once-per-second Timer counts ad_seconds down to zero, and when the
 * fragment is shown again after the count reaches zero it posts an ad refresh event and restarts
 * the count at 300.
 */
package com.ixneren.reader.ui.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.UserBookshelf;
import com.ixneren.reader.support.ChangeBookshelfMode;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.LoginEndEvent;
import com.ixneren.reader.support.RefreshBookShelfAdEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.RefreshUserSignEvent;
import com.ixneren.reader.ui.activity.ImportLocalBook;
import com.ixneren.reader.ui.activity.ManageBookshelfActivity;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.ui.fragment.module.BookshelfListModule;
import com.ixneren.reader.ui.fragment.module.BookshelfWebViewModule;
import com.ixneren.reader.ui.fragment.module.ShelfRecommendBookModule;
import com.ixneren.reader.ui.fragment.module.UserSignModule;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ToolbarMenuHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.greenDAO.bean.BookShelf;

/**
 * 书架界面
 */
public class BookshelfFragmentNew extends BaseFragment {


    @Bind(R.id.viewPager2)
    ViewPager mViewPager;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Pages behind the pager adapter, which reads this list on every call, so any change must be
     * followed by notifyDataSetChanged as showShelfExtras does.
     */
    protected List<Fragment> mViewList ;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private BookshelfWebViewModule mBookshelfWebViewModule;
    private BookshelfListModule mBookshelfListModule;
    private UserSignModule mUserSignModule;
    private ShelfRecommendBookModule mShelfRecommendBookModule;
    private int resIndex[];
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookshelf;
    }

   @Override
   protected void setupActivityComponent(AppComponent appComponent) {
       appComponent.inject(this);
   }

    /**
     * Zero delay and a 1000 ms period: the task runs at once and then every second on the Timer's
     * background thread.
     */
    @Override
    public void attachView() {
        //每隔一秒刷新一次
        timer.schedule( task , 0,1000);
    }

    /**
     * One background thread for the ad countdown; it is cancelled in onDestroyView.
     */
    Timer timer = new Timer();
    @Override
    public void initDatas() {
        // Paired with the unregister in onDestroyView; the @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates all four modules, but only the list module becomes a pager page here; the web page
     * module is added later by showShelfExtras.
     */
    private void initTab(){

        mViewList = new ArrayList<>();
        mBookshelfListModule = new BookshelfListModule();
        mBookshelfWebViewModule = new BookshelfWebViewModule();
        mUserSignModule = new UserSignModule();
        mShelfRecommendBookModule = new ShelfRecommendBookModule();
        // The commit runs later, not at this point, so these modules' views may not exist yet,
        // which is why refreshSignInfo checks getView before refreshing.
        getChildFragmentManager().beginTransaction().add(R.id.fl_user_sign, mUserSignModule)
                .add(R.id.fl_shelf_recommend, mShelfRecommendBookModule).commit();

        mViewList.add(mBookshelfListModule);

        // FragmentPagerAdapter keeps the fragment it gets for each position, so getItem is asked
        // for a position only until that fragment has been created.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                // Every page reports the same title regardless of position.
                return "书架";
            }
        };
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  changeTab(ChangeTabEvent event){
        // secondIndex must be below the page count.
        mViewPager.setCurrentItem(event.secondIndex);

    }

    @Override
    public void configViews() {

        mCommonToolbar.inflateMenu(R.menu.main);
        mCommonToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_search:
                    SearchActivity.startActivity(mContext,"","",1);
                    break;
                case R.id.action_push_book:
                    ImportLocalBook.startActivity(mContext);
                    break;
                case R.id.action_manage:
                    ManageBookshelfActivity.startActivity(mContext);
                    break;
                case R.id.action_shelf_mode:
                    // The mode is chosen by the item's current title: while it reads the grid
                    // label, mode 1 is posted and the title flips to the list label; otherwise
                    // mode 0 is posted and it flips back, so each tap toggles.
                    if (item.getTitle().equals("网格书架")) {
                        EventBus.getDefault().post((new ChangeBookshelfMode(1)));
                        item.setTitle("列表书架");
                    } else {
                        EventBus.getDefault().post((new ChangeBookshelfMode(0)));
                        item.setTitle("网格书架");
                    }

                    break;

                case R.id.home:
                    MessageUtils.showMessageForActivity(TAG, "home");
                    break;
            }
            // Returning false reports the click as not consumed.
            return false;
        });
        // The toolbar is pushed down by the status bar height so it does not sit under the status
        // bar when onResume lays the window out full screen.
        int height = ScreenUtils.getStatusBarHeight(getContext()); //获取状态栏高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mCommonToolbar.getLayoutParams();
        lp.setMargins(0, height,0, 0);
        mCommonToolbar.setOverflowIcon(mContext.getResources().getDrawable(R.drawable.btn_more_selector));
        initTab();
        // Pull-to-refresh goes through the same path as a posted RefreshUserIconEvent, using a
        // fresh event; the spinner is stopped only by showError or complete.
        swipeRefreshLayout.setOnRefreshListener(() ->{
            refreshUserInfo(new RefreshUserIconEvent());
        });
        ToolbarMenuHelper.bindMenuPopup(toolbar);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when the fragment is shown or hidden by a transaction. The ad refreshes only once
        // the countdown has reached zero: if the fragment is shown 100 seconds after a reset,
        // ad_seconds is 200 and nothing is posted.
        if (!hidden) {
            //当前被显示时
            Log.d("on hidden changed","refresh");
            if(ad_seconds <= 0){
                EventBus.getDefault().post((new RefreshBookShelfAdEvent()));   // 刷新广告
                ad_seconds = 60 * 5;
            }

        }
    }

    /**
     * Seconds left before the next ad refresh is allowed. It starts at 300, so showing the
     * fragment within the first five minutes posts nothing.
     */
    int ad_seconds = 60 * 5;
    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            // The decrement runs on the UI thread, which is also where onHiddenChanged reads and
            // resets the value, so the two never touch it at the same time.
            getActivity().runOnUiThread(() ->{
                ad_seconds --;
                // The count is clamped at zero, so it stays at zero until the next reset.
                if(ad_seconds <= 0 ){
                    ad_seconds = 0;
                }
            });
        }
    };
    /**
     * Null until initTab has run.
     */
    public BookshelfWebViewModule getBookshelfWebViewModule() {
        return mBookshelfWebViewModule;
    }


    /**
     * Sets a tab's custom view text to the grey unselected colour; it expects the tab to have a
     * custom view holding tv_content.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_content);
        tvTabName.setTextColor(Color.parseColor("#6F6F6F"));
    }

    /**
     * Only stops the refresh spinner.
     */
    public void showError(Exception e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    public void refreshSignInfo() {
        // Skipped until the child transaction from initTab has created the module and its view.
        if (mUserSignModule != null && mUserSignModule.getView() != null) {
            mUserSignModule.onRefresh();
        }
    }

    /**
     * What the server's shelf brings beside the books: the recommended book, and a web page
     * (hao_book) that becomes the pager's second page once it has an address.
     */
    public void showShelfExtras(UserBookshelf.DataBean data) {
        // The recommendation is always passed on, even when there is no web page to show.
        mShelfRecommendBookModule.setData(data.recommend);
        // With no address, the pager keeps whatever pages it already has.
        if (data.hao_book == null || TextUtils.isEmpty(data.hao_book.url)) {
            return;
        }
        // The contains check means repeated calls add the page only once; later calls just load
        // the new address into the existing page.
        if (!mViewList.contains(mBookshelfWebViewModule)) {
            mViewList.add(mBookshelfWebViewModule);
            mViewPager.getAdapter().notifyDataSetChanged();
        }
        mBookshelfWebViewModule.loadUrl(data.hao_book.url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserIconEvent refreshUserIconEvent){
        // The logout flag is passed straight to the list module, and then the sign-in module
        // refreshes as well.
        refreshUserBookshelf(refreshUserIconEvent.isLogout);
        refreshSignInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEndFinish(LoginEndEvent loginEndEvent){
        List<BookShelf> bookShelves = ReaderApplication.getInstance().getDaoSession().getBookShelfDao()
                .queryBuilder().build().list();
        if (bookShelves != null) {
            for (BookShelf bookShelf:bookShelves){
                // Local imported books are kept across accounts.
                if (!bookShelf.getIsLocalBook())
                    ReaderApplication.getInstance().getDaoSession().getBookShelfDao().delete(bookShelf);
            }
        }
        refreshUserBookshelf(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSignInfo(RefreshUserSignEvent refreshUserSignEvent){
        refreshSignInfo();
    }

    public void refreshUserBookshelf(boolean isLogout) {
        mBookshelfListModule.onRefresh(isLogout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the light status bar helper where the device supports it; otherwise it sets the
        // full-screen layout and light status bar flags on the decor view directly.
        if(DeviceUtils.supportsLightStatusBar()){
            StatusBarUtils.setLightStatusBar(getActivity(), true);
        }else{
            // 全屏显示
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    private int mBorderWidth = 0;

}
