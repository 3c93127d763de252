/*
 * Runs the sign-in center screen: a ListView whose header holds a seven-column calendar grid and
 * the sign totals, whose rows are the monthly reward tiers, and whose footer holds the total-days
 * reward button and the rules text. initDatas shows a blocking loading dialog, attaches the
 * injected presenter and asks it for sign data. The getSignData callback stores the response in
 * data and rebuilds the header, rows and footer from it. Claiming a reward or making up a missed
 * day goes back to the presenter, and a successful result asks for sign data again so the whole
 * screen redraws.
 */
package com.ixneren.reader.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.FillClickData;
import com.ixneren.reader.model.GetSignAwardBean;
import com.ixneren.reader.model.UserSignBean;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.RefreshUserSignEvent;
import com.ixneren.reader.ui.adapter.SignDateAdapter;
import com.ixneren.reader.ui.adapter.SignDateVerAdapter;
import com.ixneren.reader.ui.contract.UserSignContract;
import com.ixneren.reader.ui.itemDecoration.SpaceItemDecoration;
import com.ixneren.reader.ui.presenter.UserSignPresnter;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.FullyLinearLayoutManager;
import com.ixneren.reader.view.MySwipeRefreshLayout;
import com.ixneren.reader.view.loading.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/******************************
 * file : 签到页面
 *******************************/

public class SignDetailsActivity extends BaseActivity implements SignDateAdapter.OnFillClickListener, SignDateVerAdapter.OnGetSignAwardClickListener ,UserSignContract.View {


    /**
     * Filled in and cleared by the generated ViewBinder, which assigns these fields directly, so
     * they cannot be private.
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_listView)
    ListView lv_listView;
    /**
     * 查看全部签到日期
     */
    RecyclerView recyclerView;
    /**
     * Recreated in setHeadData on every sign response and null before the first one, which is why
     * the expand toggle checks it for null.
     */
    SignDateAdapter signDateAdapter;
    TextView tv_sign_count;//总计签到
    TextView tv_month_sign_count;//本月计签到
    /**
     * Footer views found in initFootView; setFootData rewrites their text, color and enabled state
     * on every response.
     */
    private TextView tv_get_foot;//底部领取奖励
    private TextView tv_get_content_foot;//底部签到领奖tips
    //补签卡数量
    private int bqk_count = 0;
    /*show More*/
    ImageView tv_showAndGone;
    /**
     * Rules text; it is set only when the shared config exists, and otherwise keeps its layout
     * default.
     */
    private TextView rv_sign_explain;//签到说明
    private View rl_more;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private SignDateVerAdapter signDateVerAdapter;

    @Bind(R.id.swiperefreshlayout)
    MySwipeRefreshLayout swiperefreshlayout;

    @Inject
    UserSignPresnter userSignPresnter;
    //展现为true,隐藏为false
    boolean signDetailsStatus=false;
    /**
     * Latest sign response; the header, footer and coin dialog read from it, and it stays null
     * until the first getSignData callback.
     */
    private UserSignBean data;
    /**
     * Two-digit day of the month such as "07"; setHeadData turns it into the int 7 for the
     * calendar adapter.
     */
    private String toDay;
    /**
     * Day picked for a make-up sign-in; 0 means none, and fillClickRequest then sends nothing.
     */
    private int fillClickDay;
    /**
     * Taken from the launch intent and sent with every make-up request until a success resets it
     * to 0.
     */
    private int card_id=0;//补签卡id(点击的有补签机会的日期)
    private int card_flag_id=0;//补签卡标识id(点击的有补签机会的日期)
    /**
     * Extra keys read in initDatas; startSignFillCheckActivity writes the same literal strings.
     */
    public static final String  BQK_CARD_ID="card_id";
    public static final String  BQK_CARD_FLAG_ID="card_flag_id";

    /**
     * The card and buy dialogs are created once and reused, while the coin dialog is rebuilt on
     * each call; dissAllDialog closes only the card and coin ones.
     */
    private Dialog showKbbuilder;
    private Dialog buyBuilder;
    private Dialog showCardBuilder;
    /**
     * Loading dialog shown as non-cancelable in initDatas and dismissed by getSignData, showError
     * or complete.
     */
    private LoadingDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_details;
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

    /**
     * Sets up state, makes the first request, and builds the list with its header and footer.
     */
    @Override
    public void initDatas() {
        dialog = getDialog();
        dialog.setCancelable(false);
        dialog.show();
        // The "dd" pattern formats today's day of the month in the default time zone, zero-padded,
        // so the 5th gives "05".
        SimpleDateFormat sdf  = new  SimpleDateFormat ( "dd" );
        toDay = sdf.format(new Date());
        // Both ids default to 0 when the screen is opened without extras, as startSignActivity
        // does.
        card_id = getIntent().getIntExtra(BQK_CARD_ID, 0);
        card_flag_id = getIntent().getIntExtra(BQK_CARD_FLAG_ID, 0);
        // The view is attached before the request so the presenter has a target for its callbacks.
        userSignPresnter.attachView(this);
        userSignPresnter.getSignData();
        lv_listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //加头
        View head = getLayoutInflater().inflate(R.layout.item_sign_head, null, false);
        initHeaderView(head);
        lv_listView.addHeaderView(head);
        //加尾
        View foot = getLayoutInflater().inflate(R.layout.item_sign_foot, null, false);
        initFootView(foot);
        lv_listView.addFooterView(foot);

        signDateVerAdapter = new SignDateVerAdapter(this, R.layout.item_sign_vertical);
        lv_listView.setAdapter(signDateVerAdapter);
        signDateVerAdapter.setGetSignAwaedClickListener(this);
        fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Pull-to-refresh only repeats the data request; the spinner is stopped in complete,
        // showError or getSignAwardData.
        swiperefreshlayout.setOnRefreshListener(() -> userSignPresnter.getSignData());
    }

    /**
     * Finds the header views and sets up the calendar grid. The more/less icon flips
     * signDetailsStatus and tells the current adapter whether to show every date. setHeadData
     * passes the flag to each new adapter, so a refresh keeps whichever state the user chose.
     */
    private void initHeaderView(View view) {
        recyclerView = view.findViewById(R.id.sign_recyclerView);
        tv_sign_count = view.findViewById(R.id.tv_sign_count);
        tv_month_sign_count = view.findViewById(R.id.tv_month_sign_count);
        tv_showAndGone = view.findViewById(R.id.tv_showAndGone);
        ClickUtils.setThrottledClickListener(tv_showAndGone, view1 -> {
            if(signDetailsStatus){
                if (signDateAdapter != null) {
                    signDateAdapter.isShow(false);
                }
                signDetailsStatus = false;
                tv_showAndGone.setImageResource(R.drawable.icon_sign_more);
            }else {
                if (signDateAdapter != null) {
                    signDateAdapter.isShow(true);
                }
                signDetailsStatus = true;
                tv_showAndGone.setImageResource(R.drawable.icon_sign_packup);
            }
            if (signDateAdapter != null) {
                signDateAdapter.notifyDataSetChanged();
            }
        });
        // Seven grid columns, one per weekday; the spacing decoration gets the same column count
        // and 12dp converted to pixels for this screen.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));

        recyclerView.addItemDecoration(new SpaceItemDecoration(7, DensityUtils.dip2px(this, 12.0F), true));

    }

    /**
     * Finds the footer views; tapping rl_more logs a click event and opens the task center.
     */
    private void initFootView(View view) {
        tv_get_content_foot = view.findViewById(R.id.tv_get_content);
        tv_get_foot = view.findViewById(R.id.tv_get);
        rv_sign_explain = view.findViewById(R.id.rv_sign_explain);

        rl_more = view.findViewById(R.id.rl_more);
        ClickUtils.setThrottledClickListener(rl_more,view2 -> {
            StatisticsTracker.getInstance().track(
                    "ButtonClick",
                    new ButtonClickEvent("签到页", "前往任务中心"));
            TaskActivity.start(mContext);
        });
    }

    @Override
    public void configViews() {

    }

    /**
     * this.data is stored first because the dialog, header and footer helpers all read the field
     * rather than the parameter.
     */
    @Override
    public void getSignData(UserSignBean data) {
        this.data = data;
        //1.签到成功,弹是否领取代金券
        setSignDialog();
      /*2.月签到数据*/
        signDateVerAdapter.clear();
        // The rows are cleared before adding so that a refresh replaces the tier list instead of
        // appending a second copy.
        signDateVerAdapter.addAll(data.data.award.month);
        //3.调用签到数据
        setHeadData();
       //4.设置底部数据
        setFootData();

        dialog.dismiss();
    }

    /**
     * Result of a reward claim. When code is 0, the message is shown as a toast if there is no
     * lottery link, or as the lottery dialog if there is one, and then the data is fetched again.
     * Any other code only shows the message. A null bean only stops the refresh spinner.
     */
    @Override
    public void getSignAwardData(GetSignAwardBean bean) {
        swiperefreshlayout.setRefreshing(false);
        if (bean != null) {
            if (bean.data.code == 0) {
                if (TextUtils.isEmpty(bean.data.cj_url)){
                    MessageUtils.showMessageForActivity(TAG, bean.data.msg + "");
                }else{
                    //弹框--是否前往抽奖页面？
                    createCJQDialog(bean);
                }
                userSignPresnter.getSignData();
            } else {
                MessageUtils.showMessageForActivity(TAG, bean.data.msg + "");
            }
        }
    }
/*领取抽奖券*/
    private void createCJQDialog(GetSignAwardBean bean) {
        DialogUtils.showConfirmDialog(this, "领取成功", bean.data.str, "知道了", (dialogInterface, i) -> {

        }, "去抽奖", (dialogInterface, i) -> {
            StatisticsTracker.getInstance().track(
                    "ButtonClick",
                    new ButtonClickEvent("签到页", "补签抽奖"));
            WebViewActivity.startActivity(this,bean.data.cj_url);
        });

    }

    /**
     * Runs on every sign response, refreshes included. A day_coupon of 1 shows the success dialog
     * and posts RefreshUserSignEvent so that other subscribers reload their sign state.
     */
    private void setSignDialog() {
        //1.签到成功,弹是否领取代金券
        if (data != null && data.data.sign.day_coupon == 1) {
            openSignSuccDialog(data);
            EventBus.getDefault().post(new RefreshUserSignEvent());
        }
    }


    /**
     * Shows the server's intro text when it is non-empty, and otherwise builds the default text
     * from count, so a count of 5 reads "…您已获得5代金券".
     */
    private void openSignSuccDialog(UserSignBean object) {
        String content = "恭喜客官，今日签到完成，您已获得" + object.data.sign.count + "代金券";
        DialogUtils.showConfirmDialog(this, "签到通知", object.data.sign.intro != null && !TextUtils.isEmpty(object.data.sign.intro) ? object.data.sign.intro : content, "确定",
                (dialog, which) -> {
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "lingquguanbi"));
                }, null, null);
    }

    /**
     * Copies the card count used by fillClickListener, fills the totals, and puts a new calendar
     * adapter on the grid. The listener is set again because each response brings a new adapter.
     */
    private void setHeadData() {
        bqk_count = data.data.bqk_count;
        // Total days with a day suffix, for example a z_num of 120 shows "120天".
        tv_sign_count.setText(data.data.sign.z_num + "天");
        //本月已签到0天
        tv_month_sign_count.setText(Html.fromHtml("本月已累计签到" + data.data.sign.m_num + "天"));

        signDateAdapter = new SignDateAdapter(this, data.data.date, Integer.valueOf(toDay), signDetailsStatus);
        recyclerView.setAdapter(signDateAdapter);
        signDateAdapter.setFillClickListener(this);
    }

    /*设置签到尾部数据*/
    private void setFootData() {
        //1.底部领取按钮
        UserSignBean.MonthItem monthItem = data.data.award.total.get(0);
        // Only the first total tier drives the footer. A status of "1" gives an enabled green
        // claim button, "2" gives a disabled grey "claimed" button, and any other string gives a
        // disabled "to be done" button; each case also shows the tier's text and award as two
        // lines of HTML.
        switch (monthItem.status) {
            case "1"://能领取
                tv_get_foot.setText("领 取");
                tv_get_foot.setTextColor(Color.parseColor("#5dc026"));
                tv_get_foot.setEnabled(true);
                tv_get_foot.setBackgroundResource(R.drawable.shape_sign_get);
                tv_get_content_foot.setText(Html.fromHtml("<font color='#989898'size='7'>" + monthItem.text + "</font>" +
                        "<br/>" + "<font color='#FF9664'size='6'>" + monthItem.award + "</font>"));

                break;
            case "2"://已经领取
                tv_get_foot.setText("已领取");
                tv_get_foot.setTextColor(Color.parseColor("#c2c2c2"));
                tv_get_foot.setEnabled(false);
                tv_get_foot.setBackgroundResource(R.drawable.shape_sign_already_received);
                tv_get_content_foot.setText(Html.fromHtml("<font color='#989898'size='7'>" + monthItem.text + "</font>" +
                        "<br/>" + "<font color='#989898'size='6'>" + monthItem.award + "</font>"));

                break;
            default://待完成
                tv_get_foot.setText("待完成");
                tv_get_foot.setEnabled(false);
                tv_get_foot.setTextColor(Color.parseColor("#ff5f5f"));
                tv_get_foot.setBackgroundResource(R.drawable.shape_sign_unfinished);
                tv_get_content_foot.setText(Html.fromHtml("<font color='#989898'size='7'>" + monthItem.text + "</font>" +
                        "<br/>" + "<font color='#FF9664'size='6'>" + monthItem.award + "</font>"));
                break;
        }
        // The fixed type 1111 makes onGetSignAwardClick log the 100-day event before it claims
        // this tier's key.
        ClickUtils.setThrottledClickListener(tv_get_foot, (rl_get) -> {
            int type = 1111;
            onGetSignAwardClick(type, monthItem);
        });

        // The rules come from the config that MainActivity keeps in a static field; an empty
        // sign_intro falls back to the built-in four-rule text.
        CommonConfigData sCommonConfigData = MainActivity.sCommonConfigData;
        if (sCommonConfigData != null) {
            if (TextUtils.isEmpty(sCommonConfigData.data.sign_intro)) {
                rv_sign_explain.setText("1、每日签到即可获得5代金券；\n\n" +
                        "2、当月累计签到达到7、14、21、满签时，可获得额外奖励；\n\n" +
                        "3、总累计签到天数每达到100天时，均可领取一次超值奖励；\n\n" +
                        "4、当月签到天数会在次月清零，总累计签到天数永不清零；\n");
            }else {
                rv_sign_explain.setText(sCommonConfigData.data.sign_intro);
            }
        }
    }


    /**
     * Failure path: the loading dialog is dismissed only if it is showing, and the refresh spinner
     * is stopped.
     */
    @Override
    public void showError(Exception e) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Same cleanup as showError, for requests that end normally.
     */
    @Override
    public void complete() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Shared by the reward rows and the footer. Types 0 to 3 log the 7-day, 14-day, 21-day and
     * full-month events, and 1111 logs the 100-day event. Any other type logs nothing, and every
     * type still requests the award by the item's key.
     */
    @Override
    public void onGetSignAwardClick(int type, UserSignBean.MonthItem bean) {
        switch (type) {
            case 0:
                StatisticsTracker.getInstance().track(
                        "ButtonClick",
                        new ButtonClickEvent("shujia","qiandao7"));//签到7天
                break;
            case 1:
                StatisticsTracker.getInstance().track(
                        "ButtonClick",
                        new ButtonClickEvent("shujia","qiandao14"));//签到14天
                break;
            case 2:
                StatisticsTracker.getInstance().track(
                        "ButtonClick",
                        new ButtonClickEvent("shujia","qiandao21"));//签到21天
                break;
            case 3:
                StatisticsTracker.getInstance().track(
                        "ButtonClick",
                        new ButtonClickEvent("shujia","manqian"));//满签
                break;
            case 1111:
                StatisticsTracker.getInstance().track(
                        "ButtonClick",
                        new ButtonClickEvent("shujia","qiandao100"));//累计签到100天
                break;
        }
        userSignPresnter.getSignAward(bean.key);
    }

    /**
     * Detaches the presenter that initDatas attached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userSignPresnter != null)
            userSignPresnter.detachView();
    }

    /**
     * Called by the calendar adapter when a missed day is tapped. It opens the card dialog when at
     * least one make-up card is held, and the coin dialog otherwise. The day is recorded after the
     * dialog opens, which still comes before any confirm tap can read it.
     */
    @Override
    public void fillClickListener(UserSignBean.Date date) {
        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("签到页", "补签按钮"));
        if (bqk_count > 0) {
            showCardDialog();
        } else {
            showKbDialog();
        }
        fillClickDay = date.date;
    }

    /**
     * The Dialog object is reused, but its content is inflated again on each call so the card
     * count text is current. The window is centered, made as wide as the display and given a
     * transparent background.
     */
    private void showCardDialog() {
        if (showCardBuilder == null) {
            showCardBuilder = new Dialog(this, R.style.dialog_noboder);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fillclick_card, null);
        TextView tv_card_count = view.findViewById(R.id.tv_card_count);
        tv_card_count.setText("您当前有" + bqk_count + "张补签卡,是否立即补签?");
        TextView tv_card_fillclick = view.findViewById(R.id.tv_card_fillclick);
        View iv_close = view.findViewById(R.id.iv_close);

        showCardBuilder.setCancelable(true);
        showCardBuilder.setCanceledOnTouchOutside(true);
        showCardBuilder.setContentView(view);
        Window dialogWindow = showCardBuilder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View view1 = dialogWindow.getDecorView();
        view1.getWindowVisibleDisplayFrame(rect);
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        showCardBuilder.show();


        // Confirming sends a make-up request of type "card"; closing logs a cancel event and
        // dismisses the dialog.
        ClickUtils.setThrottledClickListener(tv_card_fillclick, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("签到页", "使用补签卡"));
            fillClickRequest("card");
        });
        ClickUtils.setThrottledClickListener(iv_close, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("签到页", "取消补签"));
            showCardBuilder.dismiss();
        });

    }

    /**
     * A new Dialog is built on every call. Its button shows the coin price from the last response,
     * so a card_money of 30 reads "30K币补签".
     */
    private void showKbDialog() {
        showKbbuilder = new Dialog(this, R.style.dialog_noboder);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fillclick_kb, null);
        TextView tv_kb_fillclick = view.findViewById(R.id.tv_kb_fillclick);
        TextView tv_getCardCount = view.findViewById(R.id.tv_getCardCount);
        tv_kb_fillclick.setText(data.data.card_money + "K币补签");
        View iv_close = view.findViewById(R.id.iv_close);

        showKbbuilder.setCancelable(true);
        showKbbuilder.setCanceledOnTouchOutside(true);
        showKbbuilder.setContentView(view);
        Window dialogWindow = showKbbuilder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View view1 = dialogWindow.getDecorView();
        view1.getWindowVisibleDisplayFrame(rect);
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        showKbbuilder.show();


        // Paying with coins sends type "kb", and the get-cards link opens ActivityCenterActivity.
        ClickUtils.setThrottledClickListener(tv_kb_fillclick, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("签到页", "KB补签"));
            fillClickRequest("kb");
        });
        ClickUtils.setThrottledClickListener( tv_getCardCount, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("签到页", "获得补签卡"));
            ActivityCenterActivity.start(mContext);
        });
        ClickUtils.setThrottledClickListener( iv_close, v -> {
            showKbbuilder.dismiss();
        });

    }

    /**
     * Sends nothing unless the type key is non-empty and a day has been recorded; the card ids
     * from the intent go with the request.
     */
    public void fillClickRequest(String dbKeyStr) {
        if (!TextUtils.isEmpty(dbKeyStr) && fillClickDay != 0) {
            userSignPresnter.getFillClick(dbKeyStr, fillClickDay, card_id, card_flag_id);
        }
    }

    /**
     * Opened by signErrorCodeData for one specific error code, with the same full-width, centered
     * window setup; its buy button only logs a click event.
     */
    private void showFillClickFaildDialog() {
        if (buyBuilder == null) {
            buyBuilder = new Dialog(this, R.style.dialog_noboder);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fillclick_buy, null);
        TextView tv_gotoBuy = view.findViewById(R.id.tv_gotoBuy);
        View iv_close = view.findViewById(R.id.iv_close);
        buyBuilder.setCancelable(true);
        buyBuilder.setCanceledOnTouchOutside(true);
        buyBuilder.setContentView(view);
        Window dialogWindow = buyBuilder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View view1 = dialogWindow.getDecorView();
        view1.getWindowVisibleDisplayFrame(rect);
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        buyBuilder.show();

        ClickUtils.setThrottledClickListener(tv_gotoBuy, v -> {
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("签到页", "补签充值"));
        });
        ClickUtils.setThrottledClickListener(iv_close, v -> {
            buyBuilder.dismiss();
        });

    }

    /**
     * The card and coin dialogs close whatever the outcome. On code 0 the card ids are reset so
     * that a later make-up does not reuse the launch card, and then the success dialog is shown,
     * the data is fetched again and the refresh event is posted.
     */
    @Override
    public void getFillClickData(FillClickData data) {
        dissAllDialog();
        if (data.status.code == 0) {
            card_id=0;
            card_flag_id=0;
            //补签成功
            showFillClickSuccDialog(data);
            userSignPresnter.getSignData();
            EventBus.getDefault().post(new RefreshUserSignEvent());
        }
    }

    /**
     * Error from a sign request. After the make-up dialogs close, code 31104 opens the buy dialog
     * and every other code shows the exception's display message.
     */
    @Override
    public void signErrorCodeData(ApiException e) {
         dissAllDialog();
        if(e.getCode() == 31104){
            showFillClickFaildDialog();
        }else {
            MessageUtils.showMessageForActivity(TAG, e.getDisplayMessage());
        }

    }

    /**
     * This dialog is kept in a local variable only, so dissAllDialog never closes it; it closes by
     * its close button, by back or by an outside touch.
     */
    private void showFillClickSuccDialog(FillClickData data) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fillclick_succ, null);
        TextView tv_djq_count = view.findViewById(R.id.tv_djq_count);
        tv_djq_count.setText("恭喜您补签成功,您已获得"+data.data.content+"代金券");
        TextView tv_fillclicksucc_date = view.findViewById(R.id.tv_fillclicksucc_date);
        tv_fillclicksucc_date.setText("补签日期: "+data.data.date);
        View iv_close = view.findViewById(R.id.iv_close);
        Dialog builder = new Dialog(this, R.style.dialog_noboder);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setContentView(view);
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View view1 = dialogWindow.getDecorView();
        view1.getWindowVisibleDisplayFrame(rect);
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        builder.show();
        ClickUtils.setThrottledClickListener(iv_close, v -> {
            builder.dismiss();
        });

    }

    /*关闭所有dialog*/
    public void dissAllDialog() {
        // The buy and success dialogs are not closed here.
        if (showCardBuilder != null && showCardBuilder.isShowing()) {
            showCardBuilder.dismiss();
        }
        if (showKbbuilder != null && showKbbuilder.isShowing()) {
            showKbbuilder.dismiss();
        }
    }

    /**
     * Opens the screen with card ids under the same keys that initDatas reads back.
     */
    public static void startSignFillCheckActivity(Context context, int card_id, int card_flag_id) {
        Intent intent = new Intent(context, SignDetailsActivity.class);
        intent.putExtra("card_id", card_id);
        intent.putExtra("card_flag_id", card_flag_id);
        context.startActivity(intent);
    }
    /**
     * Opens the screen without card extras, so both ids default to 0; the launch runs inside
     * ActionHelper.runTask.
     */
    public static void startSignActivity(Context context,String ext) {
        ActionHelper.runTask(context, () -> {
            Intent intent = new Intent(context, SignDetailsActivity.class);
            context.startActivity(intent);
        });
    }
}
