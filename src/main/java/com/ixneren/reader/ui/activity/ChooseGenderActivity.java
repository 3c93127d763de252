/*
 * Shows a boy/girl choice screen, marks the choice stored from an earlier visit, and records each
 * tap for statistics. After a tap it does one of two things. If the static show mode is on, it
 * stores the gender and closes. Otherwise it opens PreferenceActivity with a gender code, and
 * passes the stored hobby ids when the tap matches the stored choice. initDatas registers with
 * EventBus and reads the stored state before configViews wires the listeners, and onDestroy
 * unregisters. In guide mode, back does nothing, swipe-back and the toolbar are hidden, and
 * "choose later" starts MainActivity.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.SetPreferenceEvent;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.StatisticsTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择性别页面
 */
@Deprecated
public class ChooseGenderActivity extends BaseActivity {

    /**
     * These values are compared with the value stored under hobbyStateKey and passed to
     * saveUserGender; 0 means nothing was chosen and hides both flags. PreferenceActivity is given
     * 1 for boy and 2 for girl, not these constants.
     */
    public static final int GENDER_DEFAULT = 0;
    public static final int GENDER_BOY = 2;
    public static final int GENDER_GIRL = 3;
    @Bind(R.id.iv_prefer_boy_flag)
    ImageView mIvPreferBoyFlag;
    @Bind(R.id.iv_prefer_girl_flag)
    ImageView mIvPreferGirlFlag;
    @Bind(R.id.btn_gender_boy)
    TextView mBtnGenderBoy;
    @Bind(R.id.btn_gender_girl)
    TextView mBtnGenderGirl;
    @Bind(R.id.tv_prefer_choose_later)
    TextView mTvPreferChooseLater;
    @Bind(R.id.ll_choose_boy)
    LinearLayout mLlChooseBoy;
    @Bind(R.id.ll_choose_girl)
    LinearLayout mLlChooseGirl;
    /**
     * Hobby ids read from preferences in initDatas; they are passed to PreferenceActivity only
     * when the tapped gender equals the stored one.
     */
    private String[] mHobbyIds;
    /**
     * Read once in initDatas and never updated by taps, so every listener compares against the
     * choice stored before this screen opened.
     */
    private int mChoosenGender;

    //是否为引导页面
    private boolean mIsGuide;
    public static final String IS_GUIDE = "isguide";

    public static void startActivity(Context context) {
        Intent _Intent = new Intent(context, ChooseGenderActivity.class);
        context.startActivity(_Intent);
    }

    public static void startActivity(Context context, boolean isGuide) {
        Intent _Intent = new Intent(context, ChooseGenderActivity.class);
        _Intent.putExtra(IS_GUIDE, isGuide);
        context.startActivity(_Intent);
    }

    /**
     * Static, so it keeps its value across instances until set again; when true, every gender tap
     * stores the gender and finishes instead of opening PreferenceActivity.
     */
    private static boolean mOnlySetGender = false;//是否要求必须设置喜好性别的模式
    public static void setShowMode(boolean only) {
        mOnlySetGender = only;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("请选择性别");

    }

    @Override
    public void initDatas() {
        // Registered so finishSelf can receive SetPreferenceEvent; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        mIsGuide = getIntent().getBooleanExtra(IS_GUIDE, false);
        // When nothing is stored, the default GENDER_DEFAULT makes changeIndicatorState hide both
        // flags.
        mChoosenGender = ConfigPreferences.getInstance().getInt(Constants.hobbyStateKey, GENDER_DEFAULT);
        changeIndicatorState(mChoosenGender);
        mHobbyIds = ConfigPreferences.getInstance().getStringArray(Constants.hobbyIdsKey);
        if (mIsGuide) {
            setSwipeBackEnable(false);
            mCommonToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In guide mode super is not called, so back does nothing. Otherwise the screen closes and
        // saveUserGender(GENDER_BOY) runs; that call only has an effect in show mode, where it
        // stores boy and posts the bookstore tab with index 0.
        if (!mIsGuide) {
            //当不用强制选择时
            super.onBackPressed();
            saveUserGender(GENDER_BOY);
        }
    }

    @Override
    public void configViews() {
        //选择男生
        ClickUtils.setThrottledClickListener(mLlChooseBoy, v -> {
            changeIndicatorState(GENDER_BOY);

            StatisticsTracker.getInstance().track("ButtonClick",
                    new ButtonClickEvent("用户画像", "男生"));
            //如果要求直接设置性别时
            if (saveUserGender(GENDER_BOY)) {
                return;
            }
            //之前没有选择过男生
            if (mChoosenGender != GENDER_BOY) {
                PreferenceActivity.statActivity(mContext, 1, null, mIsGuide);
            } else {//如果上次选择的是男生
                PreferenceActivity.statActivity(mContext, 1, mHobbyIds, mIsGuide);
            }
        });

        //选择男生
        ClickUtils.setThrottledClickListener(mBtnGenderBoy, v -> {
            changeIndicatorState(GENDER_BOY);

            StatisticsTracker.getInstance().track("ButtonClick",
                    new ButtonClickEvent("用户画像", "男生"));
            //如果要求直接设置性别时
            if (saveUserGender(GENDER_BOY)) {
                return;
            }
            //之前没有选择过男生
            if (mChoosenGender != GENDER_BOY) {
                PreferenceActivity.statActivity(mContext, 1, null, mIsGuide);
            } else {//如果上次选择的是男生
                PreferenceActivity.statActivity(mContext, 1, mHobbyIds, mIsGuide);
            }
        });

        //选择女生
        ClickUtils.setThrottledClickListener(mLlChooseGirl, v -> {


            StatisticsTracker.getInstance().track("ButtonClick",
                    new ButtonClickEvent("用户画像", "女生"));
            changeIndicatorState(GENDER_GIRL);
            //如果要求直接设置性别时
            if (saveUserGender(GENDER_GIRL)) return;
            //之前没有选择过女生
            if (mChoosenGender != GENDER_GIRL) {
                PreferenceActivity.statActivity(mContext, 2, null, mIsGuide);

            } else {//如果上次选择的是女生
                PreferenceActivity.statActivity(mContext, 2, mHobbyIds, mIsGuide);
            }
        });

        //选择女生
        ClickUtils.setThrottledClickListener(mBtnGenderGirl, v -> {


            StatisticsTracker.getInstance().track("ButtonClick",
                    new ButtonClickEvent("用户画像", "女生"));
            changeIndicatorState(GENDER_GIRL);
            //如果要求直接设置性别时
            if (saveUserGender(GENDER_GIRL)) return;
            //之前没有选择过女生
            if (mChoosenGender != GENDER_GIRL) {
                PreferenceActivity.statActivity(mContext, 2, null, mIsGuide);

            } else {//如果上次选择的是女生
                PreferenceActivity.statActivity(mContext, 2, mHobbyIds, mIsGuide);
            }
        });
        //以后设置
        ClickUtils.setThrottledClickListener(mTvPreferChooseLater, v -> {
            StatisticsTracker.getInstance().track("ButtonClick",
                    new ButtonClickEvent("用户画像", "以后设置"));

            //设置完偏好后进入app,需要启动MainActivity
            if (mIsGuide) {
                MainActivity.startActivity(mContext);
            }
            saveUserGender(GENDER_BOY);
            finish();
        });

        mCommonToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The parameter holds any gender constant despite its name. In show mode it posts the
     * bookstore tab index (2 for girl, 0 otherwise), stores the value under hobbyGenderKey (not
     * hobbyStateKey, which initDatas reads), finishes and returns true. Otherwise it does nothing
     * and returns false.
     */
    private boolean saveUserGender(int boy) {
        //当要求直接设置性别时
        boolean recorded = false;
        if (mOnlySetGender) {
            if (boy == GENDER_GIRL) {
                EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE, 2));
            } else
                EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE, 0));
            ConfigPreferences.getInstance().putInt(Constants.hobbyGenderKey, boy);
            recorded = true;
            finish();
        }
        return recorded;
    }


    /**
     * 改变两个性别的indicator
     */
    private void changeIndicatorState(int hobbyState) {

        // The chosen side gets a selected drawable and the other side the unselected one; any
        // other value, including 0, hides both flags.
        switch (hobbyState) {
            case GENDER_BOY:
                mIvPreferBoyFlag.setImageResource(R.drawable.icon_bookdelete_selected_blue);
                mIvPreferGirlFlag.setImageResource(R.drawable.icon_bookdelete_unselect);
                break;
            case GENDER_GIRL:
                mIvPreferGirlFlag.setImageResource(R.drawable.icon_bookdelete_selected);
                mIvPreferBoyFlag.setImageResource(R.drawable.icon_bookdelete_unselect);
                break;
            case GENDER_DEFAULT:
            default:
                mIvPreferGirlFlag.setVisibility(View.GONE);
                mIvPreferBoyFlag.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(SetPreferenceEvent setPreferenceEvent) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_reader_chosegender;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind view fields, which changeIndicatorState and the click listeners use.
        ButterKnife.bind(this);
    }


}
