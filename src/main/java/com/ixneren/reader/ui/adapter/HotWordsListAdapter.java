/*
 * Lists hot search entries as numbered rows; the first three ranks get their own badge colours and
 * every later row shares a fourth. Each row click is throttled through ClickUtils, records a
 * button-click statistics event tagged with the row position, and then hands the entry's target to
 * TypeParse to open it. setTextGravity can override the gravity of the name text for rows bound
 * after the call.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.StatisticsTracker;

public class HotWordsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by rank: positions 0 to 2 use their own entry, and any later position uses index 3.
     */
    private int[] colors = new int[]{Color.parseColor("#ff6846"), Color.parseColor("#ff9346"), Color.parseColor("#ffc546"), Color.parseColor("#cecece")};
    private Context context;
    private HotSearchResult.SearchListDetailData data;
    private LayoutInflater mLayoutInflater;

    // textGravity==-1 不处理
    // textGravity>0 处理 设置显示文字的gravity
    private int textGravity;

    public HotWordsListAdapter(Context context, HotSearchResult.SearchListDetailData data) {
        super();
        this.context = context;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(context);
        // -1 leaves the layout's own gravity untouched.
        textGravity = -1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView;
        switch (type) {
            // There is only one row type, so every view type inflates the same keyword item.
            default:
                itemView = mLayoutInflater.inflate(R.layout.search_keyword_item, parent, false);
                return new Item1ViewHolder(itemView);
        }
    }

    /*************************************************************************
     * Description 描述：设置绑定内容
     ************************************************************************/
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotWordsListAdapter.Item1ViewHolder) {
            Item1ViewHolder holder1 = (Item1ViewHolder) holder;
            String name = data.lists.get(position).book_name;
            // book_name must be non-null; trimming keeps surrounding whitespace from shifting the
            // text.
            name = name.trim();
            // Ranks are 1-based, so position 0 shows 1.
            holder1.book_index_tv.setText(position + 1 + "");
            holder1.book_index_tv.setBackgroundColor(colors[position < 3 ? position : 3]);
            holder1.book_name_txt.setText(name);
            holder1.bindData(context, data.lists.get(position), position);
            // Android gravity flags are positive, so any real gravity passes this test, while -1
            // and 0 keep the inflated gravity.
            if (textGravity > 0) {
                holder1.book_name_txt.setGravity(textGravity);
            }
        }
    }

    /*************************************************************************
     * Description 描述:返回内容总条数
     ************************************************************************/
    public int getItemCount() {
        // A null data gives an empty list; data.lists itself must be non-null.
        return data == null ? 0 : data.lists.size();
    }

    public class Item1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.book_index_tv)
        TextView book_index_tv;
        @Bind(R.id.book_name_txt)
        TextView book_name_txt;

        public Item1ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        /**
         * The row's click listener is replaced on every bind, so the tracked position and the
         * opened target always belong to the entry bound last.
         */
        public void bindData(Context context, HotSearchResult.SearchDetailData data, int position) {
            // 添加推广统计点击事件
            ClickUtils.setThrottledClickListener(itemView, view -> {
                // 统计
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("搜索页", "搜索推广" + position));
                TypeParse.parseTarget(context, data.target);
            });
        }
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }
}
