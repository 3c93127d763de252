/*
 * Shows message-center entries, each with its content, its creation time in yyyy-MM-dd HH:mm:ss
 * form, and a red dot for unread items. MessageState defines READED as -1 and UNREAD as 0. READED
 * greys the title and hides the dot. UNREAD uses dark text and shows the dot. Any other value gets
 * dark text with no dot.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.model.Messages;
import com.ixneren.reader.utils.TimeUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageAdapter extends BaseRecyclerAdapter<Messages.DataBean.Message> {


    /**
     * Kept so rows can be inflated and text colours resolved inside the holder.
     */
    private Context mContext;


    public MessageAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder<Messages.DataBean.Message> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center,parent,false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<Messages.DataBean.Message>{

        @Bind(R.id.item_my_message_title_tv)
        TextView mTitle;
        @Bind(R.id.item_my_message_time_tv)
        TextView mTime;
        @Bind(R.id.iv_red_point)
        ImageView mIvPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills mTitle, mTime and mIvPoint, so setData can change colour and
            // visibility directly alongside the id-based setText calls.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(Messages.DataBean.Message mData) {
            super.setData(mData);
            setText(R.id.item_my_message_title_tv,mData.content)
                    .setText(R.id.item_my_message_time_tv, TimeUtils.formatDate(mData.create_time,"yyyy-MM-dd HH:mm:ss"));
            // For example, isread -1 greys the title and 0 shows the dot. A value of 1 falls to
            // the last branch: dark text, no dot.
            if (MessageState.READED == mData.isread) {
                mTitle.setTextColor(mContext.getResources().getColor(R.color.localstore_textcolor_gray));
                mIvPoint.setVisibility(View.GONE);
            } else if (mData.isread == MessageState.UNREAD){
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_33));
                mIvPoint.setVisibility(View.VISIBLE);
            } else {
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_33));
                mIvPoint.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Source retention lets lint check which int values are passed where MessageState is expected,
     * and keeps nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MessageState.READED,MessageState.UNREAD})
    public @interface MessageState{
        int READED = -1;
        int UNREAD = 0;
    }
}
