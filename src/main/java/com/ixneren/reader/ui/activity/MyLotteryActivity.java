/*
 * Lists the user's tickets of card type CARD_TYPE on the shared list layout and marks which of
 * them fall inside their valid dates. Each refresh clears the adapter and asks the presenter for
 * the list. showMyRaffleList sets every ticket's isInTime through parse before adding the tickets,
 * and onItemClick reads that flag together with the ticket's status and link. parse turns a start
 * or end date text into epoch milliseconds, with 0 and Long.MAX_VALUE as the bounds for a missing
 * date.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.ui.adapter.MyLotteryAdaprer;
import com.ixneren.reader.ui.contract.MyLotteryListContract;
import com.ixneren.reader.ui.presenter.MyLotteryListPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The user's lottery tickets; a ticket that is unused and within its valid dates opens its draw
 * page.
 */
public class MyLotteryActivity extends BaseRVActivity<MyLotteryListData.ListsBean> implements MyLotteryListContract.View {

    /** The card type of lottery tickets (cjq, as the account's cjq_count counts them). */
    public static final String CARD_TYPE = "cjq";

    @Inject
    MyLotteryListPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyLotteryActivity.class));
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
        tv_title.setText("抽奖券");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(MyLotteryAdaprer.class, true, false);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mAdapter.clear();
        mPresenter.getMyRaffleList(1, CARD_TYPE);
    }

    @Override
    public void showMyRaffleList(MyLotteryListData result) {
        if (result.data != null) {
            // One reading of the clock serves every ticket, so all of them are judged against the
            // same instant. A missing start counts as already begun and a missing end as never
            // ending, so a ticket with neither is in time.
            long now = System.currentTimeMillis();
            for (MyLotteryListData.ListsBean ticket : result.data) {
                ticket.isInTime = parse(ticket.valid_start_date, 0) <= now && now <= parse(ticket.valid_end_date, Long.MAX_VALUE);
            }
        }
        mAdapter.addAll(result.data);
    }

    /**
     * A date of the form yyyy-MM-dd, with or without HH:mm:ss; a date alone lasts to the end of
     * its day. Missing or unreadable dates give the open bound.
     */
    static long parse(String date, long open) {
        if (TextUtils.isEmpty(date)) {
            return open;
        }
        try {
            // yyyy-MM-dd is exactly 10 characters, so any longer trimmed text is read with the
            // time pattern. Both patterns read the text in the device's default time zone.
            if (date.trim().length() > 10) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date.trim()).getTime();
            }
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim());
            // open tells the two bounds apart. 0 marks a start, which keeps midnight, while an end
            // adds 86,399,999 ms (24 × 3600 × 1000 − 1) to reach the day's last millisecond,
            // 23:59:59.999.
            return open == 0 ? day.getTime() : day.getTime() + 24L * 3600 * 1000 - 1;
        } catch (ParseException e) {
            return open;
        }
    }

    @Override
    public void onItemClick(int position) {
        // isInTime was fixed when the list loaded, so a ticket that lapses while the screen stays
        // open still opens until the next refresh. Status "1" and a non-empty acurl must also
        // hold, or the tap does nothing.
        MyLotteryListData.ListsBean ticket = mAdapter.getItem(position);
        if (ticket.isInTime && "1".equals(ticket.statusX) && !TextUtils.isEmpty(ticket.acurl)) {
            WebViewActivity.startActivity(this, ticket.acurl);
        }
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
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
