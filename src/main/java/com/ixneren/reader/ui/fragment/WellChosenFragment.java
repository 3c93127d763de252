/*
 * Shows a paged recommendation list in a RecyclerView for the sex and type read from the fragment
 * arguments. Refresh, load-more and label-change events set the page counter and call the
 * presenter's getVerticalRecommendList. The presenter answers through showVerticalRecommendList,
 * showError or complete, and each of these reads the same page counter to decide whether to
 * replace rows, append rows or step back after a failure. The chosen label key and a timestamp per
 * page are kept in ConfigPreferences, under keys built from sex and from TAG plus page. EventBus
 * delivers events between the register in initDatas and the unregister in onDestroyView. A horn
 * result is merged into the loaded list as a type 158 row.
 */
package com.ixneren.reader.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRecycelViewFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BookStoreHornResult;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.UpdateMyMessageEvent;
import com.ixneren.reader.support.WellChosenRefreshLabelEvent;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.ui.adapter.WellChosenListAdapter;
import com.ixneren.reader.ui.contract.WellChosenContract;
import com.ixneren.reader.ui.presenter.WellChosenPresenter;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.view.recyclerview.adapter.DefaultEventDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class WellChosenFragment extends BaseRecycelViewFragment<WellChosenPresenter, WellChosenData.WellChosenItem>
        implements WellChosenContract.View {

    /**
     * The simple class name, "WellChosenFragment", is the prefix of the per-page timestamp keys,
     * for example "WellChosenFragmentPAGE0".
     */
    public static final String TAG = WellChosenFragment.class.getSimpleName();
    public static WellChosenFragment newInstance() {
        WellChosenFragment fragment = new WellChosenFragment();
        return fragment;
    }

    /**
     * Filled from the "sex" argument. Label events are ignored unless their sex matches, and the
     * value is part of the "BOOKSHOP_TAGS_TYPE" preference key.
     */
    String sex;

    int type;

    /**
     * Page of the latest request. Page 0 replaces the list and higher pages append to it.
     * Load-more increments the counter, and showError steps it back, never below 0.
     */
    int page = 0;

    /**
     * Label id sent with each request. It is reloaded from preferences on refresh and load-more,
     * and set directly by refreshLabel.
     */
    String key;

    @Bind(R.id.tvTip)
    TextView tipView;
    @Bind(R.id.query_fl)
    View query_fl;

    /**
     * Polling subscription created by refreshLabel. unSubscribe ends it after its single request.
     */
    private Subscription subscribe;
    /**
     * Set while a refresh request is pending, so onRefresh ignores further calls until complete or
     * showError clears it.
     */
    private boolean isRefresh = false;

    /**
     *  是否加载完Banner
     * */
    private boolean isBannerLoaded;
    /**
     * Last non-null response. showBookStoreHorn uses it as the enclosing instance when it builds a
     * new inner WellChosenItem.
     */
    private WellChosenData localWellChosenData;
    /**
     * Rows appended by pages above 0. refreshLabel removes exactly these rows from the adapter
     * when the label changes.
     */
    private List<WellChosenData.WellChosenItem> mWellChosenDataLabel = new ArrayList<>();
    private Timer honrTimer;

    /**
     * Puts type and sex into the argument bundle that initDatas reads.
     */
    public static final WellChosenFragment newInstance(int type, String sex) {
        WellChosenFragment fragment = new WellChosenFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("sex", sex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wellchosen;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Adds the event's unread count to the shared Constants.counterC on the main thread. A null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUnreadMsgStatus(UpdateMyMessageEvent event) {
        if (event != null) {
            Constants.counterC += event.unreadMsgNum;
        }
    }

    /**
     * Redraws only the adapter's tags row and passes the "tags" payload, so the adapter can rebind
     * part of that row instead of all of it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLabelUserInfo(RefreshUserIconEvent event) {
        if (mAdapter != null) {
            WellChosenListAdapter adapter = (WellChosenListAdapter) mAdapter;
            mAdapter.notifyItemChanged(adapter.getTagsPosition(), "tags");
        }
    }

    /**
     * Requires non-null arguments, which newInstance(int, String) provides. Registering here pairs
     * with the unregister in onDestroyView.
     */
    @Override

    public void initDatas() {
        /**
         * 标识当前没有加载Banner
         */
        isBannerLoaded = false;

        final Bundle arguments = getArguments();
        sex = arguments.getString("sex");
        type = arguments.getInt("type");
        EventBus.getDefault().register(this);
        if (type == 1) {
        }
    }

    private void initHorn() {
    }

    /**
     * Cancels the adapter's timers and unregisters from EventBus as the view is destroyed, so
     * later events don't reach views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (honrTimer != null) {
            honrTimer.cancel();
        }
        ((WellChosenListAdapter) mAdapter).cancelAllTimers();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only on label changes for this fragment's sex. The new label id is saved under
     * "BOOKSHOP_TAGS_TYPE" + sex, so later refresh and load-more calls read it back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLabel(WellChosenRefreshLabelEvent event) {
        if (TextUtils.equals(sex, event.sex)) {
            key = event.labelId;
            ConfigPreferences.getInstance().putString("BOOKSHOP_TAGS_TYPE" + sex, key);
            // When rows from an earlier label are present, they are removed first. Page 1 of the
            // new label is then appended after the remaining non-label rows instead of being mixed
            // with the old rows.
            if (mWellChosenDataLabel.size() > 0) {
                page = 0;
                mAdapter.getRealAllData().removeAll(mWellChosenDataLabel);
                mWellChosenDataLabel.clear();
                mAdapter.notifyDataSetChanged();
                // A new request is started in this branch only when the footer item's type is 3.
                // For any other type, the old label rows are cleared and nothing is requested.
                if (((DefaultEventDelegate) mAdapter.getEventDelegate()).getItemInfo().getType() == 3) {


                    // 等待列表布局计算结束后再请求数据
                    subscribe = Observable
                            .interval(100, 100, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    // The interval ticks every 100 ms. The first tick on which the
                                    // RecyclerView isn't computing a layout sends the page 1
                                    // request and then stops the polling, so new rows aren't added
                                    // during a layout pass.
                                    if (!mRecycler.isComputingLayout()) {
                                        page = 1;
                                        mPresenter.getVerticalRecommendList("17K", page, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + page), type, sex, key);
                                        unSubscribe();
                                    }
                                }
                            });

                }
            } else {
                page = 1;
                mPresenter.getVerticalRecommendList("17K", page, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + page), type, sex, key);
            }
        }
    }

    /**
     * Stops the polling subscription if it is still active. A second call after it has stopped
     * does nothing.
     */
    public void unSubscribe() {

        if (!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * The adapter receives sex and type here, so they must already have been read from the
     * arguments by initDatas.
     */
    @Override
    public void configViews() {
        initAdapter(WellChosenListAdapter.class, true, false);
        // Passes 128 dp, converted to pixels for the device density, as the refresh indicator's
        // end target.
        mPtrLayout.setProgressViewEndTarget(false, DensityUtils.dip2px(mContext, 128.0F));
        mRecycler.setNestedScrollingEnabled(false);
        WellChosenListAdapter adapter = (WellChosenListAdapter) mAdapter;
        adapter.setSex(sex);
        adapter.setType(type);

        ClickUtils.setThrottledClickListener(query_fl, new Action1() {
            @Override
            public void call(Object o) {
                SearchActivity.startActivity(mContext, "", "", 1);
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Acts only when the parent is a BookShopFragment whose toolbar container still has a
     * background, so repeated calls change nothing. It hides the divider, drops the background,
     * turns light status-bar mode off, and sets the search icon, tab text and indicator to the
     * white style.
     */
    private void setStatusLight(Fragment fragment) {
        if (fragment instanceof BookShopFragment) {
            BookShopFragment f = (BookShopFragment) fragment;
            RelativeLayout parent = (RelativeLayout) f.mCommonToolbar.getParent();

            if (parent.getBackground() != null) {
                f.divide_line.setVisibility(View.INVISIBLE);
                // Devices matched by DeviceUtils.needsSpecialStatusBar go through StatusBarUtils.
                // All others set the system UI flags directly, here without
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
                if (DeviceUtils.needsSpecialStatusBar()) {
                    StatusBarUtils.setStatusBarLightMode(getActivity(), false);
                } else {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                parent.setBackground(null);
                f.setMenuItemSearchIcon(R.drawable.btn_search_selector);
                f.setTabLayoutColor(Color.WHITE, Color.WHITE);
                f.setTabLayoutIndicatorColor(Color.WHITE);
            }
        }
    }

    /**
     * Reverses setStatusLight, but acts only when the toolbar container has no background. It
     * gives the container a white background, shows the divider, turns light status-bar mode on,
     * and sets the tabs to black with the main colour as the indicator.
     */
    private void setStatusDark(Fragment fragment) {
        if (fragment instanceof BookShopFragment) {
            BookShopFragment f = (BookShopFragment) fragment;
            RelativeLayout parent = (RelativeLayout) f.mCommonToolbar.getParent();
            if (parent.getBackground() == null) {
                f.divide_line.setVisibility(View.VISIBLE);
                parent.setBackgroundColor(getResources().getColor(R.color.white));
                if (DeviceUtils.needsSpecialStatusBar()) {
                    StatusBarUtils.setStatusBarLightMode(getActivity(), true);
                } else {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                f.setMenuItemSearchIcon(R.drawable.book_search_icon);
                f.setTabLayoutColor(Color.BLACK, Color.BLACK);
                f.setTabLayoutIndicatorColor(getResources().getColor(R.color.main));
            }
        }
    }

    public void checkStatusBar() {
    }


    /**
     * Requests page 0 with the saved label key, then blocks further refreshes through isRefresh
     * until complete or showError clears it.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (mAdapter != null && !isRefresh) {
            if (mAdapter.getCount() > 0) {
                // Rows are already shown, so the current time is stored under the page last
                // loaded. For example, with page 3 loaded the time goes to
                // "WellChosenFragmentPAGE3", while the request below reads
                // "WellChosenFragmentPAGE0".
                ConfigPreferences.getInstance().putLong(TAG + "PAGE" + page, System.currentTimeMillis());
                ((WellChosenListAdapter)mAdapter).setInit(false);
            }
            key = ConfigPreferences.getInstance().getString("BOOKSHOP_TAGS_TYPE" + sex);
            page = 0;
            isRefresh = true;
            mPresenter.getVerticalRecommendList("17K", page, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + page), type, sex, key);
        }
    }

    public void gotoTop() {
        if (mRecycler != null) {
            mRecycler.scrollToPosition(0);
        }
    }

    /**
     * Advances page before requesting. If the request fails, showError steps the page back, so the
     * next load-more asks for the same page again. For example, after page 2 the request is for 3,
     * and a failure returns the counter to 2.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        key = ConfigPreferences.getInstance().getString("BOOKSHOP_TAGS_TYPE" + sex);

        page++;
        mPresenter.getVerticalRecommendList("17K", page, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + page), type, sex, key);

    }

    /**
     * Starts a refresh every time the fragment becomes visible with an empty list. A list that
     * already has rows is left alone.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            if (mAdapter.getCount() == 0) {
                onRefresh();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Null data or a null data.data changes nothing. Otherwise the response is filtered and
     * appended, after any page 0 clearing.
     */
    @Override
    public void showVerticalRecommendList(WellChosenData data) {
        if ((data != null) && (data.data != null)) {
            localWellChosenData = data;
            // On page 0, an empty adapter means a first load, which marks the banner as loaded and
            // switches the parent toolbar to the light style. A non-empty adapter is cleared, so
            // the response replaces the old rows.
            if (page == 0) {
                if (mAdapter.getCount() == 0) {
                    isBannerLoaded = true;
                    setStatusLight(getParentFragment());
                } else {
                    mAdapter.clear();
                }

                if (type == 1) {
                }
            } else {
                // Rows from pages above 0 are remembered so that refreshLabel can remove them
                // later.
                mWellChosenDataLabel.addAll(data.data);
            }

            List<WellChosenData.WellChosenItem> realData = new ArrayList<>();

            for (WellChosenData.WellChosenItem item : data.data) {
                boolean shouldAdd = false;

                // Without a channel, the items are shown only if ChannelUtils.isLoggedIn() is
                // false. With a channel, the user must also be logged in through UserManager.
                if(!ChannelUtils.hasChannel()){ // 没有渠道
                    if (!ChannelUtils.isLoggedIn()){
                        shouldAdd = true;
                    }

                }else{// 有渠道
                    if (UserManager.getInstance().isLogined() && !ChannelUtils.isLoggedIn()){
                        shouldAdd = true;
                    }

                }

                // 类型为13、158、159的item仅在满足上述条件时加入
                if (item.type != 13 && item.type != 158 &&
                        item.type != 159) {
                    realData.add(item);
                } else if (shouldAdd) {
                    realData.add(item);
                }
            }


            // After a page 0 clear, this append rebuilds the whole list from the filtered
            // response.
            mAdapter.addAll(realData);
        }
    }

    @Override
    public void showHotSearch(HotSearchResult result) {
        if (result != null && result.data != null && result.data.lists.interest != null
                && result.data.lists.interest.lists.size() > 0) {
        }
    }

    /**
     * Puts the horn into the first type 158 row as a Book of type 100, replacing an earlier type
     * 100 book in that row, or inserts a new type 158 row. Returns without changes when
     * hornResult.data is null, the adapter is null or empty, or the found row's list is null.
     */
    @Override
    public void showBookStoreHorn(final BookStoreHornResult hornResult) {
        if (hornResult.data == null){
            return;
        }
        if (mAdapter == null || mAdapter.getRealAllData().size() == 0 ){
            return;
        }
        List<WellChosenData.WellChosenItem> realData = mAdapter.getRealAllData();
        boolean hasWellChosenTypeHorn = false;
        // Fallback index. It is replaced by the found row's index, or by min(2, size) when a new
        // row is built.
        int hornPosition = 2;
        for (WellChosenData.WellChosenItem item: realData){
            if (item.type == 158){
                hasWellChosenTypeHorn = true;
                hornPosition = realData.indexOf(item);
                if (item.lists != null){
                    Iterator<WellChosenData.Book> iterator = item.lists.iterator();
                    while (iterator.hasNext()) {
                        WellChosenData.Book book = iterator.next();
                        // Only the first type 100 book is removed. The break leaves the loop right
                        // after the list removal, so the iterator never advances over the changed
                        // list.
                        if (book.type == 100) {
                            item.lists.remove(book);
                            break;
                        }
                    }
                }else {
                    return;
                }

                WellChosenData.Book newBook = new WellChosenData.Book();
                // Ids arrive as strings and are parsed to long. A null id leaves the Book's
                // default, and a non-numeric string throws NumberFormatException.
                if (hornResult.data.author_id!=null){
                    newBook.author_id = Long.parseLong(hornResult.data.author_id);
                }

                if (hornResult.data.book_id != null){
                    newBook.book_id = Long.parseLong(hornResult.data.book_id);
                }
                newBook.url = hornResult.data.url;
                newBook.title = hornResult.data.horn_content;
                newBook.content = hornResult.data.horn_content;
                newBook.startTime = hornResult.data.published_at;
                newBook.target = hornResult.data.target;
                newBook.type = 100;
                // Maps horn_target "1" to urlType "1", "2" to "99" and "3" to "2". Any other value
                // leaves urlType unset.
                switch (hornResult.data.horn_target){
                    case "1":
                        newBook.urlType = "1";
                        break;
                    case "2":
                        newBook.urlType="99";
                        break;
                    case "3":
                        newBook.urlType="2";
                        break;
                    default:
                        break;
                }
                // The horn book is appended at the end of the row's book list.
                item.lists.add(newBook);
                break;
            }
        }
        if (!hasWellChosenTypeHorn){// 没有类型为158的item时新建一个插入到第三位
            // The new item is created as an inner instance of localWellChosenData, so it relies on
            // a list having already been loaded. It goes in at index 2, the third row, or at the
            // end of a shorter list.
            WellChosenData.WellChosenItem wellChosenItem = localWellChosenData.new WellChosenItem();
            wellChosenItem.type = 158;
            WellChosenData.Book newBook = new WellChosenData.Book();
            if (hornResult.data.author_id!=null){
                newBook.author_id = Long.parseLong(hornResult.data.author_id);
            }

            if (hornResult.data.book_id != null){
                newBook.book_id = Long.parseLong(hornResult.data.book_id);
            }
            newBook.url = hornResult.data.url;
            newBook.title = hornResult.data.horn_content;
            newBook.content = hornResult.data.horn_content;
            newBook.startTime = hornResult.data.published_at;
            newBook.target = hornResult.data.target;
            newBook.type = 100;
            switch (hornResult.data.horn_target){
                case "1":
                    newBook.urlType = "1";
                    break;
                case "2":
                    newBook.urlType="99";
                    break;
                case "3":
                    newBook.urlType="2";
                    break;
                default:
                    break;
            }
            wellChosenItem.lists = new ArrayList<>();
            wellChosenItem.lists.add(newBook);
            hornPosition = Math.min(2, realData.size());
            realData.add(hornPosition,wellChosenItem);
        }

        // Refreshes the existing horn row, or reports the newly inserted one.
        if (hasWellChosenTypeHorn) {
            mAdapter.notifyItemChanged(hornPosition,"notify");
        } else {
            mAdapter.notifyItemInserted(hornPosition);
        }
    }

    /**
     * Removes every type 100 book from the first type 13 row and redraws that row with the
     * "notify" payload. Later type 13 rows are untouched, and nothing happens if no type 13 row
     * exists or the row's list is null.
     */
    @Override
    public void showBookStoreError() {
        if (mAdapter == null || mAdapter.getRealAllData().size() == 0 ){
            return;
        }
        List<WellChosenData.WellChosenItem> realData = mAdapter.getRealAllData();

        for (WellChosenData.WellChosenItem item: realData) {
            if (item.type == 13) {
                if (item.lists != null){
                    Iterator<WellChosenData.Book> iterator = item.lists.iterator();
                    while (iterator.hasNext()) {
                        WellChosenData.Book book = iterator.next();
                        if (book.type == 100) {
                            // Uses iterator.remove because iteration continues after each removal,
                            // so several type 100 books can be dropped in one pass.
                            iterator.remove();
                        }
                    }
                    mAdapter.notifyItemChanged(realData.indexOf(item),"notify");
                }
                return;
            }
        }
    }

    /**
     * Stores the failure time under the current page's key, then steps page back unless it is 0,
     * so the counter again names the last page that loaded. For example, a failed load-more of
     * page 3 writes "WellChosenFragmentPAGE3" and leaves page at 2. It also clears isRefresh so a
     * new refresh can start.
     */
    @Override
    public void showError(Exception e) {
        isLoadFinish = true;
        ConfigPreferences.getInstance().putLong(TAG + "PAGE" + page, System.currentTimeMillis());
        if (page > 0) {
            page--;
        }
        loaddingError();
        setRefreshing(false);
        isRefresh = false;
    }

    /**
     * Success path: marks loading finished, allows the next onRefresh and hides the refresh
     * indicator. Unlike showError, it leaves page at the value that was requested.
     */
    @Override

    public void complete() {
        isLoadFinish = true;
        isRefresh = false;
        setRefreshing(false);
    }
}
