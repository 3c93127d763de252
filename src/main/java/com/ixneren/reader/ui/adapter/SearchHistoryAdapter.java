/*
 * Shows saved search history in a RecyclerView with a collapsed and an expanded mode. getItemCount
 * decides how many rows exist, and onBindViewHolder decides for each position whether it is a
 * history entry or an action row: "全部搜索历史" expands the list and "清除搜索记录" wipes all history.
 * Deletions go straight to the greenDAO SearchHistory table and are reported through
 * OnDeleteListener, while taps on entries pass the key to OnSearchClickListener.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;

import java.util.ArrayList;
import java.util.List;

import test.greenDAO.bean.SearchHistory;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private final int TYPE_TITLE = 0;
    private final int TYPE_BODY = 1;
    private OnSearchClickListener searchClickListener;
    private OnDeleteListener mOnDeleteListener;
    /**
     * With four or more records, the collapsed list shows LIMIT_COUNT - 1 entries plus the expand
     * row in the last slot.
     */
    private final int LIMIT_COUNT = 4;
    /**
     * Only tapping the expand row sets this to true, and nothing here resets it, so the list stays
     * expanded across setData calls.
     */
    private boolean mShowAllData;

    private ArrayList<SearchHistory> searchHistories= new ArrayList<>();

    public SearchHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.mOnDeleteListener = onDeleteListener;
    }

    public void setData(List<SearchHistory> data) {
        // The caller's list is kept by reference rather than copied, and it must be an ArrayList
        // or the cast throws ClassCastException.
        searchHistories = (ArrayList<SearchHistory>) data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnSearchClickListener onItemClickListener) {
        this.searchClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_BODY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_TITLE:
                View inflate = View.inflate(mContext, R.layout.layout_search_history_title, null);
                holder = new TitleViewHolder(inflate);
                break;
            case TYPE_BODY:
                View inflate1 = View.inflate(mContext, R.layout.search_history_item, null);
                holder = new SearchHistoryViewHolder(inflate1);
                break;
            default:
                inflate1 = View.inflate(mContext, R.layout.search_history_item, null);

                holder = new SearchHistoryViewHolder(inflate1);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With no history, nothing is written to the row.
        if (searchHistories.size() == 0) {
            return;
        }

        boolean displayClearBtn = true;
        if (holder instanceof SearchHistoryViewHolder) {
            SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) holder;
            
            // Fewer than three records: every position maps to a plain entry, with no action rows.
            if(searchHistories.size() < 3){
                //少于3条数据、显示所有数据
                searchHistoryViewHolder.mTvSearchInfo.setText(searchHistories.get(position).getKey());
                displayClearBtn = false;
            }else {
                if (!mShowAllData) {
                    if(searchHistories.size() < LIMIT_COUNT){
                        if (position == searchHistories.size()) {
                            searchHistoryViewHolder.mTvSearchInfo.setText("清除搜索记录");
                            displayClearBtn = true;
                        } else {
                            searchHistoryViewHolder.mTvSearchInfo.setText(searchHistories.get(position).getKey());
                            displayClearBtn = false;
                        }
                    }else {
                        // Collapsed with four or more records, getItemCount returns 4, so
                        // positions 0–2 are entries and position 3 is the expand row.
                        if (position == LIMIT_COUNT-1) {
                            searchHistoryViewHolder.mTvSearchInfo.setText("全部搜索历史");
                            displayClearBtn = true;
                        } else {
                            searchHistoryViewHolder.mTvSearchInfo.setText(searchHistories.get(position).getKey());
                            displayClearBtn = false;
                        }
                    }
                }else {
                    // Expanded, getItemCount adds one row after the last entry, so the position
                    // equal to the size is the clear row.
                    if (position == searchHistories.size()) {
                        searchHistoryViewHolder.mTvSearchInfo.setText("清除搜索记录");
                        displayClearBtn = true;
                    } else {
                        searchHistoryViewHolder.mTvSearchInfo.setText(searchHistories.get(position).getKey());
                        displayClearBtn = false;
                    }
                }

            }

            // Both branches set every style property because holders are recycled between entry
            // rows and action rows.
            if (displayClearBtn) {
                searchHistoryViewHolder.mTvSearchInfo.setTextColor(mContext.getResources().getColor(R.color.text_color_99));
                searchHistoryViewHolder.mTvSearchInfo.setGravity(Gravity.CENTER);
                searchHistoryViewHolder.mIvDelete.setVisibility(View.GONE);
                searchHistoryViewHolder.mIvSearchIcon.setVisibility(View.GONE);
                searchHistoryViewHolder.mViewDivider.setVisibility(View.GONE);
            } else {
                searchHistoryViewHolder.mTvSearchInfo.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
                searchHistoryViewHolder.mIvDelete.setVisibility(View.VISIBLE);
                searchHistoryViewHolder.mViewDivider.setVisibility(View.VISIBLE);
                searchHistoryViewHolder.mIvSearchIcon.setVisibility(View.VISIBLE);
                searchHistoryViewHolder.mTvSearchInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
            // position is captured at bind time, so the size check guards against the list having
            // shrunk before the tap. The record is removed from the database, and
            // mOnDeleteListener must be set or this throws NullPointerException.
            searchHistoryViewHolder.mIvDelete.setOnClickListener(view -> {
                if(searchHistories.size() > position) {
                    ReaderApplication.getInstance().getDaoSession().getSearchHistoryDao().delete(searchHistories.get(position));
                    mOnDeleteListener.onDelete();
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.mTvTitle.setText(searchHistories.get(position).getValue());
        }

        // Tap handling mirrors the bind rules: the expand row switches to expanded mode, the clear
        // row deletes every stored record, and any other entry in range starts a search with its
        // key.
        holder.itemView.setOnClickListener(view -> {
            if (holder instanceof SearchHistoryViewHolder) {
                if(!mShowAllData && position == LIMIT_COUNT - 1){
                    //查看全部搜索历史
                    mShowAllData = true;
                    notifyDataSetChanged();
                }else if(mShowAllData  && position == searchHistories.size()){
                    //清空搜索记录
                    ReaderApplication.getInstance().getDaoSession().getSearchHistoryDao().deleteAll();
                    // Clearing the in-memory list as well makes getItemCount drop to zero on the
                    // following refresh.
                    searchHistories.clear();
                    mOnDeleteListener.onDelete();
                    notifyDataSetChanged();
                }else {
                    if (position == searchHistories.size()) {
                        ReaderApplication.getInstance().getDaoSession().getSearchHistoryDao().deleteAll();
                        mOnDeleteListener.onDelete();
                        notifyDataSetChanged();
                    } else {
                        // Guards against a stale position after the list has changed;
                        // searchClickListener must be set before any entry is tapped.
                        if (searchHistories.size() > position) {
                            searchClickListener.search(searchHistories.get(position).getKey());
                        }
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        int count;
        // Example with 6 records: collapsed gives 4 rows, and expanded gives 7, the seventh being
        // the clear row. With 2 or 3 records, the count equals the size.
        if(searchHistories.size() < LIMIT_COUNT){
            count =  searchHistories.size();
        }else{
            if (mShowAllData){
                count = searchHistories.size() + 1;
            }else {
                if(searchHistories.size() < LIMIT_COUNT){
                    count = searchHistories.size() + 1;
                }else {
                    count = LIMIT_COUNT;
                }
            }
        }
        return count;
    }

    /**
     * Row holder for both entries and action rows; its views are looked up once here and reused on
     * every bind.
     */
    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSearchInfo;
        ImageView mIvDelete;
        ImageView mIvSearchIcon;
        View mViewDivider;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);
            mTvSearchInfo = itemView.findViewById(R.id.book_name_txt);
            mIvDelete = itemView.findViewById(R.id.delete_icon);
            mIvSearchIcon = itemView.findViewById(R.id.search_gray_icon);
            mViewDivider = itemView.findViewById(R.id.divider);

        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        TitleViewHolder(View inflate) {
            super(inflate);
            mTvTitle = inflate.findViewById(R.id.search_interest_title_tv);
        }
    }

    /**
     * Receives the key of a tapped history entry.
     */
    public interface OnSearchClickListener {
        void search(String key);
    }

    /**
     * Called after one record is deleted or all records are cleared, so the owner can refresh.
     */
    public interface OnDeleteListener{
        void onDelete();
    }


}
