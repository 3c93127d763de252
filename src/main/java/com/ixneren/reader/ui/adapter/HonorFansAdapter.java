/*
 * Binds fan ranking rows from one layout: each row shows rank, nick name, score with a 积分 suffix,
 * a level icon looked up in levelMap and a circular avatar, with its rank badge tinted by rank.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.HonorFansItemData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

public class HonorFansAdapter extends BaseRecyclerAdapter<HonorFansItemData> {


    /**
     * Badge colours for ranks 1, 2 and 3, with the last entry shared by every later rank.
     */
    final int[] bgColor = {R.color.honor_fans_item_rank_1, R.color.honor_fans_item_rank_2, R.color.honor_fans_item_rank_3, R.color.honor_fans_item_rank_4};
    SparseIntArray levelMap = new SparseIntArray();

    public HonorFansAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new BaseViewHolder<HonorFansItemData>(parent, R.layout.item_honor_fans) {

            @Override
            public void setData(HonorFansItemData honorFansItemData) {
                super.setData(honorFansItemData);
                HonorFansAdapter.this.getPosition(honorFansItemData);

                // The badge background must be a GradientDrawable for this cast; its colour is set
                // again on every bind.
                GradientDrawable background = (GradientDrawable) holder.getView(R.id.honor_fans_rank_tv).getBackground();

                // rank_num is 1-based and clamped: rank 1 uses index 0, rank 3 index 2, rank 4 and
                // above index 3; a rank_num below 1 gives a negative index and throws.
                int r = mContext.getResources().getColor(bgColor[Math.min(honorFansItemData.rank_num - 1, bgColor.length - 1)]);
                background.setColor(r);


                holder.setText(R.id.honor_fans_name, honorFansItemData.nick_name);
                holder.setText(R.id.honor_fans_rank_tv, honorFansItemData.rank_num + "");
                holder.setText(R.id.honor_fans_points, honorFansItemData.fans_score + "积分");
                // SparseIntArray.get returns 0 for a level with no entry, so such a row gets
                // resource id 0.
                holder.setImageResource(R.id.honor_fans_level_iv, levelMap.get(honorFansItemData.fans_level));
                // The avatar is cropped to a circle, with default_headicon shown until it loads.
                Glide.with(mContext).load(honorFansItemData.avatar).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_headicon)
                        .into((ImageView) holder.getView(R.id.honor_fans_image));
            }
        };
    }

}
