/*
 * Provides banner pages for the limited-time free carousel. createView inflates item_banner and
 * keeps its cover ImageView, and UpdateUI later loads that item's cover URL into the same view
 * with Glide, showing default_cover_h until the image arrives.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.TodayFreeResult;

/**
 * 限时免费顶部轮播的Adapter
 */

public class TodayFreeImageHolderView implements Holder<TodayFreeResult.DataBean.ListsBean> {
    private ImageView mImageView;
    @Override
    public View createView(Context context) {
        View view = View.inflate(context,R.layout.item_banner,null);
        mImageView = view.findViewById(R.id.iv_cover);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, TodayFreeResult.DataBean.ListsBean data) {
        Glide.with(context).load(data.cover).placeholder(R.drawable.default_cover_h).into(mImageView);
    }
}
