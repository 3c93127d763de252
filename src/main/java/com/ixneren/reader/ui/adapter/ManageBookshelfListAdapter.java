/*
 * Lists bookshelf books for bulk deletion, with the hosting ManageBookshelfActivity holding the
 * selection. Each row's checkbox state is read from the activity's delete list. Tapping a row
 * toggles its checkbox, adds the book to or removes it from that same list, and refreshes the
 * activity's delete-button and select-all labels. The context must be a ManageBookshelfActivity,
 * because both holder paths cast it.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.ManageBookshelfActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

import test.greenDAO.bean.BookShelf;

/**
 * 书架列表适配器
 */
public class ManageBookshelfListAdapter extends BaseRecyclerAdapter<BookShelf> {

    public ManageBookshelfListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<BookShelf> OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<BookShelf> holder = new BaseViewHolder<BookShelf>(parent, R.layout.item_bookshelf_for_manage) {

            @Override
            public void setData(BookShelf mData) {
                super.setData(mData);
                // The cover falls back to default_cover, and the author's name goes into the
                // tv_chapter_name view.
                setImageUrl(R.id.iv_cover, mData.getCover(), R.drawable.default_cover)
                        .setText(R.id.tv_bookname, mData.getBookname())
                        .setText(R.id.tv_chapter_name, mData.getAuthor())
                        .setText(R.id.tv_progress, "进度：" + mData.getLastReadChapteridName());
                boolean isChecked = false;
                ManageBookshelfActivity mContext = (ManageBookshelfActivity) this.mContext;
                List<BookShelf> deleteList = mContext.getDeleteList();
                // Membership is tested with ==, so only the exact BookShelf instances held in the
                // delete list count as selected. An equal but separately loaded object shows
                // unchecked.
                for (BookShelf bookShelf : deleteList) {
                    if (bookShelf == mData) {
                        isChecked = true;
                    }
                }

                setChecked(R.id.cb_book, isChecked);

                // A new listener is set on each bind. It captures this row's mData and delete
                // list, so a recycled row acts on the book it currently shows.
                ClickUtils.setThrottledClickListener(itemView, (v) -> {
                    CheckBox checkBox = itemView.findViewById(R.id.cb_book);
                    // The box is toggled first, and its new state then decides whether the book is
                    // added or removed.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        deleteList.add(mData);
                    } else {
                        // Any deselection resets the select-all label to 全选.
                        mContext.setFullString("全选");
                        deleteList.remove(mData);
                    }

                    // For example, after three books are selected the button reads 删除(3). When
                    // none are selected it drops the count.
                    if (deleteList.size() > 0) {
                        mContext.setDeleteBtnString("删除(" + deleteList.size() + ")");
                    } else {
                        mContext.setDeleteBtnString("删除");
                    }

                    // Only sizes are compared. When the activity's list is non-empty and has as
                    // many entries as the delete list, the select-all label becomes 取消.
                    if (mContext.getHasList().size() > 0) {
                        if (mContext.getHasList().size() == deleteList.size()) {
                            mContext.setFullString("取消");
                        }
                    }
                });

            }
        };
        return holder;
    }

    public class Item1ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb_book)
        CheckBox cb_book;
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_bookname)
        TextView tv_bookname;
        @Bind(R.id.tv_chapter_name)
        TextView tv_chapter_name;
        @Bind(R.id.tv_progress)
        TextView tv_progress;

        public Item1ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }

        /**
         * mContext must be a ManageBookshelfActivity, and checked state is again found by
         * reference identity.
         */
        public void bindData(Context mContext, BookShelf mData) {
            boolean isChecked = false;
            ManageBookshelfActivity ctx = (ManageBookshelfActivity) mContext;
            List<BookShelf> deleteList = ctx.getDeleteList();
            for (BookShelf bookShelf : deleteList) {
                if (bookShelf == mData) {
                    isChecked = true;
                }
            }

            tv_bookname.setText(mData.getBookname());
            tv_progress.setText("进度：" + mData.getLastReadChapteridName());
            tv_chapter_name.setText(mData.getAuthor());
            cb_book.setChecked(isChecked);
            Glide.with(mContext).load(mData.getCover()).placeholder(R.drawable.default_cover).into(iv_cover);
        }
    }
}
