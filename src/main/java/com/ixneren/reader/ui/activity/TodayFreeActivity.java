/*
 * Shows one site's free-today books (site 2 or 3) as a banner, a three-book row and a list.
 * initDatas reads the site from the intent and builds two tab labels with the current site's label
 * first. Choosing a tab maps its label back to a site and asks the presenter to reload.
 * configViews adds a header whose first bind creates the HeaderViewHolder and requests the first
 * load. showTodayFree then sorts the response sections by type into the banner, the row and the
 * list. The presenter is attached in initDatas and detached in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.TodayFreeResult;
import com.ixneren.reader.ui.adapter.TodayFreeImageHolderView;
import com.ixneren.reader.ui.adapter.TodayFreeListAdapter;
import com.ixneren.reader.ui.contract.TodayFreeContract;
import com.ixneren.reader.ui.presenter.TodayFreePresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.ChildView;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 今日限免页面
 */
public class TodayFreeActivity extends BaseRVActivity<TodayFreeResult.DataBean.ListsBean> implements TodayFreeContract.View {

    /**
     * Set by appComponent.inject in setupActivityComponent, and attached to this view in initDatas
     * before any request is made.
     */
    @Inject
    TodayFreePresenter mPresenter;
    @Bind(R.id.childview)
    ChildView mChildView;

    public final String TAG = TodayFreeActivity.class.getSimpleName();
    /**
     * Intent extra key for the site; startActivity below never sets it, so that path falls back to
     * site 2.
     */
    public static final String SITE = "site";

    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, TodayFreeActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Site passed to every getTodayFree call; initDatas and the tab listener replace it.
     */
    int site = 2;// 2 男频限免，3 女频限免
    /**
     * Tab labels in display order; showTodayFree reads the selected one by currentPostion to title
     * its sections.
     */
    List<String> siteData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_free;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        // -1 marks a missing extra, which is then treated as site 2.
        site = getIntent().getIntExtra(SITE, -1);
        if (site == -1) {
            site = 2;
        }

        // Example: site 3 gives ["女生限免", "男生限免"], so tab 0 always names the starting site; any
        // site other than 2 or 3 leaves the list empty.
        if (site == 2) {
            siteData.add("男生限免");
            siteData.add("女生限免");
        } else if (3 == site) {
            siteData.add("女生限免");
            siteData.add("男生限免");
        }
        mChildView.setData(siteData);
        // Only the exact label "男生限免" maps to site 2; any other selected label maps to 3.
        mChildView.setOnSelectListener((position, currentPostion, objs) -> {
            TodayFreeActivity.this.currentPostion = currentPostion;
            site = "男生限免".equals(objs) ? 2 : 3;
            mPresenter.getTodayFree(site);
        });

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads the site currently selected, not the one from the intent.
        mPresenter.getTodayFree(site);
    }

    @Override
    public void configViews() {
        initAdapter(TodayFreeListAdapter.class, true, false);
        // onCreateView inflates head_today_free; onBindView binds the holder and starts loading.
        mAdapter.addHeader(new BaseRecyclerAdapter.ExtraViewCallback() {

            @Override
            public void onBindView(View headerView) {
                // The null check limits holder creation and the initial request to the first bind;
                // later binds reuse the holder and do not reload.
                if (headerViewHolder == null) {
                    headerViewHolder = new HeaderViewHolder(headerView);
                    mPresenter.getTodayFree(site);
                }
            }

            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(mContext).inflate(R.layout.head_today_free,
                        parent, false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();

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
    public void onItemClick(int position) {
        TodayFreeResult.DataBean.ListsBean info = mAdapter.getItem(position);
        // book_id is joined with "" to pass it as a String.
        BookDetailActivity.startActivity(mContext, info.book_id + "", info.book_name, 1);
    }

    @Override
    public void showTodayFree(TodayFreeResult bean) {
        // Clearing first makes each response replace the list rows; header views are updated in
        // place.
        mAdapter.clear();

        // -1 means no section of that type; if several sections share a type, the loop keeps the
        // last index.
        int limit_male = -1;
        int limit_female = -1;
        int limit_male_female = -1;


        int mLength = bean.data.size();
        for (int i = 0; i < mLength; i++) {
            // Example: types [1, 2, 3] give limit_male 0, limit_female 1 and limit_male_female 2;
            // a type 5 section would also land in limit_female.
            if (bean.data.get(i).type == 3) {
                limit_male_female = i;
            } else if (bean.data.get(i).type == 1) {
                limit_male = i;
            } else {
                limit_female = i;
            }
        }

        if (limit_male >= 0) {
            final List<TodayFreeResult.DataBean.ListsBean> lists = bean.data.get(limit_male).lists;
            // The click handler captures the same list the banner pages show, so page index i maps
            // straight to lists.get(i).
            headerViewHolder.banner.setPages(() -> new TodayFreeImageHolderView(), lists).setOnItemClickListener(i -> {
                TodayFreeResult.DataBean.ListsBean listsBean = lists.get(i);
                BookDetailActivity.startActivity(mContext, listsBean.book_id + "", listsBean.book_name, 1);
            }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        } else {
            headerViewHolder.banner.setVisibility(View.GONE);
        }
        if (limit_female >= 0 && bean.data.get(limit_female).lists.size() >= 3) {
            // The row is titled with the label of the tab now selected.
            headerViewHolder.tv_second_title.setText(siteData.get(currentPostion));
            // The row reads items 0, 1 and 2 by index, so it is filled only when that section
            // holds at least three books.
            final TodayFreeResult.DataBean.ListsBean listsBean1 = bean.data.get(limit_female).lists.get(0);
            // The placeholder shows until the cover loads; the throttled listener opens the book's
            // detail page.
            Glide.with(mContext).load(listsBean1.cover).placeholder(R.drawable.default_cover).into(headerViewHolder.iv_book1);
            headerViewHolder.tv_bookname1.setText(listsBean1.book_name);
            ClickUtils.setThrottledClickListener(headerViewHolder.iv_book1,
                    v -> BookDetailActivity.startActivity(mContext, listsBean1.book_id + "", listsBean1.book_name, 1));

            final TodayFreeResult.DataBean.ListsBean listsBean2 = bean.data.get(limit_female).lists.get(1);
            Glide.with(mContext).load(listsBean2.cover).placeholder(R.drawable.default_cover).into(headerViewHolder.iv_book2);
            headerViewHolder.tv_bookname2.setText(listsBean2.book_name);
            ClickUtils.setThrottledClickListener(headerViewHolder.iv_book2,
                    v -> BookDetailActivity.startActivity(mContext, listsBean2.book_id + "", listsBean2.book_name, 1));

            final TodayFreeResult.DataBean.ListsBean listsBean3 = bean.data.get(limit_female).lists.get(2);
            Glide.with(mContext).load(listsBean3.cover).placeholder(R.drawable.default_cover).into(headerViewHolder.iv_book3);
            headerViewHolder.tv_bookname3.setText(listsBean3.book_name);
            ClickUtils.setThrottledClickListener(headerViewHolder.iv_book3,
                    v -> BookDetailActivity.startActivity(mContext, listsBean3.book_id + "", listsBean3.book_name, 1));
        } else {
            // Hides the row, its title and two of the dividers; divider_3 is left as it is.
            headerViewHolder.ll_second.setVisibility(View.GONE);
            headerViewHolder.divider_1.setVisibility(View.GONE);
            headerViewHolder.divider_2.setVisibility(View.GONE);
            headerViewHolder.tv_second_title.setVisibility(View.GONE);
        }
        // The type 3 section fills the adapter list under the selected tab's label.
        if (limit_male_female >= 0) {
            headerViewHolder.tv_third_title.setText(siteData.get(currentPostion));
            mAdapter.addAll(bean.data.get(limit_male_female).lists);
        }


    }

    /**
     * Index of the selected tab in siteData; 0 matches the starting site, whose label is first.
     */
    private int currentPostion = 0;

    /**
     * Created once by the header's onBindView and read by showTodayFree.
     */
    HeaderViewHolder headerViewHolder;

    /**
     * Holds the header's views, bound by ButterKnife in the constructor.
     */
    static class HeaderViewHolder {
        @Bind(R.id.banner)
        CustomBanner banner;

        @Bind(R.id.tv_second_title)
        TextView tv_second_title;

        @Bind(R.id.iv_book1)
        ImageView iv_book1;

        @Bind(R.id.iv_book2)
        ImageView iv_book2;

        @Bind(R.id.iv_book3)
        ImageView iv_book3;

        @Bind(R.id.tv_bookname1)
        TextView tv_bookname1;

        @Bind(R.id.tv_bookname2)
        TextView tv_bookname2;

        @Bind(R.id.tv_bookname3)
        TextView tv_bookname3;

        @Bind(R.id.tv_third_title)
        TextView tv_third_title;
        @Bind(R.id.ll_second)
        View ll_second;

        @Bind(R.id.divider_1)
        View divider_1;
        @Bind(R.id.divider_2)
        View divider_2;
        @Bind(R.id.divider_3)
        View divider_3;

        public HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }

}
