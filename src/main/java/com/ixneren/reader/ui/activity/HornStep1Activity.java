/*
 * Shows the first step of sending a horn message: a list of content and style options from the
 * presenter, above a preview text view that scrolls sideways and takes the chosen style image as
 * its background. configViews wires the adapter, starts the animation and asks the presenter for
 * horn info, which comes back through showHornInfo, showError or complete. When the intent carries
 * no HornSendBean, an empty one is created and filled by showMyKitsList. The screen listens on
 * EventBus and closes itself when a HornSendSuccessEvent is posted.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.model.HornSendBean;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.HornSendSuccessEvent;
import com.ixneren.reader.ui.adapter.HornStep1Adapter;
import com.ixneren.reader.ui.contract.HornStep1Contract;
import com.ixneren.reader.ui.presenter.HornStep1Presenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ImageLoader2;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HornStep1Activity extends BaseRVActivity<HornData.DataBean> implements HornStep1Contract.View {

    /**
     * Intent extra key shared by startActivity and initDatas; the two must match or the bean
     * arrives as null.
     */
    private static final String MYKITS = "myKits";
    @Bind(R.id.iv_style_bg)
    TextView mIvStyleBg;

    @Bind(R.id.next_step)
    TextView mTvNextStep;

    @Bind(R.id.tv_click_retry)
    TextView mTvRetry;
    @Bind(R.id.ll_empty)
    LinearLayout mEmptyView;

    @Inject
    HornStep1Presenter mPresenter;
    private HornStep1Adapter mAdapter;
    private TranslateAnimation mAnimation;
    /**
     * The same object is handed to the adapter in configViews and later filled in by
     * showMyKitsList.
     */
    private HornSendBean mHornSendBean;
    private ArrayList<String> mImgUrlList;
    /**
     * Set while a pull-to-refresh request is in flight so repeated pulls start no second request;
     * showError and complete clear it.
     */
    private boolean isRefresh = false;

    public static void startActivity(Context context, HornSendBean myKits) {
        Intent it = new Intent(context, HornStep1Activity.class);
        it.putExtra(MYKITS, myKits);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_hornstep1;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("发布喇叭");
    }

    @Override
    public void initDatas() {
        // Registered here and unregistered in onDestroy, so finishEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        // May be null when the caller passed no bean; configViews handles that case.
        mHornSendBean = (HornSendBean) getIntent().getSerializableExtra(MYKITS);
        mPresenter.attachView(this);

        //喇叭闪耀动画
        //负数:就是“相反方向移动（自身或父控件大小）”*（-1）
        mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                1.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT,
                0f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        mAnimation.setInterpolator(linearInterpolator);
        // Each pass runs 10000 ms and moves the text from one parent width to the right to one
        // parent width to the left; 1024 repeats give 1025 passes, about 10250 seconds of
        // scrolling.
        mAnimation.setRepeatCount(1024);
        mAnimation.setDuration(10000);
    }

    @Override
    public void configViews() {

        mAdapter = new HornStep1Adapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Without a bean from the caller, an empty one is built and the user's kits are fetched to
        // fill its count, expiry and user id.
        if (mHornSendBean == null) {
            mHornSendBean = new HornSendBean();
            showDialog();
            mPresenter.getMyKitsList();
        }
        mAdapter.setMyKits(mHornSendBean);

        mIvStyleBg.startAnimation(mAnimation);

        // Fired when the user picks a style: the preview text is updated, and the background
        // becomes the default drawable when the image URL is empty or the loader delivers null.
        mAdapter.setStyleChangeListener((localImgUrl, text) -> {
            mIvStyleBg.setText(text);
            if (TextUtils.isEmpty(localImgUrl)) {
                Drawable drawable = getResources().getDrawable(R.drawable.horn_moren);
                mIvStyleBg.setBackground(drawable);
            } else {
                ImageLoader2.loadDrawable(mContext, localImgUrl, new SampleProgressObserver<Drawable>() {
                    @Override
                    public void onNext(Drawable drawable) {
                        if (drawable != null) {
                            mIvStyleBg.setBackground(drawable);
                        } else {
                            Drawable drawable1 = getResources().getDrawable(R.drawable.horn_moren);
                            mIvStyleBg.setBackground(drawable1);
                        }
                    }
                });
            }
        });

        // Retry from the empty view shows the progress dialog and asks for horn info again; clicks
        // are throttled so rapid taps send fewer requests.
        ClickUtils.setThrottledClickListener(mTvRetry, aVoid -> {
            showDialog();
            mPresenter.getHornInfo();
        });

        // First load runs without the progress dialog; the result goes to showHornInfo or
        // showError.
        mPresenter.getHornInfo();
    }

    @Override
    public void showError(Exception e) {
        dismissDialog();
        // Clears the refresh guard and hides the list behind the empty view, which holds the retry
        // button.
        isRefresh = false;
        isLoadFinish = true;
        mRecyclerView.setRefreshing(false);
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void complete() {
        dismissDialog();
        isLoadFinish = true;
        isRefresh = false;
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showHornInfo(HornData data) {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(data);
        mIvStyleBg.setText(data.data.content.lists.get(0).content);
        mImgUrlList = new ArrayList<>();
        for (int i = 0; i < data.data.style.lists.size(); i++) {
            mImgUrlList.add(data.data.style.lists.get(i).img);
        }
        // The first style image becomes the preview background, with the default drawable used
        // when loading yields null.
        ImageLoader2.loadDrawable(mContext, data.data.style.lists.get(0).img, new SampleProgressObserver<Drawable>() {
            @Override
            public void onNext(Drawable drawable) {
                if (drawable != null) {
                    mIvStyleBg.setBackground(drawable);
                } else {
                    Drawable drawable1 = getResources().getDrawable(R.drawable.horn_moren);
                    mIvStyleBg.setBackground(drawable1);
                }
            }
        });
    }

    @Override
    public void showMyKitsList(MyKitsResult myKitsResult) {
        dismissDialog();
        // The kit count is the list size; expiry and user id come only from the first kit, and an
        // empty list leaves them untouched.
        mHornSendBean.hornCount = myKitsResult.data.size();
        if (myKitsResult.data.size() > 0) {
            mHornSendBean.horn_time = myKitsResult.data.get(0).expire_at;
            mHornSendBean.horn_user_id = myKitsResult.data.get(0).horn_user_id;
        }
    }

    @Override
    protected void onDestroy() {
        // The animation is cleared before super.onDestroy, and the presenter is detached
        // afterwards.
        EventBus.getDefault().unregister(this);
        mIvStyleBg.clearAnimation();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The adapter check skips refreshes that arrive before configViews; the flag drops pulls
        // made while a request is pending.
        if (mAdapter != null && !isRefresh) {
            isRefresh = true;
            mPresenter.getHornInfo();
        }
    }

    /**
     * Runs on the main thread and closes this step once a horn has been sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(HornSendSuccessEvent event) {
        finish();
    }
}
