/*
 * Backs a RecyclerView section of discounted books in which each adapter item is itself a list of
 * books, routed by the first book's type to one of three holders. The holders are a grid of up to
 * eight priced books, a limited-time sale block of up to four books with a live countdown, and a
 * single link to a fuller list. The sale holder points the shared mTimeLeft field at its countdown
 * view and posts a message to mHandle, whose callback redraws that view and reposts the message
 * every second. The loop runs until removeHandler clears the handler's queue, so whoever owns the
 * adapter has to call it to stop the updates.
 */
package com.ixneren.reader.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.FinishedBooksMoreActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.DateUtils2;
import com.ixneren.reader.utils.WeakRefHandler;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 精品好书adapter
 */

public class DisCoverGoodBooksAdapter extends BaseRecyclerAdapter<List<FinishedBookResult.DataBean.BookInfo>> {

    /**
     * Values of BookInfo.type on a group's first book; getViewType returns them and
     * OnCreateViewHolder switches on them to pick a holder.
     */
    public static final int TYPE_PRICE = 1;
    public static final int TYPE_SALE = 2;
    public static final int TYPE_TIME_LIMITE = 3;
    public static final int TYPE_MORE = 4;

    /**
     * Shared by all ViewHolders and set up once in initFormat; getString uses it to print prices
     * given in hundredths.
     */
    private DecimalFormat formater;
    private Context mContext;

    /**
     * Countdown view of whichever SaleHolder bound most recently. SaleHolder.setData writes it and
     * every handler tick reads it; it is null until a sale block binds.
     */
    TextView mTimeLeft;

    // Refreshes the countdown text once per second
    Handler mHandle = new WeakRefHandler<>(this, new WeakRefHandler.HandlerCallback<DisCoverGoodBooksAdapter>() {
        @Override
        public void handleMessageByRef(DisCoverGoodBooksAdapter ref, Message mes) {
            // Only what == 1 is handled; obj carries the sale end time, which is passed to
            // formatCountdown to build the text.
            switch (mes.what) {
                case 1:
                    String time = mes.obj.toString();
                    if (mTimeLeft != null && time != null) {
                        Spanned text = Html.fromHtml("<font color='#ffffff' size='20'><big>" + "特惠·限时抢购" + "</big></font>" +
                                "<br/>" +
                                "<font color='#ffffff' >" + "距离结束还剩:" + DateUtils2.formatCountdown(time) + "</font>");
                        mTimeLeft.setText(text);
                    }
                    // The same end time is reposted unchanged, so each redraw is recomputed from
                    // it. The message is requeued even when mTimeLeft is null, and only
                    // removeHandler ends the loop.
                    Message message = mHandle.obtainMessage();
                    message.what = 1;
                    message.obj = time;
                    mHandle.sendMessageDelayed(message, 1000);
                    break;
                default:
                    break;
            }
        }
    });

    /**
     * initFormat runs here, before any ViewHolder can bind, because getString depends on formater.
     */
    public DisCoverGoodBooksAdapter(Context context) {
        super(context);
        mContext = context;
        initFormat();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // This view is inflated for every view type but used only by the ViewHolder branches; the
        // sale and more holders inflate their own layouts against the parent.
        View view = View.inflate(mContext, R.layout.item_discover_goodbooks, null);
        BaseViewHolder holder = null;
        // TYPE_PRICE, TYPE_SALE and any unknown type all share the eight-slot ViewHolder layout.
        switch (viewType) {
            case TYPE_PRICE:
                holder = new ViewHolder(view);
                break;

            case TYPE_SALE:
                holder = new ViewHolder(view);
                break;
            case TYPE_TIME_LIMITE:
                holder = new SaleHolder(parent, R.layout.item_discover_goodbook_stime_limit);
                break;
            case TYPE_MORE:
                holder = new MoreViewHolder(parent, R.layout.item_discover_goodbook_more);
                break;
            default:
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Each adapter item is a whole group, and the group's first book decides the layout, so an
        // empty group would throw here.
        List<FinishedBookResult.DataBean.BookInfo> moduleDatas = getItem(position);
        return moduleDatas.get(0).type;
    }


    /**
     * With at most one fraction digit and FLOOR rounding, extra digits are cut off rather than
     * rounded. For example, 12.34 prints as 12.3 and 12.05 as 12, because a trailing zero is not
     * shown.
     */
    private void initFormat() {
        formater = new DecimalFormat();
        formater.setMaximumFractionDigits(1);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
    }

    /**
     * Passing null removes every pending message and callback on mHandle. SaleHolder also calls
     * this before starting a new loop, so only one loop runs at a time.
     */
    public void removeHandler() {
        mHandle.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a titled grid of up to eight books with current prices and struck-through original
     * prices. Slots 2 to 4 keep their space when empty, while slots 5 to 8 collapse unless the
     * group has more than four books.
     */
    class ViewHolder extends BaseViewHolder<List<FinishedBookResult.DataBean.BookInfo>> {

        @Bind(R.id.tv_sort_title)
        TextView mTvTitle;
        @Bind(R.id.iv_title)
        ImageView mIvTitle;
        @Bind(R.id.tv_original_price1)
        TextView mTvOriginalPrice1;
        @Bind(R.id.tv_original_price2)
        TextView mTvOriginalPrice2;
        @Bind(R.id.tv_original_price3)
        TextView mTvOriginalPrice3;
        @Bind(R.id.tv_original_price4)
        TextView mTvOriginalPrice4;
        @Bind(R.id.tv_original_price5)
        TextView mTvOriginalPrice5;
        @Bind(R.id.tv_original_price6)
        TextView mTvOriginalPrice6;
        @Bind(R.id.tv_original_price7)
        TextView mTvOriginalPrice7;
        @Bind(R.id.tv_original_price8)
        TextView mTvOriginalPrice8;
        @Bind(R.id.tv_new_price8)
        TextView mTvNewPrice8;

        /**
         * Holds the group from the latest setData. The click listeners read it at click time, so
         * listeners attached once in the constructor follow each rebind.
         */
        List<FinishedBookResult.DataBean.BookInfo> goodBooksData;
        @Bind(R.id.cl_book1)
        ConstraintLayout mClBook1;
        @Bind(R.id.cl_book2)
        ConstraintLayout mClBook2;
        @Bind(R.id.cl_book3)
        ConstraintLayout mClBook3;
        @Bind(R.id.cl_book4)
        ConstraintLayout mClBook4;
        @Bind(R.id.cl_book5)
        ConstraintLayout mClBook5;
        @Bind(R.id.cl_book6)
        ConstraintLayout mClBook6;
        @Bind(R.id.cl_book7)
        ConstraintLayout mClBook7;
        @Bind(R.id.cl_book8)
        ConstraintLayout mClBook8;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's existing flags, so anti-aliasing is passed together
            // with strike-through to keep it.
            mTvOriginalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice7.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice8.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Each listener is tied to a fixed index into goodBooksData rather than to a
            // particular book.
            setOnBookClickListener(mClBook1, 0);
            setOnBookClickListener(mClBook2, 1);
            setOnBookClickListener(mClBook3, 2);
            setOnBookClickListener(mClBook4, 3);
            setOnBookClickListener(mClBook5, 4);
            setOnBookClickListener(mClBook6, 5);
            setOnBookClickListener(mClBook7, 6);
            setOnBookClickListener(mClBook8, 7);
        }

        private void setOnBookClickListener(View view, int position) {
            ClickUtils.setThrottledClickListener(view, v -> {
                // Ignores taps on slots that have no book: a tap on slot 6 (index 5) of a
                // three-book group does nothing.
                if (goodBooksData.size() > position) {
                    BookDetailActivity.startActivity(mContext, goodBooksData.get(position).book_id, goodBooksData.get(position).book_name, 1);
                }
            });
        }

        @Override
        public void setData(List<FinishedBookResult.DataBean.BookInfo> data) {
            super.setData(data);
            goodBooksData = data;
            // Assumes a non-empty group, because the title comes from the first book and slot 1 is
            // never hidden.
            mTvTitle.setText(data.get(0).title);
            // INVISIBLE rather than GONE keeps the first row's spacing when it has fewer than four
            // books.
            mClBook2.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            mClBook3.setVisibility(data.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            mClBook4.setVisibility(data.size() > 3 ? View.VISIBLE : View.INVISIBLE);
            setBookData(R.id.tv_new_price1, R.id.tv_bookname1, R.id.iv_cover1, R.id.tv_original_price1, 0);
            setBookData(R.id.tv_new_price2, R.id.tv_bookname2, R.id.iv_cover2, R.id.tv_original_price2, 1);
            setBookData(R.id.tv_new_price3, R.id.tv_bookname3, R.id.iv_cover3, R.id.tv_original_price3, 2);
            setBookData(R.id.tv_new_price4, R.id.tv_bookname4, R.id.iv_cover4, R.id.tv_original_price4, 3);
            setBookData(R.id.tv_new_price5, R.id.tv_bookname5, R.id.iv_cover5, R.id.tv_original_price5, 4);
            setBookData(R.id.tv_new_price6, R.id.tv_bookname6, R.id.iv_cover6, R.id.tv_original_price6, 5);
            setBookData(R.id.tv_new_price7, R.id.tv_bookname7, R.id.iv_cover7, R.id.tv_original_price7, 6);
            setBookData(R.id.tv_new_price8, R.id.tv_bookname8, R.id.iv_cover8, R.id.tv_original_price8, 7);
        }

        /**
         * Fills one slot from the book at position through the base holder's chained setters. The
         * original price is shown only when old_kb is non-zero, and both prices go through
         * getString.
         */
        private void setBookData(int id_new_price, int id_bookname, int id_cover, int id_original_price, int position) {
            // Slots past the list length are left untouched; setData hides the unused ones among
            // slots 2 to 4.
            if (goodBooksData.size() > position) {
                holder.setText(id_new_price, getString(goodBooksData.get(position).cur_kb))
                        .setText(id_bookname, goodBooksData.get(position).book_name)
                        .setImageUrl(id_cover, goodBooksData.get(position).cover)
                        .setVisible(id_original_price, goodBooksData.get(position).old_kb != 0)
                        .setText(id_original_price, getString(goodBooksData.get(position).old_kb));
            }

            // This runs on every slot call with the same outcome: with four or fewer books, slots
            // 5 to 8 are GONE, so the second row takes no space.
            if (this.goodBooksData.size() > 4) {
                mClBook5.setVisibility(View.VISIBLE);
                mClBook6.setVisibility(View.VISIBLE);
                mClBook7.setVisibility(View.VISIBLE);
                mClBook8.setVisibility(View.VISIBLE);
            } else {
                mClBook5.setVisibility(View.GONE);
                mClBook6.setVisibility(View.GONE);
                mClBook7.setVisibility(View.GONE);
                mClBook8.setVisibility(View.GONE);
            }
        }

        @SuppressLint("DefaultLocale")
        private String getString(int price) {
            String priceStr;
            if (price % 100 == 0) {
                priceStr = price / 100 + "元";
            } else {
                priceStr = formater.format(BigDecimal.valueOf(price, 2)) + "元";
            }
            return priceStr;
        }
    }

    /**
     * Limited-time block of up to four books, with prices shown as raw K币 amounts rather than
     * converted from hundredths. A countdown header above the books is driven by mHandle.
     */
    class SaleHolder extends BaseViewHolder<List<FinishedBookResult.DataBean.BookInfo>> {


        @Bind(R.id.cl_finished_book_1)
        ConstraintLayout clBook1;
        @Bind(R.id.cl_finished_book_2)
        ConstraintLayout clBook2;
        @Bind(R.id.cl_finished_book_3)
        ConstraintLayout clBook3;
        @Bind(R.id.cl_finished_book_4)
        ConstraintLayout clBook4;

        private SaleHolder(ViewGroup parent, int res) {
            super(parent, res);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(List<FinishedBookResult.DataBean.BookInfo> data) {
            super.setData(data);
            FinishedBookResult.DataBean.BookInfo info = data.get(0);
            // Points the adapter-wide mTimeLeft at this holder's view, so the running loop updates
            // whichever sale block bound last.
            mTimeLeft = getItemView().findViewById(R.id.tv_time_left);
            // Draws the first frame immediately; the handler then repeats the same computation
            // each second.
            Spanned text = Html.fromHtml("<font color=\"#ffffff\"><big>" + "特惠·限时抢购" + "</big></font>" +
                    "<br/>" +
                    "<font color='#ffffff' size='6'>" + "距离结束还剩:" + DateUtils2.formatCountdown(info.sale_end_time) + "</font>");
            mTimeLeft.setText(text);
            Message msg = mHandle.obtainMessage();
            msg.what = 1;
            msg.obj = info.sale_end_time;
            // The cleared queue does not yet contain msg, which is only queued by sendMessage
            // below. A rebind therefore restarts the loop with the new end time instead of running
            // two loops.
            removeHandler();
            // Sent without delay, so the handler redraws at once and then every 1000 ms.
            mHandle.sendMessage(msg);
            holder.setText(R.id.tv_bookname1, info.book_name)
                    .setText(R.id.tv_author1, info.author_name)
                    .setText(R.id.tv_sell_price1, info.cur_kb + "K币")
                    .setText(R.id.tv_original_price1, info.old_kb + "K币")
                    .setImageUrl(R.id.iv_book1, info.cover, R.drawable.default_cover);
            // The listener is reset on every bind so that it captures the book now in this slot;
            // book_id is turned into a string with + "".
            ClickUtils.setThrottledClickListener(clBook1, v -> BookDetailActivity.startActivity(mContext, info.book_id + "", info.book_name, 1));

            // A zero old_kb hides the original price. Otherwise setFlags replaces the paint's
            // flags, leaving only strike-through set.
            if (info.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price1, false);
            } else {
                holder.setVisible(R.id.tv_original_price1, true);
                TextView old = holder.getView(R.id.tv_original_price1);
                old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Slot visibility is decided before any early return, so a short group still hides its
            // unused slots.
            clBook2.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            clBook3.setVisibility(data.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            clBook4.setVisibility(data.size() > 3 ? View.VISIBLE : View.INVISIBLE);
            // Stops early for short lists; the later slots were hidden just above.
            if (data.size() == 1) {
                return;
            }
            // Slots 2 to 4 repeat slot 1's steps, each guarded by the size check before it.
            FinishedBookResult.DataBean.BookInfo info1 = data.get(1);
            holder.setText(R.id.tv_bookname2, info1.book_name)
                    .setText(R.id.tv_author2, info1.author_name)
                    .setText(R.id.tv_sell_price2, info1.cur_kb + "K币")
                    .setText(R.id.tv_original_price2, info1.old_kb + "K币")
                    .setImageUrl(R.id.iv_book2, info1.cover, R.drawable.default_cover);

            if (info1.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price2, false);
            } else {
                holder.setVisible(R.id.tv_original_price2, true);
                TextView old = holder.getView(R.id.tv_original_price2);
                old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            ClickUtils.setThrottledClickListener(clBook2, v -> BookDetailActivity.startActivity(mContext, info1.book_id + "", info1.book_name, 1));
            if (data.size() == 2) {
                return;
            }
            FinishedBookResult.DataBean.BookInfo info2 = data.get(2);
            holder.setText(R.id.tv_bookname3, info2.book_name)
                    .setText(R.id.tv_author3, info2.author_name)
                    .setText(R.id.tv_sell_price3, info2.cur_kb + "K币")
                    .setText(R.id.tv_original_price3, info2.old_kb + "K币")
                    .setImageUrl(R.id.iv_book3, info2.cover, R.drawable.default_cover);

            if (info2.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price3, false);
            } else {
                holder.setVisible(R.id.tv_original_price3, true);
                TextView old = holder.getView(R.id.tv_original_price3);
                old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            ClickUtils.setThrottledClickListener(clBook3, v -> BookDetailActivity.startActivity(mContext, info2.book_id + "", info2.book_name, 1));
            if (data.size() == 3) {
                return;
            }
            // Reached only when the group has four or more books; books after the fourth are never
            // shown by this holder.
            FinishedBookResult.DataBean.BookInfo info3 = data.get(3);
            holder.setText(R.id.tv_bookname4, info3.book_name)
                    .setText(R.id.tv_author4, info3.author_name)
                    .setText(R.id.tv_sell_price4, info3.cur_kb + "K币")
                    .setText(R.id.tv_original_price4, info3.old_kb + "K币")
                    .setImageUrl(R.id.iv_book4, info3.cover, R.drawable.default_cover);

            if (info3.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price4, false);
            } else {
                holder.setVisible(R.id.tv_original_price4, true);
                TextView old = holder.getView(R.id.tv_original_price4);
                old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            ClickUtils.setThrottledClickListener(clBook4, v -> BookDetailActivity.startActivity(mContext, info3.book_id + "", info3.book_name, 1));
        }
    }

    /**
     * Has no setData override and only shows a link. Its throttled click opens the more-books
     * screen with the fixed arguments 2 and 单本畅销.
     */
    class MoreViewHolder extends BaseViewHolder<List<FinishedBookResult.DataBean.BookInfo>> {

        @Bind(R.id.tv_more_books)
        TextView mTvMoreBooks;

        public MoreViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            ButterKnife.bind(this, itemView);
            ClickUtils.setThrottledClickListener(mTvMoreBooks, v -> FinishedBooksMoreActivity.startActivity(mContext, 2, "单本畅销"));
        }
    }
}
