/*
 * Shows the horn styles as a grid of cards, each with a background image, a name, a price and a
 * selected or normal frame. The list and its check flags come from setData; the caller changes
 * isChecked and then triggers a rebind. Item clicks go to the MyItemClickListener together with
 * the position the row was bound at.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.base.MyItemClickListener;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.utils.ImageLoadUtils;

import java.util.ArrayList;

public class HornTypeAdapter extends RecyclerView.Adapter<HornTypeAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<HornData.DataBean.StyleBean.ListsBean> mStyles = new ArrayList<>();
    private MyItemClickListener mOnRecyclerViewClickListener;

    public void setData(ArrayList<HornData.DataBean.StyleBean.ListsBean> styles) {
        // Keeps the caller's list itself, so isChecked changes made on that list show up on the
        // next rebind.
        this.mStyles = styles;
        notifyDataSetChanged();
    }

    public void setOnClickListener(MyItemClickListener onRecyclerViewClickListener) {
        this.mOnRecyclerViewClickListener = onRecyclerViewClickListener;
    }

    public HornTypeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_horn_style, parent, false);
        MyViewHolder holder = new MyViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(mStyles, position);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position passed on is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnRecyclerViewClickListener != null) {
                mOnRecyclerViewClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStyles.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_horn_bg)
        ImageView mIvBackground;//样式图
        @Bind(R.id.tv_style_name)
        TextView mTvStyleName;//样式名
        @Bind(R.id.tv_horn_price)
        TextView mTvHornPrice;//金额
        @Bind(R.id.ll_horn_bg)
        RelativeLayout mLLBgContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ArrayList<HornData.DataBean.StyleBean.ListsBean> styles, final int position) {
            // With an image url Glide loads it into the card. Without one, the image is cleared
            // and a default drawable is shown as the background instead.
            if (styles.get(position).img != null) {
                Glide.with(mContext).load(styles.get(position).img).into(mIvBackground);
                ImageLoadUtils.load(mContext, styles.get(position).img, new SampleProgressObserver<Drawable>() {
                    @Override
                    public void onNext(Drawable drawable) {

                    }
                });
            }else{
                mIvBackground.setImageDrawable(null);
                mIvBackground.setBackground(mContext.getResources().getDrawable(R.drawable.horn_moren));
            }
            mTvStyleName.setText(styles.get(position).name);
            // price is in hundredths: 1250 becomes 1250 * 1.00f / 100 = 12.5, shown with the unit
            // suffix, while 0 shows the free label instead.
            if ( styles.get(position).price==0){
                mTvHornPrice.setText("免费");
            }else{
                mTvHornPrice.setText(styles.get(position).price * 1.00f / 100 + "元");
            }

            // The frame follows isChecked, which the style click handler in HornStep1Adapter sets
            // on exactly one entry.
            if (styles.get(position).isChecked) {
                mLLBgContainer.setBackgroundResource(R.drawable.bg_radio_selected);
            } else {
                mLLBgContainer.setBackgroundResource(R.drawable.bg_radio_normal);
            }
        }
    }
}
