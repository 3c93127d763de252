/*
 * Fills the chapter rows of a book's directory with the chapter name, either a free label or a
 * lock icon, and a highlight colour for the selected chapter. Each row's look depends only on the
 * chapter's vip, free and is_selected fields.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class BookDirectoryListAdapter extends BaseRecyclerAdapter<BookDirectoryList.Chatper> {

    public BookDirectoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookDirectoryList.Chatper>(parent, R.layout.item_chapter) {
            @Override
            public void setData(BookDirectoryList.Chatper chatper) {
                super.setData(chatper);
                holder.setText(R.id.tv_chapter, chatper.name);
                // Three cases follow. vip "Y" with free 1 shows the unlock icon, and vip "Y" with
                // any other free value shows the lock icon. Any other vip, including null, shows
                // the "免费" label and hides the icon. Calling equals on the literal keeps a null
                // vip from throwing.
                if ("Y".equals(chatper.vip)) {
                    if (chatper.free == 1) {
                        // Both visibilities are set in every branch, so a recycled row never keeps
                        // the previous chapter's label or icon.
                        holder.setVisible(R.id.tv_free, false).setVisible(R.id.iv_lock, true).setImageResource(R.id.iv_lock, R.drawable.bookchapter_unlock);
                    } else {
                        holder.setVisible(R.id.tv_free, false).setVisible(R.id.iv_lock, true).setImageResource(R.id.iv_lock, R.drawable.bookchapter_lock);
                    }
                } else {
                    holder.setVisible(R.id.tv_free, true).setVisible(R.id.iv_lock, false).setText(R.id.tv_free, "免费");
                }

                // Both branches set a colour, so a recycled row never keeps an earlier highlight.
                // An is_selected value of 1 uses the main colour, and any other value uses
                // text_color_33.
                if (chatper.is_selected == 1) {
                    int color = mContext.getResources().getColor(R.color.main);
                    holder.setTextColor(R.id.tv_chapter, color);
                } else {
                    int color = mContext.getResources().getColor(R.color.text_color_33);
                    holder.setTextColor(R.id.tv_chapter, color);
                }

            }
        };
    }
}
