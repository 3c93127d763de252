/*
 * Feeds a recommendation list with two row kinds: single-book cards, and a row of selectable tag
 * check boxes laid out over up to two swipeable pages. The tag row restores its selection from
 * preferences, drops stored tags that the current item no longer offers and writes the pruned list
 * back. Tapping a tag updates the in-memory selection and posts a WellChosenRefreshLabelEvent
 * carrying the comma-joined tags, or undoes the tap when there is no network. The last selected
 * page is kept on the adapter, so a rebound tag row reopens on it.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.support.WellChosenRefreshLabelEvent;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.NetworkUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverRecommendBooksAdapter extends BaseRecyclerAdapter<WellChosenData.WellChosenItem> {

    /**
     * Stays "0" in all the code here; it is the suffix of the preference key BOOKSHOP_TAGS_TYPE0
     * and is sent with every tag event.
     */
    private String mSex = "0";
    /**
     * The inner holders use this context for Glide, target parsing and the network check.
     */
    private Context mContext;

    public DiscoverRecommendBooksAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @ItemType
    @Override
    public int getViewType(int position) {
        WellChosenData.WellChosenItem item = getItem(position);
        // Only item type 109 becomes a tag row; every other type is drawn as a single book.
        switch (item.type) {
            case 109:
                return ItemType.TAG;

            default:return ItemType.ONE_BOOK;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // getViewType only returns TAG or ONE_BOOK, so one of the two cases always sets the
        // holder.
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case ItemType.TAG:
                viewHolder = new LabelViewHolder(parent, R.layout.item_discover_recommend_tags);
                break;
            case ItemType.ONE_BOOK:
                viewHolder = new OneBookViewHolder(parent, R.layout.item_wellchosen_one_book);
                break;
        }
        return viewHolder;
    }

    public class OneBookViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.tv_author0)
        TextView tv_author0;
        @Bind(R.id.tv_bookname0)
        TextView tv_bookname0;
        @Bind(R.id.tv_intro0)
        TextView tv_intro0;
        @Bind(R.id.tv_tag0)
        TextView tv_tag0;
        @Bind(R.id.iv_cover0)
        ImageView iv_cover0;

        public OneBookViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            // ButterKnife fills the @Bind fields below from the inflated itemView; they stay null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem item) {
            super.setData(item);
            bindData(getContext(), item);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem item) {
            // Needs item.lists to hold at least one book; only the first one is shown, the rest
            // are ignored.
            final WellChosenData.Book book = item.lists.get(0);
            tv_author0.setText(book.author_name);
            tv_bookname0.setText(book.book_name);
            tv_intro0.setText(book.intro);
            tv_tag0.setText(book.category_name_2);
            Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover).into(iv_cover0);
            // Taps are throttled and hand the book's target to TypeParse, which decides where to
            // navigate.
            ClickUtils.setThrottledClickListener(itemView, v -> TypeParse.parseTarget(mContext, book.target));
        }
    }

    /**
     * Shared by every LabelViewHolder of this adapter: set on each page change and applied again
     * after each rebind.
     */
    int curViewPagerPostion;

    public class LabelViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.viewpager)
        ViewPager mViewPage;
        @Bind(R.id.ll)
        LinearLayout ll;

        /**
         * Reused buffer for building the comma-joined tag string; it is emptied before each use.
         */
        private StringBuilder sb;

        /**
         * Used as a set of selected tag names; the value is always 1 and only the keys are read,
         * so joined strings follow HashMap order, not display order.
         */
        private Map<String,Integer> listKey;

        public LabelViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
            sb = new StringBuilder();
            listKey = new HashMap<>();
        }

        @Override
        public void setData(WellChosenData.WellChosenItem item) {
            super.setData(item);
            bindData(item);
        }

        @Override
        public void someRefresh(int part) {

        }


        public void bindData(final WellChosenData.WellChosenItem item) {
            List<View> viewList = new ArrayList<>();
            viewList.clear();
            // Clears the old indicator dots and selection before rebuilding, so rebinding a
            // recycled holder never duplicates them.
            ll.removeAllViews();

            listKey.clear();

            // num is the full tag count, even when more tags exist than the 20 the pages can show.
            int num = initTags(item,viewList);
            TipsViewPagerAdapter viewPagerAdapter = new TipsViewPagerAdapter(viewList);
            mViewPage.setAdapter(viewPagerAdapter);

            int pages;
            // Each page holds 10 tags: 7 tags give 1 page, 14 give 2, and 25 also give 2, because
            // only 20 are laid out.
            if (num <= 10) {
                pages = 1;
            }else {
                pages = 2;
            }

            ViewPagerIndicator indicator = new ViewPagerIndicator(getContext(), mViewPage, ll,pages){
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    curViewPagerPostion = position;
                }
            };

            mViewPage.addOnPageChangeListener(indicator);

            // Reopens the page recorded by the last onPageSelected of any tag row.
            mViewPage.setCurrentItem(curViewPagerPostion);

        }

        // Builds up to two pages, each holding two rows of at most five tag check boxes.
        private int initTags(WellChosenData.WellChosenItem item, List<View> viewList){
            // Stored selection is a comma-separated list under BOOKSHOP_TAGS_TYPE plus mSex.
            String storeTag = ConfigPreferences.getInstance().getString("BOOKSHOP_TAGS_TYPE"+mSex);
            if (storeTag != null){
                // Keeps only stored tags that match a book tag in this item: stored "a,b,c" with
                // item tags a and c leaves listKey as {a, c}, and that is written back, so b is
                // dropped from storage.
                for (String s : storeTag.split(",")){
                    for (final WellChosenData.Book book : item.lists){
                        if (book.tag.equals(s)){
                            listKey.put(s,1);
                            break;
                        }
                    }
                }

                sb.setLength(0);
                for (String key : listKey.keySet()){
                    sb.append(key);
                    sb.append(",");
                }

                if (sb.length()>0){
                    sb.deleteCharAt(sb.length()-1);
                }
                ConfigPreferences.getInstance().putString("BOOKSHOP_TAGS_TYPE"+mSex,sb.toString());
            }
            int size = item.lists.size();
            int needAdd = 0;

            // needAdd indexes item.lists, and all three loops stop once it reaches size. With 12
            // tags, page 1 has two rows of 5 and page 2 has one row of 2.
            for (int j = 0; j < 2 && size > needAdd; j++){
                LinearLayout layoutv = new LinearLayout(getContext());
                LinearLayout.LayoutParams layoutvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutv.setOrientation(LinearLayout.VERTICAL);
                layoutv.setLayoutParams(layoutvParams);

                for (int i = 0; i < 2 && size > needAdd; i++){
                    LinearLayout layout = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtils.dip2px(getContext(),30));
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                    layout.setLayoutParams(layoutParams);
                    for (int k = 0; k < 5 && size > needAdd; k++){
                        final CheckBox cb = new CheckBox(getContext());
                        // A box starts checked when its tag survived the pruning above.
                        for (String key : listKey.keySet()){
                            if (key.equals(item.lists.get(needAdd).tag)){
                                cb.setChecked(true);
                                break;
                            }
                        }
                        LinearLayout.LayoutParams cbParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The box is drawn as text only; the selector's color states show whether
                        // it is checked.
                        cb.setButtonDrawable(null);
                        cb.setGravity(Gravity.CENTER);
                        cb.setTextColor(getContext().getResources().getColorStateList(R.drawable.selector_cb_txt));
                        // Zero width with weight 1 splits each row evenly among its boxes.
                        cbParams.weight = 1;
                        cb.setText(item.lists.get(needAdd).tag);
                        cb.setTextSize(12);
                        cb.setLayoutParams(cbParams);
                        layout.addView(cb);
                        ClickUtils.setThrottledClickListener(cb, v -> {
                            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                                // Without network, undo the toggle.
                                if (cb.isChecked()) {
                                    cb.setChecked(false);
                                }else {
                                    cb.setChecked(true);
                                }
                                MessageUtils.showToastForCurrentActivity("网络开小差了");
                            }else {
                                String tag = cb.getText().toString();
                                StatisticsTracker.getInstance().trackEvent("BOOKSHOP_TAGS_CLICK", tag);

                                // isChecked already holds the new state, so it decides whether the
                                // tag is added or removed.
                                if (cb.isChecked()) {
                                    listKey.put(tag,1);
                                }else {
                                    listKey.remove(tag);
                                }

                                sb.setLength(0);
                                for (String key : listKey.keySet()){
                                    sb.append(key);
                                    sb.append(",");
                                }

                                if (sb.length()>0){
                                    sb.deleteCharAt(sb.length()-1);
                                }

                                // Only the event carries the new selection; preferences are not
                                // written here.
                                EventBus.getDefault().post(new WellChosenRefreshLabelEvent(sb.toString(),mSex));
                            }
                        });
                        needAdd++;
                        // A 1 px by 10 dp black divider goes between neighbours in a row: never
                        // after the fifth box (k = 4) or the last tag, so a full row of 5 gets 4
                        // dividers.
                        if (size > needAdd && k < 4){
                            View view = new View(getContext());
                            LinearLayout.LayoutParams lpV = new LinearLayout.LayoutParams(1,DensityUtils.dip2px(getContext(),10));
                            view.setBackgroundColor(Color.BLACK);
                            view.setLayoutParams(lpV);
                            layout.addView(view);
                        }
                    }
                    layoutv.addView(layout);
                }
                viewList.add(layoutv);
            }

            // Returns the tag count, not the number of boxes built; bindData uses it to choose the
            // page count.
            return size;
        }
    }

    /**
     * Source-only annotation: lint checks that getViewType returns one of these constants, and
     * nothing remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ItemType.TAG, ItemType.ONE_BOOK,})
    public @interface ItemType {
        int TAG = 0;
        int ONE_BOOK = 1;
    }

    /**
     * A tap on this row calls the reload listener, so setonReloadViewCick must have been called
     * before the first tap.
     */
    public class LoadMoreViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        LoadMoreViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            ClickUtils.setThrottledClickListener(itemView, v -> mReloadListener.onReload());
        }
    }

    public class NoMoreViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {


        NoMoreViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }
    }

    private ReloadListener mReloadListener;

    public interface ReloadListener {
        void onReload();
    }

    /**
     * Replaces any listener set earlier; it is read on each tap of a load-more row.
     */
    public void setonReloadViewCick(ReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }
}
