/*
 * Shows a book list with the name, the author followed by " 著" and the cover. Long-pressing a row
 * posts a DelAutoSubscribeEvent carrying that row's item on the default EventBus, so whichever
 * subscriber handles the event decides what happens. The adapter itself removes nothing.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.support.DelAutoSubscribeEvent;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import org.greenrobot.eventbus.EventBus;

public class AutoSubscribeListAdapter extends BaseRecyclerAdapter<AutoSubscribeListResult.DataBean.ListsBean> {

    public AutoSubscribeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<AutoSubscribeListResult.DataBean.ListsBean>(parent, R.layout.item_autosubscribe_list) {
            @Override
            public void setData(AutoSubscribeListResult.DataBean.ListsBean listsBean) {
                super.setData(listsBean);
                holder.setText(R.id.tv_bookname, listsBean.book_name)
                        .setText(R.id.tv_author, listsBean.author_name + " 著");

                Glide.with(getContext()).load(listsBean.cover).into((ImageView) getView(R.id.iv_cover));

                // The lambda captures the item bound at this moment, so the posted event
                // identifies the book that was long-pressed.
                RxView.longClicks(itemView).subscribe(aVoid -> {
                    EventBus.getDefault().post(new DelAutoSubscribeEvent(listsBean));
                });
            }
        };
    }
}
