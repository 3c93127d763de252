/*
 * Loads the whole horn list with one getMyKitsList call on start and on every pull-to-refresh. The
 * adapter is emptied first, so each answer replaces the rows. A toolbar item that is always
 * present opens MyKitsHistoryActivity. Tapping a row builds a HornSendBean from the adapter and
 * that row, then starts HornStep1Activity with it. Errors show loaddingError from the base class,
 * and complete stops the refresh indicator.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.HornSendBean;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.ui.adapter.MyKitsAdapter;
import com.ixneren.reader.ui.contract.MyKitsListContract;
import com.ixneren.reader.ui.presenter.MyKitsListPresenter;

import javax.inject.Inject;

/**
 * The user's unused horns with their expiry; a horn opens the horn composer with it, and the menu
 * opens the horns already used.
 */
public class MyKitsActivity extends BaseRVActivity<MyKitsResult.DataBean> implements MyKitsListContract.View {

    /**
     * Item id added in onCreateOptionsMenu and checked in onOptionsItemSelected.
     */
    private static final int MENU_HISTORY = Menu.FIRST;

    @Inject
    MyKitsListPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyKitsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("我的喇叭");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(MyKitsAdapter.class, true, false);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added unconditionally and shown as an action, so it is there before the list loads.
        menu.add(Menu.NONE, MENU_HISTORY, Menu.NONE, "使用记录").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_HISTORY) {
            MyKitsHistoryActivity.startActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Emptied before the request, so a failed reload leaves the list blank.
        mAdapter.clear();
        mPresenter.getMyKitsList();
    }

    @Override
    public void showMyKitsList(MyKitsResult result) {
        mAdapter.addAll(result.data);
    }

    @Override
    public void onItemClick(int position) {
        // The composer takes the chosen horn as its own list fills it: the count of horns, this
        // one's expiry and id.
        MyKitsResult.DataBean kit = mAdapter.getItem(position);
        HornSendBean horn = new HornSendBean();
        // With three horns loaded and the second tapped, hornCount becomes 3, while horn_time and
        // horn_user_id come from the second row.
        horn.hornCount = mAdapter.getCount();
        horn.horn_time = kit.expire_at;
        horn.horn_user_id = kit.horn_user_id;
        HornStep1Activity.startActivity(this, horn);
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaches the view attached in initDatas; the null check covers an activity whose
            // presenter was never set.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
