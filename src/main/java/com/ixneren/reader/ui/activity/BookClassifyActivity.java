/*
 * Activity that only hosts BookRoomFragment in R.id.fl_framelayout; it injects nothing and leaves
 * its toolbar and views unconfigured.
 */
package com.ixneren.reader.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.BookRoomFragment;

/**
 * 图书分类页面，承载BookRoomFragment
 */
public class BookClassifyActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_classify;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reusing the fragment found under the tag keeps a restored instance instead of creating a
        // second one after recreation.
        Fragment fragment = fm.findFragmentByTag("bookRoomFragment");
        if (fragment == null) {
            fragment = new BookRoomFragment();
        }
        ft.replace(R.id.fl_framelayout, fragment, "bookRoomFragment");
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // that the change may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void configViews() {

    }
}
