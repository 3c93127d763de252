/*
 * Lets the user pick interest categories on a BookTypeView, either as a first-run guide or later
 * from settings. Data flows in three steps: the presenter loads the categories for the gender,
 * showBookInfos returns them with the preset ids to setUserHobbyIds, and showWithHobbyIds fills
 * the view. On finish, guide mode saves gender and ids locally and opens the main screen. Settings
 * mode tracks a persona event and sends the choice to the server, saving it only in
 * showSendPreferInfo. The "later" button skips saving and posts SetPreferenceEvent.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BookSortInfoData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.SetPreferenceEvent;
import com.ixneren.reader.ui.contract.PreferenceSettingContract;
import com.ixneren.reader.ui.presenter.PreferenceSettingPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.NetworkUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.ActivityStack;
import com.ixneren.reader.view.BookTypeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class PreferenceActivity extends BaseActivity implements PreferenceSettingContract.View {
    public static final String GENDER = "gender";
    /**
     * Extra key for the boolean that puts the screen in guide mode.
     */
    public static final String IS_GUIDE = "guide";
    public static final int GENDER_BOY = 1;
    public static final int GENDER_GIRL = 2;

    @Inject
    PreferenceSettingPresenter mPreferenceSettingPresenter;

    private boolean mIsGuide;
    private int mGender;
    private String[] defaultIds;

    @Bind(R.id.btv)
    BookTypeView mBtv;
    @Bind(R.id.btn_chose_finish)
    TextView mBtnChoseFinish;
    @Bind(R.id.tv_prefer_set_later)
    TextView mTvPreferSetLater;

    /**
     * The isFromSetting argument is stored under IS_GUIDE and read back as mIsGuide; the preset
     * ids go under "ids".
     */
    public static void statActivity(Context context, int gender, String[] defaultIds, boolean isFromSetting) {
        Intent intent = new Intent(context, PreferenceActivity.class);
        intent.putExtra(GENDER, gender);
        intent.putExtra("ids", defaultIds);
        intent.putExtra(IS_GUIDE, isFromSetting);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        isNeedSetStatusBar = false;
        // Full screen is requested before the layout is returned; configViews then adds a
        // transparent status bar view of its own.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_reader_preference;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("请选择您感兴趣的书籍分类");
        mCommonToolbar.setNavigationIcon(R.drawable.btn_back_black_selector);
    }

    @Override
    public void initDatas() {
        mPreferenceSettingPresenter.attachView(this);
        // A missing gender extra falls back to GENDER_BOY (1).
        mGender = getIntent().getIntExtra(GENDER, GENDER_BOY);
        mIsGuide = getIntent().getBooleanExtra(IS_GUIDE, false);
        defaultIds = getIntent().getStringArrayExtra("ids");
        // The gender is passed minus one, so boy 1 becomes 0 and girl 2 becomes 1.
        mPreferenceSettingPresenter.getBookInfosFromJsonFile(mGender - 1);
        // Guide mode removes swipe-back and the toolbar. Together with onBackPressed ignoring
        // Back, the user can leave only through the two buttons.
        if (mIsGuide) {
            setSwipeBackEnable(false);
            mCommonToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mIsGuide) {
            super.onBackPressed();
        }
    }

    @Override
    public void configViews() {
        decodeView = this.getWindow().getDecorView();
        statusBarColor = Color.TRANSPARENT;
        statusBarView = StatusBarUtils.createStatusBarView(this, statusBarColor);
        showStatusBar();
        decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mCommonToolbar.setBackgroundResource(R.color.white);

        // Gender 1 gets a blue finish button; any other value keeps the layout's own background.
        if (mGender == 1) {
            mBtnChoseFinish.setBackground(getResources().getDrawable(R.drawable.shape_hobby_bg_blue));
        }

        ClickUtils.setThrottledClickListener(mBtnChoseFinish, v -> {
            // The network check applies in both modes, even though guide mode sends no request.
            if (!NetworkUtils.isConnected(getApplicationContext())) {
                MessageUtils.showMessageForActivity(TAG, "连接失败,请检查网络是否可用");
                return;
            }

            // The chosen ids come as one comma-joined string; null or empty means nothing is
            // chosen.
            if (mBtv.getChosenIds() != null && mBtv.getChosenIds().length() > 0) {
                if (mIsGuide) {
                    ConfigPreferences.getInstance().putInt(Constants.hobbyStateKey, mGender);
                    // The ids are stored as an array split on commas, so "3,7" becomes ["3", "7"].
                    ConfigPreferences.getInstance().putStringArray(Constants.hobbyIdsKey, mBtv.getChosenIds().split(","));
                    MainActivity.startActivity(mContext);
                    finish();
                }else {
                    if (mGender == 2) {
                        StatisticsTracker.getInstance().trackAppPersona(getApplicationContext(), mBtv.getChosenTypes(), "female");
                    }else if (mGender == 1) {
                        StatisticsTracker.getInstance().trackAppPersona(getApplicationContext(), mBtv.getChosenTypes(), "male");
                    }
                    mPreferenceSettingPresenter.sendPreferRequest(mGender, mBtv.getChosenIds());
                    // The button stays disabled until the presenter reports back through showError
                    // or complete, which blocks a second request while one is in flight.
                    mBtnChoseFinish.setClickable(false);
                }
            } else {
                MessageUtils.showMessageForActivity(TAG, "请选择分类");
            }
        });

        ClickUtils.setThrottledClickListener(mTvPreferSetLater, v -> {
            // Tracks a gender-specific click; a gender other than 1 or 2 tracks nothing.
            if (mGender == 1) {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("用户画像", "以后设置男"));
            } else if (mGender == 2) {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("用户画像", "女生以后设置"));
            }
            if (mIsGuide) {
                MainActivity.startActivity(mContext);
            }
            finish();
            EventBus.getDefault().post(new SetPreferenceEvent());
        });

        // Each category tap is tracked with its name plus a gender suffix, for example a name plus
        // "男" for gender 1.
        mBtv.setOnItemClickListener((position,name) -> {
            String tagName = name;
            if (mGender == 1) {
                tagName = tagName+"男";
            }else if (mGender == 2) {
                tagName = tagName+"女";
            }
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("用户画像", tagName));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields (mBtv and the two buttons) to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void showError(Exception e) {
        mBtnChoseFinish.setClickable(true);
    }

    @Override
    public void complete() {
        mBtnChoseFinish.setClickable(true);
    }

    @Override
    public void showBookInfos(BookSortInfoData data) {
        // Hands the data back with the preset ids; the presenter's answer arrives in
        // showWithHobbyIds.
        mPreferenceSettingPresenter.setUserHobbyIds(data, defaultIds);
    }

    @Override
    public void showWithHobbyIds(BookSortInfoData data) {
        mBtv.setData(data, mGender, defaultIds);
    }

    @Override
    public void showSendPreferInfo() {
        // Settings mode saves locally only here, after the server call succeeds. The message
        // targets the activity below this one in the stack, because this one finishes right after.
        ConfigPreferences.getInstance().putInt(Constants.hobbyStateKey, mGender);
        ConfigPreferences.getInstance().putStringArray(Constants.hobbyIdsKey, mBtv.getChosenIds().split(","));
        MessageUtils.showMessageForActivity(ActivityStack.getInstance().getSecondActivity().getClass().getName(), "选择完毕，您可以随时在“我的”-“偏好设置”中进行修改");
        EventBus.getDefault().post(new SetPreferenceEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPreferenceSettingPresenter != null) {
            mPreferenceSettingPresenter.detachView();
        }
    }
}
