package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.FansRankListFragment;

/**
 * 粉丝榜: a book's fans ranked (FansRankListFragment).
 */
public class FansRanklistActivity extends BaseActivity {

    private static final String INTENT_BOOK_ID = "bookId";

    public static void startActivity(Context context, long bookId) {
        context.startActivity(new Intent(context, FansRanklistActivity.class).putExtra(INTENT_BOOK_ID, bookId));
    }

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
        tv_title.setText(R.string.fans_ranklist_title);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, FansRankListFragment.newInstance(getIntent().getLongExtra(INTENT_BOOK_ID, 0L)))
                .commit();
    }
}
