/*
 * Binds message entries into list rows with a title, time, summary and optional cover image. The
 * adapter builds an anonymous holder per row, and its setData sets the texts, greys out entries by
 * state and shows or hides the cover. The class is marked deprecated.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.MyMessageListResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

/**
 * Because of the deprecation mark, the compiler warns on every use, although the adapter still
 * works as written.
 */
@Deprecated
public class MyMessageAdapter extends BaseRecyclerAdapter<MyMessageListResult.MyMessage> {

    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MyMessageListResult.MyMessage> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MyMessageListResult.MyMessage>(parent, R.layout.item_my_message) {
            @Override
            public void setData(MyMessageListResult.MyMessage data) {
                super.setData(data);
                this.setText(R.id.item_my_message_title_tv, data.title);
                this.setText(R.id.item_my_message_time_tv, data.created_at);
                this.setText(R.id.item_my_message_summary_tv, data.content);

                // "1".equals is null-safe, so a null state falls into the dark-text branch. Both
                // branches set the title and time colours so that a rebound row never keeps the
                // colour of the message it showed before.
                if("1".equals(data.state)){
                    ((TextView)getView(R.id.item_my_message_title_tv)).setTextColor(mContext.getResources().getColor(R.color.localstore_textcolor_gray));
                    ((TextView)getView(R.id.item_my_message_time_tv)).setTextColor(mContext.getResources().getColor(R.color.localstore_textcolor_gray));
                }else{
                    ((TextView)getView(R.id.item_my_message_title_tv)).setTextColor(mContext.getResources().getColor(R.color.text_color_33));
                    ((TextView)getView(R.id.item_my_message_time_tv)).setTextColor(mContext.getResources().getColor(R.color.text_color_33));
                }

                // A null or empty cover sets the view to GONE, so it takes no space. Any other
                // value makes the view visible again and has Glide load the cover into it.
                if(TextUtils.isEmpty(data.cover)){
                    getView(R.id.item_my_message_cover_iv).setVisibility(View.GONE);
                }else{
                    getView(R.id.item_my_message_cover_iv).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.cover).into((ImageView)getView(R.id.item_my_message_cover_iv));
                }
            }
        };
    }
}
