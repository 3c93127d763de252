/*
 * Supplies carousel pages: createView inflates a page and keeps its image view, then UpdateUI
 * loads the banner's cover into it with Glide, showing a placeholder meanwhile.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.DiscoverBanner;

/**
 * 轮播图adapter
 */

public class DiscoverImageHolderView implements Holder<DiscoverBanner> {
    /**
     * Set in createView, so UpdateUI must follow createView on the same instance.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_banner, null);
        mImageView = view.findViewById(R.id.iv_cover);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, DiscoverBanner data) {
        Glide.with(context).load(data.cover).placeholder(R.drawable.default_cover_h).into(mImageView);
    }
}
