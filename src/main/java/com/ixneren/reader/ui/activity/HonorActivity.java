/*
 * Presents two honor tabs, one for a book and one for its fans, as HonorBookFragment and
 * HonorFansFragment inside a NoScrollViewPager set with setNoScroll(true). Taps on the two tab
 * labels drive the pager. initDatas reads the book id and image from the intent, and configViews
 * passes them to the fragments when it creates them. A bar one dp high and half the screen wide
 * slides under the active label as the pager scrolls. onPageSelected keeps each label's selected
 * state in step with the current page.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.HonorBookFragment;
import com.ixneren.reader.ui.fragment.HonorFansFragment;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉
 */

public class HonorActivity extends BaseActivity {

    public static final String HONOR_RULE_URL = "http://h5.novel.example/app/react/rongyu.html";

    @Bind(R.id.honor_book_tv)
    TextView honorBookTv;
    @Bind(R.id.honor_fans_tv)
    TextView honorFansTv;
    @Bind(R.id.title_index_view)
    View titleIndexView;
    @Bind(R.id.honor_vp)
    NoScrollViewPager honorVp;

    /**
     * Filled once in configViews; index 0 is the book fragment and index 1 is the fans fragment,
     * matching the positions used by the tab clicks and onPageSelected.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Defaults that initDatas replaces with the intent extras; getStringExtra gives null for a
     * missing extra.
     */
    private String bookId = "0";
    private String bookImage = "";


    public static void start(Context mContext, String bookId,String bookImage) {
        Intent intent = new Intent(mContext, HonorActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookImage", bookImage);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor;
    }

    /**
     * Nothing is injected into this activity, so the component is not used.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("荣誉");
    }

    @Override
    public void initDatas() {
        // These values reach the fragments only through configViews, so they must be read before
        // configViews runs.
        bookId = getIntent().getStringExtra("bookId");
        bookImage = getIntent().getStringExtra("bookImage");
    }

    @Override
    public void configViews() {
        // Sizes the indicator to one tab's width: a 1080 px screen gives a 540 px wide, 1 dp high
        // bar.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(this)/2, DensityUtils.dip2px(this,1));
        titleIndexView.setLayoutParams(layoutParams);
        // onPageSelected is not reported for the starting page 0, so the first label is marked
        // selected here.
        honorBookTv.setSelected(true);
        fragmentList.add(HonorBookFragment.newInstance(bookId,bookImage));
        fragmentList.add(HonorFansFragment.newInstance(bookId));
        honorVp.setNoScroll(true);
        // getItem hands back the instances built above rather than creating new ones, and getCount
        // is 2.
        honorVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        honorVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A page move is one screen wide and the bar moves one bar width (half a screen),
                // so the offset is halved. On a 1080 px screen, with page 0 scrolled by 540 px,
                // the bar shifts 0 * 540 + 270 = 270 px.
                if (positionOffsetPixels > 0) {
                    titleIndexView.setTranslationX(titleIndexView.getWidth() * (position) + (positionOffsetPixels / 2f));
                }
            }

            @Override
            public void onPageSelected(int position) {
                honorBookTv.setSelected((position == 0));
                honorFansTv.setSelected((position == 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.honor_book_tv, R.id.honor_fans_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.honor_book_tv:
                honorVp.setCurrentItem(0);
                break;
            case R.id.honor_fans_tv:
              // The book tab switches pages directly, but the fans tab switch runs only as the
              // task given to ActionHelper.runTask, so it happens only if that helper runs it.
              ActionHelper.runTask(mContext, ()-> honorVp.setCurrentItem(1));
                break;
        }
    }
    
}
