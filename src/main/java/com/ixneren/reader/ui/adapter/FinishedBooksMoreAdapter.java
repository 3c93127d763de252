/*
 * Lists the books of one finished-books section, one book for each row, in a single layout. Each
 * row shows cover, name, author and price. A nonzero old_kb marks a discount: the special price is
 * shown in the main text colour beside a struck-through original price. An old_kb of 0 shows a
 * plain price in grey and removes the original-price view.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.FinishedBookList;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

public class FinishedBooksMoreAdapter extends BaseRecyclerAdapter<FinishedBookList.DataBean.ListsBean> {

    public FinishedBooksMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<FinishedBookList.DataBean.ListsBean>(parent, R.layout.item_finished_book_choose) {
            @Override
            public void setData(FinishedBookList.DataBean.ListsBean item) {
                super.setData(item);
                holder.setImageUrl(R.id.iv_icon_finished_book_cover, item.cover, R.drawable.default_cover);
                holder.setText(R.id.tv_finished_book_name, item.book_name);
                holder.setText(R.id.tv_finished_book_author, item.author_name);
                // Both branches set the colour and visibility, because a recycled row may still
                // carry the other branch's state. GONE frees the original price's space instead of
                // only hiding it.
                if(item.old_kb==0){
                    holder.setText(R.id.tv_finished_book_price_now, "价格:"+item.cur_kb+"k币")
                            .setTextColorRes(R.id.tv_finished_book_price_now,R.color.black_5a626d);
                    holder.setVisible(R.id.tv_finished_book_price_pre,View.GONE);
                }else {
                    holder.setText(R.id.tv_finished_book_price_now, "特惠价:"+item.cur_kb+"k币")
                            .setTextColorRes(R.id.tv_finished_book_price_now,R.color.text_main);
                    holder.setVisible(R.id.tv_finished_book_price_pre,View.VISIBLE);
                    holder.setText(R.id.tv_finished_book_price_pre, "原价:"+item.old_kb+"k币");
                    ((TextView)holder.getView(R.id.tv_finished_book_price_pre)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                }
            }
        };
    }
}
