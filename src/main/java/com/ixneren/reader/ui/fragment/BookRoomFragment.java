/*
 * Shows the book room's category list. On view setup it configures a vertical list, connects
 * pull-to-refresh to the injected presenter's list request and starts a load at once. The
 * presenter is attached in attachView and detached in onDestroyView. It answers through
 * showBookRoomList, which replaces the adapter, and then complete or showError, which both stop
 * the spinner and set the isLoadFinish flag shared with the base fragment.
 */
package com.ixneren.reader.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.ui.activity.BookRoomTwoLevelActivity;
import com.ixneren.reader.ui.adapter.BookRoomRecyclerViewAdapter;
import com.ixneren.reader.ui.contract.BookRoomContract;
import com.ixneren.reader.ui.presenter.BookRoomPresenter;
import com.ixneren.reader.view.recyclerview.swipe.IxnerenSwipeRefreshLayout;
import com.ixneren.reader.view.recyclerview.swipe.OnRefreshListener;

import javax.inject.Inject;

/**
* Title: BookRoomFragment
* @desc　书城首页,所有分类
*/
public class BookRoomFragment extends BaseFragment implements BookRoomContract.View {

    private OnRefreshListener listener;

    @Inject
    BookRoomPresenter bookRoomPresenter;

    @Bind(R.id.topbar)
    View topbar;
    @Bind(R.id.swiperefreshlayout)
    IxnerenSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    public static final String TAG = BookRoomFragment.class.getSimpleName();
    public static BookRoomFragment newInstance() {
        return new BookRoomFragment();
    }

    /**
     * Static helper that launches the second-level book room activity; it does not touch any
     * fragment state.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, BookRoomTwoLevelActivity.class));
    }

    @OnClick(R.id.iv_left)
    public void closeActivity() {
        // The host is finished only when mContext is an activity; otherwise the click does
        // nothing.
        if(mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookroom;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void attachView() {
        bookRoomPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The same listener serves pull-to-refresh and the first load started below.
        listener = () -> bookRoomPresenter.getBookRoomList();
        swipeRefreshLayout.setOnRefreshListener(listener);
        // The posted block runs later than the load started on the next line, which may already
        // have finished; checking isLoadFinish keeps the spinner from coming back on after
        // complete or showError turned it off.
        swipeRefreshLayout.post(() -> {
            if (!isLoadFinish) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        listener.onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips detaching when no presenter was injected.
        if (bookRoomPresenter != null) {
            bookRoomPresenter.detachView();
        }
    }

    @Override
    public void showBookRoomList(CategoryList result) {
        // A new adapter is built for every result, so each refresh replaces the whole list instead
        // of appending to it.
        BookRoomRecyclerViewAdapter adapter = new BookRoomRecyclerViewAdapter(mContext, result);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(Exception e) {
        // A failure ends loading the same way as success, so the spinner does not stay on after an
        // error.
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void complete() {
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
    }
}
