/*
 * Banner page holder for finished books: createView inflates item_banner and keeps its cover image
 * view, and UpdateUI loads the book's cover URL into that view with Glide.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.FinishedBookResult;

/**
 * 完本
 */

public class FinishedBookImageHolderView implements Holder<FinishedBookResult.DataBean.BookInfo> {
    /**
     * Set only by createView, so UpdateUI on the same holder instance depends on createView having
     * run first.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_banner, null);
        mImageView = view.findViewById(R.id.iv_cover);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, FinishedBookResult.DataBean.BookInfo data) {
        // default_cover_h is shown while the cover loads.
        Glide.with(context).
                load(data.cover).
                placeholder(R.drawable.default_cover_h).
                into(mImageView);
    }
}
