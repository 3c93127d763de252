/*
 * Binds open-history records to item_explore_history rows, showing each book's name and the time
 * it was opened in a year/month/day hour:minute form.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

import test.greenDAO.bean.OpenHistory;

public class ExploreHistoryListAdapter extends BaseRecyclerAdapter<OpenHistory> {
     /**
      * One formatter is created per adapter and reused for every row; HH gives 24-hour hours, so 3
      * pm prints as 15.
      */
     SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public ExploreHistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<OpenHistory>(parent, R.layout.item_explore_history) {
            @Override
            public void setData(OpenHistory data) {
                // The base holder gets the record first, and then the book name and formatted open
                // time are written into the row.
                super.setData(data);
                holder.setText(R.id.tv_bookname ,data.getBookName())
                .setText(R.id.tv_time, format.format(data.getOpenTime()));
            }
        };
    }
}
