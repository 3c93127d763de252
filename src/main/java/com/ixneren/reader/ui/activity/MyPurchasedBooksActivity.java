/*
 * Shows the bought books in one RecyclerView. After injection and attachView, configViews gives
 * the list a vertical LinearLayoutManager and asks the presenter once for the books.
 * showMyPurchasedBooks fills the gaps in the answer and sets a new PurchasedAdapter over its data.
 * Errors and completion leave the screen unchanged.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyPurchasedBooksData;
import com.ixneren.reader.ui.adapter.PurchasedAdapter;
import com.ixneren.reader.ui.contract.PurchasedBookContract;
import com.ixneren.reader.ui.presenter.PurchasedBookPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The books the user has bought, then the books recommended with them.
 */
public class MyPurchasedBooksActivity extends BaseActivity implements PurchasedBookContract.View {

    @Inject
    PurchasedBookPresenter mPresenter;

    @Bind(R.id.rv_purchased)
    RecyclerView rv_purchased;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyPurchasedBooksActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_purchased_books;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("已购作品");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // The layout manager goes on before any adapter, since a RecyclerView without one lays out
        // no rows.
        rv_purchased.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getMyPurchasedBooks();
    }

    @Override
    public void showMyPurchasedBooks(MyPurchasedBooksData result) {
        // The adapter reads the bought list unchecked: none bought is an empty list.
        if (result.data == null) {
            // Data is an inner class of MyPurchasedBooksData, so it is created through the result
            // instance.
            result.data = result.new Data();
        }
        if (result.data.lists == null) {
            result.data.lists = new ArrayList<>();
        }
        // Each answer replaces the adapter rather than adding to it, so a second call shows only
        // the new data.
        rv_purchased.setAdapter(new PurchasedAdapter(this, result.data));
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Skips detaching when injection never set mPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
