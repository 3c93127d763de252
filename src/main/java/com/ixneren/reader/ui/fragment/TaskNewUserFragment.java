/*
 * Shows the new-user task list. getTaskData asks the presenter for the "new" group only for a real
 * new user or a logged-out user, and showTaskData builds five rows in fixed order and hands them
 * to regroupListData for ordering. When the server marks the whole set done, a dialog is shown
 * once and that is recorded in preferences. Taps go through onTaskClick, which sends logged-out
 * users to ActionHelper and otherwise claims a reward or opens the screen that completes the task;
 * taskName carries the tapped field to showTaskAward. The fragment is on EventBus from initDatas
 * to onDestroyView, and sign or user-icon events reload the list.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.TaskItemData;
import com.ixneren.reader.model.TaskResult;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.FinishedNewUserTaskEvent;
import com.ixneren.reader.support.RefreshSignInfoEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.RefreshUserSignEvent;
import com.ixneren.reader.ui.activity.BindMobileActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.MyPaymentActivity;
import com.ixneren.reader.ui.activity.SignDetailNewUserActivity;
import com.ixneren.reader.ui.activity.TaskActivity;
import com.ixneren.reader.ui.adapter.TaskAdapter;
import com.ixneren.reader.ui.contract.TaskContract;
import com.ixneren.reader.ui.presenter.TaskPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ActivityIntents;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DateUtils2;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.view.MengXinTopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新手任务
 */

public class TaskNewUserFragment extends BaseRVFragment<TaskPresenter, TaskItemData>
        implements TaskAdapter.OnTaskClickListener, TaskContract.View {

    /**
     * Group name sent with every load and claim request.
     */
    private final String type = "new";

    /**
     * Keys in the index order read in showTaskData (0 mobile, 1 month, 2 recharge, 3 reward, 4
     * newsign); onTaskClick switches on them.
     */
    private final String taskFields[] = {"mobile", "month", "recharge", "reward", "newsign"};

    /**
     * "0" sends the user to complete the task, "1" allows a reward claim, and "2" means claimed,
     * which only moves the row to the end.
     */
    private final String STATE_UNFINISHED = "0";
    private final String STATE_FINISHED = "1";
    private final String STATE_RECEIVED = "2";

    /**
     * Only the length of task_new_array is used, as the row count. The five indices filled in
     * showTaskData need five entries.
     */
    private String tasks[];
    /**
     * Date of the last successful load; claims are refused once the current date differs.
     */
    private String today;
    /**
     * Field of the latest tapped row. showTaskAward reads it to decide whether to post
     * RefreshSignInfoEvent, so it holds whatever was tapped last when the claim result arrives.
     */
    private String taskName = "";

    private List<TaskItemData> taskItemDataList = new ArrayList<>();
    @Bind(R.id.mengxinview)
    MengXinTopView mMengXinTopView;

    // 新手任务完成弹窗是否已显示的标记
    public static final String FINISHED_NEW_USER_TASK = "finished_new_user_task";

    public static TaskNewUserFragment newInstance() {
        TaskNewUserFragment fragment = new TaskNewUserFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_new;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Registers on EventBus; the matching unregister is in onDestroyView.
     */
    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        tasks = getResources().getStringArray(R.array.task_new_array);
    }

    /**
     * On a failed load, closes any claim progress dialog and shows the base class error state.
     */
    @Override
    public void showError(Exception e) {
        hideDialog();
        loaddingError();
    }

    @Override
    public void complete() {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
    }

    /**
     * The adapter and its click listener are in place before the first load.
     */
    @Override
    public void configViews() {
        initAdapter(TaskAdapter.class, true, false);
        ((TaskAdapter) mAdapter).setOnTaskClickListener(this);
        onRefresh();

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        getTaskData();
    }

    private void getTaskData() {
        // Otherwise nothing is requested, and the current rows stay as they are.
        if (MainActivity.isRealNewUser() || !ReaderApplication.getInstance().isLogined()) {//真实新手或未登录时才请求新手任务数据
            mPresenter.getTaskData(type);
        }
    }

    /**
     * Load-more repeats the same gated full load; there is no paging.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getTaskData();
    }

    @Override
    public void showTaskData(TaskResult taskResult) {
        hideDialog();
        // The dialog appears only when is_finsh is 1 and the preference flag is still unset. The
        // flag is stored at once, so later loads, including the reload after a claim, skip both
        // the dialog and FinishedNewUserTaskEvent.
        if (taskResult != null && taskResult.is_finsh == 1) {
            if (!ConfigPreferences.getInstance().getBoolean(FINISHED_NEW_USER_TASK)) {
                showFinishedDialog();

                ConfigPreferences.getInstance().putBoolean(FINISHED_NEW_USER_TASK, true);
                EventBus.getDefault().post(new FinishedNewUserTaskEvent());
            }
        }
        // The refresh spinner is stopped here on every result, not only in complete.
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
        // A null result or missing data leaves the rows and today unchanged.
        if (taskResult != null && taskResult.data != null) {
            taskItemDataList.clear();
            // Cleared first so repeated loads never duplicate rows; each row's field comes from
            // taskFields at the same index.
            for (int i = 0; i < tasks.length; i++) {
                TaskItemData itemData = new TaskItemData();
                itemData.field = taskFields[i];
                taskItemDataList.add(itemData);
            }
            // Unlike the daily list, server states are used as given, with no local overrides.
            taskItemDataList.get(0).title = taskResult.data.mobile.title;
            taskItemDataList.get(0).state = taskResult.data.mobile.state;
            taskItemDataList.get(0).text = taskResult.data.mobile.text;

            taskItemDataList.get(1).state = taskResult.data.month.state;
            taskItemDataList.get(1).text = taskResult.data.month.text;
            taskItemDataList.get(1).title = taskResult.data.month.title;

            taskItemDataList.get(2).state = taskResult.data.recharge.state;
            taskItemDataList.get(2).text = taskResult.data.recharge.text;
            taskItemDataList.get(2).title = taskResult.data.recharge.title;

            taskItemDataList.get(3).state = taskResult.data.reward.state;
            taskItemDataList.get(3).text = taskResult.data.reward.text;
            taskItemDataList.get(3).title = taskResult.data.reward.title;

            taskItemDataList.get(4).state = taskResult.data.newsign.state;
            taskItemDataList.get(4).text = taskResult.data.newsign.text;
            taskItemDataList.get(4).title = taskResult.data.newsign.title;


            // Regrouping reads all five states, so it runs after they are filled.
            regroupListData();

            today = DateUtils2.getCurrentDate();
        }

    }

    /**
     * 已领取的放在后面,完成的放在前面
     */
    private void regroupListData() {

        // Same reordering as the daily list. index only advances past rows left in place or moved
        // to the front, and is held back when a "2" row moves to the end. For example, states
        // [2,0,1,0,1] end as [1,1,0,0,2].
        int index = 0;
        for (int i = 0; i < taskItemDataList.size(); i++) {

            TaskItemData item = taskItemDataList.get(index);
            if (item.state.equals(STATE_FINISHED)) {
                taskItemDataList.remove(item);
                taskItemDataList.add(0, item);
            } else if (item.state.equals(STATE_RECEIVED)) {
                taskItemDataList.remove(item);
                taskItemDataList.add(item);
                index--;
            }
            index++;
        }

        // The adapter's contents are replaced wholesale with the reordered list.
        mAdapter.clear();
        mAdapter.addAll(taskItemDataList);
    }

    @Override
    public void showTaskAward(BaseBean data) {

        // On status code 0, reloads the list. When the tapped field was newsign, it also posts
        // RefreshSignInfoEvent. Other codes show nothing here.
        if (data.status.code == 0) {
            MessageUtils.showMessageForActivity(TAG, getString(R.string.task_get_success));
            onRefresh();

            if(taskName.equals("newsign")){
                EventBus.getDefault().post(new RefreshSignInfoEvent());
            }
        }
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onTaskClick(TaskItemData model) {

        // Recorded before the login check, so even a logged-out tap replaces the previous field.
        taskName = model.field;

        // Logged-out users get ActionHelper.runTaskWithType with an empty action and type 1, and
        // the row's state is not examined.
        if (!ReaderApplication.getInstance().isLogined()) {
            ActionHelper.runTaskWithType(mContext, () -> {
            }, 1);
        } else {
            if (model.state.equals(STATE_FINISHED)) {//任务完成，领取奖励

                // A list loaded on an earlier day is refused with task_time_passed instead of
                // claiming.
                if (DateUtils2.getCurrentDate().equals(today)) {
                    // The mapping only chooses the analytics label. All five fields map, and the
                    // award request below goes out with the row's field either way.
                    int taskType = -1;
                    switch (model.field) {
                        case "mobile":
                            taskType = 0;
                            break;
                        case "month":
                            taskType = 1;
                            break;
                        case "recharge":
                            taskType = 2;
                            break;
                        case "reward":
                            taskType = 3;
                            break;
                        case "newsign":
                            taskType = 4;
                            break;
                        default:
                            taskType = -1;
                            break;
                    }

                    switch (taskType) {
                        case 0:
                            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "阅读30分钟去领取"));
                            break;
                        case 1:
                            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "订阅付费章节领取"));
                            break;
                        case 2:
                            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "书评去领取"));
                            break;
                        case 3:
                            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "签到去领取"));
                            break;
                        case 4:
                            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "打开app去领取"));
                            break;
                    }
                    // 领取奖励
                    showDialog();
                    // The progress dialog is closed by the following showTaskData or by showError.
                    mPresenter.getTaskAward(type, model.field);

                } else {
                    MessageUtils.showMessageForActivity(TAG, getString(R.string.task_time_passed));
                }
            } else if (model.state.equals(STATE_UNFINISHED)) {//任务未完成，去完成
                int taskType = -1;
                switch (model.field) {
                    case "mobile":
                        taskType = 0;
                        break;
                    case "month":
                        taskType = 1;
                        break;
                    case "recharge":
                        taskType = 2;
                        break;
                    case "reward":
                        taskType = 3;
                        break;
                    case "newsign":
                        taskType = 4;
                        break;
                    default:
                        taskType = -1;
                        break;
                }

                // Each unfinished task opens the screen where it can be done. Rows in state "2"
                // fall through both branches and do nothing.
                switch (taskType) {
                    case 0:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "绑定手机号去完成"));
                        BindMobileActivity.startActivity(mContext);
                        break;
                    case 1:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "首次开通包月去完成"));
                        MyPaymentActivity.startMyPaymentActivity(mContext);
                        break;
                    case 2:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "首次充值去完成"));
                        ActivityIntents.startRechargeActivity(mContext);
                        break;
                    case 3:
                        // Closes the host, which must be a TaskActivity for the cast, and asks the
                        // main screen for the discover tab.
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "首次打赏去完成"));
                        ((TaskActivity) mContext).finish();
                        EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER));
                        break;
                    case 4:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心", "签到去完成"));
                        // Opens the new-user sign details screen, which differs from the daily
                        // list's sign screen.
                        SignDetailNewUserActivity.statActivity(mContext);
                        break;
                }


            }
        }
    }

    /**
     * Delivered on the main thread; reloads through the same new-user and login gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSignInfo(RefreshUserSignEvent event) {

        getTaskData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a dialog in the CustomDialog style whose only content is an ImageView; tapping the
     * image dismisses it.
     */
    private void showFinishedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        ImageView imageView = new ImageView(mContext);
        builder.setView(imageView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        imageView.setOnClickListener(view -> alertDialog.dismiss());
    }


    /**
     * A user-icon change runs a full refresh, still subject to the gate in getTaskData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRefreshUserIconEvent(RefreshUserIconEvent event) {
        onRefresh();
    }
}
