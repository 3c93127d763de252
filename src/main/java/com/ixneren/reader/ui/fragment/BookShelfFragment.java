/*
 * Shows the user's bookshelf: books stored in the local greenDAO table are listed most recently
 * read first in a RecyclerView, and server data fetched through the presenter flags books with new
 * chapters and fills the sign-in header. mList is the list the adapter renders, so every reload
 * clears and refills it in place and then notifies the adapter. initDatas registers for EventBus
 * events that reload the avatar, shelf, sign info or layout mode on the main thread, and
 * onDestroyView unregisters them and detaches the presenter.
 */
package com.ixneren.reader.ui.fragment;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.SignStatusResult;
import com.ixneren.reader.model.UserBookshelfResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.BookShelfDashangEvent;
import com.ixneren.reader.support.ChangeBookshelfMode;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.RefreshUserSignEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.ui.adapter.BookShelfRecyclerViewAdapter;
import com.ixneren.reader.ui.contract.BookshelfContract;
import com.ixneren.reader.ui.contract.MainActivityContract;
import com.ixneren.reader.ui.presenter.BookshelfPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.FileUtils2;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.view.recyclerview.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.dao.BookShelfDao;

public class BookShelfFragment extends BaseFragment implements BookshelfContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.tv_sign_info)
    TextView tv_sign_info;
    @Bind(R.id.tv_month_sign_count)
    TextView tv_month_sign_count;
    @Bind(R.id.tv_sign)
    TextView tv_sign;
    /**
     * Both layout managers are built once in configViews and swapped by changeBookshelfStyle, so
     * switching modes reuses the same instances.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private BookShelfRecyclerViewAdapter adapter;

    @Inject
    BookshelfPresenter mPresenter;

    /**
     * Handed to the adapter in configViews and afterwards only cleared and refilled, never
     * reassigned.
     */
    List<BookShelf> mList = new ArrayList<>();

    public static final String TAG = BookShelfFragment.class.getSimpleName();

    public static BookShelfFragment newInstance() {
        return new BookShelfFragment();
    }

    /**
     * Looks the DAO up from the application's session on each call instead of caching it.
     */
    private BookShelfDao getBookshelfDao() {
        return ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        // Registration here pairs with the unregister in onDestroyView; the subscriber methods
        // below all run on the main thread.
        EventBus.getDefault().register(this);
        refreshSignInfo();
    }

    /**
     * Only a positive uid leads to a presenter request for sign data; otherwise the button gets
     * the text that Sign treats as not yet signed, and the info line is hidden. The login model
     * and its data must be non-null here.
     */
    public void refreshSignInfo(){
      if(UserManager.getInstance().getUserLoginModel().data.uid > 0){
          mPresenter.getSignBookShelfInfo();
      }else{
          tv_sign.setText("去签到");
          tv_sign_info.setVisibility(View.GONE);
      }
    }

    @Override
    public void configViews() {
        // The host must be an AppCompatActivity, or this cast throws.
        AppCompatActivity act = (AppCompatActivity) mContext;
        mCommonToolbar.setOverflowIcon(mContext.getResources().getDrawable(R.drawable.btn_more_selector));
        DrawerLayout drawerLayout = (DrawerLayout) act.findViewById(R.id.drawer_layout);

        Glide.with(mContext).load(R.drawable.profile_default_small_avator).into(iv_left);
        mCollapsingToolbarLayout.setTitle("");
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_HORIZONTAL);
        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The first load orders by last read time only; refreshBookshelf also breaks ties by
        // add-shelf time, so books with equal read times may change order after a refresh.
        List<BookShelf> bookShelfList = getBookshelfDao().queryBuilder().orderDesc(BookShelfDao.Properties.LastReaderTime).build().list();
        mList.addAll(bookShelfList);

        if (bookShelfList.size() == 0)
            mRecyclerView.setVisibility(View.GONE);
        else
            mRecyclerView.setVisibility(View.VISIBLE);

        adapter = new BookShelfRecyclerViewAdapter(mContext, mList, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // From here on, app bar state changes drive the titles and whether swipe refresh is
        // enabled.
        appBarLayout.addOnOffsetChangedListener(new BookShelfFragment$1(this));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        mRecyclerView.setItemAnimator(null);
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.divide), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Placed after the adapter is created, because showUserBookshelf uses the adapter without
        // a null check.
        setUserIcon();
        getUserBookshelf();
    }

    /**
     * Sends the uid as it is, even zero, unlike refreshSignInfo, which skips non-positive ids.
     */
    private void getUserBookshelf(){
        UserLoginModel userLoginModel = UserManager.getInstance().getUserLoginModel();
        mPresenter.getUserBookshelfResult(userLoginModel.data.uid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserIconEvent event) {
        setUserIcon();
        getUserBookshelf();
        refreshSignInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSignInfo(RefreshUserSignEvent event) {
        refreshSignInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBookshelfStyle(ChangeBookshelfMode event) {
        // Mode 0 selects the list layout and any other value selects the grid of three.
        if (event.mMode == 0) {
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            mRecyclerView.setLayoutManager(gridLayoutManager);
        }
        // Forces every row to rebind under the new layout manager.
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the account info kept statically on MainActivity, and a non-null result must carry
     * non-null data. Without a result, the default avatar is loaded with no circle crop.
     */
    private void setUserIcon(){
        AcountInfoResult result = MainActivity.sAcountInfoResult;
        if(result != null){
            Glide.with(mContext)
                    .load(result.data.avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_left);
        }else{
            Glide.with(mContext).load(R.drawable.profile_default_small_avator).into(iv_left);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookshelf(RefreshBookshelfEvent event) {
        // Events that arrive before configViews has built the adapter are ignored.
        if (adapter == null)
            return;
        // Sorted by last read time descending, then by add-shelf time descending for ties.
        List<BookShelf> bookShelfList = getBookshelfDao().queryBuilder().orderDesc(BookShelfDao.Properties.LastReaderTime).orderDesc(BookShelfDao.Properties.AddShelfTime).build().list();
        if (bookShelfList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            // An empty shelf forces the app bar open; expanded is the state in which
            // BookShelfFragment$1 enables swipe refresh.
            if (appBarLayout != null)
                appBarLayout.setExpanded(true);
        } else
            mRecyclerView.setVisibility(View.VISIBLE);
        // Scrolls to the top before the contents are swapped, so the first entry is in view.
        mRecyclerView.scrollToPosition(0);
        mList.clear();
        mList.addAll(bookShelfList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Exception e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void complete() {

    }

    /**
     * 使字符串中的关键字高亮
     */
    private SpannableStringBuilder highlightKeyword(String text, String highlight) {
        // Colors only the first occurrence: for text "abcabc" and highlight "bc", indexOf gives 1
        // and the span covers 1 to 3. Empty text, an empty highlight or no match returns the text
        // unstyled.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(highlight)) {
            if (text.contains(highlight)) {
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)),
                        text.indexOf(highlight),
                        text.indexOf(highlight) + highlight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    @Override
    public void showSignResult(SignStatusResult signStatusResult) {
    }

    @Override
    public void showSignInfo(SignStatusResult statusResult) {
    }

    @Override
    public void showUserBookshelf(UserBookshelfResult userBookshelfResult) {
        // Merges server shelf entries into local rows by book id. A matching row whose last update
        // chapter id differs is flagged as updated, given the server's chapter id and name, and
        // saved. Example: local books 5 and 7, server entries 5 (new chapter) and 8; book 5 is
        // updated and saved, and book 8 has no local row, so flag becomes true. No rows are added
        // to mList here, and the adapter is notified only when flag is true, not for chapter
        // updates alone.
        boolean flag = false;
        if (userBookshelfResult != null && userBookshelfResult.recommend_info != null) {
            adapter.setRecommentInfo(userBookshelfResult.recommend_info);
        }
        if (userBookshelfResult != null && userBookshelfResult.data != null && userBookshelfResult.data.size() > 0) {
            for (UserBookshelfResult.DataBean dataBean : userBookshelfResult.data) {
                boolean isExist = false;
                for (BookShelf bookShelf : mList) {
                    if (bookShelf.getBookid() == dataBean.book_id) {
                        isExist = true;
                        if (bookShelf.getLastUpdateChatperId() != dataBean.last_update_chapter_id) {
                            bookShelf.setUpdate(true);
                            bookShelf.setLastUpdateChatperId(dataBean.last_update_chapter_id);
                            bookShelf.setLastUpdateChatperName(dataBean.last_update_chapter_name);
                            getBookshelfDao().update(bookShelf);
                        }
                        // Book ids are treated as unique, so the search stops at the first match.
                        break;
                    }
                }
                if (!isExist) {
                    flag = true;
                }
            }
            // Runs only when the server returned at least one entry.
            initDefaultBookshelf();
            if (flag) {
                adapter.notifyDataSetChanged();
            }
        }
        // Visibility follows mList, which this method never grows, so a null or empty result
        // leaves the shelf as it was.
        if (mList.size() == 0)
            mRecyclerView.setVisibility(View.GONE);
        else
            mRecyclerView.setVisibility(View.VISIBLE);
        // Reached for every result, null included, so the spinner always stops here.
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Does its work only while the initDefaultBookshelf preference is false. It reads book.txt as
     * BookDetail JSON and sets the flag once parsing yields data; an empty file or missing data
     * leaves the flag false, so the next call tries again. A book_id that is not numeric makes
     * parseLong throw.
     */
    private void initDefaultBookshelf() {
        boolean isInit = ConfigPreferences.getInstance().getBoolean("initDefaultBookshelf", false);
        if (!isInit) {
            String detail = FileUtils2.readFile("book.txt");
            if (!TextUtils.isEmpty(detail)) {
                BookDetail bookDetail = new Gson().fromJson(detail, BookDetail.class);
                if (bookDetail != null && bookDetail.data != null) {
                    if (ReaderApplication.getInstance().getDaoSession().getBookShelfDao().queryBuilder().where(BookShelfDao.Properties.Bookid.eq(Long.parseLong("" + bookDetail.data.book_id))).build().list().size() > 0) {
                    }
                    ConfigPreferences.getInstance().putBoolean("initDefaultBookshelf", true);
                }
            }
        }
    }

    @Override
    public void showSignBookShelfInfo(SignBookShelfDataBean dataBean) {
        // dataBean.data must be non-null whenever dataBean is.
        if(dataBean != null){
            tv_sign_info.setVisibility(View.VISIBLE);
            // A day_coupon of 1 picks the first prefix and button label; any other value picks the
            // second pair, whose label is the one Sign treats as not yet signed.
            if(dataBean.data.day_coupon == 1){
                tv_sign_info.setText("明日" + dataBean.data.text);
                tv_sign.setText("已签到");
            }else{
                tv_sign_info.setText("今日" + dataBean.data.text);
                tv_sign.setText("去签到");
            }
            tv_month_sign_count.setText("本月已累计签到"+ dataBean.data.day +"天 , ");
            // The host activity must implement MainActivityContract.View, or this cast throws; it
            // receives the whole bean.
            MainActivityContract.View view = (MainActivityContract.View) getActivity();
            view.setExitDiaogText(dataBean);
        }
    }

    /**
     * Logs which button label was showing by comparing the text set by showSignBookShelfInfo or
     * refreshSignInfo. It then hands ActionHelper.runTask the opening of the sign details screen,
     * passing this class's name.
     */
    @OnClick(R.id.tv_sign)
    public void Sign(){
        if (tv_sign.getText().toString().equals("去签到")) {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "quqiandao"));
        } else {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "yiqiandao"));
        }
        ActionHelper.runTask(mContext, () -> SignDetailsActivity.startSignActivity(mContext, BookShelfFragment.class.getName()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with initDatas, so events stop reaching a fragment whose views
        // are gone.
        if (mPresenter != null)
            mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BookShelfDashangEvent event) {
        if (event != null) {
            MainActivity mainActivity = (MainActivity) mContext;
        }
    }
}
