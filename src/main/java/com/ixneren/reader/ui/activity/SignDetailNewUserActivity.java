/*
 * Sign-in center screen that shows the user's sign-in summary as a list header and the available
 * rewards as rows. Opening the screen registers with EventBus, attaches the presenter and starts a
 * refresh. The presenter answers through showSignData, showSignAwardData, showError or complete.
 * Tapping a reward whose statusX is 1 asks the presenter to claim it. A successful claim or a
 * RefreshSignInfoEvent reloads the data, and onDestroy unregisters from EventBus and detaches the
 * presenter.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.NewUserSignResult;
import com.ixneren.reader.support.RefreshSignInfoEvent;
import com.ixneren.reader.support.RefreshUserSignEvent;
import com.ixneren.reader.ui.adapter.SignRewardListAdapter;
import com.ixneren.reader.ui.contract.SignDetailNewUserContract;
import com.ixneren.reader.ui.presenter.SignDetailNewUserPresnter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.view.SignInfoView;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignDetailNewUserActivity extends BaseRVActivity<NewUserSignResult.DataBean.AwardStrBean> implements SignDetailNewUserContract.View {

    @Inject
    SignDetailNewUserPresnter mPresenter;

    /**
     * Holds the latest result from the presenter; the header's onBindView reads this field, so it
     * must be set before the adapter binds the header.
     */
    private NewUserSignResult mSignResult;

    @Override
    public void showError(Exception e) {
        // A failure only stops the refresh spinner; the rows already shown stay as they are.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preference_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("签到中心");
    }

    @Override
    public void initDatas() {
        // Registering lets onGetRefreshUserIconEvent receive RefreshSignInfoEvent on the main
        // thread; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(SignRewardListAdapter.class, true, false);

        mRecyclerView.setItemDecoration(ContextCompat.getColor(this, R.color.common_divider_narrow), 1, 15, 0);
        // The first load starts here, after the adapter and divider are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Base refresh handling runs first; the new data arrives later through showSignData.
        super.onRefresh();
        mPresenter.getSignData();
    }

    @Override
    public void onItemClick(int position) {
        NewUserSignResult.DataBean.AwardStrBean gift = mAdapter.getItem(position);
        // Only rewards with statusX 1 are sent for claiming; a tap on a reward with any other
        // status does nothing.
        if (gift.statusX == 1) {
            mPresenter.getSignAward(gift.key);
        }
    }

    public static void statActivity(Context context) {
        context.startActivity(new Intent(context, SignDetailNewUserActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops events from reaching this activity once it is
        // destroyed; the presenter is detached only if it was injected.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showSignData(final NewUserSignResult result) {
        mSignResult = result;
        // Old rows are removed so that each refresh shows only the new award list instead of
        // appending a second copy.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }

        // The header is added only once; later refreshes reuse it, and onBindView reads the most
        // recently loaded result.
        if (mAdapter.getHeaderCount() == 0) {
            mAdapter.addHeader(new BaseRecyclerAdapter.ExtraViewCallback() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(mContext).inflate(R.layout.item_sign_head_new, parent, false);
                }

                @Override
                public void onBindView(View view) {
                    SignInfoView signInfoView = view.findViewById(R.id.signInfoView);
                    TextView tv_sign_count = view.findViewById(R.id.tv_sign_count);
                    // The task entry opens TaskActivity through a throttled listener, so rapid
                    // repeated taps are damped.
                    ClickUtils.setThrottledClickListener(view.findViewById(R.id.cl_task), ignored -> {
                        TaskActivity.start(mContext);
                    });
                    tv_sign_count.setText(mSignResult.data.sign_num + "");
                    signInfoView.setData(mSignResult.data.d_str);
                }
            });
            // Scrolls to the top so the newly added header is visible.
            mRecyclerView.scrollToPosition(0);
        }
        // A footer is added only while exactly one footer exists; after it is added the count is
        // two, so later refreshes skip this block.
        if (mAdapter.getFooterCount() == 1) {
            mAdapter.addFooter(new BaseRecyclerAdapter.ExtraViewCallback() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(mContext).inflate(R.layout.item_sign_foot_new, parent, false);
                }

                @Override
                public void onBindView(View view) {

                }
            });
        }
        mAdapter.addAll(result.data.award_str);
        // An is_sign of 0 in the result shows the success dialog and posts RefreshUserSignEvent
        // for other subscribers.
        if (result.data.is_sign == 0) {
            openSignSuccDialog(result);
            EventBus.getDefault().post(new RefreshUserSignEvent());
        }
    }

    private void openSignSuccDialog(NewUserSignResult result) {
        String message = "签到成功";
        // Falls back to the fixed success text when the result carries no sign_str.
        if (result.data.sign_str != null && !TextUtils.isEmpty(result.data.sign_str)) {
            message = result.data.sign_str;
        }
        DialogUtils.showConfirmDialog(this, "签到通知",
                message,
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }, null, null);
    }

    @Override
    public void showSignAwardData(BaseBean result) {
        MessageUtils.showToastForCurrentActivity("领取成功");
        // Reloads after a claim so the reward statuses shown in the list are updated.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRefreshUserIconEvent(RefreshSignInfoEvent event) {
        // Any RefreshSignInfoEvent posted elsewhere reloads the sign data here.
        onRefresh();
    }
}
