/*
 * Feeds the game center list, where each DataBean's type code picks one of four row layouts and
 * the matching holder lays out that row's lists entries. A banner row pages through its entries.
 * The two scrolling rows keep a horizontal LinearLayout of tiles in step with the entry count by
 * rebinding, inflating or removing children, and the single-game row styles the first entry's
 * details. All sizes derive from screenWidth, read once in the constructor. Taps on entries open
 * WebViewActivity with the entry's url, and taps on the more links open it with URL.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.GameCenterResult;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 游戏中心游戏列表
 */
public class GameCenterListAdapter extends BaseRecyclerAdapter<GameCenterResult.DataBean> {

    /**
     * Row kinds returned by getViewType and switched on in OnCreateViewHolder; SOURCE retention
     * means only the int constants matter at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int BANNER = 0;
        int GAME_SMALL = 1;
        int GAME_BIG = 2;
        int GAME_SINGLE = 3;
    }

    /**
     * Screen width in pixels, read once when the adapter is built; every holder scales its banner
     * or tiles from it, so a later width change is not seen by these holders.
     */
    int screenWidth = 0;


    /**
     * Page opened by the more links of both scrolling rows.
     */
    private static final String URL = "http://games.example/jump/lrszb97";

    public GameCenterListAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE.BANNER:
                return new BannerViewHolder(parent, R.layout.item_gamecenter_banner);
            case ITEM_TYPE.GAME_SMALL:
                return new SmallIconHolder(parent, R.layout.item_gamecenter_small_icon);
            case ITEM_TYPE.GAME_BIG:
                return new BigIconHolder(parent, R.layout.item_gamecenter_big_icon);
            case ITEM_TYPE.GAME_SINGLE:
                return new SingleGameHolder(parent, R.layout.item_gamecenter_single_game);
            default:
                return new BannerViewHolder(parent, R.layout.item_gamecenter_banner);
        }
    }

    @Override
    public int getViewType(int position) {
        GameCenterResult.DataBean dataBean = getItem(position);
        switch (dataBean.type) {
            case 1:
                return ITEM_TYPE.BANNER;
            case 2:
                return ITEM_TYPE.GAME_SMALL;
            case 3:
                return ITEM_TYPE.GAME_BIG;
            case 4:
                return ITEM_TYPE.GAME_SINGLE;
        }
        return ITEM_TYPE.GAME_SINGLE;
    }

    public class BannerViewHolder extends BaseViewHolder<GameCenterResult.DataBean> {
        @Bind(R.id.cus_banner)
        CustomBanner mCustomBanner;

        public BannerViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
            // Binding right after inflation fills the @Bind fields before setData first runs.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(final GameCenterResult.DataBean item) {
            super.setData(item);
            // Banner height is the width minus 34dp scaled by 132/335, plus 92dp; if dip2px gives
            // 102 for 34 and 276 for 92 on a 1080px screen, (1080 - 102) * 132 / 335 is about
            // 385.4, plus 276 truncates to 661.
            int bannerHeight = (int) ((screenWidth - DensityUtils.dip2px(mContext, 34f)) * 132.0 / 335.0 + DensityUtils.dip2px(mContext, 92f));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
            mCustomBanner.setLayoutParams(lp);
            // The click listener closes over this item, so a tapped index is looked up in the list
            // bound last and must fall inside item.lists.
            mCustomBanner.setPages(() -> new GameCenterBannerHolderView(), item.lists)
                    .setOnItemClickListener(index -> WebViewActivity.startActivity(mContext, item.lists.get(index).url));
        }

    }

    public class SmallIconHolder extends BaseViewHolder<GameCenterResult.DataBean> {
        @Bind(R.id.subject_horizontal_scroll_view)
        HorizontalScrollView subject_horizontal_scroll_view;
        @Bind(R.id.subject_horizontal_scroll_contentview)
        LinearLayout subject_horizontal_scroll_contentview;
        @Bind(R.id.tv_more)
        TextView tv_more;

        int itemWidth;
        int itemHeight;

        public SmallIconHolder(ViewGroup parent, @LayoutRes int res) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
            ButterKnife.bind(this, itemView);
            // Four and a half tiles span the width minus 78dp; on a 1080px screen where 78dp is
            // 234px, itemWidth is 846 / 4.5 = 188, and with 60dp as 180px itemHeight is 368.
            itemWidth = (int) ((screenWidth - DensityUtils.dip2px(mContext, 78f)) / 4.5);
            itemHeight = itemWidth + DensityUtils.dip2px(mContext, 60f);
        }

        @Override
        public void setData(GameCenterResult.DataBean item) {
            super.setData(item);
            // Registered again on every bind, since the holder may be reused for another row.
            ClickUtils.setThrottledClickListener(tv_more, v -> {
                WebViewActivity.startActivity(mContext, URL);
            });
            ViewGroup.LayoutParams lp = subject_horizontal_scroll_contentview.getLayoutParams();
            // The strip is made 10dp taller than one tile, recomputed on each bind.
            lp.height = itemHeight + DensityUtils.dip2px(mContext, 10f);
            subject_horizontal_scroll_contentview.setLayoutParams(lp);
            int childCount = subject_horizontal_scroll_contentview.getChildCount();
            int size = item.lists.size();
            // Example: 5 children and 3 entries rebinds children 0 to 2 and removes the other two;
            // 2 children and 4 entries rebinds both and inflates two more; no children and no
            // entries does nothing.
            if (childCount >= size) {
                int count = 0;
                // Surplus children are removed one by one at index size, which the later ones shift
                // into.
                while (count < childCount) {
                    View childAt = subject_horizontal_scroll_contentview.getChildAt(count);
                    if (count < size) {
                        setItem(childAt, item.lists.get(count));
                    } else {
                        subject_horizontal_scroll_contentview.removeViewAt(size);
                    }
                    count++;
                }
            } else {
                int count = 0;
                while (count < size) {
                    GameCenterResult.DataBean.ListsBean listsBean = item.lists.get(count);
                    if (count < childCount) {
                        setItem(subject_horizontal_scroll_contentview.getChildAt(count), listsBean);
                    } else {
                        // New tiles are inflated without a parent; addItem gives them their size
                        // and attaches them before setItem fills them.
                        ConstraintLayout childView = (ConstraintLayout) View.inflate(itemView.getContext(), R.layout.item_gamecenter_small_icon_child, null);
                        addItem(childView, count);
                        setItem(childView, listsBean);
                    }
                    count++;
                }
            }
        }

        /**
         * Sizes the cover as an itemWidth square and shows the game name; the tile's click opens
         * that entry's url.
         */
        private void setItem(View childView, GameCenterResult.DataBean.ListsBean listsBean) {
            ImageView iv_cover = childView.findViewById(R.id.iv_cover);
            ViewGroup.LayoutParams lp1 = iv_cover.getLayoutParams();
            lp1.height = itemWidth;
            lp1.width = itemWidth;
            iv_cover.setLayoutParams(lp1);
            TextView tv_bookname = childView.findViewById(R.id.tv_bookname);
            tv_bookname.setText(listsBean.game_name);
            ClickUtils.setThrottledClickListener(childView, view -> {
                WebViewActivity.startActivity(mContext, listsBean.url);
            });
        }

        /**
         * Only the first tile gets an 18dp left inset, every tile gets a 15dp right gap, and the
         * top and bottom margins of 10 are raw pixels, not dp.
         */
        private void addItem(View childView, int index) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            int dip2px = DensityUtils.dip2px(mContext, 15f);
            if (index == 0) {
                params.setMargins(DensityUtils.dip2px(mContext, 18f), 10, dip2px, 10);
            } else {
                params.setMargins(0, 10, dip2px, 10);
            }
            params.gravity = Gravity.TOP;
            childView.setLayoutParams(params);
            subject_horizontal_scroll_contentview.addView(childView);
        }
    }

    public class BigIconHolder  extends BaseViewHolder<GameCenterResult.DataBean> {

        @Bind(R.id.subject_horizontal_scroll_view)
        HorizontalScrollView subject_horizontal_scroll_view;
        @Bind(R.id.subject_horizontal_scroll_contentview)
        LinearLayout subject_horizontal_scroll_contentview;
        @Bind(R.id.tv_more1)
        TextView tv_more1;
        @Bind(R.id.tv_more)
        TextView tv_more;

        int itemWidth;
        int imgHeight;
        int itemHeight;

        public BigIconHolder(ViewGroup parent, @LayoutRes int res) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
            ButterKnife.bind(this, itemView);
            // Just over two tiles span the width minus 48dp; on a 1080px screen with 48dp as
            // 144px, 936 / 2.1 truncates to 445.
            itemWidth = (int) ((screenWidth - DensityUtils.dip2px(mContext, 48f)) / 2.1);
            // Covers keep a 150:86 width to height ratio, so a 445px tile gets a 255px image; with
            // 42dp as 126px, itemHeight becomes 381.
            imgHeight = (int) (itemWidth * 86 / 150.0);
            itemHeight = imgHeight + DensityUtils.dip2px(mContext, 42f);

        }

        @Override
        public void setData(GameCenterResult.DataBean item) {
            super.setData(item);
            ClickUtils.setThrottledClickListener(tv_more, v -> {
                WebViewActivity.startActivity(mContext, URL);
            });
            ClickUtils.setThrottledClickListener(tv_more1, v -> {
                WebViewActivity.startActivity(mContext, URL);
            });
            ViewGroup.LayoutParams lp = subject_horizontal_scroll_contentview.getLayoutParams();
            // This strip is padded by 20dp rather than the 10dp of the small row.
            lp.height = itemHeight + DensityUtils.dip2px(mContext, 20f);
            subject_horizontal_scroll_contentview.setLayoutParams(lp);

            int childCount = subject_horizontal_scroll_contentview.getChildCount();
            int size = item.lists.size();
            // Same reuse and trim scheme as SmallIconHolder.
            if (childCount >= size) {
                int count = 0;
                while (count < childCount) {
                    View childAt = subject_horizontal_scroll_contentview.getChildAt(count);
                    if (count < size) {
                        setItem(childAt, item.lists.get(count));
                    } else {
                        subject_horizontal_scroll_contentview.removeViewAt(size);
                    }
                    count++;
                }
            } else {
                int count = 0;
                while (count < size) {
                    GameCenterResult.DataBean.ListsBean listsBean = item.lists.get(count);
                    if (count < childCount) {
                        setItem(subject_horizontal_scroll_contentview.getChildAt(count), listsBean);
                    } else {
                        CardView childView = (CardView) View.inflate(itemView.getContext(), R.layout.item_gamecenter_big_icon_child, null);
                        addItem(childView, count);
                        setItem(childView, listsBean);
                    }
                    count++;
                }
            }
        }

        private void setItem(View childView, GameCenterResult.DataBean.ListsBean listsBean) {
            ImageView iv_cover = childView.findViewById(R.id.iv_cover);
            ViewGroup.LayoutParams lp1 = iv_cover.getLayoutParams();
            lp1.height = imgHeight;
            lp1.width = itemWidth;
            iv_cover.setLayoutParams(lp1);
            TextView tv_bookname = childView.findViewById(R.id.tv_bookname);
            // Glide shows default_cover_h until img_url loads, and loading into a recycled
            // ImageView replaces that view's earlier request.
            Glide.with(itemView.getContext()).load(listsBean.img_url).placeholder(R.drawable.default_cover_h).into(iv_cover);
            tv_bookname.setText(listsBean.game_name);
            TextView tv_intro = childView.findViewById(R.id.tv_intro);
            tv_intro.setText(listsBean.s_title);

            ClickUtils.setThrottledClickListener(childView, view -> {
                WebViewActivity.startActivity(mContext, listsBean.url);
            });
        }

        /**
         * Margins follow the same rule as the small tiles: only index 0 gets the 18dp left inset.
         */
        private void addItem(View childView, int index) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            int dip2px = DensityUtils.dip2px(mContext, 15f);
            if (index == 0) {
                params.setMargins(DensityUtils.dip2px(mContext, 18f), 10, dip2px, 10);
            } else {
                params.setMargins(0, 10, dip2px, 10);
            }
            params.gravity = Gravity.TOP;
            childView.setLayoutParams(params);
            subject_horizontal_scroll_contentview.addView(childView);
        }
    }

    public class SingleGameHolder extends BaseViewHolder<GameCenterResult.DataBean> {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_bookname)
        TextView tv_bookname;
        @Bind(R.id.tv_intro)
        TextView tv_intro;
        @Bind(R.id.tv_count)
        TextView tv_count;

        public SingleGameHolder(ViewGroup parent, @LayoutRes int res) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(GameCenterResult.DataBean item) {
            super.setData(item);
            // Only the first entry is shown; item.lists needs at least one element, or get(0)
            // throws.
            GameCenterResult.DataBean.ListsBean listsBean = item.lists.get(0);
            tv_bookname.setText(listsBean.game_name);
            tv_intro.setText(listsBean.s_title);
            // Type 5 rows get a fixed prefix followed by des, type 4 rows get des, a star and the
            // score, and any other type leaves tv_count unchanged.
            if (item.type == 5) {
                String str = listsBean.des;
                String str2 = "最近登录 ";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_99));
                // The prefix takes text_color_99; the appended des gets text_color_66 from the
                // prefix's end to the end of the text.
                spannableStringBuilder.setSpan(colorSpan, 0, str2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(str);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_66));
                spannableStringBuilder.setSpan(colorSpan1, str2.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_count.setText(spannableStringBuilder);
            } else if (item.type == 4) {
                // Example: des "RPG" and score 9 give "RPG " at 0 to 4, two spaces at 4 to 6 for
                // the star, and " 9" at 6 to 8 in the main colour.
                String str = listsBean.des + " ";
                String score = " " + listsBean.score;

                SpannableStringBuilder spannable = new SpannableStringBuilder(str);
                ForegroundColorSpan spanDes = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_66));
                spannable.setSpan(spanDes, 0,str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // two spaces reserved for the star image
                spannable.append("  ");
                spannable.append(score);
                ForegroundColorSpan spanSocre = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
                spannable.setSpan(spanSocre,str.length()+"  ".length(),spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The image span covers the two reserved spaces so the star is drawn in their
                // place, aligned to the text baseline.
                ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.ic_game_star, ImageSpan.ALIGN_BASELINE);
                spannable.setSpan(imageSpan, str.length(), str.length()+"  ".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_count.setText(spannable);
            }
        }
    }

}
