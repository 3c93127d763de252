/*
 * Shows a list of books for the id passed in the launching intent. startActivity puts the id in
 * the intent and initDatas reads it and attaches this view to the presenter. configViews installs
 * a RankListAdapter and asks the presenter for the list. The presenter reports back through
 * showBookList, which adds the books to the adapter, or through showError. onDestroy detaches the
 * view.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.common.OnRvItemClickListener;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.ui.adapter.RankListAdapter;
import com.ixneren.reader.ui.contract.SimilarBookContract;
import com.ixneren.reader.ui.presenter.SimilarBookPresenter;

import javax.inject.Inject;

/**
 * 猜你喜欢
 */
public class SimilarBookActivity extends BaseRVActivity<RankingList.Book> implements OnRvItemClickListener<RankingList.Book>,SimilarBookContract.View {

    /**
     * The intent extra key. startActivity writes it and initDatas reads it back.
     */
    private static final String INTENT_ID = "id";

    @Inject
    SimilarBookPresenter mPresenter;
    /**
     * Null when the activity is started without the extra. It is passed to getBookList as is.
     */
    private String id;

    public static void startActivity(Context context, String id){
        context.startActivity(new Intent(context, SimilarBookActivity.class).putExtra(INTENT_ID, id));
    }

    @Override
    protected void onDestroy() {
        // mPresenter stays null if injection never ran. The view is detached before
        // super.onDestroy so the presenter stops calling back into a finished activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_similar_book;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter. initDatas calls attachView on it, so injection has to run before
        // initDatas.
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("猜你喜欢");
    }


    @Override
    public void initDatas() {
        // Stored here and handed to the presenter in configViews.
        id = getIntent().getStringExtra(INTENT_ID);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(RankListAdapter.class, false, false);
        mPresenter.getBookList(id);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showBookList(RankingList rankingList) {
        // Adds the returned books to what the adapter already holds. Nothing clears the list
        // first.
        mAdapter.addAll(rankingList.data);
    }

    @Override
    public void showError(Exception e) {
        // Any failure from the presenter ends in the base class's loading-error state, whatever
        // the exception is.
        loaddingError();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onItemClick(View view, int viewType, RankingList.Book data) {

    }
}
