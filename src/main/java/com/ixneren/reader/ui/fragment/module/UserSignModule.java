/*
 * Shows the bookshelf sign-in panel. configViews injects and attaches the presenter, wires the
 * throttled sign button and then calls onRefresh, which either resets the panel to a logged-out
 * state or asks the presenter for sign info. showSignInfo and showNewSignInfo set the button text,
 * its selected state, the reward text and the day count. showError and complete are passed on to a
 * BookshelfFragmentNew parent. The button text also serves as the sign state, since the click
 * handler and getSignStatus read it back.
 */
package com.ixneren.reader.ui.fragment.module;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.action.LoginAction;
import com.ixneren.reader.action.UserInfoProgressAction;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.NewUserSignInfoResult;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.SignDetailNewUserActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.ui.contract.MainActivityContract;
import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;
import com.ixneren.reader.ui.fragment.module.contract.UserSignModuleContract;
import com.ixneren.reader.ui.fragment.module.presenter.UserSignModulePresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.UserManager;

import javax.inject.Inject;

public class UserSignModule extends BaseModule implements UserSignModuleContract.View {
    @Override
    public int getLayoutResId() {
        return R.layout.bookshelf_top_layout;
    }

    /**
     * 签到文本
     */
    @Bind(R.id.tv_sign)
    TextView tv_sign;

    /**
     * 累计签到天数
     */
    @Bind(R.id.tv_total_sign_day_count)
    TextView tv_total_sign_day_count;
    /**
     * 今日签到奖励
     */
    @Bind(R.id.tv_sign_coin)
    TextView tv_sign_coin;

    @Bind(R.id.sign_tip)
    TextView sign_tip;


    @Bind(R.id.tv_total_sign_tip)
    TextView tv_total_sign_tip;


    @Inject
    UserSignModulePresenter mPresenter;


    @Bind(R.id.rl_sign_parent)
    RelativeLayout mRLSign;

    @Override
    protected void configViews() {
        // Injection has to come before attachView, because mPresenter stays null until the app
        // component fills it.
        ReaderApplication.getInstance().getAppComponent().inject(this);
        mPresenter.attachView(this);

        // The handler compares the visible text with "签到有奖" to tell unsigned from signed, so it
        // relies on onRefresh, showSignInfo and showNewSignInfo writing exactly that string. The
        // selected state and the tracked event name both follow from that match.
        ClickUtils.setThrottledClickListener(tv_sign, view -> {
            if (tv_sign.getText().toString().equals("签到有奖")) {
                tv_sign.setSelected(false);
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "quqiandao"));
            } else {
                tv_sign.setSelected(true);
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "yiqiandao"));
            }
//            点击签到，先做登录处理，再打开签到页面
            ActionHelper.runTaskWithListeners(mContext, () -> {
                // This task runs through ActionHelper together with LoginAction and
                // UserInfoProgressAction. Real new users get the new-user sign page, and everyone
                // else gets the regular page, tagged with BookshelfFragmentNew's class name.
                if (MainActivity.isRealNewUser()) {
                    SignDetailNewUserActivity.statActivity(mContext);
                } else {
                    SignDetailsActivity.startSignActivity(mContext, BookshelfFragmentNew.class.getName());
                }
            }, new LoginAction(mContext, 3), new UserInfoProgressAction(mContext, true));
        });

        // The panel is filled once here, after the views are bound and the presenter is attached.
        onRefresh();
    }


    /**
     * Callers get the shown text, for example "已签到" after showSignInfo sees day_coupon 1, so they
     * must compare strings.
     */
    public String getSignStatus() {
        return tv_sign.getText().toString();
    }

    public void onRefresh() {
        // A uid above zero counts as logged in. A uid of zero or less takes the else branch, which
        // shows placeholder texts and hides the coin and day-count views.
        if (UserManager.getInstance().getUserInfo().data.uid > 0) {
            tv_sign_coin.setVisibility(View.VISIBLE);
            tv_total_sign_day_count.setVisibility(View.VISIBLE);
            sign_tip.setText("今日签到奖励：");
            sign_tip.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));

            // Real new users get getNewSignInfo and the consecutive-days label. All other
            // logged-in users get getSignInfo and the monthly label.
            if (MainActivity.isRealNewUser()) {
                mPresenter.getNewSignInfo();
                tv_total_sign_tip.setText("您已连续签到: ");
            } else {
                mPresenter.getSignInfo();
                tv_total_sign_tip.setText("本月已累计签到 ");
            }
        } else {
            // The logged-out state resets the button to "签到有奖" and unselected, so the click
            // handler treats it as not signed.
            sign_tip.setText("新用户14天满签：赠送30天包月");
            sign_tip.setTextColor(ContextCompat.getColor(mContext, R.color.main));
            tv_total_sign_tip.setText("您已连续签到：0天");
            tv_sign.setText("签到有奖");
            tv_sign.setSelected(false);
            tv_sign_coin.setVisibility(View.GONE);
            tv_total_sign_day_count.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(Exception exception) {
        Fragment parentFragment = getParentFragment();
        // The error is passed on only when the parent is a BookshelfFragmentNew. With any other
        // parent, only the code check below runs.
        if (parentFragment instanceof BookshelfFragmentNew) {
            BookshelfFragmentNew bookshelfFragment = (BookshelfFragmentNew) parentFragment;
            bookshelfFragment.showError(exception);
        }

        // An ApiException with code 34006 falls back to getSignInfo and the monthly label, which
        // is the same path onRefresh takes for users who are not real new users.
        if (exception instanceof ApiException && ((ApiException) exception).getCode() == 34006) {
            mPresenter.getSignInfo();
            tv_total_sign_tip.setText("本月已累计签到 ");
        }

    }

    @Override
    public void complete() {
        // complete is passed on under the same parent check as showError.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BookshelfFragmentNew) {
            BookshelfFragmentNew bookshelfFragment = (BookshelfFragmentNew) parentFragment;
            bookshelfFragment.complete();
        }
    }


    @Override
    public void showSignInfo(SignBookShelfDataBean signBookShelfDataBean) {
        // A null bean leaves the panel as it was. day_coupon 1 shows the signed state with the
        // next-day reward label, and any other value shows the unsigned state.
        if (signBookShelfDataBean != null) {
            if (signBookShelfDataBean.data.day_coupon == 1) {
                tv_sign_coin.setText(signBookShelfDataBean.data.text);
                sign_tip.setText("明日签到奖励：");
                tv_sign.setText("已签到");
                tv_sign.setSelected(true);
            } else {
                tv_sign_coin.setText(signBookShelfDataBean.data.text);
                sign_tip.setText("今日签到奖励：");
                tv_sign.setText("签到有奖");
                tv_sign.setSelected(false);
            }
            tv_sign_coin.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_66));
            sign_tip.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_66));
            // The day count is shown with a suffix, so a day value of 5 becomes "5 天".
            tv_total_sign_day_count.setText(signBookShelfDataBean.data.day + " 天");
//            退出弹框文案展示
            ((MainActivityContract.View)getActivity()).setExitDiaogText(signBookShelfDataBean);
        }


    }

    /**
     * 新签到逻辑
     */
    @Override
    public void showNewSignInfo(NewUserSignInfoResult userSignInfoBean) {
        if (userSignInfoBean != null) {
            // is_sign 1 shows the signed state. The award and str texts are shown exactly as
            // received.
            if (userSignInfoBean.data.is_sign == 1) {
                tv_sign.setText("已签到");
                tv_sign.setSelected(true);
            } else {
                tv_sign.setText("签到有奖");
                tv_sign.setSelected(false);
            }
            tv_sign_coin.setText(userSignInfoBean.data.award);
            sign_tip.setText(userSignInfoBean.data.str);
            // Below three days, for example sign_num 2, the reward and tip use the main color;
            // from 3 days on they use text_color_66.
            if (userSignInfoBean.data.sign_num < 3) {
                tv_sign_coin.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                sign_tip.setTextColor(ContextCompat.getColor(mContext, R.color.main));
            } else {
                tv_sign_coin.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_66));
                sign_tip.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_66));
            }
            tv_total_sign_day_count.setText(userSignInfoBean.data.sign_num + " 天");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check is needed because mPresenter is set only by the injection in configViews.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the row's visibility follows login changes made while the
        // fragment was not showing.
        configCPSViews(mRLSign);
    }

    /**
     * 支持推广链接, 判断是否显示未登录界面
     */
    private void configCPSViews(View showView) {
        // Without a channel the row is visible only when not logged in. With a channel it is
        // visible only when UserManager reports logged in but ChannelUtils does not.
        if (!ChannelUtils.hasChannel()) {
            // 如果不存在渠道，就查看是否已经登录
            if (ChannelUtils.isLoggedIn()) {
                showView.setVisibility(View.GONE);
            } else {
                showView.setVisibility(View.VISIBLE);
            }
        } else {
            if (UserManager.getInstance().isLogined() && !ChannelUtils.isLoggedIn()) {
                showView.setVisibility(View.VISIBLE);
            } else {
                showView.setVisibility(View.GONE);
            }
        }
    }
}
