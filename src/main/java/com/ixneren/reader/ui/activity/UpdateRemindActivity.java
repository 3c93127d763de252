/*
 * Shows the paged list of books with update reminders and lets the user select and remove them.
 * mPage, loadingMore and mDeleteData tie requests to responses: a refresh asks for page 1 and
 * replaces the list, a load-more asks for the next page and appends, and a failed load-more steps
 * mPage back. In edit mode each item's visible field is 0 and taps toggle isChecked. Pressing
 * delete then sends the checked book_ids, joined by "_", and showRemoveResult reloads from page 1.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;
import com.ixneren.reader.ui.adapter.UpdateRemindApter;
import com.ixneren.reader.ui.contract.UpdateRemindContract;
import com.ixneren.reader.ui.presenter.UpdateRemindPresenter;
import com.ixneren.reader.view.recyclerview.EasyRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class UpdateRemindActivity extends BaseRVActivity<UpdateRemindBooks.DataBean.BookInfo>
        implements UpdateRemindContract.View {

    @Inject
    UpdateRemindPresenter mPresenter;

    @Bind(R.id.tv_select_all)
    TextView mTvSelectAll;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.recyclerView)
    EasyRecyclerView mRecyclerView;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Page last requested; 1 after each refresh.
     */
    private int mPage = 1;
    /**
     * True only while a load-more request is pending; showRemindBooks and showError clear it.
     */
    private boolean loadingMore;
    /**
     * When true, the next response replaces the list instead of appending.
     */
    private boolean mDeleteData;
    /**
     * Select-all state, mirrored by the button text ("取消" while true).
     */
    private boolean mSelectAll;
    /**
     * setEditMode copies this into each item's visible field, and onItemClick treats 0 as
     * selection.
     */
    private int mEditMode = 4;//0 显示可以编辑  4 默认状态，不显示编辑图标

    /**
     * 启动活动入口
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UpdateRemindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_updateremind;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // The first page replaces whatever the adapter holds.
        mDeleteData = true;
        mPresenter.attachView(this);
        mPresenter.getRemindBooks(mPage);
    }

    @Override
    public void configViews() {
        initAdapter(UpdateRemindApter.class, true, true);
        // The select-all button shows only in edit mode.
        mTvSelectAll.setVisibility(View.GONE);
        mIvBack.setOnClickListener(v -> onBackPressed());
        // 全选按钮的点击监听
        mTvSelectAll.setOnClickListener(v -> {
            mSelectAll = !mSelectAll;
            if (mSelectAll) {
                mTvSelectAll.setText("取消");
            } else {
                mTvSelectAll.setText("全选");
            }
            // Keeps edit mode (0) and sets every item checked or unchecked together.
            setEditMode(0, mSelectAll);
        });

        // 编辑按钮的点击监听
        mTvDelete.setOnClickListener(v -> {
            // removeRemind must run before setEditMode below, because that call clears every
            // isChecked.
            if (mEditMode == 0) {
                mTvDelete.setText("编辑");
                mTvSelectAll.setVisibility(View.GONE);
                mEditMode = 4;
                removeRemind();
            } else {
                mTvDelete.setText("删除");
                mTvSelectAll.setVisibility(View.VISIBLE);
                mEditMode = 0;
            }
            setEditMode(mEditMode, false);
        });
    }

    /**
     * Example: checked ids 12 and 40 build "12_40_", and the trailing "_" is cut to send "12_40";
     * nothing checked sends no request.
     */
    private void removeRemind() {
        //获取需要删除的列表
        List<UpdateRemindBooks.DataBean.BookInfo> allData = mAdapter.getRealAllData();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).isChecked) {
                stringBuilder.append(allData.get(i).book_id)
                        .append("_");
            }
        }
        if (stringBuilder.toString().length()>0) {
            mPresenter.removeRemind(stringBuilder.toString().substring(0, stringBuilder.toString().lastIndexOf("_")));
        }
    }

    @Override
    public void onItemClick(int position) {
        UpdateRemindBooks.DataBean.BookInfo mBookInfo = mAdapter.getItem(position);
        // visible 0 means edit mode, so a tap toggles the check instead of opening the book.
        if (mBookInfo.visible == 0) {
            mBookInfo.isChecked = !mBookInfo.isChecked;
            List<UpdateRemindBooks.DataBean.BookInfo> allData = mAdapter.getRealAllData();
            // Ends with mSelectAll true only if every item is checked; the first unchecked item
            // sets it false and stops.
            for (int i = 0; i < allData.size(); i++) {
                if (!allData.get(i).isChecked) {
                    mSelectAll = false;
                    mTvSelectAll.setText("全选");
                    break;
                } else {
                    mSelectAll = true;
                    mTvSelectAll.setText("取消");
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            BookDetailActivity.startActivity(mContext, mBookInfo.book_id,
                    mBookInfo.book_name, 1);
        }
    }

    @Override
    public void showRemindBooks(UpdateRemindBooks bean) {
        // A response ends any pending load-more and the refresh spinner.
        loadingMore = false;
        mRecyclerView.setRefreshing(false);
        if (mDeleteData) {
            mAdapter.clear();
        }
        // With null data nothing is added, and the edit controls keep their state.
        if (bean.data != null) {
            mAdapter.addAll(bean.data.lists);
            mTvDelete.setText("编辑");
            mTvSelectAll.setVisibility(View.GONE);
            mEditMode = 4;
        }
        // INVISIBLE hides the edit button and header while still taking their layout space.
        if (mAdapter.getCount() == 0) {
            mTvDelete.setVisibility(View.INVISIBLE);
            tv_head.setVisibility(View.INVISIBLE);
        } else {
            mTvDelete.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRemoveResult(BaseBean bean) {
        // After a removal the list is reloaded from page 1.
        onRefresh();
    }

    @Override
    public void showError(Exception e) {
        // showError also reports other requests, whose failure must not move the page back.
        if (loadingMore) {
            loadingMore = false;
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again.
            mPage--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only when the adapter exists are paging reset and page 1 requested.
        if (mAdapter != null) {
            mDeleteData = true;
            mPage = 1;
            loadingMore = false;
            mPresenter.getRemindBooks(mPage);
        }
    }

    /**
     * 设置可见性和状态
     */
    public void setEditMode(int visible, boolean isChecked) {
        // Overwrites visible and isChecked on every item, then redraws the list.
        List<UpdateRemindBooks.DataBean.BookInfo> allData = mAdapter.getAllData();
        for (int i = 0; i < allData.size(); i++) {
            allData.get(i).visible = visible;
            allData.get(i).isChecked = isChecked;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: after page 1, this requests page 2 and appends it; if that fails, showError
        // sets mPage back to 1.
        mDeleteData = false;
        mPage++;
        loadingMore = true;
        mPresenter.getRemindBooks(mPage);
    }
}
