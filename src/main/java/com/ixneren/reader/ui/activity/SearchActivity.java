/*
 * Runs the book search screen: a default page with search history, interest hot words, a "you may
 * like" grid and a popular list, plus a result area shown once a query starts. initDatas attaches
 * the presenter, builds the two section adapters and loads history; configViews wires the
 * listeners, then asks the presenter for hot words, which come back through showHotWordList.
 * Typing sends each non-empty key to the presenter for autocomplete, answered in
 * showAutoCompleteList, and an empty box shows the ten newest history rows from the greenDAO
 * SearchHistory table instead. startSearch stores the key in history, posts a SearchEvent and
 * swaps the default page for the result content. matchList is shared by the drop-down and the
 * history list, and isUserChange lets text set by code skip one autocomplete request.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseCommuniteActivity;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.SearchAutoCmpData;
import com.ixneren.reader.model.SearchHotWordsData;
import com.ixneren.reader.support.SearchEvent;
import com.ixneren.reader.ui.adapter.SearchHistoryAdapter;
import com.ixneren.reader.ui.adapter.SearchHotWordAdapter;
import com.ixneren.reader.ui.contract.SearchContract;
import com.ixneren.reader.ui.presenter.SearchPresenter;
import com.ixneren.reader.utils.ImageLoader2;
import com.ixneren.reader.utils.KeyboardHelper;
import com.ixneren.reader.utils.ActivityIntents;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.flowlayout.TagFlowLayout;
import com.ixneren.reader.view.search.DropDownEditText;
import com.ixneren.reader.view.search.DropDownAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import test.greenDAO.bean.SearchHistory;
import test.greenDAO.dao.SearchHistoryDao;

public class SearchActivity extends BaseCommuniteActivity implements
        SearchContract.View {


    public final String TAG = SearchActivity.class.getSimpleName();
    public static final String INTENT_HINT = "hint";
    /**
     * A non-empty value under this key starts a search as soon as configViews runs.
     */
    public static final String INTENT_QUERY = "intent_query";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_INDEX = "index";
    @Bind(R.id.search_default_page)
    View search_default_page;
    @Bind(R.id.searchBar)
    DropDownEditText dropDownEditText;  // 搜索 bar
    @Bind(R.id.clearTextBtn)
    ImageButton clearTextBtn;  // 清空输入
    @Bind(R.id.websearch_header_back)
    ImageButton websearch_header_back; // 返回

    @Bind(R.id.search_result_content)
    View search_result_content;

    @Bind(R.id.search_change_tv)
    View search_change_tv;
    @Bind(R.id.searchBtn)
    ImageButton searchBtn;
    @Bind(R.id.search_interest_group)
    View search_interest_group;
    @Bind(R.id.search_hot_rl)
    View search_hot_rl;
    @Bind(R.id.search_interest_tv)
    TextView search_interest_tv;
    @Bind(R.id.hot_word_flowlayout)
    TagFlowLayout hot_word_flowlayout;

    @Bind(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @Bind(R.id.hot_search)
    View mVHotSearch;
    @Bind(R.id.guessyoulike)
    View mVGuessYouLike;
    @Bind(R.id.search_interest_divider)
    View mVInterestDivider;
    @Bind(R.id.search_divider_guess_like)
    View search_divider_guess_like;
    @Bind(R.id.search_divider_hot)
    View mVHotSearchDivider;
    @Bind(R.id.divide_line)
    View mVYouMayLikeDivider;
    @Bind(R.id.search_divider_history)
    View mVHistoryDivider;

    /**
     * Backs the drop-down. It shows either history, with an extra clear-all row after the last
     * item, or autocomplete results without that row.
     */
    DropDownAdapter dropDownEditTextListAdapter;

    private SearchHistoryAdapter searchHistoryAdapter;

    private SearchHotWordAdapter searchHotWordAdapter;

    @Inject
    SearchPresenter searchPresenter;


    /**
     * Set only by setDropDownEditText for text set by code. afterTextChanged clears it and returns
     * early, so that one change sends no autocomplete request.
     */
    boolean isUserChange;

    /**
     * Holds either the latest history rows or the latest autocomplete results, whichever was
     * loaded last. The drop-down's item click indexes into it, so it must match what the drop-down
     * is showing.
     */
    private List<SearchHistory> matchList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * The query is searched right away, and the default page is hidden.
     */
    public static void startActivity(Context context, String query, String title, int index) {

        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra(INTENT_QUERY, query).putExtra(INTENT_TITLE, title)
                .putExtra(INTENT_INDEX, index));
    }


    /**
     * Despite its parameter name, the string is stored under INTENT_HINT. It is shown in the
     * interest group and is not searched.
     */
    public static void startActivity(Context context, String query) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra(INTENT_HINT, query));
    }


    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        mSwipeBackLayout.setEnableGesture(false);

        // The swipe-back gesture is switched off before the base class finishes its own setup.
        super.initDatas();
        // The view must be attached before configViews makes its first presenter request and
        // before the text watcher sends any.
        searchPresenter.attachView(this);
        // Both adapters find their views with findViewById, so the layout must already be set.
        // showHotWordList calls setData on them later and would fail if they were missing.
        mGuessYouLikeAdapter = new GuessYouLikeAdapter();
        mHotSearchAdapter = new HotSearchAdapter();
        // Fills matchList so configViews can decide whether the history list and its divider are
        // shown.
        getHistoryData();//获取搜索历史
    }


    public SQLiteDatabase getDb() {
        return ReaderApplication.getInstance().getDb();
    }

    @Override
    protected List<List<String>> getTabList() {
        return list3;
    }

    @Override
    public void configViews() {

        StatusBarUtils.setStatusBarColor(this, 0);

        decodeView = getWindow().getDecorView();
        // 取消全屏标志，并让布局延伸到状态栏下
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen bit so the status bar shows and all other window flags stay
        // as they are; the layout flag below lets the content draw under the status bar.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtils.setLightStatusBar(this, true);
        // These sections stay hidden until showHotWordList finds data for them.
        mVHotSearch.setVisibility(View.GONE);
        mVGuessYouLike.setVisibility(View.GONE);
        search_hot_rl.setVisibility(View.GONE);


        ClickUtils.setThrottledClickListener(websearch_header_back, v -> {
            onBackPressed();
        });


        ClickUtils.setThrottledClickListener(searchBtn, v -> {

            String search = dropDownEditText.getText().toString().trim();
            String hint = dropDownEditText.getHint().toString().trim();
            // Despite its name, `empty` is true when there is something to search: typed text, or
            // a hint other than the default search_hint string. For example, empty text with the
            // default hint does nothing, while empty text with hint "abc" searches "abc".
            boolean empty = (TextUtils.isEmpty(search) && (TextUtils.isEmpty(hint) || hint.equals(getResources().getString(R.string.search_hint)))) ? false : true;

            if (empty) {
                if (dropDownEditText.isShowing() && !isFinishing()) {
                    dropDownEditText.dismiss();
                }

                // The typed text wins, and the hint is used only when the box is empty, e.g. a
                // preset hint taken from pre_search.
                if (TextUtils.isEmpty(search))//搜索框为空，使用hint搜索
                    startSearch(hint);
                else
                    startSearch(search);
            }
        });

        ClickUtils.setThrottledClickListener(clearTextBtn, v -> {
            // Passed as user input, so afterTextChanged runs normally on the now-empty text and
            // shows the history drop-down.
            setDropDownEditText("", true);
        });

        ClickUtils.setThrottledClickListener(search_change_tv, v -> {
            // The adapter stays null until showHotWordList receives interest words, so tapping
            // before then does nothing.
            if (searchHotWordAdapter != null) {
                searchHotWordAdapter.change();
            }
        });

        //键盘搜索
        dropDownEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Unlike the search button, the keyboard action ignores the hint and searches only
            // non-empty typed text. Returning false leaves the event unconsumed, so the default
            // IME handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                String search = dropDownEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (dropDownEditText.isShowing() && !isFinishing()) {
                        dropDownEditText.dismiss();
                    }
                    startSearch(search);
                }
            }
            return false;
        });

        dropDownEditTextListAdapter = new DropDownAdapter(this);
        dropDownEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                if (dropDownEditText.getText().length() > 0) {
                    clearTextBtn.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the search bar layout does not shift when the
                    // button appears.
                    clearTextBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Consumes the flag set by setDropDownEditText so that only this one code-set
                // change is skipped; the next real edit goes through.
                if (isUserChange) {
                    isUserChange = false;
                    return;
                }

                String searchKey = s.toString().trim();
                // The adapter gets the key on every change, even when it is empty.
                dropDownEditTextListAdapter.setKey(searchKey);

                if (!TextUtils.isEmpty(searchKey)) {
                    // 檢索相似结果
                    searchPresenter.getAutoCompleteList(searchKey);
                } else {
                    // An empty box shows history instead of asking the presenter for suggestions.
                    showHistory();
                }
            }
        });


        dropDownEditText.setOnItemClickListener((parent, view, position, id) -> {

            // The position one past the last row is the clear-all item added by
            // setShowClearItem(true). For example, with three history rows, position 3 deletes
            // every stored history row and refreshes the history view.
            if (position == matchList.size()) {
                getEntityDao().deleteAll();
                configHistoryView();
            } else {
                // Set as code input so the chosen key does not fire another autocomplete request
                // before the search starts.
                setDropDownEditText(matchList.get(position).getKey(), false);
                startSearch(matchList.get(position).getKey());
            }
        });
        dropDownEditText.setAdapter(dropDownEditTextListAdapter);

        // Gaining focus with an empty box opens history. The click listener below covers taps
        // while the box already has focus.
        dropDownEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                String keyWords = dropDownEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords)) {
                    showHistory();
                }
            }
        });

        ClickUtils.setThrottledClickListener(dropDownEditText, v -> {
            String keyWords = dropDownEditText.getText().toString().trim();
            if (TextUtils.isEmpty(keyWords)) {
                showHistory();
            }
        });

        String intent_query = getIntent().getStringExtra(INTENT_QUERY);

        // A query passed through startActivity is searched immediately, which also records it in
        // history.
        if (!TextUtils.isEmpty(intent_query)) {
            startSearch(intent_query);
        }

        String intent_hint = getIntent().getStringExtra(INTENT_HINT);

        // The hint extra shows the interest group here. showHotWordList hides that group again
        // whenever a response with lists arrives.
        if (!TextUtils.isEmpty(intent_hint)) {
            search_interest_group.setVisibility(View.VISIBLE);
            search_interest_tv.setText(intent_hint);
        } else {
            search_interest_group.setVisibility(View.GONE);
        }
        search_hot_rl.setVisibility(View.GONE);

        //History View Initialize
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvSearchHistory.setHasFixedSize(true);
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        mRvSearchHistory.setAdapter(searchHistoryAdapter);
        // After a row is deleted, the history is reloaded from the database and the list
        // visibility is recomputed.
        searchHistoryAdapter.setOnDeleteListener(() -> {
            configHistoryView();
        });

        searchHistoryAdapter.setOnItemClickListener((word) -> {
            setDropDownEditText(word, false);
            startSearch(word);
        });
        // matchList still holds the history loaded in initDatas. No rows means the list and its
        // divider stay hidden.
        if (matchList.size() == 0) {
            mRvSearchHistory.setVisibility(View.GONE);
            mVHistoryDivider.setVisibility(View.GONE);
        } else {
            mRvSearchHistory.setVisibility(View.VISIBLE);
            mVHistoryDivider.setVisibility(View.VISIBLE);
            searchHistoryAdapter.setData(matchList);
        }

        // The result arrives in showHotWordList, which fills the hint, interest words, "you may
        // like" and popular sections.
        searchPresenter.getHotWordList();

    }


    /**
     * dropdownedittext设置文字，由于会触发afterTextChanged事件会使得每次都走网络请求，向得到另外的数据，因此这里进行控制
     **/
    private void setDropDownEditText(String text, boolean isUserInput) {
        // For user input the flag is left alone, so the change still triggers autocomplete or
        // history in afterTextChanged.
        if (!isUserInput)
            isUserChange = true;
        dropDownEditText.setText(text);
    }

    /**
     * History mode: the clear-all row is enabled, the ten newest rows are reloaded, and they are
     * handed to the drop-down.
     */
    final void showHistory() {
        dropDownEditTextListAdapter.setShowClearItem(true);
        getHistoryData();
        dropDownEditTextListAdapter.setData(matchList);
    }

    private void getHistoryData() {
        // Orders by id descending and takes at most ten rows. With fifteen stored rows, the ten
        // with the highest ids are kept.
        List<SearchHistory> search = getEntityDao().queryBuilder().orderDesc(SearchHistoryDao.Properties.Id).limit(10).build().list();
        // The same matchList instance is cleared and refilled rather than replaced.
        matchList.clear();
        matchList.addAll(search);
    }

    public void startSearch(String key) {

        if (KeyboardHelper.isKeyboardShown(this)) {
            KeyboardHelper.hideKeyboard(this);
        }

        // Any earlier row with the same key is removed before the new insert, so repeated searches
        // of one key through this path leave a single row. Only the first match is deleted.
        List<SearchHistory> search = getEntityDao().queryBuilder().where(SearchHistoryDao.Properties.Key.eq(key)).build().list();
        if (search != null && search.size() != 0) getEntityDao().delete(search.get(0));

        // An empty key is not stored, but it is still tracked and posted below.
        if (!TextUtils.isEmpty(key)) {
            SearchHistory entity = new SearchHistory(null, key, "", true);

            getEntityDao().insert(entity);
        }
        StatisticsTracker.getInstance().trackEvent("SEARCH_KEY", key);
        // This method only switches visibility. The result content is updated by whatever receives
        // the SearchEvent.
        EventBus.getDefault().post(new SearchEvent(key));
        search_default_page.setVisibility(View.GONE);
        search_result_content.setVisibility(View.VISIBLE);
    }

    private SearchHistoryDao getEntityDao() {
        return ReaderApplication.getInstance().getDaoSession().getSearchHistoryDao();
    }

    /**
     * Presenter errors and completion leave the screen unchanged.
     */
    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }


    /**
     * Both adapters are created in initDatas and fed by showHotWordList.
     */
    private GuessYouLikeAdapter mGuessYouLikeAdapter;
    private HotSearchAdapter mHotSearchAdapter;

    @Override
    public void showHotWordList(HotSearchResult hotSearchResult) {

        // If the result or its lists are missing, every section keeps the state configViews gave
        // it.
        if (hotSearchResult != null && hotSearchResult.data != null && hotSearchResult.data.lists != null) {

            //预设搜索
            if (hotSearchResult.data.lists.pre_search != null && hotSearchResult.data.lists.pre_search.lists.size() > 0) {
                HotSearchResult.SearchDetailData searchDetailData = hotSearchResult.data.lists.pre_search.lists.get(0);
                dropDownEditText.setHint(searchDetailData.key);
            }
            //兴趣推荐
            search_interest_group.setVisibility(View.GONE);
            mVInterestDivider.setVisibility(View.GONE);
            if (hotSearchResult.data.lists.interest != null && hotSearchResult.data.lists.interest.lists.size() > 0) {
                search_hot_rl.setVisibility(View.VISIBLE);
                // A new adapter is built for each response. The change button cycles it through
                // change().
                searchHotWordAdapter = new SearchHotWordAdapter(hotSearchResult.data.lists.interest.lists);
                hot_word_flowlayout.setAdapter(searchHotWordAdapter);
                //关键词跳转
                hot_word_flowlayout.setOnTagClickListener((view, position, parent) -> {
                    // The lambda captures this response, so tag positions index into the same
                    // interest list the adapter shows.
                    HotSearchResult.SearchDetailData searchDetailData = hotSearchResult.data.lists.interest.lists.get(position);
                    TypeParse.parseTarget(mContext, searchDetailData.target);
                    return true;
                });
            } else {
                search_hot_rl.setVisibility(View.GONE);
                // With no interest words, the divider next to the "you may like" section is hidden
                // as well.
                search_divider_guess_like.setVisibility(View.GONE);
            }
            //猜你喜欢
            if (hotSearchResult.data.lists.extend != null && hotSearchResult.data.lists.extend.lists.size() > 0) {
                mVGuessYouLike.setVisibility(View.VISIBLE);
                // The whole extend object is passed, and the adapter reads its lists from it.
                mGuessYouLikeAdapter.setData(hotSearchResult.data.lists.extend);
            } else {
                mVGuessYouLike.setVisibility(View.GONE);
                mVYouMayLikeDivider.setVisibility(View.GONE);
            }
            //大家都在搜
            if (hotSearchResult.data.lists.hot != null && hotSearchResult.data.lists.hot.lists.size() > 0) {
                mVHotSearch.setVisibility(View.VISIBLE);
                // Only the list is passed here, unlike the "you may like" adapter, which takes the
                // wrapper object.
                mHotSearchAdapter.setData(hotSearchResult.data.lists.hot.lists);
            } else {
                mVHotSearch.setVisibility(View.GONE);
                mVHotSearchDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the six title slots of the popular section from hotData, starting at index start. Slot
     * n shows item start + n - 1.
     */
    class HotSearchAdapter {

        private TextView mTvBook1;
        private TextView mTvBook2;
        private TextView mTvBook3;
        private TextView mTvBook4;
        private TextView mTvBook5;
        private TextView mTvBook6;
        private TextView mTvMore;
        private List<HotSearchResult.SearchDetailData> hotData;
        private int start;

        HotSearchAdapter() {
            initView();
        }

        private void initView() {
            // Looks up views in the activity's layout, so the constructor must run after the
            // content view is set.
            mTvBook1 = (TextView) findViewById(R.id.iv_hot_book1);
            mTvBook2 = (TextView) findViewById(R.id.iv_hot_book2);
            mTvBook3 = (TextView) findViewById(R.id.iv_hot_book3);
            mTvBook4 = (TextView) findViewById(R.id.iv_hot_book4);
            mTvBook5 = (TextView) findViewById(R.id.iv_hot_book5);
            mTvBook6 = (TextView) findViewById(R.id.iv_hot_book6);

            mTvMore = (TextView) findViewById(R.id.tv_hot_more);
            mTvMore.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_hot_title)).setText("大家都在搜");
            ClickUtils.setThrottledClickListener(findViewById(R.id.tv_hot_more), v -> {

                // Advances start by eight while the list is longer than start, and otherwise wraps
                // to zero. For example, with ten items, start 0 becomes 8 and the first two slots
                // show items 8 and 9.
                if (hotData != null && hotData.size() > start)
                    start += 8;
                else
                    start = 0;
                changeData(hotData, start);
            });

            ClickUtils.setThrottledClickListener(findViewById(R.id.cl_book_1), v -> {
                // Slot n opens item start + n - 1; a slot past the list's end does nothing.
                TypeParse.parseTarget(mContext, hotData.get(start).target);
            });
            ClickUtils.setThrottledClickListener(findViewById(R.id.cl_book_2), v -> {
                // Slots two to six open their item only when hotData holds an entry at that
                // offset.
                if (hotData != null && hotData.size() > start + 1)
                    TypeParse.parseTarget(mContext, hotData.get(start + 1).target);
            });
            ClickUtils.setThrottledClickListener(findViewById(R.id.cl_book_3), v -> {
                if (hotData != null && hotData.size() > start + 2)
                    TypeParse.parseTarget(mContext, hotData.get(start + 2).target);
            });
            ClickUtils.setThrottledClickListener(findViewById(R.id.cl_book_4), v -> {
                if (hotData != null && hotData.size() > start + 3)
                    TypeParse.parseTarget(mContext, hotData.get(start + 3).target);
            });
            ClickUtils.setThrottledClickListener(findViewById(R.id.cl_book_5), v -> {
                if (hotData != null && hotData.size() > start + 4)
                    TypeParse.parseTarget(mContext, hotData.get(start + 4).target);
            });
            ClickUtils.setThrottledClickListener(findViewById(R.id.cl_book_6), v -> {
                if (hotData != null && hotData.size() > start + 5)
                    TypeParse.parseTarget(mContext, hotData.get(start + 5).target);
            });
        }

        /**
         * Keeps the list for the click listeners and shows it from index zero.
         */
        void setData(List<HotSearchResult.SearchDetailData> data) {
            hotData = data;
            changeData(hotData, 0);
        }

        void changeData(List<HotSearchResult.SearchDetailData> searchDetailData, int vstart) {

            // Fills slots from last to first. A slot with no matching item keeps whatever text it
            // showed before.
            if (searchDetailData.size() > vstart + 5) {
                mTvBook6.setText(searchDetailData.get(vstart + 5).book_name);
            }
            if (searchDetailData.size() > vstart + 4) {
                mTvBook5.setText(searchDetailData.get(vstart + 4).book_name);
            }
            if (searchDetailData.size() > vstart + 3) {
                mTvBook4.setText(searchDetailData.get(vstart + 3).book_name);
            }
            if (searchDetailData.size() > vstart + 2) {
                mTvBook3.setText(searchDetailData.get(vstart + 2).book_name);
            }
            if (searchDetailData.size() > vstart + 1) {
                mTvBook2.setText(searchDetailData.get(vstart + 1).book_name);
            }
            if (searchDetailData.size() > 0) {
                mTvBook1.setText(searchDetailData.get(vstart).book_name);
            }
        }
    }

    /**
     * Fills the eight cover, name and author slots of the "you may like" grid from
     * extendData.lists, starting at index start, and pages through them eight at a time.
     */
    class GuessYouLikeAdapter {
        ImageView iv_icon;
        TextView tvTitle;
        TextView tvMore;
        ImageView ivCover1;
        ImageView ivCover2;
        ImageView ivCover3;
        ImageView ivCover4;
        ImageView ivCover5;
        ImageView ivCover6;
        ImageView ivCover7;
        ImageView ivCover8;
        TextView tvBookName1;
        TextView tvBookName2;
        TextView tvBookName3;
        TextView tvBookName4;
        TextView tvBookName5;
        TextView tvBookName6;
        TextView tvBookName7;
        TextView tvBookName8;
        TextView tvAuthor1;
        TextView tvAuthor2;
        TextView tvAuthor3;
        TextView tvAuthor4;
        TextView tvAuthor5;
        TextView tvAuthor6;
        TextView tvAuthor7;
        TextView tvAuthor8;
        ConstraintLayout cLBook1;
        ConstraintLayout cLBook2;
        ConstraintLayout cLBook3;
        ConstraintLayout cLBook4;
        ConstraintLayout cLBook5;
        ConstraintLayout cLBook6;
        ConstraintLayout cLBook7;
        ConstraintLayout cLBook8;
        public int start = 0;
        HotSearchResult.SearchListDetailData extendData;

        GuessYouLikeAdapter() {
            initView();
        }

        public void initView() {
            iv_icon = (ImageView) findViewById(R.id.iv_icon);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvMore = (TextView) findViewById(R.id.tv_more);
            ivCover1 = (ImageView) findViewById(R.id.iv_cover1);
            ivCover2 = (ImageView) findViewById(R.id.iv_cover2);
            ivCover3 = (ImageView) findViewById(R.id.iv_cover3);
            ivCover4 = (ImageView) findViewById(R.id.iv_cover4);
            ivCover5 = (ImageView) findViewById(R.id.iv_cover5);
            ivCover6 = (ImageView) findViewById(R.id.iv_cover6);
            ivCover7 = (ImageView) findViewById(R.id.iv_cover7);
            ivCover8 = (ImageView) findViewById(R.id.iv_cover8);
            tvBookName1 = (TextView) findViewById(R.id.tv_bookname1);
            tvBookName2 = (TextView) findViewById(R.id.tv_bookname2);
            tvBookName3 = (TextView) findViewById(R.id.tv_bookname3);
            tvBookName4 = (TextView) findViewById(R.id.tv_bookname4);
            tvBookName5 = (TextView) findViewById(R.id.tv_bookname5);
            tvBookName6 = (TextView) findViewById(R.id.tv_bookname6);
            tvBookName7 = (TextView) findViewById(R.id.tv_bookname7);
            tvBookName8 = (TextView) findViewById(R.id.tv_bookname8);
            tvAuthor1 = (TextView) findViewById(R.id.tv_author1);
            tvAuthor2 = (TextView) findViewById(R.id.tv_author2);
            tvAuthor3 = (TextView) findViewById(R.id.tv_author3);
            tvAuthor4 = (TextView) findViewById(R.id.tv_author4);
            tvAuthor5 = (TextView) findViewById(R.id.tv_author5);
            tvAuthor6 = (TextView) findViewById(R.id.tv_author6);
            tvAuthor7 = (TextView) findViewById(R.id.tv_author7);
            tvAuthor8 = (TextView) findViewById(R.id.tv_author8);
            cLBook1 = (ConstraintLayout) findViewById(R.id.cl_book1);
            cLBook2 = (ConstraintLayout) findViewById(R.id.cl_book2);
            cLBook3 = (ConstraintLayout) findViewById(R.id.cl_book3);
            cLBook4 = (ConstraintLayout) findViewById(R.id.cl_book4);
            cLBook5 = (ConstraintLayout) findViewById(R.id.cl_book5);
            cLBook6 = (ConstraintLayout) findViewById(R.id.cl_book6);
            cLBook7 = (ConstraintLayout) findViewById(R.id.cl_book7);
            cLBook8 = (ConstraintLayout) findViewById(R.id.cl_book8);
            iv_icon.setImageResource(R.drawable.bg_search_index_icon);

            ClickUtils.setThrottledClickListener(tvMore, v -> {
                // Moves forward one page and wraps to zero when the next page would not be full,
                // so only full pages of eight are reached. With twenty items, start goes from 0 to
                // 8, then 16 + 8 = 24 is more than 20 and start returns to 0.
                start += 8;
                if (start + 8 > extendData.lists.size()) {
                    start = 0;
                }
                changeData(extendData, start);
            });
            ClickUtils.setThrottledClickListener(cLBook1, v -> {
                TypeParse.parseTarget(mContext, extendData.lists.get(start).target);
            });
            ClickUtils.setThrottledClickListener(cLBook2, v -> {
                // Slots two to eight open their item only when the list holds an entry at start
                // plus the slot offset.
                if (extendData != null && extendData.lists.size() > start + 1)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 1).target);
            });
            ClickUtils.setThrottledClickListener(cLBook3, v -> {
                if (extendData != null && extendData.lists.size() > start + 2)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 2).target);
            });
            ClickUtils.setThrottledClickListener(cLBook4, v -> {
                if (extendData != null && extendData.lists.size() > start + 3)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 3).target);
            });
            ClickUtils.setThrottledClickListener(cLBook5, v -> {
                if (extendData != null && extendData.lists.size() > start + 4)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 4).target);
            });
            ClickUtils.setThrottledClickListener(cLBook6, v -> {
                if (extendData != null && extendData.lists.size() > start + 5)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 5).target);
            });
            ClickUtils.setThrottledClickListener(cLBook7, v -> {
                if (extendData != null && extendData.lists.size() > start + 6)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 6).target);
            });
            ClickUtils.setThrottledClickListener(cLBook8, v -> {
                if (extendData != null && extendData.lists.size() > start + 7)
                    TypeParse.parseTarget(mContext, extendData.lists.get(start + 7).target);
            });
        }

        public void setData(HotSearchResult.SearchListDetailData data) {
            // Stores the data for the click and paging listeners and shows the first page.
            extendData = data;
            changeData(extendData, 0);
        }

        void changeData(HotSearchResult.SearchListDetailData extendData, int vstart) {
            // The section title and button text are reset on every page change.
            tvTitle.setText("你可能想看");
            tvMore.setText("换一换");
            // Each slot loads its cover, name and author only if the list reaches that index.
            // Slots past the end keep the previous page's content.
            if (extendData.lists.size() > vstart) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart).cover, ivCover1);
                tvBookName1.setText(extendData.lists.get(vstart).book_name);
                tvAuthor1.setText(extendData.lists.get(vstart).author_name);
            }
            if (extendData.lists.size() > vstart + 1) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 1).cover, ivCover2);
                tvBookName2.setText(extendData.lists.get(vstart + 1).book_name);
                tvAuthor2.setText(extendData.lists.get(vstart + 1).author_name);
            }
            if (extendData.lists.size() > vstart + 2) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 2).cover, ivCover3);
                tvBookName3.setText(extendData.lists.get(vstart + 2).book_name);
                tvAuthor3.setText(extendData.lists.get(vstart + 2).author_name);
            }
            if (extendData.lists.size() > vstart + 3) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 3).cover, ivCover4);
                tvBookName4.setText(extendData.lists.get(vstart + 3).book_name);
                tvAuthor4.setText(extendData.lists.get(vstart + 3).author_name);
            }

            if (extendData.lists.size() > vstart + 4) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 4).cover, ivCover5);
                tvBookName5.setText(extendData.lists.get(vstart + 4).book_name);
                tvAuthor5.setText(extendData.lists.get(vstart + 4).author_name);
            }
            if (extendData.lists.size() > vstart + 5) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 5).cover, ivCover6);
                tvBookName6.setText(extendData.lists.get(vstart + 5).book_name);
                tvAuthor6.setText(extendData.lists.get(vstart + 5).author_name);
            }

            if (extendData.lists.size() > vstart + 6) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 6).cover, ivCover7);
                tvBookName7.setText(extendData.lists.get(vstart + 6).book_name);
                tvAuthor7.setText(extendData.lists.get(vstart + 6).author_name);
            }

            if (extendData.lists.size() > vstart + 7) {
                ImageLoader2.loadImage(mContext, extendData.lists.get(vstart + 7).cover, ivCover8);
                tvBookName8.setText(extendData.lists.get(vstart + 7).book_name);
                tvAuthor8.setText(extendData.lists.get(vstart + 7).author_name);
            }
        }
    }


    @Override
    public void showAutoCompleteList(SearchAutoCmpData searchAutoCmpData) {
        // The results replace the history in matchList. Null data leaves the drop-down empty.
        matchList.clear();
        if (searchAutoCmpData.data != null) {
            matchList.addAll(searchAutoCmpData.data);
        }
        // Autocomplete mode has no clear-all row, so item clicks always map to a matchList entry.
        dropDownEditTextListAdapter.setShowClearItem(false);
        dropDownEditTextListAdapter.setData(matchList);
    }

    @Override
    public void showSearchResultList(SearchHotWordsData searchHotWordsData) {

    }

    /**
     * Routes a hot-search item by its url_type string. Each listed code opens the screen its case
     * names, code "3" does nothing, and any other code searches the item's book name.
     */
    public void jumpToTarget(HotSearchResult.SearchDetailData searchItem1) {
        if (searchItem1 != null) {
            switch (searchItem1.url_type) {
                case "1":
                    // The numeric book id is turned into a string by concatenation before being
                    // passed on.
                    BookDetailActivity.startActivity(SearchActivity.this, "" + searchItem1.book_id, "", 0);
                    break;
                case "2":
                    WebViewActivity.startActivity(SearchActivity.this, searchItem1.url);
                    break;
                case "3":
                    break;
                case "4":
                    startActivity(ActivityIntents.createIntent(SearchActivity.this));
                    break;
                case "5":
                    NoticeCenterActivity.startActivity(SearchActivity.this);
                    break;
                case "6":
                    WebViewActivity.startActivity(SearchActivity.this, searchItem1.book_list);
                    break;
                case "7":
                    MyPaymentActivity.startMyPaymentActivity(SearchActivity.this);
                    break;
                case "9":
                    AuthorPageActivity.startActivity(mContext, searchItem1.author_id, "", 0);
                    break;
                default:
                    startSearch(searchItem1.book_name);
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // When the drop-down is open, back closes it and refreshes the history list instead of
        // leaving the screen.
        if (dropDownEditText.isShowing() && !isFinishing()) {
            configHistoryView();
        } else
            super.onBackPressed();
    }

    /**
     * Reloads history from the database and shows the list and divider only when there are rows.
     * It always dismisses the drop-down; it is called after clear-all, after a row delete and on
     * back.
     */
    private void configHistoryView() {
        getHistoryData();
        if (matchList.size() == 0) {
            mRvSearchHistory.setVisibility(View.GONE);
            mVHistoryDivider.setVisibility(View.GONE);
        } else {
            mRvSearchHistory.setVisibility(View.VISIBLE);
            mVHistoryDivider.setVisibility(View.VISIBLE);
            searchHistoryAdapter.setData(matchList);
        }
        dropDownEditText.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown so that presenter callbacks stop reaching this
        // activity.
        if (searchPresenter != null) searchPresenter.detachView();
        super.onDestroy();
    }

}
