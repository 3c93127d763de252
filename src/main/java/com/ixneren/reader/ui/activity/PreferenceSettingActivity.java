/*
 * Lists preference channels in a refreshable recycler view under one header, and saves a channel
 * picked elsewhere. A PreferenceSetEvent delivered on the main thread carries the label id to
 * presenter.setPreference. Its result sets the local hobby state and posts
 * RefreshPreferenceSettingEvent. EventBus registration and presenter attach happen in initDatas
 * and are released in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.SetPreferenceResult;
import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.support.PreferenceSetEvent;
import com.ixneren.reader.support.RefreshPreferenceSettingEvent;
import com.ixneren.reader.ui.adapter.PreferenceListAdapter;
import com.ixneren.reader.ui.contract.PreferenceContract;
import com.ixneren.reader.ui.presenter.PreferencePresenter;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreferenceSettingActivity extends BaseRVActivity<List<UserHobbyRequest.DataBean.ChannelBean>> implements PreferenceContract.View {

    @Inject
    PreferencePresenter mPresenter;


    @Override
    public void showError(Exception e) {
        loaddingError();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showBookRoomList(UserHobbyRequest hobbyList) {
        // The header is added only while the adapter has none, so repeated refreshes do not stack
        // headers.
        if (mAdapter.getHeaderCount() == 0) {
            mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(mContext).inflate(R.layout.head_preference_list, parent, false);
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
            mRecyclerView.scrollToPosition(0);
        }
        // Items are appended; onRefresh has already cleared the old ones before requesting.
        mAdapter.addAll(hobbyList.data.channel);
    }

    @Override
    public void onSetedPreference(SetPreferenceResult result) {
        // Only the first id is checked: 999 stores hobby state 0, and any other value stores 1.
        if (result.data.channelIds[0] == 999) {
            ConfigPreferences.getInstance().putInt(Constants.hobbyStateKey, 0);
        }else {
            ConfigPreferences.getInstance().putInt(Constants.hobbyStateKey , 1);
        }
        EventBus.getDefault().post(new RefreshPreferenceSettingEvent());
        MessageUtils.showToastForCurrentActivity("设置成功");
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
        tv_title.setText("偏好设置");
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(PreferenceListAdapter.class, true, false);
        mRecyclerView.setItemDecoration(ContextCompat.getColor(this, R.color.common_divider_narrow),
                DensityUtils.dip2px(mContext, 10.0F), 0, 0);
        // The first load runs at once instead of waiting for a pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing before the request keeps the list limited to the latest response.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getCategoryList();
    }

    @Override
    public void onItemClick(int position) {

    }

    public static void statActivity(Context context) {
        context.startActivity(new Intent(context, PreferenceSettingActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops events from reaching the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPreferenceSetEvent(PreferenceSetEvent event) {
        // The event's labelId is passed on unchanged.
        mPresenter.setPreference(event.labelId);
    }
}
