/*
 * Draws one game-center banner page for a ConvenientBanner. createView inflates the page and sizes
 * its cover, and UpdateUI fills that page's views from one list entry. The views are kept in
 * fields, so UpdateUI relies on createView having run first on the same instance.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.GameCenterResult;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.ScreenUtils;

public class GameCenterBannerHolderView implements Holder<GameCenterResult.DataBean.ListsBean> {
    private ImageView iv_cover;
    private TextView  tv_bookname;
    private TextView  tv_intro;
    private TextView tv_count;
    int imgWidth = 0;
    int imgHeight = 0;
    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_gamecenter_banner_child,null);
        iv_cover = view.findViewById(R.id.iv_cover);
        tv_bookname = view.findViewById(R.id.tv_bookname);
        tv_intro = view.findViewById(R.id.tv_intro);
        tv_count = view.findViewById(R.id.tv_count);
        // The cover is the screen width minus 34dp, with the height kept at 132:335. For example,
        // on a 1080 px screen where 34dp converts to 102 px, the cover is 978 px wide and
        // 978*132/335 = 385.36, truncated to 385 px high.
        imgWidth = ScreenUtils.getScreenWidth(context)- DensityUtils.dip2px(context,34);
        imgHeight=(int)(imgWidth*132.0/335.0);
        ViewGroup.LayoutParams lp = iv_cover.getLayoutParams();
        lp.height = imgHeight;
        lp.width = imgWidth;
        iv_cover.setLayoutParams(lp);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GameCenterResult.DataBean.ListsBean data) {
        //数据绑定
        Glide.with(context).load(data.img_url).placeholder(R.drawable.default_cover_h).into(iv_cover);
        tv_count.setText(data.des);
        tv_intro.setText(data.s_title);
        tv_bookname.setText(data.game_name);
    }
}
