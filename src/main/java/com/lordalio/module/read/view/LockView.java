/*
 * Builds the purchase panel shown over a locked chapter or book: it inflates view_lock, binds its
 * child views and colours the text for the stored reading scene mode. Callers choose
 * setNoLoginStatus or setLoginStatus. The signed-in path picks between a whole-book layout
 * (setNormalOneBook) and a per-chapter layout (setNormalBook) based on errorCode, bookDetail and
 * m_type. For a limited-time sale, a one-shot Timer posts ReadViewRepaintEvent about a second
 * later if isCanDraw is set, asking the reading view to repaint. The status methods only change
 * the views they touch, so state set by an earlier call stays until another call overwrites it.
 */
package com.lordalio.module.read.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.support.ReadViewRepaintEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.DurationFormatter;
import com.ixneren.reader.view.MengXinTopView;
import com.lordalio.config.IConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LockView extends RelativeLayout  {
    private TextView tv_buy;           //购买按钮
    private MengXinTopView mengxinview; //动画画布
    private TextView tv_price_title; //价格标题
    private TextView tv_price_final;  //价格
    private TextView tv_coupon_title; //倒计时标题
    private TextView tv_coupon_final; //倒计时内容
    private View ll_coupon;             // 红包父布局
    private View ll_auto_buy;           //自动购买框父布局
    private View vLock;
    private TextView tv_sift;             //提示文字
    private View ll_discounts_parent;     //价格变化根布局
    private TextView tv_discount_price;   //价格变化
    private TextView tv_discount_type;    //折扣类型
    private View ll_pament_parent;         //支付根布局
    private TextView tv_pament_price;      //包月特权价
    private TextView tv_openVip;           //开通包月
    private TextView tv_price;         //价格文字布局
    private TextView tv_couponbalance; //余额文字布局
    private TextView tv_left;      //代币文字布局
    private CheckBox cb_auto;      //自动购买选框
    /**
     * Shared by both sale paths. Each one cancels the previous timer before scheduling a new one.
     */
    private Timer countDownTimer;
    /**
     * Set only by setLoginStatus, to the whole-book price, when bookDetail is present and
     * errorCode is not 18888.
     */
    private int price;
    private Runnable runnable;
    /**
     * Read from the timer thread when the countdown task fires, and also forwarded to the
     * animation view.
     */
    boolean isCanDraw = false ;

    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /***
     * 设置---能否动画
     * @param canDraw
     */
    public void setCanDraw(boolean canDraw) {
        isCanDraw = canDraw;
        mengxinview.setCanDraw(canDraw);
    }

    private void initView() {
         // Inflating with a null parent drops the layout's own root layout params, so addView
         // gives the root default RelativeLayout params.
         ViewGroup root = (ViewGroup) View.inflate(getContext(), R.layout.view_lock, null);
        addView(root);
        tv_buy = findViewById(R.id.tv_buy);;
        mengxinview = findViewById(R.id.mengxinview);
        tv_price_title = findViewById(R.id.tv_price_title);
        tv_price_final = findViewById(R.id.tv_price_final);
        tv_coupon_title = findViewById(R.id.tv_coupon_title);
        tv_coupon_final = findViewById(R.id.tv_coupon_final);
        ll_coupon = findViewById(R.id.ll_coupon);
        ll_auto_buy = findViewById(R.id.ll_auto_buy);
        vLock =  findViewById(R.id.view_lock);
        tv_sift = findViewById(R.id.tv_sift);
        ll_discounts_parent = findViewById(R.id.ll_discounts_parent);
        tv_discount_price = findViewById(R.id.tv_discount_price);
        tv_discount_type = findViewById(R.id.tv_discount_type);
        ll_pament_parent = findViewById(R.id.ll_pament_parent);
        tv_pament_price = findViewById(R.id.tv_pament_price);
        tv_openVip = findViewById(R.id.tv_openVip);
        tv_price = findViewById(R.id.tv_price);
        tv_couponbalance = findViewById(R.id.tv_coupon_balance);
        tv_left = findViewById(com.belsara.gluepudding.R.id.tv_left);
        cb_auto = findViewById(R.id.cb_auto);
         // Colours are applied once here. Call setSkin after a scene mode change to apply them
         // again.
         applySceneTextColor(root);
     }


    //按阅读场景模式设置文字颜色
    private void applySceneTextColor(ViewGroup root) {
        // Walks the whole tree depth-first and recolours every TextView except the buy button.
        // CheckBox is a TextView subclass, so cb_auto is recoloured too.
        if (root == null) return;
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = root.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (textView.getId() != R.id.tv_buy) {
                    // The mode is read from preferences for each TextView, and MODE_DAY is used
                    // when nothing is stored.
                    int mode = TangYuanSharedPrefUtils.getInstance().getSceneMode(IConfig.MODE_DAY);
                    // A mode that matches none of the branches leaves the text black.
                    int mCurrentTxtColor = Color.BLACK;
                    if (mode == IConfig.MODE_DAY)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_day_text_color);
                    else if (mode == 69635)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_yellow_text_color);
                    else if (mode == 69636)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_green_text_color);
                    else if (mode == IConfig.MODE_NIGHT)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_night_text_color);
                    else if (mode == 69632)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_pink_text_color);
                    else if (mode == 69631)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_blue_text_color);
                    else if (mode == 69630)
                        mCurrentTxtColor = getResources().getColor(R.color.reader_sence_sblue_text_color);
                    textView.setTextColor(mCurrentTxtColor);
                }
            } else if (childAt instanceof ViewGroup) {
                // Nested layouts are handled by recursion, so TextViews at any depth are reached.
                applySceneTextColor((ViewGroup) childAt);
            }
        }

    }

    public void setBuyTextVis(int vis) {
    }

    //设置购买按钮文字
    public void setBuyText(String txt) {
        tv_buy.setText(txt);
    }

    public int getPrice() {
        return price;
    }

    public String getBuyText(){
        return tv_buy.getText().toString();
    }

    /**
     * Returns 0 until the view has been laid out.
     */
    public int getLockHeight() {
        return vLock.getHeight();
    }

    //设置价格
    public void setPrice(String s) {
        tv_price.setText(s);
    }

    //设置余额
    public void setMoneyLeft(String s) {
        tv_left.setText(s);
    }

    //设置优惠卷
    public void setCouponBalance(String s) {
        tv_couponbalance.setText(s);
    }

    public void setLetterContent(String content) {

    }

    public void setLetterFrom(String s) {

    }


    public void setOnBuyClickListener(View.OnClickListener onClickListener) {
        tv_buy.setOnClickListener(onClickListener);
    }
    public void setOnBuyMonthClickListener(View.OnClickListener onClickListener){
        tv_openVip.setOnClickListener(onClickListener);
    }

    public void setOnAutoCheckClickListener(View.OnClickListener onClickListener) {
        cb_auto.setOnClickListener(onClickListener);
    }

    public CheckBox getAutoCheckBox() {
        return cb_auto;
    }

    public void setLogin(boolean isLogin) {

    }

    public void setLoginOnClickListener(View.OnClickListener loginOnClickListener) {

    }

    /**
     * The mode argument is not used, and the stored mode is read instead. Recolouring the whole
     * tree also overwrites colours set by the status methods, such as the red countdown, so call
     * this before them.
     */
    public void setSkin(int mode) {
        applySceneTextColor(this);
    }

    /**
     * errorCode 18888 always takes the sign-in prompt branch, even when bookDetail is present.
     * When bookDetail is null and neither the code nor the two flags match, only the auto-buy row
     * is hidden.
     */
    public void setNoLoginStatus(int errorCode, final BookDetail.DataBean.OneBookBean bookDetail, long price, int m_type, boolean isMember_book, boolean join_vip) {
        if (bookDetail != null && errorCode != 18888) {
            tv_buy.setText("购买全本");
            // is_sale == 1 selects the sale layout: sale price, struck-through original price and
            // a countdown. Any other value hides the coupon row and shows the plain price.
            if(bookDetail.is_sale==1){
                tv_price_title.setText("限时特惠价格：");
                tv_price.setText(bookDetail.kb+"K币");
                // The current width and height are copied into new LinearLayout params so that
                // only a 15dp left margin is added before the struck-through original price.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv_price_final.getLayoutParams());
                layoutParams.setMargins(DensityUtils.dip2px(getContext(), 15), 0, 0, 0);
                tv_price_final.setLayoutParams(layoutParams);
                tv_price_final.setText(bookDetail.oldkb+"K币");
                tv_price_final.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线
                tv_coupon_title.setText("距结束还剩：");
                tv_coupon_final.setVisibility(GONE);//删除掉
                tv_left.setText("0");
                final long startTime = System.currentTimeMillis();
                // end_time is in seconds and is scaled to milliseconds before the current time is
                // subtracted. The long literal keeps the product in long arithmetic. For example,
                // an end_time 90 seconds from now gives times ≈ 90000.
                final long times = (bookDetail.end_time*1000L - startTime);
                // The old timer is cancelled even when the sale has already ended. In that case no
                // new timer starts and the countdown text keeps its previous value.
                if (null != countDownTimer)countDownTimer.cancel();
                if (times>0) {
                    String minuteTime = DurationFormatter.formatDuration(times);
                    // In the sale layout the coupon balance field shows the remaining time instead
                    // of a balance.
                    tv_couponbalance.setText(minuteTime);
                    tv_couponbalance.setTextColor(Color.parseColor("#F14C36"));
                    countDownTimer = new Timer();
                    // With only a delay given, the task runs once and does not repeat. isCanDraw
                    // is checked when it fires, not when it is scheduled.
                    countDownTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if(isCanDraw) {
                                EventBus.getDefault().post(new ReadViewRepaintEvent());
                            }
                        }
                    }, 1000);
                }
            }else {
                ll_coupon.setVisibility(View.GONE);
                tv_price.setText(bookDetail.kb + "");
                tv_left.setText("0");
            }
        } else if (errorCode == 18888||isMember_book||join_vip) {
            tv_buy.setText("付费章节需登录阅读");
            tv_couponbalance.setText("0");
            tv_price.setText(price + "");
            tv_left.setText("0");
        }
        // The auto-buy row is hidden in every branch when the user is not signed in.
        ll_auto_buy.setVisibility(View.GONE);

    }

    public void setLoginStatus(int errorCode, final BookDetail.DataBean.OneBookBean bookDetail, long price, int againVipPrice,
                               int month_price,  boolean join_vip, boolean isMember_book,int bookid,int chapterid,int m_type) {
        if(isMember_book){
            tv_sift.setVisibility(VISIBLE);
            tv_sift.setTextColor(Color.parseColor("#F14C36"));
        }else{
            tv_sift.setVisibility(GONE);
        }
        // Reads the account from a static field on MainActivity, so that must be filled before
        // this call.
        AcountInfoResult bean = MainActivity.sAcountInfoResult;
        boolean isEnoughMoney =true;
        long kb = bean.data.account.balance;
        long xb = bean.data.account.couponbalance;
        // Balance and coupon balance together must cover the price. For example, kb=30, xb=10 and
        // price=45 give -5, so the button shows the top-up text.
        isEnoughMoney = kb + xb - price >= 0;
        tv_left.setText(bean.data.account.balance+"");
        // errorCode 18888 always uses the per-chapter purchase text, whatever bookDetail and
        // m_type are.
        if (errorCode == 18888) {
            if (isEnoughMoney) {
                tv_buy.setText("购买本章");
            } else {
                tv_buy.setText("余额不足，请充值");
                ll_auto_buy.setVisibility(View.GONE);
            }
            tv_price.setText(price + "");
            tv_couponbalance.setText(bean.data.account.couponbalance + "");
        } else if (bookDetail != null) {
            //当前是整本价格
            this.price = bookDetail.kb;
            ll_auto_buy.setVisibility(View.GONE);
            // m_type 0 selects the whole-book layout. Any other value uses the per-chapter layout
            // even when bookDetail is present, and m_type is passed in as is_30_percent.
            if (m_type ==0) {
                tv_buy.setText("购买全本");
                setNormalOneBook(bookDetail,price,againVipPrice,month_price,join_vip,isMember_book,bookid,chapterid,m_type);
            }else{
                setNormalBook(bean,price,againVipPrice,month_price,join_vip,isMember_book,bookid,chapterid,m_type,isEnoughMoney);
            }
        } else{
            setNormalBook(bean,price,againVipPrice,month_price,join_vip,isMember_book,bookid,chapterid,m_type,isEnoughMoney);
        }
    }


    /**
     * The price layout is chosen by the bookid argument. Cases 1 and 4 show the plain price with
     * the monthly offer. Case 2 shows the monthly-privilege discount. Case 3 shows the member
     * discount, and case 5 shows the member discount together with the monthly offer. Any other
     * value only updates the titles, buy text and auto-buy row.
     */
    public void setNormalBook(AcountInfoResult bean,long price,int  againVipPrice,
                              int month_price,  boolean join_vip, boolean isMember_book,int bookid,int chapterid,int is_30_percent,boolean isEnoughMoney){
        mengxinview.setSubTitleColor(Color.parseColor("#4EBFF1"));
        mengxinview.setTitleColor(getResources().getColor(R.color.text_color_33));
        if (isEnoughMoney) {
            tv_buy.setText("购买本章");
            // The auto-buy row is shown only when the balance covers the price.
            ll_auto_buy.setVisibility(View.VISIBLE);
        } else {
            tv_buy.setText("余额不足，请充值");
            ll_auto_buy.setVisibility(View.GONE);
        }
        switch (bookid) {
            case 1:
            case 4:
                //普通价格
                tv_price.setText(price+"");
                tv_left.setText(bean.data.account.balance+"");
                tv_couponbalance.setText(bean.data.account.couponbalance+"");
                ll_pament_parent.setVisibility(View.VISIBLE);
                tv_openVip.setTextColor(Color.parseColor("#F14C36"));
                tv_pament_price.setText("即享包月特权价："+month_price+"K币");
                break;
            case 2://已折扣包月特权价
                ll_pament_parent.setVisibility(View.GONE);
                // In the discount cases, price is shown as the discounted price and againVipPrice
                // as the struck-through original price.
                tv_price.setText("");
                tv_price_final.setText(againVipPrice + "K币");
                tv_price_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_final.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_title.setTextColor(Color.parseColor("#999999"));
                tv_price_final.setTextColor(Color.parseColor("#999999"));
                tv_left.setText(bean.data.account.balance+"");
                tv_couponbalance.setText(bean.data.account.couponbalance+"");
                ll_discounts_parent.setVisibility(View.VISIBLE);
                tv_discount_price.setText("包月特权价:"+price+"K币");
                tv_discount_type.setText("专享8折");
                tv_discount_type.setTextColor(Color.parseColor("#ffffff"));
                break;
            // Unlike case 5, this case leaves ll_pament_parent as an earlier call set it.
            case 3://已折扣初心会员价
                tv_price_final.setText(againVipPrice+"K币");
                tv_price_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_final.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_title.setTextColor(Color.parseColor("#999999"));
                tv_price_final.setTextColor(Color.parseColor("#999999"));
                tv_left.setText(bean.data.account.balance+"");
                tv_couponbalance.setText(bean.data.account.couponbalance+"");
                ll_discounts_parent.setVisibility(View.VISIBLE);
                tv_discount_price.setText("初心会员价:"+price+"K币");
                tv_discount_type.setText("专享6折");
                tv_discount_type.setBackgroundColor(Color.parseColor("#FF8D12"));
                tv_discount_type.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 5://已折扣初心会员价，同时显示开通包月
                tv_price_final.setText(againVipPrice+"K币");
                tv_price_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_final.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_title.setTextColor(Color.parseColor("#999999"));
                tv_price_final.setTextColor(Color.parseColor("#999999"));
                tv_left.setText(bean.data.account.balance+"");
                tv_couponbalance.setText(bean.data.account.couponbalance+"");
                ll_discounts_parent.setVisibility(View.VISIBLE);
                tv_discount_price.setText("初心会员价:"+price+"K币");
                tv_discount_type.setText("专享6折");
                tv_discount_type.setTextColor(Color.parseColor("#ffffff"));
                tv_discount_type.setBackgroundColor(Color.parseColor("#FF8D12"));
                ll_pament_parent.setVisibility(View.VISIBLE);
                tv_openVip.setTextColor(Color.parseColor("#F14C36"));
                break;
        }
    }

    /**
     * The sale or plain price layout is set first. Then price_extend.type adds an extra row: 1
     * shows new_month_price, 2 shows kb as the monthly-privilege price against the struck-through
     * oldkb, and 4 and 5 show a monthly price of 0. Other types add no row.
     */
    public void setNormalOneBook(final  BookDetail.DataBean.OneBookBean bookDetail, long price, int  againVipPrice,
                                 int month_price,  boolean join_vip, boolean isMember_book,int bookid,int chapterid,int is_30_percent){

        tv_sift.setText("本书不属于包月免费读作品，请全本购买");
        if(bookDetail.is_sale==1){
            tv_price_title.setText("限时特惠价格：");
            tv_coupon_final.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv_price_final.getLayoutParams());
            layoutParams.setMargins(DensityUtils.dip2px(getContext(), 15), 0, 0, 0);
            tv_price_final.setLayoutParams(layoutParams);
            tv_price_final.setText(bookDetail.oldkb+"K币");
            tv_price_final.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            tv_coupon_title.setText("距结束还剩：");
            tv_price.setText(bookDetail.kb+"K币");
            final long startTime = System.currentTimeMillis();
            final long times = (bookDetail.end_time*1000L - startTime);
            // Same countdown handling as the signed-out sale path, sharing the same countDownTimer
            // field.
            if (null != countDownTimer)countDownTimer.cancel();
            if (times>0) {
                String minuteTime = DurationFormatter.formatDuration(times);
                tv_couponbalance.setText(minuteTime);
                tv_couponbalance.setTextColor(Color.parseColor("#F14C36"));
                countDownTimer = new Timer();
                countDownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(isCanDraw) {
                            EventBus.getDefault().post(new ReadViewRepaintEvent());
                        }
                    }
                }, 1000);
            }
        }else {
            ll_coupon.setVisibility(View.GONE);
            tv_price_title.setText("全本价格：");
            tv_price.setText(bookDetail.kb + "");
        }
        int type=bookDetail.price_extend.type;
         switch(type){
            case 1:
                ll_pament_parent.setVisibility(View.VISIBLE);
                tv_openVip.setTextColor(Color.parseColor("#F14C36"));
                tv_pament_price.setText("即享包月特权价："+bookDetail.price_extend.new_month_price+"K币");
                break;
            case 2:
                // Nothing in this class makes tv_price visible again after this.
                tv_price.setVisibility(View.GONE);
                tv_price_final.setText(bookDetail.oldkb+"K币");
                tv_price_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_title.setTextColor(Color.parseColor("#999999"));
                tv_price_final.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_final.setTextColor(Color.parseColor("#999999"));
                tv_discount_type.setText("专享8折");
                tv_discount_type.setTextColor(Color.parseColor("#ffffff"));
                ll_discounts_parent.setVisibility(View.VISIBLE);
                tv_discount_price.setText("包月特权价:"+bookDetail.kb+"K币");
                break;
            case 4:
                ll_pament_parent.setVisibility(View.VISIBLE);
                tv_openVip.setTextColor(Color.parseColor("#F14C36"));
                tv_pament_price.setText("即享包月特权价："+0+"K币");
                break;
            case 5:
                ll_pament_parent.setVisibility(View.VISIBLE);
                tv_openVip.setTextColor(Color.parseColor("#F14C36"));
                tv_pament_price.setText("即享包月特权价："+0+"K币");
                break;
        }
    }

    public void onDestroy() {
        // The null check covers a layout that has no animation view.
        if(mengxinview!=null){
            mengxinview.onDestroy();
        }
    }
}
