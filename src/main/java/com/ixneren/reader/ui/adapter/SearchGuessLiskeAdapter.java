/*
 * Feeds a flow layout of author tags one page of at most six at a time. change() slices the full
 * list into the next page and notifies the layout, while getCount and getItem read only that page,
 * so each call to change() rotates the visible tags.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.view.flowlayout.FlowLayout;
import com.ixneren.reader.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchGuessLiskeAdapter extends TagAdapter<SearchResult.Author> {
    /**
     * Page size used when slicing mTagDatas.
     */
    private int maxCount = 6;
    /**
     * Index of the page the next change() call will show.
     */
    private int page = 0;
    private List<SearchResult.Author> lists;

    public SearchGuessLiskeAdapter(List<SearchResult.Author> datas) {
        super(datas);
        // Calling change() here means the first page is ready before the layout first asks for a
        // count.
        change();
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchResult.Author author) {
        View convertView = View.inflate(parent.getContext(), R.layout.search_hot_word_item, null);
        TextView bookNameTxt = convertView.findViewById(R.id.book_name_txt);
        bookNameTxt.setText(author.book_name);
        return convertView;
    }

    /**
     * Example with 14 authors: page 0 shows items 0–5 and page 1 shows 6–11. Page 2 has an end of
     * 18, which is at least 14, so it shows the last two (12–13) and wraps page back to 0. Lists
     * of six or fewer are shown whole and never paged.
     */
    public void change() {
        if (mTagDatas != null) {
            if (mTagDatas.size() <= maxCount) {
                lists = mTagDatas;
            } else {
                int startPosition = maxCount * page;
                int endPosition = startPosition + maxCount;
                int size = (page + 1) * maxCount;
                if (size >= mTagDatas.size()) {
                    // subList returns a view backed by mTagDatas, so structurally changing the
                    // source list afterwards makes lists unusable.
                    lists = mTagDatas.subList(startPosition, mTagDatas.size());
                    page = 0;
                } else {
                    lists = mTagDatas.subList(startPosition, endPosition);
                    page++;
                }
            }
            notifyDataChanged();
        }
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public SearchResult.Author getItem(int position) {
        // Indexes the current page, not the full list.
        return lists.get(position);
    }

    public List<SearchResult.Author> getLists() {
        return lists;
    }

}
