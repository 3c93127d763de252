/*
 * Shows a paged list of finished books, filtered either by price band (type 1) or by category
 * (type 2), where the type is the extra that startActivity puts into the intent. Each filter
 * control writes its choice into a field, resets mPage to 1, sets mDeleteData and calls
 * getBookListInfo. The controls are the price radio group, the category radio group and the
 * click-ranking ChildView. getBookListInfo copies every filter field into the shared body and asks
 * the presenter for that page. The presenter answers through showBookList, showError or complete,
 * and showBookList uses mDeleteData to choose between replacing and appending rows.
 * Pull-to-refresh and load-more reuse the same path with page 1 or the next page.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.FinishedBookList;
import com.ixneren.reader.model.request.FinishedBookListBody;
import com.ixneren.reader.ui.adapter.FinishedBooksMoreAdapter;
import com.ixneren.reader.ui.contract.FinishedBooksMoreContract;
import com.ixneren.reader.ui.presenter.FinishedBooksMorePresenter;
import com.ixneren.reader.view.ChildView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinishedBooksMoreActivity extends BaseRVActivity<FinishedBookList.DataBean.ListsBean>
        implements FinishedBooksMoreContract.View {

    private static final String TAG = "FinishedBooksChosenActivity";

    @Bind(R.id.rg_finished_books_sorts)
    RadioGroup mRgFinishedBooksSorts;
    @Bind(R.id.rg_finished_books_price)
    RadioGroup mRgFinishedBooksPrice;
    @Bind(R.id.tv_book_sort_film)
    RadioButton mTvBookSortFilm;
    @Bind(R.id.tv_book_sort_youth)
    RadioButton mTvBookSortYouth;
    @Bind(R.id.tv_book_sort_publish)
    RadioButton mTvBookSortPublish;
    @Bind(R.id.tv_book_sort_classical)
    RadioButton mTvBookSortClassical;
    @Bind(R.id.tv_price_kb1000)
    RadioButton mTvPriceLevel1;
    @Bind(R.id.tv_price_kb500)
    RadioButton mTvPriceLevel2;
    @Bind(R.id.tv_price_kb101)
    RadioButton mTvPriceLevel3;
    @Bind(R.id.tv_price_kb100)
    RadioButton mTvPriceLevel4;


    public static final String BOOK_SORT_SALE = "单本畅销";
    //按总点击
    private static final String SORTTYPE_ALL = "1";
    //按周点击
    private static final String SORTTYPE_WEEK = "2";
    //特价尝鲜
    public static final String BOOK_SORT_PRICE = "特价尝鲜";

    @Inject
    FinishedBooksMorePresenter mFinishedBooksChosenPresenter;
    @Bind(R.id.cv_chose_types)
    ChildView mCvChoseTypes;
    /**
     * Labels for mCvChoseTypes; their order matters because the select listener maps index 0 to
     * SORTTYPE_ALL and index 1 to SORTTYPE_WEEK.
     */
    List<String> types = new ArrayList<>();
    /**
     * Set to 2 through 5 only by the category group, so in price mode it keeps its default of 0.
     */
    private int mCategory;
    /**
     * Price bounds sent as strings; only the price group writes them, together with mMaxKbi.
     */
    private String mMinKbi;
    private String mMaxKbi;
    /**
     * Holds SORTTYPE_ALL or SORTTYPE_WEEK once the ChildView reports a selection, and is null
     * before that.
     */
    private String mSortType;
    /**
     * 1-based page of the next request: filter changes and refresh reset it, load-more raises it,
     * and showError steps it back after a failed load-more.
     */
    private int mPage = 1;
    /**
     * Read by showBookList: true makes the next response replace the list, false makes it append.
     */
    private boolean mDeleteData;
    /**
     * One request object reused for every call; getBookListInfo overwrites all five of its fields
     * before each request.
     */
    final FinishedBookListBody body = new FinishedBookListBody();

    /**
     * type selects price mode (1) or category mode (2); sortName is matched by setSelectedItem to
     * pick the button checked first.
     */
    public static void startActivity(Context context, int type, String sortName) {
        Intent intent = new Intent(context, FinishedBooksMoreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sortName", sortName);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_reader_finishedbooksmore;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        // The default of -1 matches no case, so an unknown or missing type leaves the title text
        // as it is.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                tv_title.setText(BOOK_SORT_PRICE);
                break;
            case 2:
                tv_title.setText(BOOK_SORT_SALE);
                break;
        }
    }

    @Override
    public void initDatas() {
        mFinishedBooksChosenPresenter.attachView(this);
        // A missing extra falls back to price mode here; a type other than 1 or 2 leaves both
        // groups as the layout has them.
        int type = getIntent().getIntExtra("type", 1);
        if (1 == type) {
            mRgFinishedBooksPrice.setVisibility(View.VISIBLE);
            mRgFinishedBooksSorts.setVisibility(View.GONE);
        } else if (2 == type) {
            mRgFinishedBooksPrice.setVisibility(View.GONE);
            mRgFinishedBooksSorts.setVisibility(View.VISIBLE);
        }
        // A new price band starts over at page 1 with mDeleteData set, so its results replace the
        // earlier band's rows instead of being appended.
        mRgFinishedBooksPrice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_price_kb1000://1000币以上   按价格区间来 上限为空
                    mMinKbi = "1000";
                    mMaxKbi = "";
                    break;
                case R.id.tv_price_kb500://500-999币
                    mMinKbi = "500";
                    mMaxKbi = "999";
                    break;
                case R.id.tv_price_kb101://101-499币
                    mMinKbi = "101";
                    mMaxKbi = "499";
                    break;
                case R.id.tv_price_kb100://100 币以下   按价格区间来 下限为空
                    mMinKbi = "";
                    mMaxKbi = "100";
                    break;
                // Reached when checkedId matches no button, for example -1 when the group's check
                // is cleared; both bounds become empty strings.
                default:
                    mMinKbi = "";
                    mMaxKbi = "";
                    break;
            }
            mDeleteData = true;
            mPage = 1;
            getBookListInfo();
        });
        // This switch has no default, so an unmatched id keeps the previous mCategory but still
        // reloads page 1.
        mRgFinishedBooksSorts.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_book_sort_film://影视原著
                    mCategory = 2;
                    break;
                case R.id.tv_book_sort_youth://热血青春
                    mCategory = 3;
                    break;
                case R.id.tv_book_sort_publish://出版畅销
                    mCategory = 4;
                    break;
                case R.id.tv_book_sort_classical://当代经典
                    mCategory = 5;
                    break;
            }
            mDeleteData = true;
            mPage = 1;
            getBookListInfo();
        });
        types.add("按总点击");
        types.add("按周点击");
        mCvChoseTypes.setData(types);
        // An index other than 0 or 1 leaves mSortType unchanged, yet the list is still reloaded
        // from page 1.
        mCvChoseTypes.setOnSelectListener((position, index, value) -> {
            mDeleteData = true;
            if (index == 0) {
                mSortType = SORTTYPE_ALL;
            } else if (index == 1) {
                mSortType = SORTTYPE_WEEK;
            }
            mPage = 1;
            getBookListInfo();
        });
        // Runs after the listeners are attached, so the button it checks fires the group's change
        // listener, and that issues the first request.
        setSelectedItem(type, getIntent().getStringExtra("sortName"));
    }

    /**
     * Maps the sortName label to a position and checks the matching button; an unmatched label
     * falls back to the first button of the group. For example, type 1 with "101~499K币专区" gives
     * pricePosition 2, which checks mTvPriceLevel3, so the listener sets min 101, max 499 and page
     * 1.
     */
    private void setSelectedItem(int type, String sortName) {
        int pricePosition = -1;
        int sortPosition = 0;
        if (1 == type) {
            // sortName must be non-null for types 1 and 2, because a switch on a null String
            // throws NullPointerException.
            switch (sortName) {
                case "1000K币+专区":
                    pricePosition = 0;
                    break;
                case "500~999K币专区":
                    pricePosition = 1;
                    break;
                case "101~499K币专区":
                    pricePosition = 2;
                    break;
                case "100K币专区":
                    pricePosition = 3;
                    break;
            }
            switch (pricePosition) {
                case 0:
                    mTvPriceLevel1.setChecked(true);
                    break;
                case 1:
                    mTvPriceLevel2.setChecked(true);
                    break;
                case 2:
                    mTvPriceLevel3.setChecked(true);
                    break;
                case 3:
                    mTvPriceLevel4.setChecked(true);
                    break;
                default:
                    mTvPriceLevel1.setChecked(true);
                    break;
            }
        } else if (2 == type) {
            // Category positions start at 1 and an unknown label becomes -1; the next switch sends
            // 0 and -1 alike to the film button.
            switch (sortName) {
                case "影视原著":
                    sortPosition = 1;
                    break;
                case "热血青春":
                    sortPosition = 2;
                    break;
                case "出版畅销":
                    sortPosition = 3;
                    break;
                case "当代经典":
                    sortPosition = 4;
                    break;
                default:
                    sortPosition = -1;
                    break;
            }
            switch (sortPosition) {
                case 0:
                case 1:
                    mTvBookSortFilm.setChecked(true);
                    break;
                case 2:
                    mTvBookSortYouth.setChecked(true);
                    break;
                case 3:
                    mTvBookSortPublish.setChecked(true);
                    break;
                case 4:
                    mTvBookSortClassical.setChecked(true);
                    break;
                default:
                    mTvBookSortFilm.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Copies the fields of both modes, so the mode not in use sends whatever those fields hold,
     * such as mCategory 0 in price mode.
     */
    private void getBookListInfo() {
        body.category = mCategory;
        body.max_kb = mMaxKbi;
        body.min_kb = mMinKbi;
        body.sort_type = mSortType;
        body.page = mPage;
        mFinishedBooksChosenPresenter.getBooksList(body);
    }

    @Override
    public void configViews() {
        initAdapter(FinishedBooksMoreAdapter.class, true, true);
        // The default LinearLayoutManager orientation is vertical, which gives a single-column
        // list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showError(Exception e) {
        // Undoes the increment made by onLoadMore, so the next load-more asks again for the page
        // that failed: page 3 fails, mPage returns to 2, and the next onLoadMore requests 3. Page
        // 1 is never reduced.
        if (mPage > 1) {
            mPage--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showBookList(FinishedBookList bookList) {
        // After a filter change or refresh the new page replaces the rows; after load-more (flag
        // false) page 2's items are appended below page 1's.
        if (mDeleteData) {
            mAdapter.clear();
        }
        mAdapter.addAll(bookList.data.lists);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFinishedBooksChosenPresenter != null) {
            // Pairs with the attachView call in initDatas.
            mFinishedBooksChosenPresenter.detachView();
        }
    }

    @Override
    public void onItemClick(int position) {
        FinishedBookList.DataBean.ListsBean book = mAdapter.getItem(position);
        // book_id is joined with an empty string to turn it into the String id that
        // BookDetailActivity.startActivity takes.
        BookDetailActivity.startActivity(mContext, book.book_id + "", book.book_name, 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mDeleteData = true;
        mPage = 1;
        // Empties the list at once instead of waiting for the response; mDeleteData still makes
        // showBookList clear again before adding page 1.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        getBookListInfo();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mDeleteData = false;
        // Requests the page after the last one loaded, with mDeleteData false so its rows are
        // appended.
        mPage++;
        getBookListInfo();
    }
}
