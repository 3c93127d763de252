/*
 * Banner page holder: createView inflates the page and caches its cover and ad-badge image views,
 * then UpdateUI fills them for one book. createView must run before UpdateUI, because UpdateUI
 * uses those cached fields.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.WellChosenData;

import java.util.ArrayList;

public class NetworkImageHolderView implements Holder<WellChosenData.Book> {
    private ImageView mImageView;
    private ImageView iv_ad_from;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_banner, null);
        mImageView = view.findViewById(R.id.iv_cover);
        iv_ad_from = view.findViewById(R.id.iv_ad_from);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, WellChosenData.Book data) {
        //显示的图片
        Glide.with(context).load(data.cover).placeholder(R.drawable.default_cover_h).into(mImageView);
        // Ad tracking runs only when the book is an ADBOOK, isAD is true, the proxy exists and
        // reports a successful request, and its channel is "CHANNEL_TOUTIAO". The cover view is
        // then registered as the click target and reported as exposed.
        if (data instanceof WellChosenData.ADBOOK) {
            WellChosenData.ADBOOK book = (WellChosenData.ADBOOK) data;
            if(data.isAD){
                if(book.adProxy != null && book.adProxy.hasRequestSuccess()){
                    if (book.adProxy.getParamers().channel.equals("CHANNEL_TOUTIAO")) {
                        ArrayList<View> clickViews = new ArrayList<>();
                        clickViews.add(mImageView);
                        book.adProxy.setClickListView(clickViews);
                        book.adProxy.onExposured(mImageView);
                    }
                }
            }
        }



        // The badge is set in both branches so a reused page never keeps the badge of its previous
        // book.
        if (data.isAD) {
            iv_ad_from.setVisibility(View.VISIBLE);

        } else {
            iv_ad_from.setVisibility(View.GONE);
        }
    }
}
