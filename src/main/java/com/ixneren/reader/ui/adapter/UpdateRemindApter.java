/*
 * Shows books for update reminders, each row with a cover, name, author and a checkbox. The
 * checkbox's visibility and checked state come from each BookInfo. Toggling the checkbox writes
 * the new value back into that item in the adapter's full data list, so the selection survives
 * scrolling and can be read from the data later.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

//更新提醒 适配器
public class UpdateRemindApter extends BaseRecyclerAdapter<UpdateRemindBooks.DataBean.BookInfo> {
    private Context mContext;

    public UpdateRemindApter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the parent only supplies layout params; RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_update_remind_book, viewGroup, false);
        return new ViewHolder(v);
    }


    class ViewHolder extends BaseViewHolder<UpdateRemindBooks.DataBean.BookInfo> {
        @Bind(R.id.cb_check_state)
        CheckBox cbState;
        @Bind(R.id.iv_book_cover)
        ImageView ivCover;
        @Bind(R.id.tv_book_name)
        TextView tvBookName;
        @Bind(R.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener below, because cbState is only set by
            // ButterKnife.
            ButterKnife.bind(this, itemView);
            cbState.setOnCheckedChangeListener((buttonView, isChecked) -> {
                getRealAllData().get(getPosition()).isChecked = isChecked;
            });
        }

        @Override
        public void setData(UpdateRemindBooks.DataBean.BookInfo data) {
            super.setData(data);
            tvAuthor.setText(data.author_name);
            tvBookName.setText(data.book_name);
            // data.visible goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE
            // or GONE.
            cbState.setVisibility(data.visible);
            cbState.setChecked(data.isChecked);
            Glide.with(getContext()).load(data.cover).placeholder(R.drawable.default_cover).into(ivCover);
        }
    }
}
