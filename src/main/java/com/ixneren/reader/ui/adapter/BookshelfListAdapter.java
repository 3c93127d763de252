/*
 * Feeds a RecyclerView bookshelf from a list of BookShelf entries, with an optional ad row first
 * and an add-book row always last. refreshAD sets up an ad proxy whose load and dismiss callbacks
 * call notifyDataSetChanged. getItemCount, getItemViewType and onBindViewHolder each re-check
 * adRequestSucessfull, and while it holds they shift book indexes by one. onCreateViewHolder picks
 * one of three holder classes by view type, and each holder sets its own click handling. Book rows
 * build a status line from data type, book status and update time, and local books show reading
 * progress instead.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.lordalio.config.ADConfig;
import com.lordalio.config.ADSwitcher;
import com.jakewharton.rxbinding.view.RxView;
import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.ADProxyFactory;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.interfaces.ADListenerAdapter;
import com.belsara.gluepudding.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import test.greenDAO.bean.BookShelf;

@SuppressWarnings("ALL")
public class BookshelfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code falls back to an add-book row.
     */
    public final int VIEW_TYPE_BOOK = 0;
    public final int VIEW_TYPE_ADDBOOK = 1;
    public final int VIEW_TYPE_AD = 2;
    private List<BookShelf> mList;
    private Context mContext;
    private ADProxy adProxy;
    /**
     * Cached result of ADConfig.getShowAD from the last refreshAD call; it is false until
     * refreshAD runs, so no ad row appears before then.
     */
    private boolean showAD = false;

    public BookshelfListAdapter(Context context, List<BookShelf> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Drops a proxy whose request already succeeded, reads the ad switch, and when ads are on
     * creates a new proxy for the bookshelf slot and starts loading it. When ads are off, showAD
     * stays false, and that alone keeps the ad row hidden even if an old proxy remains.
     */
    public void refreshAD() {
        if (adProxy != null && adProxy.hasRequestSuccess()) {
            adProxy = null;
        }
        showAD = ADConfig.getShowAD(mContext);
        if (showAD) {
            String channel = ADSwitcher.getChannel("location_book_shelf");
            adProxy = ADProxyFactory.create("location_book_shelf",
                    channel, ADSwitcher.getkey("location_book_shelf", channel),
                    ADSwitcher.getAppID(channel));

            if (adProxy != null) {
                // Both callbacks refresh the whole list because a loaded or dismissed ad changes
                // the item count and shifts every book position by one.
                adProxy.setListener(new ADListenerAdapter() {
                    @Override
                    public void onADLoaded(ADData adData) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onAdDismiss() {
                        notifyDataSetChanged();
                    }

                });
                adProxy.loadAD(mContext);
            }
        }
    }

    /**
     * Example with three books: with an ad, position 0 is the ad, 1 to 3 are books and 4 is
     * add-book; without an ad, 0 to 2 are books and 3 is add-book. An empty list gives the
     * add-book type for every position.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.size() == 0) {
            return VIEW_TYPE_ADDBOOK;
        }
        if (adRequestSucessfull()) {
            if (position == 0) {
                return VIEW_TYPE_AD;
            } else if (position == mList.size() + 1) {
                return VIEW_TYPE_ADDBOOK;
            } else {
                return VIEW_TYPE_BOOK;
            }
        } else {
            if (position == mList.size()) {
                return VIEW_TYPE_ADDBOOK;
            } else {
                return VIEW_TYPE_BOOK;
            }
        }
    }

    /**
     * True only when there is at least one book, ads are switched on and the current proxy reports
     * a successful request, so an empty shelf never shows an ad row.
     */
    private boolean adRequestSucessfull() {
        return mList.size() > 0 && showAD && adProxy != null && adProxy.hasRequestSuccess();
    }

    /**
     * Rows are inflated without a parent, so the root may have no layout params yet, a case
     * AddBookViewHolder checks for.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BOOK) {
            View view = View.inflate(mContext, R.layout.bookshelf_list_item_new, null);
            return new Item1ViewHolder(view);
        } else if (viewType == VIEW_TYPE_ADDBOOK) {
            View view = View.inflate(mContext, R.layout.item_bookshelf_addbook, null);
            return new AddBookViewHolder(view);
        } else if (viewType == VIEW_TYPE_AD) {
            View view = View.inflate(mContext, R.layout.item_bookshelf_adview, null);
            return new BookShelfAdViewHolder(view);
        } else {
            View view = View.inflate(mContext, R.layout.item_bookshelf_addbook, null);
            return new AddBookViewHolder(view);
        }
    }

    /**
     * Dispatches on the holder's class rather than the position. While an ad is shown, book rows
     * read mList at position - 1 because position 0 is the ad, and the size checks skip binding
     * when the index falls past the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Item1ViewHolder) {
            Item1ViewHolder itemViewHolder = (Item1ViewHolder) holder;
            if (adRequestSucessfull()) {
                if (mList.size() > position - 1) {
                    itemViewHolder.bindData(mContext, mList.get(position - 1));
                }
            } else {
                if (mList.size() > position) {
                    itemViewHolder.bindData(mContext, mList.get(position));
                }
            }

        } else if (holder instanceof AddBookViewHolder) {
            AddBookViewHolder addBookViewHolder = (AddBookViewHolder) holder;
            addBookViewHolder.bindData();
        } else if (holder instanceof BookShelfAdViewHolder) {
            BookShelfAdViewHolder bookShelfAdViewHolder = (BookShelfAdViewHolder) holder;
            bookShelfAdViewHolder.bindAdData(mContext, adProxy.getAD());
        }
    }

    /**
     * One slot per book plus the add-book row, plus one more for the ad: three books give 5 with
     * an ad and 4 without, and an empty list gives 1.
     */
    @Override
    public int getItemCount() {
        int adCount = adRequestSucessfull() ? 1 : 0;
        return (adCount != 0 ? mList.size() + 2 : mList.size() + 1);
    }

    /**
     * Row holder for the single ad slot; its clicks and exposure are reported through the
     * adapter's shared adProxy field.
     */
    public class BookShelfAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ad_container)
        ViewGroup container;
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_ad_title)
        TextView tv_ad_title;
        @Bind(R.id.tv_ad_subtitle)
        TextView tv_ad_subtitle;
        @Bind(R.id.iv_ad_from)
        TextView iv_ad_from;

        public BookShelfAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills title, description and image from adData, sizes the cover to the proxy's aspect
         * ratio, then registers the parent view and reports an exposure.
         */
        public void bindAdData(Context context, ADData adData) {
            ClickUtils.setThrottledClickListener(itemView, click -> {
                if (adProxy != null) {
                    adProxy.onClicked(iv_cover);
                }
            });

            tv_ad_title.setText(adData.getTitle());
            tv_ad_subtitle.setText(adData.getDesc());
            // Width over height of the proxy's parameters, or 0.7 with no proxy; for example,
            // parameters of 640 by 480 give about 1.33, so a cover 150 high becomes 200 wide.
            float scaleF = adProxy != null ? (float) (adProxy.getParamers().width * 1.0 / (adProxy.getParamers().height * 1.0)) : 0.7f;
            ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
            // Only the width changes; the height already in the layout params stays as it is and
            // drives the result.
            layoutParams.width = (int) (layoutParams.height * scaleF);
            layoutParams.height = (int) (layoutParams.height);
            iv_cover.setLayoutParams(layoutParams);
            ImageLoadUtil.displayImage(iv_cover, adData.getImage(), R.drawable.default_cover);
            if (adProxy != null) {
                adProxy.setParentView(container);
                if (adProxy.getParamers().channel.equals("CHANNEL_TOUTIAO")){// 头条单独处理
                    ArrayList<View> views = new ArrayList<>();
                    views.add(container);
                    views.add(tv_ad_title);
                    views.add(tv_ad_subtitle);
                    views.add(iv_cover);
                    adProxy.setClickListView(views);
                }
                // Exposure is reported on every bind, so a row that is rebound after scrolling
                // reports again.
                adProxy.onExposured(iv_cover);
            }
        }

    }

    /**
     * Holder for the add-book row; it fills the whole list height when it is the only item and
     * wraps its content otherwise.
     */
    public class AddBookViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_addbook)
        RelativeLayout rl_addbook;

        public AddBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks are throttled by ClickUtils; each accepted click logs a button-click
            // statistics event for the bookshelf page and then opens the add-book menu.
            ClickUtils.setThrottledClickListener(itemView, click -> {
                StatisticsTracker.getInstance().track("ButtonClick",
                        new ButtonClickEvent("书架页", "添加书籍"));
                ReaderUtils.showAddBookMenu(mContext);
            });
            ViewGroup.LayoutParams layoutParams = rl_addbook.getLayoutParams();
            // An item count of 1 means the shelf is empty. Params are created if the inflated root
            // has none, but in the wrap case missing params are left alone.
            if (getItemCount() == 1) {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                rl_addbook.setLayoutParams(layoutParams);
            } else {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rl_addbook.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Repeats the constructor's sizing because a recycled holder may be bound after the shelf
         * size has changed, for example from empty to one book.
         */
        public void bindData() {

            ViewGroup.LayoutParams layoutParams = rl_addbook.getLayoutParams();
            if (getItemCount() == 1) {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                rl_addbook.setLayoutParams(layoutParams);
            } else {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rl_addbook.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Holder for one shelf entry; its click behaviour and labels depend on the entry's data type
     * and book status.
     */
    public class Item1ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_bookname)
        TextView tv_bookname;
        @Bind(R.id.tv_update)
        TextView tv_update;
        @Bind(R.id.iv_tag1)
        TextView iv_tag1;
        @Bind(R.id.iv_tag2)
        TextView iv_tag2;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Click and long-click handlers are set again on every bind so they capture the entry now
         * shown, not the one a recycled holder showed before.
         */
        public void bindData(Context context, BookShelf bookShelf) {
            ClickUtils.setThrottledClickListener(itemView, click -> {
                // Types 2 and 5 open the reader and are logged; local books open by the whole
                // entry, others by book id, chapter and progress. Types 1 and 3 open the entry's
                // ad URL in a web view, 4 opens book details, and any other type does nothing.
                switch (bookShelf.getData_type()) {
                    case 2:
                    case 5:
                        if (bookShelf.getIsLocalBook()) {// 本地书
                            ReaderMainActivity.startActivity(context, bookShelf);
                        } else {
                            ReaderMainActivity.startActivity(itemView.getContext(), bookShelf.getBookid(), bookShelf.getChapterid(), bookShelf.getProgress());
                        }

                        StatisticsTracker.getInstance().track("viewBookshelf", bookShelf);
                        break;
                    case 1:
                    case 3:
                        WebViewActivity.startActivity(context, bookShelf.getAd_url());
                        break;
                    case 4://推荐
                        BookDetailActivity.startActivity(context, bookShelf.getBookid() + "", bookShelf.getBookname(), 1);
                        break;
                }
            });
            // Long presses within 500 ms of the last accepted one are dropped. Local books get the
            // set-top dialog, types 2, 4 and 5 get the manage dialog, and the rest get the delete
            // dialog.
            RxView.longClicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (bookShelf.getIsLocalBook()) {
                            ReaderUtils.showSetTopDialog(context, bookShelf);
                        } else {
                            if (bookShelf.getData_type() == 2 || bookShelf.getData_type() == 4 || bookShelf.getData_type() == 5) {
                                ReaderUtils.showManageBookDialog(context, bookShelf);
                            } else {
                                ReaderUtils.showDeleteDialog(context, bookShelf);
                            }
                        }
                    });
            // The status line is built up in this builder: first an author or a relative update
            // time, then type-specific text, then the latest chapter name.
            StringBuilder stringBuilder = new StringBuilder();
            // Only types 2, 4 and 5 get this first part: book status "03" gives the author, and
            // any other status gives how long ago the last chapter arrived.
            if (bookShelf.getData_type() == 2 || bookShelf.getData_type() == 4 || bookShelf.getData_type() == 5) {
                if ("03".equals(bookShelf.getBook_status())) {
                    stringBuilder.append(bookShelf.getAuthor());
                } else {
                    long last_update_chapter_time = bookShelf.getLast_update_chapter_time();
                    long currentTime = System.currentTimeMillis();
                    long time = 0;
                    // Counts whole hours since the last chapter update, truncated: 5 hours ago is
                    // 18,000,000 ms, which gives 5. A missing or zero timestamp leaves 0, which
                    // shows the within-an-hour text.
                    if (last_update_chapter_time > 0) {
                        time = (currentTime - last_update_chapter_time) / 1000 / 60 / 60;
                    }
                    if (time <= 0) {
                        stringBuilder.append("1小时内更新");
                    } else if (time > 0 && time < 24) {
                        stringBuilder.append(time);
                        stringBuilder.append("小时前更新");
                    } else {
                        // Hours become whole days, so 50 hours gives 2; past 31 days nothing is
                        // appended.
                        time = time / 24;
                        if (time > 0 && time <= 31) {
                            stringBuilder.append(time);
                            stringBuilder.append("天前更新");
                        }
                    }
                }
            }

            // Both tags are hidden first so a recycled row never keeps a tag from its previous
            // entry.
            iv_tag1.setVisibility(View.GONE);
            iv_tag2.setVisibility(View.GONE);
            // Type -1 adds the latest chapter name, 1 and 3 add the author and a promotion tag, 2
            // adds a pinned tag and 4 adds a recommendation tag.
            switch (bookShelf.getData_type()) {
                case -1:
                    stringBuilder.append(bookShelf.getLastUpdateChatperName());
                    break;
                case 1:
                case 3:
                    stringBuilder.append(bookShelf.getAuthor());
                    iv_tag1.setVisibility(View.VISIBLE);
                    iv_tag1.setBackgroundResource(R.drawable.bg_tuiguang);
                    iv_tag1.setText("推广");
                    break;
                case 2:
                    iv_tag1.setVisibility(View.VISIBLE);
                    iv_tag1.setBackgroundResource(R.drawable.bg_zhiding);
                    iv_tag1.setText("置顶");
                    break;
                case 4://推荐
                    iv_tag1.setVisibility(View.VISIBLE);
                    iv_tag1.setBackgroundResource(R.drawable.bg_tuijian);
                    iv_tag1.setText("推荐");
                    break;
            }


            // For any non-null status other than "03", shows the update tag when flagged and
            // appends the latest chapter name, after a backslash if text is already there.
            if (bookShelf.getBook_status() != null) {
                if (!"03".equals(bookShelf.getBook_status())) {
                    if (bookShelf.getUpdate()) {
                        iv_tag2.setVisibility(View.VISIBLE);
                        iv_tag2.setBackgroundResource(R.drawable.bg_gengxin);
                        iv_tag2.setText("更新");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("\\");
                    }
                    stringBuilder.append(bookShelf.getLastUpdateChatperName());
                }
            }
            tv_bookname.setText(bookShelf.getBookname());
            tv_update.setText(stringBuilder.toString());
            // Local books get their own placeholder cover while the image loads.
            if (bookShelf.getIsLocalBook()) {
                Glide.with(context).load(bookShelf.getCover()).placeholder(R.drawable.local_book_img).into(iv_cover);
            } else {
                Glide.with(context).load(bookShelf.getCover()).placeholder(R.drawable.default_cover).into(iv_cover);
            }
            // For local books the progress text replaces the status line set above.
            if (bookShelf.getIsLocalBook()) {
                // A zero last chapter id would divide by zero below, so 0% is shown instead.
                if (bookShelf.getLastUpdateChatperId() == 0) {
                    tv_update.setText("进度:0%");
                } else {
                    // Chapters before the current one count fully, and the current one adds its
                    // progress share: chapterid 3, lastUpdateChatperId 10 and progress 50 give
                    // 2*100/10 + 50/10 = 25, shown as 进度:25.00%.
                    double read_precent = ((bookShelf.getChapterid() - 1) * 100.0 / bookShelf.getLastUpdateChatperId())
                            + (bookShelf.getProgress() * 1.0 / bookShelf.getLastUpdateChatperId());
                    tv_update.setText(String.format("进度:%.2f", read_precent) + "%");
                }
            }
        }
    }
}
