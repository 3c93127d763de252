/*
 * Lists the books the user has set to auto-subscribe, paging through them with
 * AutoSubscribeListPresenter and showing them in the RecyclerView set up by BaseRVActivity.
 * onRefresh loads page 1 and onLoadMore asks for the next page. The presenter answers through
 * showAutoSubsribeList, showError or complete, and page and loadingMore are shared between these
 * callbacks. Deleting goes through the event bus: a DelAutoSubscribeEvent opens a confirm dialog,
 * the presenter sends the change, and onSetAutoScribe removes the remembered item. The activity
 * stays registered on EventBus from initDatas until onDestroy to receive those events.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.DelAutoSubscribeEvent;
import com.ixneren.reader.support.RefreshSettingActivityEvent;
import com.ixneren.reader.ui.adapter.AutoSubscribeListAdapter;
import com.ixneren.reader.ui.contract.AutoSubscribeListContract;
import com.ixneren.reader.ui.presenter.AutoSubscribeListPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ActivityStack;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoSubscribeListActivity extends BaseRVActivity<AutoSubscribeListResult.DataBean.ListsBean> implements AutoSubscribeListContract.View {
    @Inject
    AutoSubscribeListPresenter mPresenter;
    /**
     * Page number last requested; it is reset to 1 on every refresh.
     */
    private int page;
    /**
     * True only while a load-more request is pending, so showError knows whether to roll page
     * back.
     */
    private boolean loadingMore;

    public static void startActivity(Context mContext) {
        ActionHelper.runTask(mContext, () -> {
            Intent intent = new Intent(mContext, AutoSubscribeListActivity.class);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_autosubscribe_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("自动订阅");
    }

    @Override
    public void initDatas() {
        // Registration is undone in onDestroy; without it onGetDelAutoSubscribeEvent would never
        // run.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(AutoSubscribeListAdapter.class, true, true);
        mRecyclerView.getEmptyView().findViewById(R.id.tv_add_autosubscribe).setOnClickListener((click) -> {
            //关闭AutoSubscribeListActivity
            ActivityStack.getInstance().findActivity(AutoSubscribeListActivity.class).finish();
            //关闭SettingActivity
            ActivityStack.getInstance().findActivity(SettingActivity.class).finish();
            //通知主页切换tab
            EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE));
        });
        // The first page is requested as soon as the views are configured.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Resetting this means a failure of the reload will not move page back.
        loadingMore = false;
        // Old rows are cleared before the request so that page 1 replaces the list instead of
        // being appended to it.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getAutoSubscribeList(page);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page counter advances before the request and is rolled back if this load fails.
        page++;
        loadingMore = true;
        mPresenter.getAutoSubscribeList(page);
    }

    @Override
    public void showAutoSubsribeList(AutoSubscribeListResult result) {
        // Cleared on success so that a later error from another request does not undo this page.
        loadingMore = false;
        // The header is added once, on the first result that reports any books; later pages find a
        // header already present and skip this.
        if (mAdapter.getHeaderCount() == 0 && result.data.others_data.total_num > 0) {
            mAdapter.addHeader(new BaseRecyclerAdapter.ExtraViewCallback() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(mContext).inflate(R.layout.head_autosubscribe_list, parent, false);
                }

                @Override
                public void onBindView(View headerView) {
                }
            });
            // Scrolling to the top keeps the newly added header in view.
            mRecyclerView.scrollToPosition(0);
        }
        // Each page's rows are appended; for page 1 onRefresh has already emptied the adapter.
        mAdapter.addAll(result.data.lists);
    }

    @Override
    public void showError(Exception e) {
        // showError also reports other requests, whose failure must not move the page back.
        if (loadingMore) {
            loadingMore = false;
            // Example: after pages 1 and 2 have loaded, a failed request for page 3 sets page back
            // to 2, so the next onLoadMore asks for page 3 again.
            page--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        AutoSubscribeListResult.DataBean.ListsBean item = mAdapter.getItem(position);
        if (item != null) {
            BookDetailActivity.startActivity(mContext, item.book_id + "", item.book_name, -1);
        }
    }

    @Override
    public void onSetAutoScribe(BaseBean result) {
        // With a header shown and a count of 1, the header and footers are removed along with the
        // row being deleted rather than left above an empty list.
        if (mAdapter.getHeaderCount() > 0 && mAdapter.getCount() == 1) {
            mAdapter.removeAllHeader();
            mAdapter.removeAllFooter();
        }
        // item is the book remembered by onGetDelAutoSubscribeEvent when the delete was requested.
        mAdapter.remove(item);
        // The per-book flag stored under autoSubscribeKey plus the book id is set to false to
        // match the deletion.
        ConfigPreferences.getInstance().putBoolean(Constants.autoSubscribeKey + item.book_id, false);
        hideDialog();
        MessageUtils.showToastForCurrentActivity("删除成功");
    }

    /**
     * Book from the most recent delete request; it is set before the dialog opens and read by
     * onSetAutoScribe, so a newer event replaces it.
     */
    private AutoSubscribeListResult.DataBean.ListsBean item;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDelAutoSubscribeEvent(DelAutoSubscribeEvent event) {
        item = event.item;
        DialogUtils.showConfirmDialog(this, "提示", "确定要删除本书的自动订阅?", "取消", (dialog, which) -> {
        }, "确定", (dialog, which) -> {
            // Only the confirm button builds the request, and cancel does nothing; the map carries
            // the book id as a string and type N.
            Map settingItem = new HashMap<>();
            settingItem.put("book_id", event.item.book_id + "");
            settingItem.put("type", "N");
            mPresenter.getSetAutoScibe(settingItem);
            // The progress dialog stays up until onSetAutoScribe calls hideDialog.
            showDialog();
        });
    }

    @Override
    protected void onDestroy() {
        // Listeners of RefreshSettingActivityEvent are told that this list is closing; the post
        // happens before this activity unregisters.
        EventBus.getDefault().post(new RefreshSettingActivityEvent());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The presenter is detached last, after the base activity's own teardown.
        mPresenter.detachView();
    }
}
