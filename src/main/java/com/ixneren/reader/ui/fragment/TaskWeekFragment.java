/*
 * Shows the weekly task list. The presenter fetches task data for type "week", and showTaskData
 * turns the six known tasks into rows in a fixed field order. It then raises states from local
 * progress, reorders the rows and hands them to the adapter. State "1" means claimable and "0"
 * means still to do; "2" is treated as final. onTaskClick either claims an award through the
 * presenter or sends the user to where the task is done, and week refuses claims made after the
 * week has rolled over.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.TaskItemData;
import com.ixneren.reader.model.TaskResult;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.TaskAdapter;
import com.ixneren.reader.ui.contract.TaskContract;
import com.ixneren.reader.ui.presenter.TaskPresenter;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DateUtils2;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ReadTimeStats;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskWeekFragment extends BaseRVFragment<TaskPresenter, TaskItemData> implements TaskAdapter.OnTaskClickListener, TaskContract.View {

    /**
     * Key prefixes that, joined with the current week-year and the user id, record locally that
     * the read-book or share-book task was done in that week by that user.
     */
    public static final String READ_BOOK = "readBook";
    public static final String SHARE_BOOK = "shareBook";

    /**
     * Task type sent to the presenter both for loading the list and for claiming an award.
     */
    private final String type = "week";

    /**
     * Row order used by showTaskData, whose indexes 0 to 5 are bound to this order; onTaskClick
     * reads entries 0 and 1 to route the share and read-book tasks.
     */
    private final String [] taskFields = new String[]{"share","readbook","readtime","consume5","consume1","wan_week"};

    /**
     * Week-year at the time of the last successful load; onTaskClick compares it with the current
     * week to reject claims from a stale list.
     */
    private String week;

    private List<TaskItemData> taskItemDataList = new ArrayList<>();

    public static TaskWeekFragment newInstance() {
        TaskWeekFragment fragment = new TaskWeekFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_week;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void showError(Exception e) {

        hideDialog();
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the pull-to-refresh indicator; skipped when the list view is not set up.
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void configViews() {
        initAdapter(TaskAdapter.class, true, false);
        ((TaskAdapter) mAdapter).setOnTaskClickListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Old rows are cleared before the request so the list is rebuilt rather than appended to.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getTaskData(type);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // There is no paging: the same full request is repeated, and regroupListData replaces the
        // adapter contents when the data arrives.
        mPresenter.getTaskData(type);
    }

    @Override
    public void showTaskData(TaskResult taskResult) {
        hideDialog();
        // On a null result or missing data nothing changes, so the previous rows and week stay as
        // they were.
        if (taskResult!=null && taskResult.data !=null){
            taskItemDataList.clear();
            // Rebuilds all six rows from scratch, so row i holds field taskFields[i] until
            // regroupListData reorders them.
            for (int i = 0; i < taskFields.length; i++) {
                TaskItemData taskItemData = new TaskItemData();
                taskItemData.field = taskFields[i];
                taskItemDataList.add(taskItemData);
            }
            taskItemDataList.get(0).title = taskResult.data.share.title;
            taskItemDataList.get(0).state = taskResult.data.share.state;
            taskItemDataList.get(0).text = taskResult.data.share.text;
            taskItemDataList.get(1).title = taskResult.data.readbook.title;
            taskItemDataList.get(1).state = taskResult.data.readbook.state;
            taskItemDataList.get(1).text = taskResult.data.readbook.text;
            taskItemDataList.get(2).state = taskResult.data.readtime.state;
            taskItemDataList.get(2).text = taskResult.data.readtime.text;
            // Progress is appended to the title: title "Read" with 120 local week minutes gives
            // "Read(120/500)". The minutes come from ReadTimeStats, not from the server.
            taskItemDataList.get(2).title = String.format(taskResult.data.readtime.title + "(%s/500)", ReadTimeStats.getWeekReadMinutes());
            taskItemDataList.get(3).title = String.format(taskResult.data.consume5.title + "(%s/500)", taskResult.data.consume5.num);
            taskItemDataList.get(3).state = taskResult.data.consume5.state;
            taskItemDataList.get(3).text = taskResult.data.consume5.text;
            taskItemDataList.get(4).title = String.format(taskResult.data.consume1.title + "(%s/1000)", taskResult.data.consume1.num);
            taskItemDataList.get(4).state = taskResult.data.consume1.state;
            taskItemDataList.get(4).text = taskResult.data.consume1.text;
            taskItemDataList.get(5).title = taskResult.data.wan_week.title;
            taskItemDataList.get(5).state = taskResult.data.wan_week.state;
            taskItemDataList.get(5).text = taskResult.data.wan_week.text;
            taskItemDataList.get(5).url = taskResult.data.wan_week.url;
            // 也需要依据本地状态
            if (!taskItemDataList.get(0).state.equals("2")
                    &&ConfigPreferences.getInstance().getBoolean(SHARE_BOOK+ DateUtils2.getCurrentWeekYear() + UserManager.getInstance().getAccountInfo().data.uid)){
                taskItemDataList.get(0).state="1";
            }
            if (!taskItemDataList.get(1).state.equals("2") && ConfigPreferences.getInstance().getBoolean(READ_BOOK+DateUtils2.getCurrentWeekYear() + UserManager.getInstance().getAccountInfo().data.uid)){
                taskItemDataList.get(1).state="1";
            }
            // The thresholds match the titles: 500 read minutes, 500 for consume5 and 1000 for
            // consume1. Reaching one makes the task claimable unless it is already "2".
            if (ReadTimeStats.getWeekReadMinutes() >= 500){
                if (!taskItemDataList.get(2).state.equals("2")){
                    taskItemDataList.get(2).state="1";
                }
            }
            if (taskResult.data.consume5.num >=500){
                if (!taskItemDataList.get(3).state.equals("2")){
                    taskItemDataList.get(3).state="1";
                }
            }
            if (taskResult.data.consume1.num >=1000){
                if (!taskItemDataList.get(4).state.equals("2")){
                    taskItemDataList.get(4).state="1";
                }
            }
            // 重新组织列表：可领取的在前，已完成的在后
            regroupListData();
            week = DateUtils2.getCurrentWeekYear();
        }
    }

    /**
     * Reorders in place so "1" rows come first and "2" rows last, then replaces the adapter
     * contents. p points at the next unvisited row. Moving a row to the front leaves the unvisited
     * rows after p, so p advances; moving a row to the end shifts the next row into p, so p stays.
     * The loop runs size times and visits each row once. Example: states [0,2,1] become [0,1,2],
     * then [1,0,2]. Claimable rows end up in reverse of their earlier order.
     */
    private void regroupListData(){
        int p = 0;
        for (int i =0; i< taskItemDataList.size();i++){
            TaskItemData taskItemData = taskItemDataList.get(p);
            if (taskItemData.state.equals("1")){
                taskItemDataList.remove(taskItemData);
                taskItemDataList.add(0,taskItemData);
            }else if (taskItemData.state.equals("2")){
                taskItemDataList.remove(taskItemData);
                taskItemDataList.add(taskItemData);
                p--;
            }
            p++;
        }
        mAdapter.clear();
        mAdapter.addAll(taskItemDataList);
    }

    @Override
    public void showTaskAward(BaseBean result) {
        // Code 0 means success, and the list is reloaded so the claimed task shows its new state;
        // any other code shows the server message.
        if (result.status.code == 0) {
            MessageUtils.showMessageForActivity(TAG, getString(R.string.task_get_success));
            onRefresh();
        } else {
            MessageUtils.showMessageForActivity(TAG, result.status.msg);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onTaskClick(TaskItemData data) {
        if (data.state.equals("1")) { // 领取
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", data.title + "去领取"));
            // If the current week differs from the week recorded at load time, the row belongs to
            // an earlier week and no claim is sent.
            if (DateUtils2.getCurrentWeekYear().equals(week)) {
                showDialog();
                mPresenter.getTaskAward(type, data.field);
            } else {
                MessageUtils.showMessageForActivity(TAG, getString(R.string.task_time_passed));
            }
        } else if (data.state.equals("0")) { // 去完成
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", data.title + "去完成"));
            // Unfinished tasks are routed by field. The weekly web task opens its URL, share and
            // read-book switch to the discover tab with the extra argument 1, and the others
            // switch to the discover tab alone.
            if ("wan_week".equals(data.field)){
                WebViewActivity.startActivity(mContext, data.url);
            }else if (data.field.equals(taskFields[0])
                    || data.field.equals(taskFields[1])){
                EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER, 1));
            } else {
                EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that changes made elsewhere, such as local share or read
        // flags and read minutes, show up.
        onRefresh();
    }
}
