/*
 * Supplies rows for the search drop-down list from SearchHistory records. setData keeps the
 * caller's list and also copies its records into a display list. When showClearItem is on,
 * getCount and getView add one extra row after the records. Each record row reuses one inflated
 * layout through a ViewHolder. A row's delete icon removes that record from the database and from
 * both lists, then refreshes the list. DropDownEditText hands its ListView to the adapter through
 * attachListView.
 */
package com.ixneren.reader.view.search;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;

import java.util.ArrayList;
import java.util.List;

import test.greenDAO.bean.SearchHistory;

public class DropDownAdapter extends BaseAdapter implements DropDownEditText.ListViewBinder{
    private Context mContext;
    private ArrayList<SearchHistory> displayList = new ArrayList<>();
    /**
     * This is the list passed to setData itself, not a copy, so deletions made here also shrink
     * the caller's list.
     */
    private List<SearchHistory> historyList;
    private String key = null;
    private ListView mListView;
    /**
     * When true, the row count gains one trailing extra row and history rows show a delete icon;
     * when false, neither appears.
     */
    private boolean showClearItem;

    @Override
    public void attachListView(ListView listView) {
        this.mListView = listView;
    }

    public DropDownAdapter(Context context) {
        this.mContext = context;
        showClearItem = true;
    }


    public void setShowClearItem(boolean showClearItem) {
        this.showClearItem = showClearItem;
    }


    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The display list is refilled from data rather than replaced, so data must be non-null; the
     * adapter then redraws.
     */
    public void setData(List<SearchHistory> data) {
        historyList = data;
        displayList.clear();
        displayList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With the extra row, 3 records give 4 rows, but an empty list gives 0 rather than a lone
        // extra row.
        if (showClearItem) {
            return displayList.size() > 0 ? displayList.size() + 1 : 0;
        } else {
            return displayList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the trailing extra row, whose position equals the display list size.
        return displayList != null && position < displayList.size() ? displayList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position < displayList.size() && (displayList.get(position) != null && displayList.get(position).getIs_history() != null && !displayList.get(position).getIs_history())) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, parent, false);
            hodler = new ViewHolder();
            hodler.nameText = convertView.findViewById(R.id.book_name_txt);
            hodler.deleteIcon = convertView.findViewById(R.id.delete_icon);
            hodler.searchIcon = convertView.findViewById(R.id.search_gray_icon);
            hodler.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }

        // The colour is reset on every bind because a recycled view may have been the trailing
        // row, which uses a different colour.
        hodler.nameText.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
        // A position equal to the record count is the trailing extra row; it shows only its
        // centred fixed label, with both icons and the divider hidden.
        if (position == displayList.size()) {
            hodler.nameText.setText("清空历史记录");
            hodler.nameText.setTextColor(mContext.getResources().getColor(R.color.text_color_99));
            hodler.nameText.setGravity(Gravity.CENTER);
            hodler.deleteIcon.setVisibility(View.GONE);
            hodler.searchIcon.setVisibility(View.GONE);
            hodler.divider.setVisibility(View.GONE);
        } else {
            final SearchHistory data = displayList.get(position);
            // A null is_history flag is treated like false, so such rows get no delete icon.
            if (data.getIs_history() != null && data.getIs_history()) {
                hodler.deleteIcon.setVisibility(View.VISIBLE);
                hodler.divider.setVisibility(View.VISIBLE);
                hodler.searchIcon.setVisibility(View.VISIBLE);
                hodler.nameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                hodler.deleteIcon.setVisibility(View.GONE);
                hodler.divider.setVisibility(View.VISIBLE);
                hodler.searchIcon.setVisibility(View.VISIBLE);
                hodler.nameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            hodler.nameText.setText(data.getKey());

            // The listener captures this row's record, so it deletes that record even after
            // positions shift. Notifying afterwards lets getCount drop to 0 once the last record
            // is gone.
            hodler.deleteIcon.setOnClickListener(view -> {
                ReaderApplication.getInstance().getDaoSession().getSearchHistoryDao().delete(data);
                displayList.remove(data);
                historyList.remove(data);
                notifyDataSetChanged();
            });

            // This overrides the visibility set above, so without the extra row no row can be
            // deleted.
            if (!showClearItem) {
                hodler.deleteIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views in the view's tag so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView nameText;
        ImageView deleteIcon;
        ImageView searchIcon;
        View divider;

    }
}
