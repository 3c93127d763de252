/*
 * Supplies month-payment book cover pages to a ConvenientBanner. createView inflates the banner
 * item layout and keeps its cover ImageView. UpdateUI then loads the given book's cover into that
 * view with Glide, so createView must run before UpdateUI on the same holder.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.MonthPaymentBookStoreData;

public class MonthPaymentBookStroeHolderView implements Holder<MonthPaymentBookStoreData.Book> {

    /**
     * Assigned only in createView, so each holder instance drives exactly one page view.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View inflate = View.inflate(context,R.layout.item_banner,null);
        mImageView = inflate.findViewById(R.id.iv_cover);
        return inflate;
    }

    @Override
    public void UpdateUI(Context context, int position, MonthPaymentBookStoreData.Book data) {
        // default_cover_h shows while the cover loads.
        Glide.with(context).load(data.cover).placeholder(R.drawable.default_cover_h).into(mImageView);
    }
}
