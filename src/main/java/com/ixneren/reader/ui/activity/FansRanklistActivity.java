/*
 * Places a FansRankListFragment in fl_content, created for the book id read from the launching
 * intent.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.FansRankListFragment;

/**
 * 粉丝榜: the fans ranking (FansRankListFragment) of the book whose id the "bookId" extra holds.
 */
public class FansRanklistActivity extends BaseActivity {

    /**
     * The extra is read as a String and parsed, so callers must store the id as decimal text, not
     * as a long.
     */
    public static final String INTENT_ID = "bookId";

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
        tv_title.setText("粉丝榜");
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // If the extra is missing or not numeric, parseLong throws NumberFormatException and the
        // screen cannot set up its content.
        long bookId = Long.parseLong(getIntent().getStringExtra(INTENT_ID));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, FansRankListFragment.newInstance(bookId))
                .commit();
    }
}
