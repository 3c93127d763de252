/*
 * Robolectric tests that drive account screens by clicks against a MockWebServer obtained from
 * ServerStandIn. They cover a reward from a book's detail, a recharge from the wallet, the voucher
 * list, password recovery, push status and logout, skipping the splash, and TypeParse routing of
 * kpath and https targets. Each test gets its own server in setUp, and tearDown closes the screens
 * before shutting it down. requests drains the paths the server has recorded, so a test can check
 * which endpoints a flow called even when the flow ends unpaid.
 */
package com.ixneren.reader.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.activity.ActivityCenterActivity;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.LoginActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.MyAccountActivity;
import com.ixneren.reader.ui.activity.MyCouponListActivity;
import com.ixneren.reader.ui.activity.MyPaymentActivity;
import com.ixneren.reader.ui.activity.NoticeSettingActivity;
import com.ixneren.reader.ui.activity.PayActivity;
import com.ixneren.reader.ui.activity.RewardRanklistActivity;
import com.ixneren.reader.ui.activity.SettingActivity;
import com.ixneren.reader.ui.activity.SplashActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdChangeActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdPhoneNumActivity;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.UserManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, reached by taps: reward, recharge, logout, a later start's splash, the push
 * status, and the routes to the wallet and rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Created new for each test and shut down in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        // Cleared so the static client built in an earlier test, against that test's server, is
        // not reused.
        BookApi.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Screens are closed before the server goes away.
        closeAll();
        server.shutdown();
    }

    @Test
    public void rewardFromTheDetailEndsUnpaid() throws Exception {
        signIn();
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1001"));
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).scrollToPosition(1); // the header with 打赏
        idle();
        detail.findViewById(R.id.rl_dashang).performClick();
        idle();
        // The reward choice opens in a popup window outside the activity's view tree, so it is
        // reached through the application's shadow.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView gifts = (RecyclerView) window.findViewById(R.id.rv_reward_gifts);
        // The popup content is measured at 720 px wide, with open height, and laid out by hand, so
        // the gift RecyclerView binds its rows before they are counted.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        window.layout(0, 0, 720, window.getMeasuredHeight());
        assertEquals(6, gifts.getChildCount());
        // Picks the second of the six gifts; both payment attempts below use this choice.
        gifts.getChildAt(1).performClick();
        window.findViewById(R.id.tv_reward_balance_pay).performClick();
        idle();
        TextView info = (TextView) window.findViewById(R.id.tv_reward_info);
        assertEquals("余额不足，请先充值", info.getText().toString());
        // With WeChat not installed, the order is created but the payment cannot start.
        window.findViewById(R.id.tv_reward_wechat_pay).performClick();
        idle();
        assertEquals("您还未安装微信，订单未支付", info.getText().toString());
        // Both the balance spend and the order creation must have reached the server, even though
        // neither payment went through.
        String requests = requests();
        assertTrue(requests, requests.contains("/v2/user/order/consume/kb") && requests.contains("/v2/user/order/create"));
    }

    @Test
    public void rechargeFromTheWalletEndsUnpaidWithTheBalanceUnchanged() throws Exception {
        signIn();
        Activity wallet = open(MyAccountActivity.class, new Intent());
        // Saved so it can be compared after the failed recharge.
        String balance = ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString();
        wallet.findViewById(R.id.tv_recharge).performClick();
        // The intent the wallet started is taken from its shadow and opened as the pay screen.
        Activity pay = open(PayActivity.class, shadowOf(wallet).getNextStartedActivity());
        ViewGroup choices = (ViewGroup) pay.findViewById(R.id.ll_recharge_items);
        assertEquals(3, choices.getChildCount());
        // Of the three recharge amounts, the third is chosen.
        choices.getChildAt(2).performClick();
        pay.findViewById(R.id.tv_pay_wechat).performClick();
        idle();
        assertTrue(shown(pay), shown(pay).contains("您还未安装微信，订单未支付"));
        String requests = requests();
        assertTrue(requests, requests.contains("/v2/user/order/create"));
        // A fresh wallet screen loads the balance again, and it must match the one shown before
        // the recharge.
        Activity again = open(MyAccountActivity.class, new Intent());
        assertEquals(balance, ((TextView) again.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void theVoucherRecordListsTheVouchersOfTheBalance() throws Exception {
        signIn();
        Activity wallet = open(MyAccountActivity.class, new Intent());
        // The total of 100 equals 50 + 30 + 20, the three vouchers the record screen must list.
        assertEquals("100 代金券", ((TextView) wallet.findViewById(R.id.tv_coupon_balance)).getText().toString());
        wallet.findViewById(R.id.rl_coupon).performClick();
        String text = shown(open(MyCouponListActivity.class, shadowOf(wallet).getNextStartedActivity()));
        assertTrue(text, text.contains("代金券(100)") && text.contains("50代金券|2099/12/31 到期")
                && text.contains("30代金券|2099/06/30 到期") && text.contains("20代金券|2099/03/31 到期"));
    }

    @Test
    public void passwordRecoveryGoesOnOnlyForARegisteredMobile() throws Exception {
        Activity login = open(LoginActivity.class, new Intent());
        // Account login is selected before the forget-password link is tapped.
        login.findViewById(R.id.rb_acount_login).performClick();
        login.findViewById(R.id.tv_forget_psw).performClick();
        Activity check = open(ForgetPswdPhoneNumActivity.class, shadowOf(login).getNextStartedActivity());
        TextView number = (TextView) check.findViewById(R.id.et_phone_num);
        // A number the server does not know: the screen shows a toast and starts nothing.
        number.setText("13900000000");
        check.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("您输入的账号尚未注册", toast());
        assertEquals(null, shadowOf(check).getNextStartedActivity());
        // The same screen with a known number moves on to the password change screen.
        number.setText("13800000000");
        check.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals(ForgetPswdChangeActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutLeavesAGuestAndPushStatusFollowsTheNoticeSettings() throws Exception {
        signIn();
        // Kept as a controller so the screen can be paused and resumed later and the status line
        // read again.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        idle();
        TextView status = (TextView) setting.findViewById(R.id.tv_notici);
        assertEquals("已开启", status.getText().toString());
        setting.findViewById(R.id.rl_notifi).performClick();
        Activity notice = open(NoticeSettingActivity.class, shadowOf(setting).getNextStartedActivity());
        notice.findViewById(R.id.sc_disturb).performClick(); // the served status was on
        idle();
        // The status text changes only after this pause and resume; the toggle alone does not
        // update the settings screen.
        controller.pause().resume();
        assertEquals("已关闭", status.getText().toString());

        View logout = setting.findViewById(R.id.ll_login);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // 1100 ms pass between the earlier notice click and the logout tap.
        Thread.sleep(1100);
        logout.performClick();
        // The logout is complete at once: no user is signed in and the settings screen is
        // finishing.
        assertFalse(UserManager.getInstance().isLogined());
        assertTrue(setting.isFinishing());
        Activity again = open(SettingActivity.class, new Intent());
        // A new settings screen for the guest hides the logout row.
        assertEquals(View.GONE, again.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void aLaterStartCanSkipTheSplash() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // the first run's tips were confirmed and its guide swiped past (AppStartTest)
        ConfigPreferences.getInstance().putBoolean("IS_FIRST_SHOW_TIPS", false);
        // With both first-run flags off, the splash treats this as a later start and shows the
        // skip view.
        ConfigPreferences.getInstance().putBoolean("FIRST_BOOT", false);

        Activity splash = open(SplashActivity.class, new Intent());
        View skip = splash.findViewById(R.id.mTasksView);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routesOpenTheWalletTheRewardRankingAndTheMembership() throws Exception {
        // A bare Activity acts as the caller. Each getNextStartedActivity takes one intent off its
        // queue, so each assertion checks only the intent started by the parse just before it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TypeParse.parseTarget(from, "kpath://balance");
        assertEquals(MyAccountActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // The last path segment, 1001, becomes the ranking screen's book id extra.
        TypeParse.parseTarget(from, "kpath://book/reward/1001");
        Intent reward = shadowOf(from).getNextStartedActivity();
        assertEquals(RewardRanklistActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("1001", reward.getStringExtra(RewardRanklistActivity.INTENT_ID));
        TypeParse.parseTarget(from, "kpath://vipbaoyue");
        assertEquals(MyPaymentActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheirPageAsSentAndMalformedOnesOpenNothing() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An https link is passed through as the url extra with its escapes intact: %26 stays %26.
        TypeParse.parseTarget(from, "https://api.reader.example/h5/help?q=a%26b");
        assertEquals("https://api.reader.example/h5/help?q=a%26b", shadowOf(from).getNextStartedActivity().getStringExtra("url"));
        // The url query value is decoded once. %3A becomes :, %2F becomes /, %3F becomes ?, %3D
        // becomes =, and %252B becomes %2B, so the escape meant for the page survives;
        // title=100%25 decodes to 100%.
        TypeParse.parseTarget(from, "kpath://h5/webview?url=https%3A%2F%2Fapi.reader.example%2Fh5%3Fq%3Da%252Bb&title=100%25");
        assertEquals("https://api.reader.example/h5?q=a%2Bb", shadowOf(from).getNextStartedActivity().getStringExtra("url"));
        TypeParse.parseTarget(from, "kpath://activity/center");
        assertEquals(ActivityCenterActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // A non-numeric type, a bare % in a title, and a non-numeric book_id make these three
        // targets malformed.
        TypeParse.parseTarget(from, "kpath://rank/rankdetail?type=abc&site=0&title=x");
        TypeParse.parseTarget(from, "kpath://rank/rankdetail?type=7&site=0&title=100%");
        TypeParse.parseTarget(from, "kpath://book/bookreader?book_id=abc&chapter_id=1&book_name=x");
        // The activity center's intent was already taken, so one null check shows that none of the
        // three malformed targets started anything.
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    /** The paths the stand-in received so far (it has read their bodies). */
    private String requests() throws InterruptedException {
        // Each takeRequest waits up to 10 ms and a null ends the loop. Only requests already
        // received, or arriving in that window, are listed, and taking them removes them from the
        // server's queue.
        StringBuilder all = new StringBuilder();
        RecordedRequest request;
        while ((request = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) {
            all.append(request.getPath()).append('\n');
        }
        return all.toString();
    }
}
