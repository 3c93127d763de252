/*
 * Fills a RecyclerView of bookstore sections from WellChosenData items. getViewType maps each
 * item's numeric `type` to an ITEM_TYPE view kind, and OnCreateViewHolder builds the matching
 * inner holder. Each holder's bind code fills views from the item's `lists` of books and sends
 * clicks to TypeParse.parseTarget. The holders share adapter fields: mSex selects the tag
 * preference key and a badge image, isInit keeps the tag panel from being rebuilt, mType decides
 * whether the banner requests an ad, and countDownMap collects the countdown timers that
 * cancelAllTimers stops. The banner ad goes through adProxy_banner, and its load callback
 * re-enters the banner holder to rebuild the pages, so setSex and setType should be called before
 * items are bound.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.bumptech.glide.Glide;
import com.ixneren.gluepudding.util.DeviceUtils;
import com.ixneren.reader.R;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.WellChosenRefreshLabelEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.IdPool;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.VerticalNotice;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.lordalio.config.ADConfig;
import com.lordalio.config.ADSwitcher;
import com.belsara.gluepudding.ad.ADAdapter;
import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.ADProxyFactory;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row holds one WellChosenData.WellChosenItem. The base adapter supplies getItem, which
 * getViewType uses, and getAllData, which the notice holder uses to rebind itself by position.
 */
@SuppressWarnings("all")
public class WellChosenListAdapter extends BaseRecyclerAdapter<WellChosenData.WellChosenItem> {

    /**
     * Guards the one-time build of the tag panel. Constructing a LabelViewHolder resets it to
     * false, LabelViewHolder.bindData sets it to true after building, and setInit lets the owner
     * force a rebuild.
     */
    private boolean isInit;
    /**
     * Appended to the saved-tags preference key and posted with tag changes. The literal "wom"
     * also picks the first free-badge image in the limited-free strip.
     */
    private String mSex;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Countdown timers started by LimitFreeViewHolder. They are keyed by the hash code of the
     * holder's hour TextView, so each holder keeps one entry, and cancelAllTimers walks all
     * entries.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Adapter position of the tag panel at its last bind. It is written on every bind, even when
     * the panel itself is not rebuilt.
     */
    private int tagsPosition;
    /**
     * The banner holder requests an ad only when this equals 1.
     */
    private int mType;
    /**
     * The HeadViewHolder most recently created by OnCreateViewHolder. It is replaced whenever
     * another one is created and is public, so code outside the adapter can read it.
     */
    public WellChosenListAdapter.HeadViewHolder headViewHolder;
    /**
     * The banner holder most recently created. loadAD attaches the ad to this holder's banner
     * view, and the ad-loaded callback asks this holder to rebuild its pages.
     */
    BannerViewHolder bannerViewHolder;

    /**
     * Returns the value recorded by the last tag-panel bind, or 0 if no tag panel has been bound
     * yet.
     */
    public int getTagsPosition() {
        return tagsPosition;
    }

    /**
     * Passing false makes the next LabelViewHolder bind rebuild the tag pages, avatar and
     * indicator from scratch.
     */
    public void setInit(boolean init) {
        isInit = init;
    }

    /**
     * Read during the banner bind; only the value 1 triggers the ad request.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * Ad handle for the first carousel slot. The banner bindData clears it, loadAD replaces it,
     * and setPages adds an ad page only after this handle reports a successful request.
     */
    private ADProxy adProxy_banner;
    /**
     * Context kept for loadAD's ad-switch check and ad load call.
     */
    private Context context;

    public WellChosenListAdapter(Context context) {
        super(context);
        this.context = context;
        countDownMap = new SparseArray<>();
    }

    /**
     * The top carousel. It shows the item's books, optionally preceded by one ad page, with the
     * neighbouring pages visible at the sides.
     */
    public class BannerViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.cus_banner)
        CustomBanner mCustomBanner;
        /**
         * Item from the last bind, kept so reloadPagesForAD can rebuild the pages with the same
         * books once the ad arrives.
         */
        WellChosenData.WellChosenItem originItemInfo;

        public BannerViewHolder(ViewGroup parent, @LayoutRes int resId) {
            // The view is inflated with attachToRoot set to false, so the RecyclerView, not the
            // inflater, adds it. The parent is passed only so the layout params from XML are
            // resolved.
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Like most holders here, this first lets the base class record the item, then fills the
         * views through bindData.
         */
        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        /**
         * Rebuilds the page list from scratch on every call. It runs once per bind and again when
         * the ad loads, so an ad page appears only on a call made after the request has succeeded.
         */
        private void setPages(final WellChosenData.WellChosenItem record) {
            // Scales against a reference width of 375. On a 750-wide screen, scale is 2.0 and the
            // banner height below becomes 118 × 2 = 236 pixels.
            float scale = (float) (ScreenUtils.getScreenWidth(mContext) / 375.0);
            int dp = "SYT".equals("17K") ? (int) (118.0F * scale) : (int) (118.0F * scale);
            // A width of -1 is MATCH_PARENT, so the banner spans its parent at the computed
            // height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, dp);
            mCustomBanner.setLayoutParams(layoutParams);

            final List<WellChosenData.Book> networkImages = new ArrayList<>();

            // The ad page is added only when a proxy exists and its request has succeeded. It is
            // added first, so it becomes page 0 and every book moves one position later.
            if (adProxy_banner != null && adProxy_banner.hasRequestSuccess()) {
                WellChosenData.ADBOOK adbook = new WellChosenData.ADBOOK();
                adbook.isAD = true;
                adbook.cover = adProxy_banner.getAD().getImage();
                networkImages.add(adbook);
                // For every channel except this one, exposure is reported at once against the
                // banner view. For this channel, the proxy is stored on the ad page object
                // instead.
                if (!adProxy_banner.getParamers().channel.equals("CHANNEL_TOUTIAO")) {
                    adProxy_banner.onExposured(mCustomBanner);
                } else {
                    adbook.adProxy = adProxy_banner;
                }
            }

            // Books follow any ad page, in the order the server sent them.
            for (int i = 0; i < record.lists.size(); i++) {
                networkImages.add(record.lists.get(i));
            }
            // The 25dp side margins narrow the pager so that parts of the neighbouring pages show
            // at the edges.
            int space = DensityUtils.dip2px(mContext, 25);
            {
                CBLoopViewPager viewPager = mCustomBanner.getViewPager();
                // Clipping is turned off on the pager and on its parent, so the neighbouring pages
                // can be drawn outside the pager's bounds.
                viewPager.setClipChildren(false);
                ((RelativeLayout) viewPager.getParent()).setClipChildren(false);
                RelativeLayout.LayoutParams params_viewpager = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                params_viewpager.setMargins(space, 0, space, 0);
                viewPager.setLayoutParams(params_viewpager);
                // Keeping three pages alive on each side keeps the visible neighbours attached
                // while the user swipes.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setPageMargin(20);
                // Shifts each page by half the banner width times its offset. On a 360-wide
                // banner, a page at position 1 moves 180 pixels further right, and the centred
                // page at position 0 stays where it is.
                viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        float width = mCustomBanner.getMeasuredWidth();
                        float offset = width * position * 0.5f;
                        page.setTranslationX(offset);
                        page.setTranslationZ(0);
                    }
                });
            }

            // The click position indexes networkImages. When an ad page is present, position 0 is
            // the ad and the first book reports "lunbo2", because its position is 1 and the label
            // adds one.
            mCustomBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, networkImages).setOnItemClickListener(position -> {
                final WellChosenData.Book book = networkImages.get(position);
                if (book.isAD) {
                    // Ad clicks go to the proxy, not to a book target, and are not recorded by
                    // StatisticsTracker here.
                    adProxy_banner.onClicked(mCustomBanner);
                } else {
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", "lunbo" + (position + 1)));
                    TypeParse.parseTarget(mContext, book.target);
                }
            });
        }

        /**
         * Called from the ad-loaded callback. It does nothing before the holder's first bind.
         */
        public void reloadPagesForAD() {
            if (originItemInfo != null) {
                setPages(originItemInfo);
            }
        }

        /**
         * Clears the ad handle before building the pages, so a proxy from an earlier bind cannot
         * add its page. The first build therefore shows books only, and the ad appears later
         * through loadAD's callback.
         */
        public void bindData(Context context, WellChosenData.WellChosenItem record) {
            originItemInfo = record;

            adProxy_banner = null;
            setPages(originItemInfo);
            // The ad request starts after the books are already on screen.
            if (mType == 1) {
                loadAD();
            }
        }
    }

    /**
     * Creates the ad proxy for the home carousel slot, using the channel, key and app id that
     * ADSwitcher returns for that slot, then starts loading it. Nothing happens when ADConfig
     * turns ads off or the factory returns null.
     */
    private void loadAD() {
        if (ADConfig.getShowAD(context)) {
            String channel_banner = ADSwitcher.getChannel("location_home_carousel_first");
            adProxy_banner = ADProxyFactory.create("location_home_carousel_first", channel_banner, ADSwitcher.getkey("location_home_carousel_first", channel_banner), ADSwitcher.getAppID(channel_banner));
            if (adProxy_banner != null) {
                // The ad is tied to the banner of the holder stored by OnCreateViewHolder.
                adProxy_banner.setParentView(bannerViewHolder.mCustomBanner);
                adProxy_banner.setListener(new ADAdapter() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The rebuild now sees hasRequestSuccess, so it adds the ad as page 0.
                        bannerViewHolder.reloadPagesForAD();
                    }

                    @Override
                    public void onClick() {
                        super.onClick();
                    }
                });
                adProxy_banner.loadAD(context);
            }
        }
    }

    /**
     * A vertically scrolling strip of notices whose height follows the screen width.
     */
    public class NoticeViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.vertical_banner)
        VerticalNotice verticalNotice;
        @Bind(R.id.vertical_banner_rl)
        ViewGroup verticalNoticeRL;

        public NoticeViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        /**
         * Rebinds from the adapter's current data at the given position. A position past the end
         * is ignored instead of throwing.
         */
        @Override
        public void someRefresh(int position) {
            List<WellChosenData.WellChosenItem> item = WellChosenListAdapter.this.getAllData();
            if (item.size() > position) {
                WellChosenData.WellChosenItem record = item.get(position);
                bindData(mContext, record);
            }
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // Three fifths of the screen width, then divided by five, using integer steps. A
            // 1080-wide screen gives 1080 / 5 = 216, times 3 = 648, then 648 / 5 = 129 pixels.
            int height = (int) (ScreenUtils.getScreenWidth(mContext) / 5 * 3.0F);
            height = height / 5;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            verticalNoticeRL.setLayoutParams(layoutParams);
            // The container is made visible on every bind, whatever state it had before.
            verticalNoticeRL.setVisibility(View.VISIBLE);
            // With exactly one notice, a click opens that notice's own target. With several, any
            // click opens the item's shared target, whichever notice was tapped.
            verticalNotice.setNotices(record.lists, position -> {
                if (record.lists.size() == 1) {
                    WellChosenData.Book book = record.lists.get(position);
                    TypeParse.parseTarget(mContext, book.target);
                } else TypeParse.parseTarget(mContext, record.target);
            });
        }
    }

    /**
     * A short promotional carousel whose clicks are tracked under a label chosen by the item type.
     */
    public class OtherBannerViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        /**
         * Tracking label sent with every click. It is set only for types 4 and 10, so other types
         * keep the label from an earlier bind, or null on first use.
         */
        private String btnName;

        @Bind(R.id.cus_banner)
        CustomBanner mCustomBanner;

        public OtherBannerViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            switch (record.type) {
                case 4:
                    btnName = "tuiguang1";
                    break;
                case 10:
                    btnName = "tuiguang2";
                    break;
                default:
                    break;
            }
            // Uses the same 375-wide scaling as the main banner, so a height of 60 becomes 120
            // pixels on a 750-wide screen.
            float scale = (float) (ScreenUtils.getScreenWidth(mContext) / 375.0);
            int height_banner = (int) (scale * 60.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_banner);
            mCustomBanner.setLayoutParams(layoutParams);

            mCustomBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, record.lists).setOnItemClickListener(position -> {
                // The click opens the book's target first and then records the click.
                WellChosenData.Book book = record.lists.get(position);
                TypeParse.parseTarget(mContext, book.target);

                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", btnName));
            });
            // A single page cannot loop and gets no indicator. With two or more pages, looping is
            // on and the indicator sits at the right edge.
            if (record.lists.size() == 1) {
                mCustomBanner.setCanLoop(false);
            } else {
                mCustomBanner.setCanLoop(true);
                mCustomBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            }
        }
    }

    /**
     * A grid of eight books under a header. The header button either shows the next eight books or
     * opens the item's target.
     */
    public class EghitBookViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        /**
         * These lookups are field initializers. They run after the super constructor has stored
         * itemView, so they need no ButterKnife binding.
         */
        TextView tvMore = itemView.findViewById(R.id.tv_more);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        ViewGroup llBook1 = itemView.findViewById(R.id.cl_book1);
        ViewGroup llBook2 = itemView.findViewById(R.id.cl_book2);
        ViewGroup llBook3 = itemView.findViewById(R.id.cl_book3);
        ViewGroup llBook4 = itemView.findViewById(R.id.cl_book4);
        ViewGroup llBook5 = itemView.findViewById(R.id.cl_book5);
        ViewGroup llBook6 = itemView.findViewById(R.id.cl_book6);
        ViewGroup llBook7 = itemView.findViewById(R.id.cl_book7);
        ViewGroup llBook8 = itemView.findViewById(R.id.cl_book8);

        public EghitBookViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        List<Long> random;
        /**
         * Index of the first book shown. It grows by 8 on each shuffle and wraps to 0 when fewer
         * than eight books remain from it. It is not reset on rebind, so a recycled holder keeps
         * its offset.
         */
        public int start = 0;

        /**
         * Does nothing when the item has fewer than eight books, so the views keep whatever they
         * showed before.
         */
        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            if (record.lists.size() >= 8) {
                tvTitle.setText(record.title);
                Glide.with(mContext).load(record.icon).placeholder(R.drawable.icon_bookshop_item_title).into(ivIcon);
                // An empty target turns the header button into a shuffle. Otherwise the button
                // opens the target, and the label text reflects which case applies.
                if (TextUtils.isEmpty(record.target)) {
                    tvMore.setText("换一换");
                } else {
                    tvMore.setText("MORE");
                }
                ClickUtils.setThrottledClickListener(tvMore, v -> {
                    if (TextUtils.isEmpty(record.target)) {
                        random = IdPool.takeIds(8, record.lists.size());
                        // With 20 books, start goes from 0 to 8, then to 16. Because 16 + 8 > 20
                        // it wraps to 0, so books after the last full group of eight are not
                        // shown.
                        start += 8;
                        if (start + 8 > record.lists.size()) {
                            start = 0;
                        }
                        changeData(mContext, record);
                    } else {
                        TypeParse.parseTarget(mContext, record.target);
                    }
                });
                random = IdPool.takeIds(8, record.lists.size());
                // The first display uses the current start, which is 0 for a new holder.
                changeData(context, record);
            }
        }

        /**
         * Fills the eight slots from lists[start] through lists[start + 7]. If that range would
         * run past the end, start first wraps to 0. Each slot's listener captures its own book, so
         * all eight listeners are replaced on every shuffle.
         */
        public void changeData(Context context, WellChosenData.WellChosenItem record) {
            random.get(0).intValue();
            // This check also covers a start left over from an earlier bind with a longer list.
            if (start + 8 > record.lists.size()) {
                start = 0;
            }
            final WellChosenData.Book book = record.lists.get(0 + start);
            holder.setText(R.id.tv_bookname1, book.book_name).setText(R.id.tv_author1, book.author_name).setImageUrl(R.id.iv_cover1, book.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook1, v -> TypeParse.parseTarget(mContext, book.target));
            random.get(1).intValue();
            final WellChosenData.Book book2 = record.lists.get(1 + start);
            holder.setText(R.id.tv_bookname2, book2.book_name).setText(R.id.tv_author2, book2.author_name).setImageUrl(R.id.iv_cover2, book2.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook2, v -> TypeParse.parseTarget(mContext, book2.target));
            random.get(2).intValue();
            final WellChosenData.Book book3 = record.lists.get(2 + start);
            holder.setText(R.id.tv_bookname3, book3.book_name).setText(R.id.tv_author3, book3.author_name).setImageUrl(R.id.iv_cover3, book3.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook3, v -> TypeParse.parseTarget(mContext, book3.target));
            random.get(3).intValue();
            final WellChosenData.Book book4 = record.lists.get(3 + start);
            holder.setText(R.id.tv_bookname4, book4.book_name).setText(R.id.tv_author4, book4.author_name).setImageUrl(R.id.iv_cover4, book4.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook4, v -> TypeParse.parseTarget(mContext, book4.target));
            random.get(4).intValue();
            final WellChosenData.Book book5 = record.lists.get(4 + start);
            holder.setText(R.id.tv_bookname5, book5.book_name).setText(R.id.tv_author5, book5.author_name).setImageUrl(R.id.iv_cover5, book5.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook5, v -> TypeParse.parseTarget(mContext, book5.target));
            random.get(5).intValue();
            final WellChosenData.Book book6 = record.lists.get(5 + start);
            holder.setText(R.id.tv_bookname6, book6.book_name).setText(R.id.tv_author6, book6.author_name).setImageUrl(R.id.iv_cover6, book6.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook6, v -> TypeParse.parseTarget(mContext, book6.target));
            random.get(6).intValue();
            final WellChosenData.Book book7 = record.lists.get(6 + start);
            holder.setText(R.id.tv_bookname7, book7.book_name).setText(R.id.tv_author7, book7.author_name).setImageUrl(R.id.iv_cover7, book7.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook7, v -> TypeParse.parseTarget(mContext, book7.target));
            random.get(7).intValue();
            final WellChosenData.Book book8 = record.lists.get(7 + start);
            holder.setText(R.id.tv_bookname8, book8.book_name).setText(R.id.tv_author8, book8.author_name).setImageUrl(R.id.iv_cover8, book8.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(llBook8, v -> TypeParse.parseTarget(mContext, book8.target));
        }
    }

    /**
     * An eight-book grid with its own shuffle button. The header button keeps the parent's click
     * behaviour but gets a fixed label.
     */
    public class EghitBookMoreViewHolder extends EghitBookViewHolder {

        TextView tvChange = itemView.findViewById(R.id.tv_change);

        public EghitBookMoreViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // The parent bind runs first, so the label set below overrides the one the parent
            // chose.
            super.bindData(context, record);
            tvMore.setText("查看更多");

            // The separate shuffle button always advances by eight, whatever the item's target,
            // and wraps the same way as the parent.
            ClickUtils.setThrottledClickListener(tvChange, v -> {
                random = IdPool.takeIds(8, record.lists.size());
                start += 8;
                if (start + 8 > record.lists.size()) {
                    start = 0;
                }
                changeData(mContext, record);
            });
        }
    }

    /**
     * Two cover images. Neither opens its book's target; each posts a ChangeTabEvent for the
     * bookstore tab, with argument 2 for the first image and 1 for the second.
     */
    public class TwoImageViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.iv_cover1)
        ImageView iv_cover1;
        @Bind(R.id.iv_cover2)
        ImageView iv_cover2;


        public TwoImageViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // With fewer than two books, the images and listeners are left untouched.
            if (record.lists.size() >= 2) {
                {
                    final WellChosenData.Book book = record.lists.get(0);
                    Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover_h).into(iv_cover1);
                    ClickUtils.setThrottledClickListener(iv_cover1, v -> {
                        EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE, 2));
                    });
                }

                {
                    final WellChosenData.Book book = record.lists.get(1);
                    Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover_h).into(iv_cover2);
                    ClickUtils.setThrottledClickListener(iv_cover2, v -> {
                        EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE, 1));
                    });
                }
            }
        }
    }

    /**
     * A panel of selectable tag check boxes spread over up to two ViewPager pages, headed by the
     * user's avatar and name.
     */
    public class LabelViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.viewpager)
        ViewPager mViewPage;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.iv_user_avatar)
        ImageView iv_user_avatar;
        @Bind(R.id.tv_username)
        TextView tv_username;
        /**
         * Reused buffer that joins the selected tags into a comma-separated string.
         */
        private StringBuilder sb;
        /**
         * Selected tags, used as a set. Every stored value is 1 and only the keys are read.
         */
        private Map<String, Integer> listKey;

        public LabelViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
            // Creating a tag holder resets the adapter-wide flag, so a new holder always builds
            // its panel on its first bind.
            isInit = false;
            sb = new StringBuilder();
            listKey = new HashMap<>();
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        /**
         * Refreshes only the header avatar and name from MainActivity's account info, without
         * touching the tag pages. Without account info, a default avatar and a fixed caption are
         * shown.
         */
        @Override
        public void someRefresh(int position) {
            if (MainActivity.sAcountInfoResult != null) {
                Glide.with(mContext).load(MainActivity.sAcountInfoResult.data.avatar)
                        .transform(new GlideCircleTransform(mContext)).into(iv_user_avatar);
                tv_username.setText((MainActivity.sAcountInfoResult.data.nick_name) + "的个性化定制");
            } else {
                Glide.with(mContext).load(R.drawable.ic_personalize_avatar_default)
                        .transform(new GlideCircleTransform(mContext)).into(iv_user_avatar);
                tv_username.setText("我的个性化定制");
            }
        }

        /**
         * Builds the panel only while isInit is false. Once it is true, later binds only record
         * the position, and the tags, icon and indicator keep their first state.
         */
        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            tagsPosition = getPosition();
            if (!isInit) {
                List<View> list = new ArrayList<>();

                Glide.with(mContext).load(record.icon).placeholder(R.drawable.icon_bookshop_item_title).into(iv_icon);

                if (MainActivity.sAcountInfoResult != null) {
                    Glide.with(mContext).load(MainActivity.sAcountInfoResult.data.avatar)
                            .transform(new GlideCircleTransform(mContext)).into(iv_user_avatar);
                    tv_username.setText((MainActivity.sAcountInfoResult.data.nick_name) + "的个性化定制");
                } else {
                    Glide.with(mContext).load(R.drawable.ic_personalize_avatar_default)
                            .transform(new GlideCircleTransform(mContext)).into(iv_user_avatar);
                    tv_username.setText("我的个性化定制");
                }

                // Clears the pager views, the indicator container and the selection from any
                // earlier build before the pages are rebuilt.
                list.clear();
                ll.removeAllViews();
                listKey.clear();

                // initTags both restores the selection from preferences and fills the page list.
                int position = initTags(record, list);

                TipsViewPagerAdapter tipsViewPagerAdapter = new TipsViewPagerAdapter(list);
                mViewPage.setAdapter(tipsViewPagerAdapter);
                // Uses the count returned by initTags: 7 tags give one indicator page and 14 give
                // two. Anything from 10 upward counts as two pages.
                int pages = position < 10 ? 1 : 2;

                mViewPage.addOnPageChangeListener(new ViewPagerIndicator(getContext(), mViewPage, ll, pages));
                isInit = true;
            }
        }

        /**
         * 需要显示的标签
         */
        private int initTags(WellChosenData.WellChosenItem record, List<View> list) {
            // Reads the saved selection for the current mSex and keeps only saved tags that still
            // appear among the item's books. It then writes the pruned list back, so tags the item
            // no longer contains are dropped from the preference.
            String s = ConfigPreferences.getInstance().getString("BOOKSHOP_TAGS_TYPE" + mSex);
            // When nothing is saved, the preference is not written and no box starts checked.
            if (s != null) {
                final String[] ss = s.split(",");
                for (String key : ss) {
                    for (WellChosenData.Book book : record.lists) {
                        if (book.tag.equals(key)) {
                            listKey.put(key, 1);
                            break;
                        }
                    }
                }
                sb.setLength(0);
                // The keys come from a HashMap, so the saved string may list the tags in a
                // different order than before.
                for (String key : listKey.keySet()) {
                    sb.append(key).append(",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                ConfigPreferences.getInstance().putString("BOOKSHOP_TAGS_TYPE" + mSex, sb.toString());
            }

            // Lays out at most 2 pages × 2 rows × 5 boxes = 20 tags, one per book in list order.
            // position counts the books used, and every loop stops once it reaches size. For
            // example, 12 books fill page 1 and put two boxes on page 2's first row.
            int position = 0;
            int size = record.lists.size();
            for (int k = 0; k < 2; k++) {
                if (size <= position) {
                    break;
                }
                LinearLayout ll = new LinearLayout(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setLayoutParams(lp);
                for (int i = 0; i < 2; i++) {
                    if (size <= position) {
                        break;
                    }
                    LinearLayout ll1 = new LinearLayout(getContext());
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 30));
                    ll1.setOrientation(LinearLayout.HORIZONTAL);
                    ll1.setGravity(Gravity.CENTER_VERTICAL);
                    ll1.setLayoutParams(lp1);
                    for (int j = 0; j < 5; j++) {
                        if (size <= position) {
                            break;
                        }
                        final CheckBox checkBox = new CheckBox(getContext());
                        // A box starts checked when its tag is in the pruned saved set.
                        for (String key : listKey.keySet()) {
                            if (key.equals(record.lists.get(position).tag)) {
                                checkBox.setChecked(true);
                                break;
                            }
                        }
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Removing the button drawable leaves only the text, whose colour follows
                        // the checked state through the selector.
                        checkBox.setButtonDrawable(null);
                        checkBox.setGravity(Gravity.CENTER);
                        checkBox.setTextColor(getContext().getResources().getColorStateList(R.drawable.selector_cb_txt));
                        // A zero width with weight 1 shares the row width equally among the boxes
                        // it holds.
                        lp2.weight = 1.0f;
                        checkBox.setText(record.lists.get(position).tag);
                        checkBox.setTextSize(10.0f);
                        checkBox.setLayoutParams(lp2);
                        ll1.addView(checkBox);
                        // position is advanced before the listener is attached. The listener reads
                        // the tag from the box's own text, so it does not depend on the counter.
                        position++;
                        ClickUtils.setThrottledClickListener(checkBox, v -> {
                            String tag = checkBox.getText().toString();

                            StatisticsTracker.getInstance().trackEvent("BOOKSHOP_TAGS_CLICK", tag);

                            // A checked box adds its tag and an unchecked one removes it. The
                            // whole set is then joined and posted with mSex, and the preference is
                            // not written here.
                            if (checkBox.isChecked()) {
                                listKey.put(tag, 1);
                            } else listKey.remove(tag);
                            sb.setLength(0);
                            for (String key : listKey.keySet()) {
                                sb.append(key).append(",");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            EventBus.getDefault().post(new WellChosenRefreshLabelEvent(sb.toString(), mSex));
                        });
                        // A separator is added only when another tag follows and only after the
                        // first four boxes of a row. A full row therefore has five boxes and four
                        // 1-pixel black separators, each 10dp tall.
                        if (size > position && j < 4) {
                            View v = new View(getContext());
                            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(1, DensityUtils.dip2px(getContext(), 10));
                            v.setBackgroundColor(Color.BLACK);
                            v.setLayoutParams(lp3);
                            ll1.addView(v);
                        }
                    }
                    ll.addView(ll1);
                }
                // Each outer pass becomes one pager page holding up to two rows.
                list.add(ll);
            }
            // Returns the full book count, not the number of boxes placed, so 25 books still
            // return 25. The caller only compares it with 10.
            return size;
        }
    }

    /**
     * A three-book ranking card. It requires at least three books, because it reads indexes 0 to 2
     * without a size check.
     */
    public class RankViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        private String btnName;

        public RankViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));

        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // Type 6 shows the reward line for all three books and hides tags 2 and 3. Types 7 and
            // 198 hide every reward line and show only the first tag. Any other type keeps the
            // visibility and label from an earlier bind.
            if (record.type == 6) {
                holder.setVisible(R.id.tv_rank_info1, true)
                        .setVisible(R.id.tv_rank_info2, true)
                        .setVisible(R.id.tv_rank_info3, true)
                        .setVisible(R.id.tv_tag2, false)
                        .setVisible(R.id.tv_tag3, false);
                btnName = "hongbao";
            } else if (record.type == 7 || record.type == 198) {
                holder.setVisible(R.id.tv_rank_info1, false)
                        .setVisible(R.id.tv_rank_info2, false)
                        .setVisible(R.id.tv_rank_info3, false)
                        .setVisible(R.id.tv_tag1, true)
                        .setVisible(R.id.tv_tag2, false)
                        .setVisible(R.id.tv_tag3, false);
                btnName = "dianji";
            }
            {
                final WellChosenData.Book book = record.lists.get(0);
                // The card title, icon, intro and cover come from the item and the first book. The
                // second and third books show only name, reward line and tag.
                holder
                        .setText(R.id.tv_title, record.name)
                        .setText(R.id.tv_bookname1, book.book_name)
                        .setText(R.id.tv_author1, book.author_name)
                        .setText(R.id.tv_content_1, book.intro)
                        .setText(R.id.tv_tag1, book.category_name_2)
                        .setImageUrl(R.id.iv_icon, record.icon, R.drawable.icon_bookshop_item_title)
                        .setText(R.id.tv_rank_info1, Html.fromHtml("收到打赏<font color='#f14c36' size='24'>" + book.hb_week + "</font>元"))
                        .setImageUrl(R.id.iv_cover_1, book.cover, R.drawable.default_cover);
                ClickUtils.setThrottledClickListener(itemView.findViewById(R.id.cl_book1), v -> {
                    // The click label is btnName plus the slot number, so a type 6 card reports
                    // "hongbao1" for its first book.
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", btnName + "1"));
                    TypeParse.parseTarget(mContext, book.target);
                });
                // The more button opens the item's target, independently of the books.
                ClickUtils.setThrottledClickListener(itemView.findViewById(R.id.tv_more), v -> {
                    TypeParse.parseTarget(mContext, record.target);
                });
            }

            {
                final WellChosenData.Book book = record.lists.get(1);
                holder
                        .setText(R.id.tv_bookname2, book.book_name)
                        .setText(R.id.tv_rank_info2, Html.fromHtml("收到打赏<font color='#f14c36' size='24'>" + book.hb_week + "</font>元"))
                        .setText(R.id.tv_tag2, book.category_name_2)
                ;
                ClickUtils.setThrottledClickListener(itemView.findViewById(R.id.cl_book2), v -> {
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", btnName + "2"));
                    TypeParse.parseTarget(mContext, book.target);
                });
            }
            {
                final WellChosenData.Book book = record.lists.get(2);
                holder
                        .setText(R.id.tv_bookname3, book.book_name)
                        .setText(R.id.tv_rank_info3, Html.fromHtml("收到打赏<font color='#f14c36' size='24'>" + book.hb_week + "</font>元"))
                        .setText(R.id.tv_tag3, book.category_name_2)
                ;
                ClickUtils.setThrottledClickListener(itemView.findViewById(R.id.cl_book3), v -> {
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", btnName + "3"));
                    TypeParse.parseTarget(mContext, book.target);
                });
            }
        }
    }

    /**
     * A four-book card whose change button either pages through the books four at a time or opens
     * the item's target.
     */
    public class FourBookViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        FourBookViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public List<Long> random;
        /**
         * Offset of the first book shown, changing in steps of four. With 10 books it goes 0, then
         * 4; the next step gives 8, which wraps to 0 because 8 + 4 > 10.
         */
        public int start = 0;

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // Items with fewer than four books leave the card untouched.
            if (record.lists.size() >= 4) {
                if (TextUtils.isEmpty(record.target)) {
                    holder
                            .setText(R.id.tv_change, "换一换");
                } else {
                    holder
                            .setText(R.id.tv_change, "MORE");
                }
                // The listener reads record.target at click time. An empty target shuffles; any
                // other value navigates.
                ClickUtils.setThrottledClickListener(holder.getView(R.id.tv_change), v -> {
                    if (TextUtils.isEmpty(record.target)) {
                        random = IdPool.takeIds(4, record.lists.size());
                        start += 4;
                        if (start + 4 > record.lists.size()) {
                            start = 0;
                        }
                        changeData(context, record);
                    } else {
                        TypeParse.parseTarget(mContext, record.target);
                    }
                });
                random = IdPool.takeIds(4, record.lists.size());
                changeData(context, record);
            }
        }

        /**
         * Fills slots 1 to 4 from lists[start] through lists[start + 3] and also sets the card
         * title and icon. The wrap check first resets a start that would run past the end.
         */
        void changeData(Context context, final WellChosenData.WellChosenItem record) {
            if (start + 4 > record.lists.size()) {
                start = 0;
            }
            random.get(0).intValue();
            final WellChosenData.Book book = record.lists.get(0 + start);
            holder
                    .setText(R.id.tv_title, record.name)
                    .setText(R.id.tv_bookname1, book.book_name)
                    .setText(R.id.tv_author1, book.author_name)
                    .setImageUrl(R.id.iv_icon, record.icon, R.drawable.icon_bookshop_item_title)
                    .setImageUrl(R.id.iv_cover1, book.cover, R.drawable.default_cover);
            // Each slot's listener captures the book currently shown, so it is replaced on every
            // change.
            ClickUtils.setThrottledClickListener(holder.getView(R.id.cl_book1), v -> TypeParse.parseTarget(mContext, book.target));

            random.get(1).intValue();
            final WellChosenData.Book book2 = record.lists.get(1 + start);
            holder.setText(R.id.tv_bookname2, book2.book_name).setText(R.id.tv_author2, book2.author_name).setImageUrl(R.id.iv_cover2, book2.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(holder.getView(R.id.cl_book2), v -> TypeParse.parseTarget(mContext, book2.target));

            random.get(2).intValue();
            final WellChosenData.Book book3 = record.lists.get(2 + start);
            holder.setText(R.id.tv_bookname3, book3.book_name).setText(R.id.tv_author3, book3.author_name).setImageUrl(R.id.iv_cover3, book3.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(holder.getView(R.id.cl_book3), v -> TypeParse.parseTarget(mContext, book3.target));

            random.get(3).intValue();
            final WellChosenData.Book book4 = record.lists.get(3 + start);
            holder.setText(R.id.tv_bookname4, book4.book_name).setText(R.id.tv_author4, book4.author_name).setImageUrl(R.id.iv_cover4, book4.cover, R.drawable.default_cover);
            ClickUtils.setThrottledClickListener(holder.getView(R.id.cl_book4), v -> TypeParse.parseTarget(mContext, book4.target));
        }
    }

    /**
     * Adds a bottom "more" button and makes the change button always page through the books.
     */
    public class FourBookMoreViewHolder extends FourBookViewHolder {

        public FourBookMoreViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // The parent bind sets up the first four books and its own change listener before the
            // overrides below.
            super.bindData(mContext, record);
            holder.setText(R.id.tv_more_bottom, "查看更多");
            // Both labels are fixed, whatever the item's target is.
            holder.setText(R.id.tv_change, "换一换");

            ClickUtils.setThrottledClickListener(getView(R.id.tv_change), v -> {
                // Advances four books, wrapping as in the parent, and never navigates.
                start += 4;
                if (start + 4 > record.lists.size()) {
                    start = 0;
                }
                changeData(context, record);
            });
            ClickUtils.setThrottledClickListener(holder.getView(R.id.tv_more_bottom), v -> {
                // The bottom button pages through the books when the target is empty and otherwise
                // opens it.
                if (TextUtils.isEmpty(record.target)) {
                    random = IdPool.takeIds(4, record.lists.size());
                    start += 4;
                    if (start + 4 > record.lists.size()) {
                        start = 0;
                    }
                    changeData(context, record);
                } else {
                    TypeParse.parseTarget(mContext, record.target);
                }
            });
        }
    }

    /**
     * An eight-book grid showing two prices per book: the old one struck through and the current
     * one. Both are divided by 100 for display.
     */
    public class EghitBookDiscountedViewHolder extends EghitBookViewHolder {
        TextView tv_original_price1 = itemView.findViewById(R.id.tv_original_price1);
        TextView tv_original_price2 = itemView.findViewById(R.id.tv_original_price2);
        TextView tv_original_price3 = itemView.findViewById(R.id.tv_original_price3);
        TextView tv_original_price4 = itemView.findViewById(R.id.tv_original_price4);
        TextView tv_original_price5 = itemView.findViewById(R.id.tv_original_price5);
        TextView tv_original_price6 = itemView.findViewById(R.id.tv_original_price6);
        TextView tv_original_price7 = itemView.findViewById(R.id.tv_original_price7);
        TextView tv_original_price8 = itemView.findViewById(R.id.tv_original_price8);
        TextView tv_new_price1 = itemView.findViewById(R.id.tv_new_price1);
        TextView tv_new_price2 = itemView.findViewById(R.id.tv_new_price2);
        TextView tv_new_price3 = itemView.findViewById(R.id.tv_new_price3);
        TextView tv_new_price4 = itemView.findViewById(R.id.tv_new_price4);
        TextView tv_new_price5 = itemView.findViewById(R.id.tv_new_price5);
        TextView tv_new_price6 = itemView.findViewById(R.id.tv_new_price6);
        TextView tv_new_price7 = itemView.findViewById(R.id.tv_new_price7);
        TextView tv_new_price8 = itemView.findViewById(R.id.tv_new_price8);

        public EghitBookDiscountedViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            initFormat();
        }

        /**
         * Shows at most one decimal digit, uses a grouping size of 0 so large numbers have no
         * separators, and rounds toward negative infinity. So 1234 / 100 = 12.34 prints as 12.3.
         */
        DecimalFormat formater;

        private void initFormat() {
            formater = new DecimalFormat();
            formater.setMaximumFractionDigits(1);
            formater.setGroupingSize(0);
            formater.setRoundingMode(RoundingMode.FLOOR);
        }

        @Override
        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // The parent fills names, covers and shuffle behaviour. This class then adds the
            // prices.
            super.bindData(context, record);

            if (formater == null) initFormat();
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            tv_original_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price7.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price8.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Prices are filled only when at least eight books exist, and they are read from books
            // 0 to 7 of the list.
            if (record.lists.size() >= 8) {
                WellChosenData.Book book = record.lists.get(0);
                // Whole values print without decimals, so 1500 shows as 15. Other values take the
                // formatter path: 1550 shows 15.5, and 1599 shows 15.9 because of floor rounding.
                if (book.old_kb % 100 == 0) {
                    tv_original_price1.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price1.setText(formater.format(retain_1) + "元");
                }
                // A zero old price hides the struck-through label, and any other value shows it
                // again after an earlier hide.
                if (book.old_kb == 0) {
                    tv_original_price1.setVisibility(View.GONE);
                } else tv_original_price1.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price1.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price1.setText(formater.format(retain_1) + "元");
                }

                book = record.lists.get(1);
                if (book.old_kb % 100 == 0) {
                    tv_original_price2.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price2.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price2.setVisibility(View.GONE);
                } else tv_original_price2.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price2.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price2.setText(formater.format(retain_1) + "元");
                }
                book = record.lists.get(2);
                if (book.old_kb % 100 == 0) {
                    tv_original_price3.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price3.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price3.setVisibility(View.GONE);
                } else tv_original_price3.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price3.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price3.setText(formater.format(retain_1) + "元");
                }
                book = record.lists.get(3);
                if (book.old_kb % 100 == 0) {
                    tv_original_price4.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price4.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price4.setVisibility(View.GONE);
                } else tv_original_price4.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price4.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price4.setText(formater.format(retain_1) + "元");
                }
                book = record.lists.get(4);
                if (book.old_kb % 100 == 0) {
                    tv_original_price5.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price5.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price5.setVisibility(View.GONE);
                } else tv_original_price5.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price5.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price5.setText(formater.format(retain_1) + "元");
                }
                book = record.lists.get(5);
                if (book.old_kb % 100 == 0) {
                    tv_original_price6.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price6.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price6.setVisibility(View.GONE);
                } else tv_original_price6.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price6.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price6.setText(formater.format(retain_1) + "元");
                }
                book = record.lists.get(6);
                if (book.old_kb % 100 == 0) {
                    tv_original_price7.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price7.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price7.setVisibility(View.GONE);
                } else tv_original_price7.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price7.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price7.setText(formater.format(retain_1) + "元");
                }
                book = record.lists.get(7);
                if (book.old_kb % 100 == 0) {
                    tv_original_price8.setText(book.old_kb / 100 + "元");
                } else {
                    double retain_1 = (book.old_kb / 100d);
                    tv_original_price8.setText(formater.format(retain_1) + "元");
                }
                if (book.old_kb == 0) {
                    tv_original_price8.setVisibility(View.GONE);
                } else tv_original_price8.setVisibility(View.VISIBLE);
                if (book.cur_kb % 100 == 0) {
                    tv_new_price8.setText(book.cur_kb / 100 + "元");
                } else {
                    double retain_1 = (book.cur_kb / 100d);
                    tv_new_price8.setText(formater.format(retain_1) + "元");
                }
            }
        }
    }

    /**
     * Two feature cards built from the title, subtitle and wide cover of the first two books. It
     * needs at least two books, because both indexes are read without a check.
     */
    public class SpecialViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.iv_cover1)
        ImageView iv_cover1;
        @Bind(R.id.iv_cover2)
        ImageView iv_cover2;
        @Bind(R.id.tv_title1)
        TextView tv_title1;
        @Bind(R.id.tv_title2)
        TextView tv_title2;
        @Bind(R.id.tv_content1)
        TextView tv_content1;
        @Bind(R.id.tv_content2)
        TextView tv_content2;
        @Bind(R.id.cl_book1)
        ViewGroup cl_book1;
        @Bind(R.id.cl_book2)
        ViewGroup cl_book2;

        public SpecialViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            {
                final WellChosenData.Book book = record.lists.get(0);
                tv_title1.setText(book.title);
                tv_content1.setText(book.sub_title);
                Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover_h).into(iv_cover1);
                ClickUtils.setThrottledClickListener(cl_book1, v -> TypeParse.parseTarget(mContext, book.target));
            }

            {
                final WellChosenData.Book book = record.lists.get(1);
                tv_title2.setText(book.title);
                tv_content2.setText(book.sub_title);
                Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover_h).into(iv_cover2);
                ClickUtils.setThrottledClickListener(cl_book2, v -> TypeParse.parseTarget(mContext, book.target));
            }
        }
    }

    /**
     * A horizontally scrolling strip of book cards under a countdown to the item's end time.
     * Pulling past the end of the strip hands off to ScrollPullListener.
     */
    public class LimitFreeViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        @Bind(R.id.subject_horizontal_scroll_view)
        PullToRefreshHorizontalScrollView subject_horizontal_scroll_view;
        @Bind(R.id.subject_horizontal_scroll_contentview)
        LinearLayout subject_horizontal_scroll_contentview;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_time_hour)
        TextView tv_time_hour;
        @Bind(R.id.tv_time_minute)
        TextView tv_time_minute;
        @Bind(R.id.tv_time_second)
        TextView tv_time_second;
        @Bind(R.id.tv_title)
        TextView tv_title;
        /**
         * The timer for the current record. It is cancelled before a replacement is created, so a
         * rebound holder never runs two at once.
         */
        public CountDownTimer countDownTimer;
        /**
         * The record the cards were built for, compared by identity rather than equals.
         */
        private WellChosenData.WellChosenItem boundRecord;

        public LimitFreeViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
            // The pull gesture is enabled only at the end of the strip.
            subject_horizontal_scroll_view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            subject_horizontal_scroll_view.setInterceptMode(true);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // The section icon is reloaded on every bind, including binds that skip the rebuild.
            Glide.with(mContext).load(record.icon).placeholder(R.drawable.icon_bookshop_item_title).into(iv_icon);
            // Cards and timer are built once per bound record. Later binds of the same record
            // refresh only the icon; a different record clears the old cards and rebuilds.
            if (subject_horizontal_scroll_contentview.getChildCount() > 0 && boundRecord == record) {

            } else {
                boundRecord = record;
                // Old cards are removed before new ones are added, so a rebind to a different
                // record does not stack cards.
                subject_horizontal_scroll_contentview.removeAllViews();
                tv_title.setText(record.title);
                // Stops the previous record's countdown before its views are reused.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // end stays 0 when the end time is empty or cannot be parsed, and that skips the
                // timer. The local format parses the yyyy-MM-dd HH:mm:ss pattern in the device's
                // default time zone.
                long end = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(record.end_time)) {
                    try {
                        end = format.parse(record.end_time).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Only an end time in the future starts a timer. A past or missing one leaves the
                // digit views as they were.
                if (end > System.currentTimeMillis()) {
                    // Ticks once per second over the milliseconds that remain until the end time.
                    countDownTimer = new CountDownTimer(end - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining seconds into hours, minutes and seconds. 3725
                            // seconds gives hour 1, minute 62 − 60 = 2 and second 5, shown as 01,
                            // 02 and 05. Hours are not capped at 24, so 90000 seconds shows 25
                            // hours.
                            long start = millisUntilFinished / 1000;
                            long hour = start / 3600;
                            long minute = start / 60 - hour * 60;
                            long second = start % 60;
                            tv_time_hour.setText(p(hour));
                            tv_time_minute.setText(p(minute));
                            tv_time_second.setText(p(second));
                        }

                        @Override
                        public void onFinish() {
                        }

                        // Pads a number to two digits
                        private String p(long n) {
                            return n < 10 ? ("0" + n) : ("" + n);
                        }
                    }.start();

                    // Registered so cancelAllTimers can stop it. Keying by the hour view's hash
                    // code gives each holder a single entry.
                    countDownMap.put(tv_time_hour.hashCode(), countDownTimer);
                }
                // Each card is two thirds of the screen width. On a 1080-wide screen, 1080 / 3 * 2
                // = 720 pixels, so part of the next card stays visible.
                int bookWidth = DeviceUtils.getScreenSize(getContext())[0];
                List<WellChosenData.Book> list = record.lists;
                int len = list.size();
                ViewGroup.LayoutParams layoutParams = subject_horizontal_scroll_contentview.getLayoutParams();
                // The strip's row height is fixed at 140dp, whatever the card contents.
                layoutParams.height = DensityUtils.dip2px(mContext, 140);
                subject_horizontal_scroll_contentview.setLayoutParams(layoutParams);

                for (int i = 0; i < len; i++) {
                    final WellChosenData.Book book = list.get(i);
                    // The card is inflated without a parent, so its size comes only from the
                    // params set below.
                    CardView cardView = (CardView) CardView.inflate(itemView.getContext(), R.layout.item_limit_free, null);
                    LinearLayout.LayoutParams paramsHoriItem = new LinearLayout.LayoutParams(bookWidth / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = DensityUtils.dip2px(mContext, 10);
                    if (i == 0) {
                        // The first card gets an 18dp leading margin. The vertical margins of 10
                        // are raw pixels, not dp.
                        paramsHoriItem.setMargins(DensityUtils.dip2px(mContext, 18), 10, margin, 10);
                    } else paramsHoriItem.setMargins(0, 10, margin, 10);
                    paramsHoriItem.gravity = Gravity.TOP;
                    cardView.setLayoutParams(paramsHoriItem);
                    ImageView bookCoverView = cardView.findViewById(R.id.iv_cover);
                    ImageView freeIndicator = cardView.findViewById(R.id.iv_horn);
                    // The badge depends on mSex. Any value other than "wom", including null, picks
                    // tag_free1.
                    if ("wom".equals(mSex)) {
                        freeIndicator.setImageResource(R.drawable.tag_free0);
                    } else {
                        freeIndicator.setImageResource(R.drawable.tag_free1);
                    }
                    TextView bookTitleView = cardView.findViewById(R.id.tv_bookname);
                    TextView bookIntro = cardView.findViewById(R.id.tv_intro);
                    TextView tv_category = cardView.findViewById(R.id.tv_category);
                    Glide.with(itemView.getContext()).load(book.cover).into(bookCoverView);
                    bookTitleView.setText(book.book_name);
                    bookIntro.setText(book.intro);
                    tv_category.setText(book.category_name_2);
                    subject_horizontal_scroll_contentview.addView(cardView);
                    ClickUtils.setThrottledClickListener(cardView, v -> TypeParse.parseTarget(mContext, book.target));
                }
                // The pull listener is given this holder and the record the cards were built for.
                subject_horizontal_scroll_view.setOnRefreshListener(new ScrollPullListener(this, record));
            }
        }
    }

    public class NoneViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {

        public NoneViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));

        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
        }
    }

    /**
     * A single wide image for the first book. The click reads lists.get(0) from the record again
     * at click time.
     */
    public class OneImgViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;

        public OneImgViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            {
                final WellChosenData.Book book = record.lists.get(0);
                Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover_h).into(iv_cover);
                ClickUtils.setThrottledClickListener(iv_cover, v -> {
                    TypeParse.parseTarget(mContext, record.lists.get(0).target);
                });
            }
        }
    }

    /**
     * One book with author, intro and category, with the whole row clickable. OnCreateViewHolder
     * also uses it for view types it does not recognise.
     */
    public class OneBookViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.tv_bookname0)
        TextView tv_bookname0;
        @Bind(R.id.tv_intro0)
        TextView tv_intro0;
        @Bind(R.id.tv_author0)
        TextView tv_author0;
        @Bind(R.id.tv_tag0)
        TextView tv_tag0;
        @Bind(R.id.iv_cover0)
        ImageView iv_cover0;

        public OneBookViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // Needs at least one book, since index 0 is read without a check.
            final WellChosenData.Book book = record.lists.get(0);
            tv_author0.setText(book.author_name);
            tv_bookname0.setText(book.book_name);
            tv_intro0.setText(book.intro);
            tv_tag0.setText(book.category_name_2);
            Glide.with(mContext).load(book.cover).placeholder(R.drawable.default_cover).into(iv_cover0);
            ClickUtils.setThrottledClickListener(itemView, v -> TypeParse.parseTarget(mContext, book.target));
        }
    }

    /**
     * One featured book with intro and tag plus four smaller entries that show only name, author
     * and cover.
     */
    public class FiveBookViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_more)
        TextView tv_more;
        @Bind(R.id.tv_bookname0)
        TextView tv_bookname0;
        @Bind(R.id.tv_bookname1)
        TextView tv_bookname1;
        @Bind(R.id.tv_bookname2)
        TextView tv_bookname2;
        @Bind(R.id.tv_bookname3)
        TextView tv_bookname3;
        @Bind(R.id.tv_bookname4)
        TextView tv_bookname4;
        @Bind(R.id.tv_intro0)
        TextView tv_intro0;
        @Bind(R.id.tv_author0)
        TextView tv_author0;
        @Bind(R.id.tv_author1)
        TextView tv_author1;
        @Bind(R.id.tv_author2)
        TextView tv_author2;
        @Bind(R.id.tv_author3)
        TextView tv_author3;
        @Bind(R.id.tv_author4)
        TextView tv_author4;
        @Bind(R.id.tv_tag0)
        TextView tv_tag0;
        @Bind(R.id.iv_cover0)
        ImageView iv_cover0;
        @Bind(R.id.iv_cover1)
        ImageView iv_cover1;
        @Bind(R.id.iv_cover2)
        ImageView iv_cover2;
        @Bind(R.id.iv_cover3)
        ImageView iv_cover3;
        @Bind(R.id.iv_cover4)
        ImageView iv_cover4;
        @Bind(R.id.cl_book0)
        ViewGroup cl_book0;
        @Bind(R.id.cl_book1)
        ViewGroup cl_book1;
        @Bind(R.id.cl_book2)
        ViewGroup cl_book2;
        @Bind(R.id.cl_book3)
        ViewGroup cl_book3;
        @Bind(R.id.cl_book4)
        ViewGroup cl_book4;

        public FiveBookViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // With fewer than five books the whole card is skipped, including the title and the
            // more button.
            if (record.lists.size() >= 5) {
                tv_title.setText(record.title);
                Glide.with(mContext).load(record.icon).placeholder(R.drawable.icon_bookshop_item_title).into(iv_icon);
                // The more button always opens the item's target, even when it is empty.
                ClickUtils.setThrottledClickListener(tv_more, v -> TypeParse.parseTarget(mContext, record.target));
                {
                    WellChosenData.Book book = record.lists.get(0);
                    Glide.with(mContext).load(book.cover).into(iv_cover0);
                    tv_author0.setText(book.author_name);
                    tv_bookname0.setText(book.book_name);
                    tv_intro0.setText(book.intro);
                    tv_tag0.setText(book.category_name_2);
                    ClickUtils.setThrottledClickListener(cl_book0, v -> TypeParse.parseTarget(mContext, book.target));
                }

                {
                    WellChosenData.Book book = record.lists.get(1);
                    Glide.with(mContext).load(book.cover).into(iv_cover1);
                    tv_author1.setText(book.author_name);
                    tv_bookname1.setText(book.book_name);
                    ClickUtils.setThrottledClickListener(cl_book1, v -> TypeParse.parseTarget(mContext, book.target));
                }

                {
                    WellChosenData.Book book = record.lists.get(2);
                    Glide.with(mContext).load(book.cover).into(iv_cover2);
                    tv_author2.setText(book.author_name);
                    tv_bookname2.setText(book.book_name);
                    ClickUtils.setThrottledClickListener(cl_book2, v -> TypeParse.parseTarget(mContext, book.target));
                }

                {
                    WellChosenData.Book book = record.lists.get(3);
                    Glide.with(mContext).load(book.cover).into(iv_cover3);
                    tv_author3.setText(book.author_name);
                    tv_bookname3.setText(book.book_name);
                    ClickUtils.setThrottledClickListener(cl_book3, v -> TypeParse.parseTarget(mContext, book.target));
                }

                {
                    WellChosenData.Book book = record.lists.get(4);
                    Glide.with(mContext).load(book.cover).into(iv_cover4);
                    tv_author4.setText(book.author_name);
                    tv_bookname4.setText(book.book_name);
                    ClickUtils.setThrottledClickListener(cl_book4, v -> TypeParse.parseTarget(mContext, book.target));
                }

            }
        }
    }

    /**
     * A row of four entry buttons whose icons come from the first four books of the item.
     */
    public class HeadViewHolder extends BaseViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.ll_free)
        View freeBook;
        @Bind(R.id.ll_type)
        View bookType;
        @Bind(R.id.ll_rank)
        View rankBook;
        @Bind(R.id.ll_payment_month)
        View monthPayment;
        /**
         * Icons are loaded into these image ids in order, from book 0 to book 3.
         */
        private int[] imageViews = {R.id.iv_type1, R.id.iv_type2, R.id.iv_type3, R.id.iv_type4};
        private int[] textViews = {R.id.iv_typeName, R.id.iv_rankName, R.id.iv_freeName, R.id.iv_month_payment_name};

        public HeadViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            bindData(getContext(), data);
        }

        public void bindData(Context context, final WellChosenData.WellChosenItem record) {
            // A null record or list leaves the row unbound. Otherwise at least four books are
            // needed for the icon loop.
            if (record == null || record.lists == null) {
                return;
            }
            for (int i = 0; i < 4; i++) {
                Glide.with(getContext()).load(record.lists.get(i).cover_17k).into((ImageView) getView(imageViews[i]));
            }
            // The type and rank buttons take their targets from books 0 and 1. The free and
            // monthly buttons open fixed in-app routes instead.
            ClickUtils.setThrottledClickListener(bookType, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", "fenlei"));
                TypeParse.parseTarget(mContext, record.lists.get(0).target);
            });
            ClickUtils.setThrottledClickListener(freeBook, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", "mianfei"));
                TypeParse.parseTarget(mContext, "kpath://rank/rankdetail?type=6&site=2&title=新书人气榜");
            });
            ClickUtils.setThrottledClickListener(rankBook, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", "paihang"));
                TypeParse.parseTarget(mContext, record.lists.get(1).target);
            });
            ClickUtils.setThrottledClickListener(monthPayment, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shucheng", "baoyue"));
                TypeParse.parseTarget(mContext, "kpath://rank/rankdetail?type=3&site=2&title=完本畅销榜");
            });
        }
    }

    /**
     * A view holder showing four recommended books, with a button that pages through the list four
     * at a time.
     */
    class GuessLikeAdapter extends BaseViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.cl_guess_book_1)
        ConstraintLayout mClGuessLike1;
        @Bind(R.id.cl_guess_book_2)
        ConstraintLayout mClGuessLike2;
        @Bind(R.id.cl_guess_book_3)
        ConstraintLayout mClGuessLike3;
        @Bind(R.id.cl_guess_book_4)
        ConstraintLayout mClGuessLike4;

        @Bind(R.id.tv_more)
        TextView mTvMore;

        /**
         * The list currently shown. setData sets it before any bound view can be clicked.
         */
        private List<WellChosenData.Book> mListDatas;
        private int mStart;

        /**
         * Listeners are attached once here. They read mListDatas and mStart at click time, so they
         * always follow the last bound data and the current page.
         */
        GuessLikeAdapter(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(this, itemView);

            ClickUtils.setThrottledClickListener(mTvMore, v -> {
                mStart += 4;
                // With 10 books, mStart goes 0, then 4; the next step gives 8, which wraps to 0
                // because 8 + 4 > 10.
                if (mStart + 4 > mListDatas.size()) {
                    mStart = 0;
                }
                changeData(mListDatas,mStart);
            });
            ClickUtils.setThrottledClickListener(mClGuessLike1, v -> {
                // Each card opens the book at its slot offset from mStart, matching what
                // changeData displayed.
                TypeParse.parseTarget(mContext, mListDatas.get(mStart).target);
            });
            ClickUtils.setThrottledClickListener(mClGuessLike2, v -> {
                TypeParse.parseTarget(mContext, mListDatas.get(mStart+1).target);
            });
            ClickUtils.setThrottledClickListener(mClGuessLike3, v -> {
                TypeParse.parseTarget(mContext, mListDatas.get(mStart+2).target);
            });
            ClickUtils.setThrottledClickListener(mClGuessLike4, v -> {
                TypeParse.parseTarget(mContext, mListDatas.get(mStart+3).target);
            });

        }

        @Override
        public void setData(WellChosenData.WellChosenItem data) {
            super.setData(data);
            mListDatas = data.lists;
            // The display and mStart both restart from 0, so shuffles and clicks follow the new
            // list.
            mStart = 0;
            changeData(mListDatas, 0);
        }

        /**
         * Fills slots 0 to 3 from list[start] through list[start + 3], with covers loaded without
         * a placeholder. It needs start + 4 to be no more than the size; the click handler's wrap
         * keeps that true, but the first bind needs at least four books.
         */
        private void changeData(List<WellChosenData.Book> list,int start) {
            holder.setText(R.id.tv_bookname0, list.get(start).book_name)
                    .setText(R.id.tv_intro0, list.get(start).intro)
                    .setText(R.id.tv_author0, list.get(start).author_name)
                    .setText(R.id.tv_tag0, list.get(start).category_name_2)
                    .setImageUrl(R.id.iv_cover0, list.get(start).cover);

            holder.setText(R.id.tv_bookname1, list.get(start+1).book_name)
                    .setText(R.id.tv_intro1, list.get(start+1).intro)
                    .setText(R.id.tv_author1, list.get(start+1).author_name)
                    .setText(R.id.tv_tag1, list.get(start+1).category_name_2)
                    .setImageUrl(R.id.iv_cover1, list.get(start+1).cover);

            holder.setText(R.id.tv_bookname2, list.get(start+2).book_name)
                    .setText(R.id.tv_intro2, list.get(start+2).intro)
                    .setText(R.id.tv_author2, list.get(start+2).author_name)
                    .setText(R.id.tv_tag2, list.get(start+2).category_name_2)
                    .setImageUrl(R.id.iv_cover2, list.get(start+2).cover);

            holder.setText(R.id.tv_bookname3, list.get(start+3).book_name)
                    .setText(R.id.tv_intro3, list.get(start+3).intro)
                    .setText(R.id.tv_author3, list.get(start+3).author_name)
                    .setText(R.id.tv_tag3, list.get(start+3).category_name_2)
                    .setImageUrl(R.id.iv_cover3, list.get(start+3).cover);
        }


    }

    /**
     * Maps the server's item type to an ITEM_TYPE value. Several codes share one view, and any
     * unlisted code falls back to 10 (ONEBOOK). For example, type 110 gives 0 (BANNER) and 195
     * gives 15 (EGHIT_BOOK_MORE).
     */
    @Override
    public int getViewType(int position) {
        WellChosenData.WellChosenItem record = getItem(position);
        int tmp;
        switch (record.type) {
            case 100:
            case 110:
            case 120:
            case 128:
                tmp = 0;
                break;
            case 149:
                tmp = 9;
                break;
            case 101:
            case 103:
            case 122:
            case 123:
            case 130:
            case 131:
            case 190:
            case 111:
            case 113:
                tmp = 2;
                break;
            case 107:
            case 117:
            case 133:
            case 132:
            case 124:
            case 125:
            case 126:
            case 127:
                tmp = 4;
                break;
            case 105:
            case 115:
            case 121:
            case 129:
                tmp = 13;
                break;
            case 106:
            case 116:
            case 195:
                tmp = 15;
                break;
            case 108:
            case 118:
                tmp = 8;
                break;
            case 154:
            case 155:
            case 156:
            case 157:
                tmp = 6;
                break;
            case 158:
            case 159:
                tmp = 7;
                break;
            case 102:
            case 112:
                tmp = 11;
                break;
            case 104:
            case 114:
                tmp = 17;
                break;
            case 136:
            case 139:
            case 194:
                tmp = 16;
                break;
            // Both 119 and 109 lead to the tag panel, so both reach the single isInit guard.
            case 119:
                tmp = 12;
                break;
            case 150:
            case 151:
                tmp = 14;
                break;
            // Only 198 of these also gets its own styling in RankViewHolder. 199 binds without
            // setting visibilities or a click label.
            case 198:
            case 199:
                tmp = 5;
                break;
            // Type 2 and 153 both produce the head row of four entry buttons.
            case 2:
            case 153:
                tmp = 1;
                break;
            case 109:
                tmp = 12;
                break;
            case 197:
                tmp = 18;
                break;
            default:
                tmp = 10;
                break;
        }
        return tmp;
    }

    /**
     * Creates the holder for a view type. The banner and head holders are also stored in adapter
     * fields, which are overwritten each time the RecyclerView creates another one. Unknown types
     * get a one-book holder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case ITEM_TYPE.BANNER:
                // loadAD depends on this field to find the banner view and to rebuild the pages
                // when the ad loads.
                bannerViewHolder = new BannerViewHolder(parent, R.layout.head_well_chosen);
                viewHolder = bannerViewHolder;
                break;
            case ITEM_TYPE.TYPE_HEAD:
                headViewHolder = new HeadViewHolder(parent, R.layout.item_wellchosen_type_bar);
                viewHolder = headViewHolder;
                break;
            case ITEM_TYPE.EGHIT_BOOK:
                viewHolder = new EghitBookViewHolder(parent, R.layout.item_wellchosen_eight_book);
                break;
            case ITEM_TYPE.FOUR_BOOK:
                viewHolder = new FourBookViewHolder(parent, R.layout.item_wellchosen_four_book);
                break;
            case ITEM_TYPE.RANK:
                viewHolder = new RankViewHolder(parent, R.layout.item_wellchosen_rank);
                break;
            case ITEM_TYPE.OTHER_BANNER:
                viewHolder = new OtherBannerViewHolder(parent, R.layout.item_well_chosen_banner);
                break;
            case ITEM_TYPE.NOTICE:
                viewHolder = new NoticeViewHolder(parent, R.layout.item_notice_bar);
                break;
            case ITEM_TYPE.SPECIAL:
                viewHolder = new SpecialViewHolder(parent, R.layout.item_wellchosen_special);
                break;
            case ITEM_TYPE.TWO_IMAGE:
                viewHolder = new TwoImageViewHolder(parent, R.layout.item_wellchosen_two_image);
                break;
            case ITEM_TYPE.ONEBOOK:
                viewHolder = new OneBookViewHolder(parent, R.layout.item_wellchosen_one_book);
                break;
            case ITEM_TYPE.HORIZONTAL_SCROLL:
                viewHolder = new LimitFreeViewHolder(parent, R.layout.item_wellchosen_limit_free);
                break;
            case ITEM_TYPE.TAGS:
                viewHolder = new LabelViewHolder(parent, R.layout.item_wellchosen_tags);
                break;
            case ITEM_TYPE.FIVE_BOOK:
                viewHolder = new FiveBookViewHolder(parent, R.layout.item_wellchosen_five_book);
                break;
            case ITEM_TYPE.ONE_IMG:
                viewHolder = new OneImgViewHolder(parent, R.layout.item_wellchosen_one_img);
                break;
            case ITEM_TYPE.EGHIT_BOOK_MORE:
                viewHolder = new EghitBookMoreViewHolder(parent, R.layout.item_wellchosen_eghit_book_more);
                break;
            case ITEM_TYPE.FOUR_BOOK_MORE:
                viewHolder = new FourBookMoreViewHolder(parent, R.layout.item_wellchosen_four_book_more);
                break;
            case ITEM_TYPE.EGHIT_BOOK_DISCOUNTED:
                viewHolder = new EghitBookDiscountedViewHolder(parent, R.layout.item_wellchosen_eghit_book_discounted);
                break;
            case ITEM_TYPE.GUESS_LIKE:
                viewHolder = new GuessLikeAdapter(parent, R.layout.item_wellchosen_guess_like);
                break;
            default:
                viewHolder = new OneBookViewHolder(parent, R.layout.item_wellchosen_one_book);
                break;
        }
        return viewHolder;
    }

    /**
     * Declares the view-type constants as an annotation, so int parameters marked with it can be
     * checked at build time. The values match those returned by getViewType, and 3 is not
     * assigned.
     */
    @IntDef({ITEM_TYPE.BANNER, ITEM_TYPE.TYPE_HEAD, ITEM_TYPE.EGHIT_BOOK, ITEM_TYPE.TWO_IMAGE, ITEM_TYPE.ONEBOOK, ITEM_TYPE.HORIZONTAL_SCROLL
            , ITEM_TYPE.FOUR_BOOK, ITEM_TYPE.TAGS, ITEM_TYPE.OTHER_BANNER, ITEM_TYPE.ONE_IMG, ITEM_TYPE.EGHIT_BOOK_MORE, ITEM_TYPE.FOUR_BOOK_MORE, ITEM_TYPE
            .FIVE_BOOK, ITEM_TYPE.SPECIAL, ITEM_TYPE.NOTICE, ITEM_TYPE.RANK, ITEM_TYPE.EGHIT_BOOK_DISCOUNTED, ITEM_TYPE.GUESS_LIKE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int BANNER = 0;
        int TYPE_HEAD = 1;
        int EGHIT_BOOK = 2;
        int TWO_IMAGE = 9;
        int ONEBOOK = 10;
        int HORIZONTAL_SCROLL = 11;
        int TAGS = 12;
        int FIVE_BOOK = 13;
        int FOUR_BOOK = 4;
        int OTHER_BANNER = 6;
        int ONE_IMG = 14;
        int EGHIT_BOOK_MORE = 15;
        int FOUR_BOOK_MORE = 16;
        int EGHIT_BOOK_DISCOUNTED = 17;
        int SPECIAL = 8;
        int NOTICE = 7;
        int RANK = 5;
        int GUESS_LIKE = 18;
    }

    /**
     * Read at bind time by the tag panel and the limited-free strip, so it should be set before
     * those rows bind.
     */
    public void setSex(String sex) {
        mSex = sex;
    }

    /**
     * Cancels every timer registered by the limited-free strip. Entries are not removed, so a
     * holder bound later puts its new timer under its old key.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            // Each entry is looked up by key because the map is sparse; a null timer is skipped.
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
