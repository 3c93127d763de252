/*
 * Shows one type of message, chosen by the int passed to newInstance, as a paged list of 20 per
 * page with pull-to-refresh and load-more. The presenter delivers pages to showMessageList, which
 * either replaces or extends the list depending on whether a refresh or a load-more asked for
 * them. Tapping an item opens its target and reports it read. markAllRead and showReadResult share
 * a flag that decides whether a successful read result reloads the whole list or only updates the
 * unread counts.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.Messages;
import com.ixneren.reader.ui.adapter.MessageAdapter;
import com.ixneren.reader.ui.contract.MessageCenterContract;
import com.ixneren.reader.ui.presenter.MessagePresenter;

import javax.inject.Inject;

public class MessageCenterFragment extends BaseRVFragment<MessagePresenter, Messages.DataBean.Message> implements MessageCenterContract.View {
    public static final String TYPE = "type";

    @Inject
    MessagePresenter presenter;

    // 删除数据
    private boolean mDeleteData = true;
    /**
     * Page number for the next load-more request; it is reset to 1 on refresh and incremented
     * before each load-more, so the first load-more asks for page 2.
     */
    private int mCurrentPage  =  1;
    private int mType;

    /**
     * Set by markAllRead so that the next successful read result is handled as mark-all rather
     * than as a single message.
     */
    private boolean mMarkAllReadIsClick;

    public static MessageCenterFragment newInstance(int type){
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        presenter.attachView(this);

        // Relies on the arguments bundle that newInstance sets; a fragment created any other way
        // has no bundle to read.
        mType = getArguments().getInt(TYPE);
        presenter.getMessageList(1, 20, mType);
    }

    @Override
    public void configViews() {

        initAdapter(MessageAdapter.class, true, true);
        mRecyclerView.removeAllItemDecoration();

        TextView tv = mRecyclerView.getEmptyView().findViewById(R.id.tv_empty_text);

        // The empty-list text depends on mType; 2 selects the announcement wording and any other
        // value selects the notice wording.
        if(mType == 2){//公告
            tv.setText("暂时还没有公告哦~");
        }else{
            tv.setText("暂时还没有通知哦~");
        }


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mDeleteData = true;
        mCurrentPage = 1;
        presenter.getMessageList(1, 20, mType);
        mPresenter.getUnreadMessageCounts();
    }

    @Override
    public void onItemClick(int position) {
        if(mAdapter != null && mAdapter.getAllData() != null && position >= 0 ) {
            Messages.DataBean.Message msg = mAdapter.getAllData().get(position);
            if(msg != null) {
                TypeParse.parseTarget(mContext, msg.target);

                //读消息
                if(msg.isread == 0){
                    this.presenter.sendReadMessage(mType, msg.id);
                    // The message is marked read locally with a non-zero value so a second tap
                    // does not send the read request again; onResume redraws the list to show the
                    // change.
                    msg.isread = -1;
                }
            }
        }
    }

    @Override
    public void showMessageList(Messages messages) {
        if(mAdapter != null && messages != null){
            if(mDeleteData){
                mAdapter.clear();
            }
            mAdapter.addAll(messages.data.lists);

            // Load-more stops once the list holds the server's total. For example, with 45
            // messages in total, pages of 20, 20 and 5 bring the count to 45, and no further page
            // is requested.
            if (mAdapter.getCount() >= messages.data.total_numX) {
                mAdapter.stopMore();
                return;
            }
        }

    }

    @Override
    public void showReadResult(BaseBean result) {
        // Only a status code of 0 counts as success; any other result changes nothing.
        if(result.status.code == 0){
            if(mMarkAllReadIsClick){
                //全部
                onRefresh();
                mMarkAllReadIsClick = false;
            }else{
                //单条
                mPresenter.getUnreadMessageCounts();
            }
        }
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
    }

    private void loadMessageData(){
        if(mAdapter != null){
            presenter.getMessageList(
                    mCurrentPage,
                    20,
                    mType);
        }
    }
    public void markAllRead(int type){
        // Message id 0 is sent for mark-all. The flag set on the next line makes showReadResult
        // reload the list instead of only the counts.
        this.mPresenter.sendReadMessage(type, 0);
        mMarkAllReadIsClick = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mDeleteData = false;
        mCurrentPage ++;
        loadMessageData();
    }
}
