/*
 * Profile screen that shows either the logged-in account or a logged-out placeholder, with
 * throttled entries for editing the profile, history, settings and a feedback page. Account data
 * is read from MainActivity.sAcountInfoResult at setup and whenever a RefreshUserIconEvent
 * arrives, and showUserInfo fills in the logged-in state. The fragment registers with EventBus in
 * initDatas and unregisters in onDestroy, so the @Subscribe handlers run only in between. The
 * presenter is injected through the app component and attached in attachView.
 */
package com.ixneren.reader.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.UpdateHobbyStateEvent;
import com.ixneren.reader.support.UpdateMyMessageEvent;
import com.ixneren.reader.ui.activity.EditUserInfoActivity;
import com.ixneren.reader.ui.activity.ExploreHistoryActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.ui.activity.SettingActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.contract.UserCenterContract;
import com.ixneren.reader.ui.presenter.UserCenterPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.ToolbarMenuHelper;
import com.ixneren.reader.utils.UserManager;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseFragment implements UserCenterContract.View {

    /**
     * Set by the injector through setupActivityComponent and detached in onDestroy.
     */
    @Inject
    UserCenterPresenter mPresenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.profile_account_login_btn)
    TextView tv_login_btn;

    @Bind(R.id.tv_user_info)
    TextView tv_user_info;

    @Bind(R.id.iv_vip)
    ImageView iv_user_status;

    @Bind(R.id.iv_user_avatar)
    ImageView iv_user_avatar;

    @Bind(R.id.profile_account_avatar_layout)
    View profile_account_avatar_layout;

    @Bind(R.id.profile_history)
    View profile_history;

    @Bind(R.id.profile_setting)
    View profile_setting;

    @Bind(R.id.profile_fankui)
    View profile_fankui;

    @Bind(R.id.tv_edit_acount)
    TextView tv_edit_acount;


    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.profile_account;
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
        // Registration has to come before any event this screen should receive. refreshUserInfo
        // ignores its argument, so calling it with null draws the first state directly.
        EventBus.getDefault().register(this);
        refreshUserInfo(null);
    }

    @Override
    public void configViews() {
        mCommonToolbar.inflateMenu(R.menu.well_chosen);
        mCommonToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_search:
                    SearchActivity.startActivity(mContext, "");
                    break;
            }
            return false;
        });

        // Gives the toolbar a top margin equal to the status bar height so it is not drawn under
        // the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCommonToolbar.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        mCommonToolbar.setTitle("");

        configCPSViews();

        ClickUtils.setThrottledClickListener(profile_account_avatar_layout, o -> {

            // Only a uid of 0 or below starts the action; showUserInfo also disables this area
            // once logged-in data is shown.
            if (UserManager.getInstance().getAccountInfo().data.getUid() <= 0) {
                ActionHelper.runTaskWithType(mContext, () -> {

                }, 3);
            }
        });

        ClickUtils.setThrottledClickListener(tv_edit_acount, o -> {
            EditUserInfoActivity.startActivity(mContext);
        });

        ClickUtils.setThrottledClickListener(profile_history, o -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("wode", "lishi"));
            ExploreHistoryActivity.startActivity(mContext);
        });

        ClickUtils.setThrottledClickListener(profile_setting, o -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("wode", "shezhi"));
            SettingActivity.startActivity(mContext);
        });

        ClickUtils.setThrottledClickListener(profile_fankui, o -> {
            // Feedback opens a fixed chat page in the in-app web view.
            String feedBackUrl = "http://kefu.easemob.com/webim/im.html?tenantId=YOUR_TENANT_ID&hide=true&resources=&ticket=true";
            WebViewActivity.startActivity(mContext, feedBackUrl);
        });

        ToolbarMenuHelper.disableMenuLongClick(toolbar);
    }

    private void configCPSViews() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUnreadMsgStatus(UpdateMyMessageEvent event) {

        // A null event does nothing, and that is what the call from onResume passes; otherwise the
        // unread count is added to the shared Constants.counterC.
        if(event == null) return;
        Constants.counterC += event.unreadMsgNum;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnreadMsgStatus(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserIconEvent event) {

        // Reads the account result that MainActivity holds statically. Null counts as logged out
        // and resets the avatar, the texts, the edit link and the status icon.
        AcountInfoResult acountInfoResult = MainActivity.sAcountInfoResult;

        if (acountInfoResult != null) {
            showUserInfo(acountInfoResult);
        } else {
            Glide.with(mContext).load(R.drawable.profile_default_avatar).transform(new GlideCircleTransform(mContext)).into(iv_user_avatar);
            tv_login_btn.setText(R.string.user_center_info1);
            tv_user_info.setText(R.string.user_center_info2);
            profile_account_avatar_layout.setEnabled(true);
            tv_edit_acount.setVisibility(View.GONE);
            iv_user_status.setVisibility(View.GONE);
            configCPSViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showUserInfo(AcountInfoResult result) {

        if(result == null) {
            configCPSViews();
            return;
        }
        // The timestamp query makes each load a new URL, so Glide fetches the current avatar
        // instead of a cached copy for the same address.
        Glide.with(mContext).load(result.data.avatar + "?cc=" + System.currentTimeMillis()).transform(new GlideCircleTransform(mContext)).into(iv_user_avatar);
        tv_login_btn.setText(result.data.nick_name);
        tv_user_info.setText(R.string.user_center_info3);
        tv_edit_acount.setVisibility(View.VISIBLE);
        profile_account_avatar_layout.setEnabled(false);

        // Only status 2 shows the status icon; any other value leaves its visibility unchanged.
        switch (result.data.month_read.status) {
            case 2:
                iv_user_status.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        configCPSViews();
    }

    @Override
    public void showError(Exception e) {}

    @Override
    public void complete() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHobbyState(UpdateHobbyStateEvent event) {
        setHobbyState(event.mDataBean.is_hoby);
    }

    public void setHobbyState(int i) {
    }
}
