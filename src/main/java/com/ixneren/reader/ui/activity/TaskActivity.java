/*
 * Task center screen that shows either a new-user task fragment or a three-tab pager of daily,
 * weekly and achievement tasks. configViews picks one of the two from the login state and a stored
 * preference. In the pager branch it builds the fragments, the adapter and a listener that moves
 * an underline indicator and marks the selected tab. The tab text views call onViewClicked, which
 * logs a statistics event and turns the pager. The activity registers with EventBus in initDatas
 * and unregisters in onDestroy, and both subscribed events rerun configViews on the main thread so
 * the screen can switch branches.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.FinishedNewUserTaskEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.ui.fragment.TaskAchievementFragment;
import com.ixneren.reader.ui.fragment.TaskDailyFragment;
import com.ixneren.reader.ui.fragment.TaskNewUserFragment;
import com.ixneren.reader.ui.fragment.TaskWeekFragment;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends BaseActivity {
    @Bind(R.id.task_vp)
    ViewPager viewPager;
    @Bind(R.id.title_index_view)
    View titleIndexView;
    @Bind(R.id.task_day_tv)
    TextView taskDayTv;
    @Bind(R.id.task_week_tv)
    TextView taskWeekTv;
    @Bind(R.id.task_grow_tv)
    TextView taskGrowTv;
    @Bind(R.id.fl_new_user_task)
    FrameLayout mFlNewUserTask;

    /**
     * Backing list for the pager adapter; it is cleared and refilled each time the pager branch of
     * configViews runs.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("任务中心");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);

    }

    @Override
    public void configViews() {
        boolean finishedNewUserTask = ConfigPreferences.getInstance().getBoolean("finished_new_user_task");
        // Logged-out users always get the new-user task; logged-in users get it only as a real new
        // user whose stored finished flag is false. For example, logged in, a real new user and
        // the flag true give false, so the pager is shown.
        boolean showNewUserTask = !ReaderApplication.getInstance().isLogined() || (MainActivity.isRealNewUser() && !finishedNewUserTask);
        if (showNewUserTask) {
            mFlNewUserTask.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_new_user_task, TaskNewUserFragment.newInstance()).commitAllowingStateLoss();
        } else {
            mFlNewUserTask.setVisibility(View.GONE);

            // configViews runs again on each subscribed event, so this branch rebuilds the three
            // fragments and adds another page listener each time it is taken.
            fragmentList.clear();
            TaskDailyFragment taskDailyFragment = TaskDailyFragment.newInstance();
            fragmentList.add(taskDailyFragment);
            TaskWeekFragment taskWeekFragment = TaskWeekFragment.newInstance();
            fragmentList.add(taskWeekFragment);
            TaskAchievementFragment taskAchievementFragment = TaskAchievementFragment.newInstance();
            fragmentList.add(taskAchievementFragment);
            // A limit of 3 is more than any of the three pages has neighbours, so all three
            // fragments stay alive while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (positionOffsetPixels > 0) {
                        // The indicator is a third of the screen wide and a full swipe moves one
                        // page width, so dividing the pixel offset by 3 maps a full swipe onto one
                        // indicator slot when the pager spans the screen. For example, on a 1080
                        // px screen, position 0 with offset 540 gives 360*0 + 180 = 180. At offset
                        // 0 the translation is left as it was.
                        titleIndexView.setTranslationX(titleIndexView.getWidth() * position + positionOffsetPixels / 3f);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Exactly one tab ends up selected for positions 0 to 2.
                    taskDayTv.setSelected(position == 0);
                    taskWeekTv.setSelected(position == 1);
                    taskGrowTv.setSelected(position == 2);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Sizes the indicator to one third of the screen width and 1 dp high, the same slot
            // width that onPageScrolled steps by.
            titleIndexView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(this) / 3, DensityUtils.dip2px(this, 1.0F)));
            // ViewPager does not report the first page through onPageSelected at setup, so the
            // daily tab is marked selected by hand.
            taskDayTv.setSelected(true);
        }
    }

    @OnClick({R.id.task_day_tv, R.id.task_grow_tv, R.id.task_week_tv})
    public void onViewClicked(View view) {
        String title = "任务中心";
        // Each tab logs a ButtonClick event with the page title and its own label, then moves the
        // pager; the page listener then updates the selected tab and the indicator.
        switch (view.getId()) {
            case R.id.task_day_tv:
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent(
                        title,
                        "每日任务"
                ));
                viewPager.setCurrentItem(0);
                break;
            case R.id.task_week_tv:
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent(
                        title,
                        "每周任务"
                ));
                viewPager.setCurrentItem(1);
                break;
            case R.id.task_grow_tv:
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent(
                        title,
                        "成就任务"
                ));
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode= ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserIconEvent refreshUserIconEvent){
        // Reruns configViews so a change in login state can switch between the new-user view and
        // the pager.
        configViews();
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onFinishedNewUserTaskEvent(FinishedNewUserTaskEvent finishedNewUserTaskEvent) {
        // Reruns the same branch choice, which shows the pager once the stored flag or the login
        // state no longer calls for the new-user task.
        configViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDatas so that EventBus stops holding this activity
        // and stops delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
