/*
 * Shows the daily task list. The presenter fetches the "day" task result, and showTaskData turns
 * its six entries into TaskItemData rows in a fixed order, adjusts some states locally, then hands
 * them to regroupListData to reorder into the adapter. Taps arrive in onTaskClick, which either
 * asks the presenter for a reward (answered in showTaskAward by a reload) or sends the user off to
 * do the task. The row list is kept as a field and rebuilt on every load, and the date of the last
 * load, kept in today, gates reward claims. The fragment is on EventBus from initDatas until
 * onDestroyView, so sign updates reload the list.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.TaskItemData;
import com.ixneren.reader.model.TaskResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.RefreshUserSignEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.ui.activity.TaskActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.TaskAdapter;
import com.ixneren.reader.ui.contract.TaskContract;
import com.ixneren.reader.ui.presenter.TaskPresenter;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DateUtils2;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ReadTimeStats;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日常任务
 */

public class TaskDailyFragment extends BaseRVFragment<TaskPresenter,TaskItemData >
        implements TaskAdapter.OnTaskClickListener,TaskContract.View{

    /**
     * Task group name sent with every presenter call, both for loading the list and for claiming a
     * reward.
     */
    private final String type = "day";

    /**
     * Field keys in the same order as the indices read in showTaskData: index 0 is read time and
     * index 5 is wan_day. onTaskClick switches on these keys.
     */
    private final String taskFields[] ={"readtime","subscribe","comment","sign","open","wan_day"};

    /**
     * State codes are strings compared with server values. "0" sends the user to do the task, "1"
     * lets a reward be claimed, and "2" means already claimed, which only moves the row to the
     * end.
     */
    private final String STATE_UNFINISHED = "0";
    private final String STATE_FINISHED = "1";
    private final String STATE_RECEIVED = "2";
    /**
     * Only the length of the task_day_array resource is used, as the number of rows built. The
     * indices 0 to 5 read in showTaskData need it to hold six entries.
     */
    private String tasks[];
    /**
     * Date of the last successful load, compared with the current date before any reward claim.
     */
    private String today;

    private List<TaskItemData> taskItemDataList = new ArrayList<>();

    public static TaskDailyFragment newInstance() {
        TaskDailyFragment fragment = new TaskDailyFragment();
        fragment.setArguments(new Bundle());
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

    /**
     * Registers on EventBus; the matching unregister is in onDestroyView.
     */
    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        tasks = getResources().getStringArray(R.array.task_day_array);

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
     * The adapter is set up, with this fragment as its task click listener, before the first load,
     * so rows from that load are already clickable.
     */
    @Override
    public void configViews() {
        initAdapter(TaskAdapter.class,true,false);
        ((TaskAdapter)mAdapter).setOnTaskClickListener(this);
        onRefresh();
    }


    /**
     * Refresh and load-more both fetch the whole daily list again. There is no paging, and
     * showTaskData replaces the rows instead of appending.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getTaskData(type);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.getTaskData(type);
    }

    @Override
    public void showTaskData(TaskResult taskResult) {
        hideDialog();

        // A null result or missing data leaves the current rows and today unchanged.
        if(taskResult != null && taskResult.data != null){
            // Cleared first so repeated loads never duplicate rows. One empty row is made per
            // resource title, keyed by the taskFields entry at the same index.
            taskItemDataList.clear();
            for (int i = 0; i < tasks.length; i++) {
                TaskItemData itemData = new TaskItemData();
                itemData.field = taskFields[i];
                taskItemDataList.add(itemData);
            }

            // Today's read minutes are appended against the 30-minute goal; for example, a title
            // "T" with 12 minutes read gives "T(12/30)".
            taskItemDataList.get(0).title = String.format(taskResult.data.readtime.title+"(%s/30)", ReadTimeStats.getTodayReadMinutes());
            taskItemDataList.get(0).state = taskResult.data.readtime.state;
            taskItemDataList.get(0).text = taskResult.data.readtime.text;

            UserLoginModel userLoginModel = UserManager.getInstance().getLoginModel();
            if(userLoginModel != null) {
                // The key joins dayTaskKey, today's date and the user id, so the flag counts only
                // for the current day and account. With more than 30 minutes read (31 qualifies,
                // 30 does not), that flag set and no "2" from the server, the reading row is shown
                // as claimable.
                String dayAward = Constants.dayTaskKey + DateUtils2.getCurrentDate() + userLoginModel.data.uid;
                boolean awarded = ConfigPreferences.getInstance().getBoolean(dayAward);
                if (ReadTimeStats.getTodayReadMinutes() > 30 && awarded && !STATE_RECEIVED.equals(taskItemDataList.get(0).state)) {
                    taskItemDataList.get(0).state = STATE_FINISHED;
                }
            }

            taskItemDataList.get(1).title = taskResult.data.subscribe.title;
            taskItemDataList.get(1).state = taskResult.data.subscribe.state;
            taskItemDataList.get(1).text = taskResult.data.subscribe.text;

            taskItemDataList.get(2).title = taskResult.data.comment.title;
            taskItemDataList.get(2).state = taskResult.data.comment.state;
            taskItemDataList.get(2).text = taskResult.data.comment.text;

            taskItemDataList.get(3).title = taskResult.data.sign.title;
            taskItemDataList.get(3).state = taskResult.data.sign.state;
            taskItemDataList.get(3).text = taskResult.data.sign.text;

            taskItemDataList.get(4).title = taskResult.data.open.title;
            taskItemDataList.get(4).state = taskResult.data.open.state;
            if(!STATE_RECEIVED.equals(taskResult.data.open.state)){ //未领取时打开app任务视为已完成
                taskItemDataList.get(4).state = STATE_FINISHED;
            }
            taskItemDataList.get(4).text = taskResult.data.open.text;

            taskItemDataList.get(5).title = taskResult.data.wan_day.title;
            taskItemDataList.get(5).state = taskResult.data.wan_day.state;
            taskItemDataList.get(5).text = taskResult.data.wan_day.text;
            taskItemDataList.get(5).url = taskResult.data.wan_day.url;


            // Regrouping reads every row's state, so it runs only after all six rows are filled.
            regroupListData();

            // Stamped after the rows are rebuilt. A claim made after midnight from this list is
            // refused in onTaskClick until a reload.
            today = DateUtils2.getCurrentDate();
        }

    }

    /**
     * 已领取的放在后面,完成的放在前面
     */
    private void regroupListData() {

        // index is the read position, and the loop runs size times, so each row is visited once. A
        // "1" row moves to the front and leaves later rows in place, so index++ steps on. A "2"
        // row moves to the end, which shifts the next row into index, and index-- cancels the
        // step. For example, states [0,1,2,1] become [1,1,0,2], with the two "1" rows in reverse
        // order; other states keep their place.
        int index = 0;
        for(int i=0;i<taskItemDataList.size();i++){

            TaskItemData item = taskItemDataList.get(index);
            if(item.state.equals(STATE_FINISHED)){
                taskItemDataList.remove(item);
                taskItemDataList.add(0,item);
            }else if(item.state.equals(STATE_RECEIVED)){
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

        // Only status code 0 counts as success; the list then reloads so the claimed row gets its
        // new state from the server. Other codes show nothing here.
        if(data.status.code == 0){
            MessageUtils.showMessageForActivity(TAG,getString(R.string.task_get_success));
            onRefresh();
        }
    }


    @Override
    public void onItemClick(int position) {

    }

    /**
     * Only rows in state "1" or "0" react; "2" and any other state do nothing.
     */
    @Override
    public void onTaskClick(TaskItemData model) {

        if(model.state.equals(STATE_FINISHED)){//任务完成，领取奖励

            // A list loaded on an earlier day is refused with task_time_passed instead of
            // claiming.
            if(DateUtils2.getCurrentDate().equals(today)){
                // The mapping only picks the analytics label. wan_day and unknown fields map to -1
                // and record nothing, but the award request below still goes out with the row's
                // field.
                int taskType = -1;
                switch (model.field){
                    case "readtime":
                        taskType = 0;
                        break;
                    case "subscribe":
                        taskType = 1;
                        break;
                    case "comment":
                        taskType = 2;
                        break;
                    case "sign":
                        taskType = 3;
                        break;
                    case "open":
                        taskType = 4;
                        break;
                    default:
                        taskType = -1;
                        break;
                }

                switch (taskType){
                    case 0:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","阅读30分钟去领取"));
                        break;
                    case 1:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","订阅付费章节领取"));
                        break;
                    case 2:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","书评去领取"));
                        break;
                    case 3:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","签到去领取"));
                        break;
                    case 4:
                        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","打开app去领取"));
                        break;
                }
                // 领取奖励
                showDialog();
                // The progress dialog shown just before is closed by the following showTaskData or
                // by showError.
                mPresenter.getTaskAward(type,model.field);

            }else{
                MessageUtils.showMessageForActivity(TAG,getString(R.string.task_time_passed));
            }

        }else if(model.state.equals(STATE_UNFINISHED)){//任务未完成，去完成
           // Here wan_day maps to 5 so it can open its page. "open" maps to 4, which has no case
           // below, so tapping it does nothing.
           int taskType = -1;
            switch (model.field){
                case "readtime":
                    taskType = 0;
                    break;
                case "subscribe":
                    taskType = 1;
                    break;
                case "comment":
                    taskType = 2;
                    break;
                case "sign":
                    taskType = 3;
                    break;
                case "open":
                    taskType = 4;
                    break;
                case "wan_day":
                    taskType = 5;
                    break;
                default:
                    taskType = -1;
                    break;
            }

            switch (taskType){
                // Reading, subscribing and commenting all close the host, which must be a
                // TaskActivity for the cast, and post a ChangeTabEvent asking for the discover
                // tab.
                case 0:
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","阅读30分钟去完成"));
                    ((TaskActivity)mContext).finish();
                    EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER));
                    break;
                case 1:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","订阅付费章节去完成"));
                    ((TaskActivity)mContext).finish();
                    EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER));
                    break;
                case 2:
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("任务中心","书评去完成"));
                    ((TaskActivity)mContext).finish();
                    EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_DISCOVER));
                    break;
                case 3:
                    StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("任务中心","签到去完成"));
                    // Opens the sign details screen, passing TaskActivity's class name.
                    SignDetailsActivity.startSignActivity(mContext, TaskActivity.class.getName());
                    break;
                case 5:
                    // Opens the url copied from the server result in showTaskData.
                    WebViewActivity.startActivity(mContext,model.url);
                    break;
            }


        }
    }

    /**
     * Delivered on the main thread; reloads the daily list whenever a RefreshUserSignEvent is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSignInfo(RefreshUserSignEvent event){

        mPresenter.getTaskData(this.type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
