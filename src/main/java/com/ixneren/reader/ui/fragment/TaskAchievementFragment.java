/*
 * Shows the growth task list and lets the user act on each task. Every refresh, load-more and
 * resume asks the presenter for the "grow" tasks. showTaskData turns the response into nine items
 * in taskFileds order, reorders them and replaces the adapter contents. Tapping a task either
 * sends the user to where it can be done or, when it is ready, requests its award; a successful
 * award shows a message and reloads the list.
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
import com.ixneren.reader.ui.activity.BindMobileActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.MyPaymentActivity;
import com.ixneren.reader.ui.activity.PreferenceSettingActivity;
import com.ixneren.reader.ui.activity.TaskActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.TaskAdapter;
import com.ixneren.reader.ui.contract.TaskContract;
import com.ixneren.reader.ui.presenter.TaskPresenter;
import com.ixneren.reader.utils.ActivityIntents;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.StatisticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskAchievementFragment extends BaseRVFragment<TaskPresenter, TaskItemData> implements TaskAdapter.OnTaskClickListener,TaskContract.View{

    /**
     * type names the task group sent with both the data request and the award request. taskFileds
     * fixes the order in which showTaskData creates items, and each name is also the key
     * onTaskClick switches on and the field sent when claiming.
     */
    private final String type;
    private final String[] taskFileds;
    /**
     * Reused across responses, being cleared and refilled on each showTaskData.
     */
    private List<TaskItemData> taskItemDataList;

    public TaskAchievementFragment() {
        this.type = "grow";
        this.taskFileds = new String[]{"login","mobile","readprefe","addshelf","recharge","month","reward","wan_grow","wan_change_grow"};
        taskItemDataList = new ArrayList<>();
    }

    /**
     * The arguments bundle is empty, because everything the fragment needs is set in the
     * constructor.
     */
    public static TaskAchievementFragment newInstance(){
        TaskAchievementFragment taskAchievementFragmentFragment = new TaskAchievementFragment();
        Bundle bundle = new Bundle();
        taskAchievementFragmentFragment.setArguments(bundle);
        return taskAchievementFragmentFragment;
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
        // Also dismisses the dialog shown when an award is claimed.
        hideDialog();
        loaddingError();
    }

    @Override
    public void complete() {
        // Guards against a response arriving while mRecyclerView is null.
        if(mRecyclerView != null){
            mRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void configViews() {
        initAdapter(TaskAdapter.class, true, false);
        ((TaskAdapter)mAdapter).setOnTaskClickListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getTaskData(type);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // There is no paging here: load-more fetches the same full task set, which showTaskData
        // rebuilds from scratch.
        mPresenter.getTaskData(type);
    }

    @Override
    public void showTaskData(TaskResult taskResult) {
        hideDialog();
        if(taskResult != null && taskResult.data != null){
            // Cleared first so that a repeated response replaces the items instead of doubling
            // them.
            taskItemDataList.clear();
            for (int i = 0; i < taskFileds.length; i++) {
                TaskItemData taskItemData = new TaskItemData();
                taskItemData.field = taskFileds[i];
                taskItemDataList.add(taskItemData);
            }
            // The get(i) indices rely on the items still being in taskFileds order, before
            // regroupListData moves them. Only the two wan_ entries carry a url, which onTaskClick
            // opens for them.
            taskItemDataList.get(0).state = taskResult.data.login.state;
            taskItemDataList.get(0).text = taskResult.data.login.text;
            taskItemDataList.get(0).title = taskResult.data.login.title;
            taskItemDataList.get(1).state = taskResult.data.mobile.state;
            taskItemDataList.get(1).text = taskResult.data.mobile.text;
            taskItemDataList.get(1).title = taskResult.data.mobile.title;
            taskItemDataList.get(2).state = taskResult.data.readprefe.state;
            taskItemDataList.get(2).text = taskResult.data.readprefe.text;
            taskItemDataList.get(2).title = taskResult.data.readprefe.title;
            taskItemDataList.get(3).state = taskResult.data.addshelf.state;
            taskItemDataList.get(3).text = taskResult.data.addshelf.text;
            taskItemDataList.get(3).title = taskResult.data.addshelf.title;
            taskItemDataList.get(4).state = taskResult.data.recharge.state;
            taskItemDataList.get(4).text = taskResult.data.recharge.text;
            taskItemDataList.get(4).title = taskResult.data.recharge.title;
            taskItemDataList.get(5).state = taskResult.data.month.state;
            taskItemDataList.get(5).text = taskResult.data.month.text;
            taskItemDataList.get(5).title = taskResult.data.month.title;
            taskItemDataList.get(6).state = taskResult.data.reward.state;
            taskItemDataList.get(6).text = taskResult.data.reward.text;
            taskItemDataList.get(6).title = taskResult.data.reward.title;
            taskItemDataList.get(7).state = taskResult.data.wan_grow.state;
            taskItemDataList.get(7).text = taskResult.data.wan_grow.text;
            taskItemDataList.get(7).title = taskResult.data.wan_grow.title;
            taskItemDataList.get(7).url = taskResult.data.wan_grow.url;
            taskItemDataList.get(8).state = taskResult.data.wan_change_grow.state;
            taskItemDataList.get(8).text = taskResult.data.wan_change_grow.text;
            taskItemDataList.get(8).title = taskResult.data.wan_change_grow.title;
            taskItemDataList.get(8).url = taskResult.data.wan_change_grow.url;
            regroupListData();
        }

    }

    @Override
    public void showTaskAward(BaseBean data) {
        // Only status code 0 counts as success; the refresh then refetches so the claimed task
        // shows its new state.
        if(data.status.code == 0){
            MessageUtils.showMessageForActivity(TAG, getString(R.string.task_get_success));
            onRefresh();
        }
    }

    // 可领取的任务移到最前，已完成的任务移到最后；每一项只检查一次
    private void regroupListData(){
        // index advances only past items that stay put or move to the front. Removing the item at
        // index and inserting it at 0 leaves later positions unchanged, while moving a state "2"
        // item to the end shifts the next item into index, so index is held. Example: states
        // [0,1,2,0] become [1,0,0,2] after four iterations.
        int index = 0;
        for (int count = 0; count < taskItemDataList.size(); count++) {
            TaskItemData taskItemDatum = taskItemDataList.get(index);
            if(taskItemDatum.state.equals("1")){
                taskItemDataList.remove(taskItemDatum);
                taskItemDataList.add(0, taskItemDatum);
            }else if(taskItemDatum.state.equals("2")){
                taskItemDataList.remove(taskItemDatum);
                taskItemDataList.add(taskItemDatum);
                index--;
            }
            index++;
        }
        // The adapter contents are replaced wholesale with the reordered list.
        mAdapter.clear();
        mAdapter.addAll(taskItemDataList);
    }

    @Override
    public void onItemClick(int position) {
    }



    @Override
    public void onTaskClick(TaskItemData taskItemData) {
        // A state "0" task starts the action that completes it, a state "1" task claims its award,
        // and any other state does nothing. In both branches the field name is first mapped to its
        // position in taskFileds.
        if (taskItemData.state.equals("0")) {
            int itemFrom = -1;
            switch (taskItemData.field) {
                case "login":
                    itemFrom = 0;
                    break;
                case "mobile":
                    itemFrom = 1;
                    break;
                case "readprefe":
                    itemFrom = 2;
                    break;
                case "addshelf":
                    itemFrom = 3;
                    break;
                case "recharge":
                    itemFrom = 4;
                    break;
                case "month":
                    itemFrom = 5;
                    break;
                case "reward":
                    itemFrom = 6;
                    break;
                case "wan_grow":
                    itemFrom = 7;
                    break;
                case "wan_change_grow":
                    itemFrom = 8;
                    break;
            }
            switch (itemFrom) {
                case 0:
                    // The login task is only tracked; no screen is opened for it.
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次登录客户端去完成"));
                    break;
                case 1:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","绑定手机号去完成"));
                    BindMobileActivity.startActivity(mContext);
                    break;
                case 2:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","偏好设置去完成"));
                    PreferenceSettingActivity.statActivity(mContext);
                    break;
                case 3:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","收藏书籍去完成"));
                    ((TaskActivity) mContext).finish();
                    EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE));
                    break;
                case 4:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次充值去完成"));
                    ActivityIntents.startRechargeActivity(mContext);
                    break;
                case 5:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次开通包月去完成"));
                    MyPaymentActivity.startMyPaymentActivity(mContext);
                    break;
                case 6:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次打赏去完成"));
                    ((TaskActivity) mContext).finish();
                    EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER));
                    break;
                // The two wan_ tasks open their url in a web view and are not tracked.
                case 7:
                case 8:
                    WebViewActivity.startActivity(mContext, taskItemData.url);
                    break;
            }
        }else if(taskItemData.state.equals("1")){
            showDialog();
            // The wan_ fields have no case here, so itemFrom stays -1 and they are not tracked,
            // yet the award request below is still sent for them.
            int itemFrom = -1;
            switch (taskItemData.field) {
                case "login":
                    itemFrom = 0;
                    break;
                case "mobile":
                    itemFrom = 1;
                    break;
                case "readprefe":
                    itemFrom = 2;
                    break;
                case "addshelf":
                    itemFrom = 3;
                    break;
                case "recharge":
                    itemFrom = 4;
                    break;
                case "month":
                    itemFrom = 5;
                    break;
                case "reward":
                    itemFrom = 6;
                    break;
            }
            switch (itemFrom) {
                case 0:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次登录客户端去领取"));
                    break;
                case 1:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","绑定手机号去领取"));
                    break;
                case 2:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","偏好设置去领取"));
                    break;
                case 3:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","收藏书籍去领取"));
                    break;
                case 4:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次充值去领取"));
                    break;
                case 5:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次开通包月去领取"));
                    break;
                case 6:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","首次打赏去领取"));
                    break;
            }
            // The award is claimed by type and field, and the result comes back through
            // showTaskAward.
            mPresenter.getTaskAward(type,taskItemData.field);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up tasks finished in the screens opened from
        // onTaskClick.
        onRefresh();
    }
}
