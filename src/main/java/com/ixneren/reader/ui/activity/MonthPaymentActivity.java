/*
 * Starts with the fixed title 包月, injects MonthPaymentPresenter, attaches itself as its view, adds
 * the privilege fragment and asks for the month-payment data. The answer arrives in
 * getMonthPaymentData, which keeps it in mData, replaces the title when the server sends one and
 * rebuilds the options menu. onCreateOptionsMenu reads mData to decide on the share item, and
 * onOptionsItemSelected hands the same mData to ShareDialog. Errors and completion are ignored, so
 * a failed load keeps the default title and shows no share item.
 */
package com.ixneren.reader.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MonthPaymentData;
import com.ixneren.reader.share.ShareDialog;
import com.ixneren.reader.ui.contract.MonthPaymentContract;
import com.ixneren.reader.ui.fragment.MonthPaymentPrivilegeFragment;
import com.ixneren.reader.ui.presenter.MonthPaymentPresenter;

import javax.inject.Inject;

/**
 * 包月: the month-payment privilege page (MonthPaymentPrivilegeFragment). The server's month-payment
 * data gives the title and, when its share is "1", a share button in the toolbar.
 * MonthPaymentRouter opens it with no extras.
 */
public class MonthPaymentActivity extends BaseActivity implements MonthPaymentContract.View {

    /**
     * Item id added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_SHARE = Menu.FIRST;

    @Inject
    MonthPaymentPresenter mPresenter;

    /**
     * Null until the first answer; once set it is never cleared.
     */
    private MonthPaymentData.MontData mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("包月");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new MonthPaymentPrivilegeFragment())
                .commit();
        // The reply comes back through getMonthPaymentData on the view attached in initDatas.
        mPresenter.getMonthPayment();
    }

    @Override
    public void getMonthPaymentData(MonthPaymentData data) {
        if (data == null || data.data == null) {
            return;
        }
        mData = data.data;
        // An empty or null server title leaves 包月 in place.
        if (!TextUtils.isEmpty(mData.title) && tv_title != null) {
            tv_title.setText(mData.title);
        }
        // Makes onCreateOptionsMenu run again, now that mData can switch on the share item.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Comparing from the literal tolerates a null share; any value other than "1" adds
        // nothing.
        if (mData != null && "1".equals(mData.share)) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.web_share)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE) {
            // mData is non-null here, because the item only exists after mData was set.
            new ShareDialog(this).setSharable(mData).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Ends the link made in initDatas; the null check covers a presenter that was never
        // injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
