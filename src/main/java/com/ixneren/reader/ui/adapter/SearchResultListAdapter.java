/*
 * Feeds the search results list. Each SearchResult.Book row carries a type: getViewType turns it
 * into an ITEM_TYPE constant, and OnCreateViewHolder picks the holder and layout for that
 * constant. Book rows show cover, names, intro and up to three keywords, passing text through
 * BookTocCache.highlightKeyword with the query stored by setKey. Author rows show up to five
 * authors, and each one opens AuthorPageActivity. Guess-you-like rows put tags in a TagFlowLayout
 * with a change button, and empty rows only inflate a header layout. Holders read mKey and
 * mContext when they bind, so setKey has to run before rows are bound.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.ui.activity.AuthorPageActivity;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.view.flowlayout.TagFlowLayout;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchResultListAdapter extends BaseRecyclerAdapter<SearchResult.Book> {

    public SearchResultListAdapter(Context context) {
        super(context);
    }
    /**
     * Search query used for highlighting. Book rows read it each time they bind, so rows already
     * on screen keep their old highlighting until they are rebound.
     */
    private String mKey;
    public void setKey(String key){
        this.mKey=key;
    }
    @Override
    public int getViewType(int position) {
        // A type value outside the four constants falls back to the base class view type.
        SearchResult.Book itemData = getItem(position);
        if (itemData.type == ITEM_TYPE.BOOK) {
            return ITEM_TYPE.BOOK;
        } else if (itemData.type == ITEM_TYPE.AUTHOR) {
            return ITEM_TYPE.AUTHOR;
        } else if (itemData.type == ITEM_TYPE.GUESS_YOU_LIKE) {
            return ITEM_TYPE.GUESS_YOU_LIKE;
        }else if (itemData.type == ITEM_TYPE.TYPE_EMPTY){
            return ITEM_TYPE.TYPE_EMPTY;
        }
        return super.getViewType(position);
    }

    @Override
    public BaseViewHolder<SearchResult.Book> OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<SearchResult.Book> holder=null;
        // Each ITEM_TYPE constant maps to one holder class and its own layout.
        switch (viewType) {
            case ITEM_TYPE.BOOK:
                holder = new BookViewHolder(parent, R.layout.item_rearch_result_one_book);
                break;
            case ITEM_TYPE.AUTHOR:
                holder = new AuthorViewHolder(parent, R.layout.item_search_author);
                break;
            case ITEM_TYPE.GUESS_YOU_LIKE:
                holder = new GuessLikeAdapter(parent, R.layout.item_search_guess_like);
                break;
            case ITEM_TYPE.TYPE_EMPTY:
                holder = new EmptyAdapter(parent, R.layout.head_search_result);
                break;
        }
        return holder;
    }

     class BookViewHolder extends BaseViewHolder<SearchResult.Book> {

        BookViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final SearchResult.Book itemData) {
            super.setData(itemData);
            // Joins at most the first three keywords with "/". Tags {a,b,c,d} give "a/b/c",
            // because no slash follows index 2 and index 3 is skipped. {a,b} gives "a/b", and a
            // single tag gives "a" with no slash.
            StringBuffer stringBuffer = new StringBuffer();
            String[] tags = itemData.keyword;
            for (int i = 0; i < tags.length; i++) {
                if (i < 3) {
                    stringBuffer.append(tags[i]);
                    if (tags.length >= 3 && i < 2) {
                        stringBuffer.append("/");
                    } else if (tags.length < 3 && i < tags.length - 1) {
                        stringBuffer.append("/");
                    }
                }
            }
            // Name, intro, author and the joined keywords all go through highlightKeyword with the
            // current key and the red colour resource; the category text is set unchanged.
            holder.setImageUrl(R.id.iv_cover0, itemData.cover)
                    .setText(R.id.tv_bookname0, BookTocCache.highlightKeyword(itemData.book_name,mKey, R.color.red))
                    .setText(R.id.tv_intro0,BookTocCache.highlightKeyword(itemData.intro,mKey, R.color.red))
                    .setText(R.id.tv_tag0,itemData.category_name_2)
                    .setText(R.id.tv_author0,BookTocCache.highlightKeyword(itemData.author_name,mKey, R.color.red))
                    .setText(R.id.tv_key_word, BookTocCache.highlightKeyword(stringBuffer.toString(),mKey, R.color.red));
            // A finish value of 2 shows "完本" in text_color_33; every other value shows "连载" in
            // siyuetian_green.
            if (itemData.finish==2){
                holder.setText(R.id.tv_finished, "完本")
                        .setTextColor(R.id.tv_finished, mContext.getResources().getColor(R.color.text_color_33));
            }else {
                holder.setText(R.id.tv_finished, "连载")
                        .setTextColor(R.id.tv_finished, mContext.getResources().getColor(R.color.siyuetian_green));
            }

        }


    }

     class AuthorViewHolder extends BaseViewHolder<SearchResult.Book> {
        /**
         * Author list of the row bound last. The click handlers, set up once in the constructor,
         * read this field when clicked, so they follow the holder as it is rebound to other rows.
         */
        List<SearchResult.Author> itemData= new ArrayList<>();

        AuthorViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // All slots start hidden; setData hides them again before showing the slots its list
            // fills.
            holder.setVisible(R.id.cl_author_5, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_4, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_3, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_2, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_1, View.INVISIBLE);
            // Each slot's click stream keeps only the first click in any 500 ms window. The size
            // check stops a click on a slot with no matching author from indexing past the list.
            RxView.clicks(itemView.findViewById(R.id.cl_author_1))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (itemData.size()>0)
                         AuthorPageActivity.startActivity(mContext,itemData.get(0).uid+"", "", 1);
                    });
            RxView.clicks(itemView.findViewById(R.id.cl_author_2))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (itemData.size()>1)
                            AuthorPageActivity.startActivity(mContext,itemData.get(1).uid+"", "", 1);
                    });
            RxView.clicks(itemView.findViewById(R.id.cl_author_3))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (itemData.size()>2)
                            AuthorPageActivity.startActivity(mContext,itemData.get(2).uid+"", "", 1);
                    });
            RxView.clicks(itemView.findViewById(R.id.cl_author_4))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (itemData.size()>3)
                            AuthorPageActivity.startActivity(mContext,itemData.get(3).uid+"", "", 1);
                    });
            RxView.clicks(itemView.findViewById(R.id.cl_author_5))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (itemData.size()>4)
                            AuthorPageActivity.startActivity(mContext,itemData.get(4).uid+"", "", 1);
                    });
        }

        @Override
        public void setData(SearchResult.Book itemData) {
            super.setData(itemData);
            this.itemData=itemData.lists;
            // Hiding all five slots first clears slots left visible by a longer list from an
            // earlier bind of this recycled holder.
            holder.setVisible(R.id.cl_author_5, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_4, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_3, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_2, View.INVISIBLE);
            holder.setVisible(R.id.cl_author_1, View.INVISIBLE);
            // intentional fall-through: show every author slot up to the list size
            switch (itemData.lists.size()) {
                // Example: a size of 3 enters at case 3 and fills slots 3, 2 and 1 before the
                // break. A size of 0 or above 5 matches default and leaves every slot hidden.
                case 5:
                    holder.setVisible(R.id.cl_author_5, View.VISIBLE);
                    holder.setText(R.id.tv_author_5, itemData.lists.get(4).nick_name)
                            .setCircleImageUrl(R.id.iv_author_5, itemData.lists.get(4).avatar, R.drawable.profile_default_small_avator);
                case 4:
                    holder.setVisible(R.id.cl_author_4, View.VISIBLE);
                    holder.setText(R.id.tv_author_4, itemData.lists.get(3).nick_name)
                            .setCircleImageUrl(R.id.iv_author_4, itemData.lists.get(3).avatar, R.drawable.profile_default_small_avator);
                case 3:
                    holder.setVisible(R.id.cl_author_3, View.VISIBLE);
                    holder.setText(R.id.tv_author_3, itemData.lists.get(2).nick_name)
                            .setCircleImageUrl(R.id.iv_author_3, itemData.lists.get(2).avatar, R.drawable.profile_default_small_avator);
                case 2:
                    holder.setVisible(R.id.cl_author_2, View.VISIBLE);
                    holder.setText(R.id.tv_author_2, itemData.lists.get(1).nick_name)
                            .setCircleImageUrl(R.id.iv_author_2, itemData.lists.get(1).avatar, R.drawable.profile_default_small_avator);
                case 1:
                    holder.setVisible(R.id.cl_author_1, View.VISIBLE);
                    holder.setText(R.id.tv_author_1, itemData.lists.get(0).nick_name)
                            .setCircleImageUrl(R.id.iv_author_1, itemData.lists.get(0).avatar, R.drawable.profile_default_small_avator);
                    break;
                default:
                    break;
            }
        }
    }
     /**
      * Guess-you-like row: a TagFlowLayout of tag entries plus a change button that calls change()
      * on the current tag adapter.
      */
     class GuessLikeAdapter extends BaseViewHolder<SearchResult.Book>{
        @Bind(R.id.hot_word_flowlayout)
        TagFlowLayout hot_word_flowlayout;
        @Bind(R.id.search_change_tv)
        TextView search_change_tv;
        /**
         * Rebuilt on every setData. It is null until the first bind, which is why the click
         * handler checks it.
         */
        private SearchGuessLiskeAdapter searchHotWordAdapter;

        GuessLikeAdapter(ViewGroup parent, int item_search_result_index) {
            super(parent, item_search_result_index);
            // Binding has to come first, because the click stream below is attached to
            // search_change_tv, which stays null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            RxView
                    .clicks(search_change_tv)
                    .throttleFirst(500,TimeUnit.MILLISECONDS)
                    .subscribe(i -> {
                        if (null!=searchHotWordAdapter){
                            searchHotWordAdapter.change();
                        }
                    });
        }

        @Override
        public void setData(SearchResult.Book itemData) {
            searchHotWordAdapter = new SearchGuessLiskeAdapter(itemData.lists);
            hot_word_flowlayout.setAdapter(searchHotWordAdapter);
            // The listener captures this bind's itemData, so a tag position is looked up in the
            // same list the tag adapter was built from. That entry's target goes to
            // TypeParse.parseTarget.
            hot_word_flowlayout.setOnTagClickListener((view, position, parent) -> {
                TypeParse.parseTarget(mContext, itemData.lists.get(position).target);
                return true;
            });
        }


    }
    /**
     * Holds only the inflated head_search_result layout and binds no data.
     */
    class EmptyAdapter extends BaseViewHolder<SearchResult.Book> {

        EmptyAdapter(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

    }
    /**
     * Source-retention annotation used as a holder of int view-type constants. getViewType
     * compares these against SearchResult.Book.type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int BOOK = 0;
        int AUTHOR = 1;
        int GUESS_YOU_LIKE = 2;
        int TYPE_EMPTY=10086;
    }

}
