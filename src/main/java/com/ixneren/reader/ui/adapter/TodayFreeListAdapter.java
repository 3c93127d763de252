/*
 * Binds limited-time free list entries to RecyclerView rows. getViewType picks a view type per
 * position, and OnCreateViewHolder builds a holder for that type. Book rows fill in the cover,
 * title, intro, author and second category tag. Author rows use the search_author_card layout and
 * bind nothing beyond the base class.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.TodayFreeResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TodayFreeListAdapter extends BaseRecyclerAdapter<TodayFreeResult.DataBean.ListsBean> {
    /**
     * SOURCE retention keeps these constants as compile-time view-type codes only; the annotation
     * is not kept at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE{

        int BOOK = 0;

        int AUTHOR = 1;
    }
    public TodayFreeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
            // Every position reports BOOK, so each row is created from the item_one_book layout.
            return ITEM_TYPE.BOOK;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        //推荐作者
        if(viewType==ITEM_TYPE.AUTHOR){
            return new BaseViewHolder<TodayFreeResult.DataBean.ListsBean>(parent, R.layout.search_author_card) {
                @Override
                public void setData(TodayFreeResult.DataBean.ListsBean o) {
                    super.setData(o);
                }
            };
        }
        //推荐书籍
        else if(viewType == ITEM_TYPE.BOOK){
            return new BaseViewHolder<TodayFreeResult.DataBean.ListsBean>(parent, R.layout.item_one_book) {
                @Override
                public void setData(TodayFreeResult.DataBean.ListsBean data) {
                    super.setData(data);
                    // Only the second category tag is filled in. The first tag view is hidden
                    // rather than left showing text from a reused row.
                    holder
                            .setImageUrl(R.id.iv_cover,data.cover)
                            .setText(R.id.tv_title,data.book_name)
                            .setText(R.id.tv_content,data.intro)
                            .setText(R.id.tv_tag_2,data.category_name_2)
                            .setVisible(R.id.tv_tag_1,false)
                            .setText(R.id.tv_author,data.author_name)
                    ;

                }
            };
        }else{
            return null;
        }

    }
}
