/*
 * Binds notice entries into list rows. Each row shows a title, a start time and a content summary,
 * taken as plain strings from WellChosenData.Book, and the texts are set again on every bind
 * through the anonymous holder.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class NoticeCenterAdapter extends BaseRecyclerAdapter<WellChosenData.Book> {

    public NoticeCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<WellChosenData.Book> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<WellChosenData.Book>(parent, R.layout.item_notice_center) {
            @Override
            public void setData(WellChosenData.Book data) {
                super.setData(data);
                // Title, startTime and content are displayed unchanged, with no formatting or null
                // handling here.
                this.setText(R.id.item_notice_center_title_tv, data.title);
                this.setText(R.id.item_notice_center_time_tv, data.startTime);
                this.setText(R.id.item_notice_center_summary_tv, data.content);
            }
        };
    }
}
