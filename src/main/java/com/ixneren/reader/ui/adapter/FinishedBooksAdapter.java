/*
 * Binds the finished-books store page, where each adapter row is a list of book records and the
 * first record's type picks the layout: a banner carousel, a four-slot block with a live sale
 * countdown, or a four-slot block with a header and a "more" link. Binding fills slots from the
 * list until it runs out, hides unused slots, and wires slots and banner pages to book details,
 * web pages or the more-books screen. One handler shared by the whole adapter drives the
 * countdown. Binding a sale row clears its queue, points mTimeLeft at that row's text view and
 * starts a once-a-second repost loop.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixneren.reader.R;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.FinishedBooksMoreActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.utils.DateUtils2;
import com.ixneren.reader.utils.IdPool;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.WeakRefHandler;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinishedBooksAdapter extends BaseRecyclerAdapter<List<FinishedBookResult.DataBean.BookInfo>> {
    /**
     * Values of BookInfo.type on a row's first record. getViewType returns that field directly, so
     * a type outside 0-3 falls to the KB layout in OnCreateViewHolder.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_PRICE = 1;
    public static final int TYPE_SALE = 2;
    public static final int TYPE_TIME_LIMITE = 3;

    private static final int FINISHED_BOOK_MESSAGE = 1;

    /**
     * Countdown view of the most recently bound sale row. The shared handler writes only here, so
     * an earlier sale row keeps its last text once another sale row binds.
     */
    TextView mTimeLeft;

    public FinishedBooksAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Types 1, 2 and unknown types share the KB layout. KBViewHolder reads the type again to
        // choose the header text and the slot order.
        switch (viewType) {
            case TYPE_PRICE:
                holder = new KBViewHolder(parent, R.layout.item_finished_book_kb);
                break;
            case TYPE_SALE:
                holder = new KBViewHolder(parent, R.layout.item_finished_book_kb);
                break;
            case TYPE_TIME_LIMITE:
                holder = new SaleHolder(parent, R.layout.item_finished_book_time_limit);
                break;
            case TYPE_BANNER:
                holder = new BannerViewHolder(parent, R.layout.head_well_chosen);
                break;
            default:
                holder = new KBViewHolder(parent, R.layout.item_finished_book_kb);
        }
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Precondition: every row list is non-empty, because the first record decides the type. An
        // empty list throws IndexOutOfBoundsException here.
        List<FinishedBookResult.DataBean.BookInfo> beanList = getItem(position);
        FinishedBookResult.DataBean.BookInfo bookInfo =beanList.get(0);
        return bookInfo.type;
    }

    /**
     * Shows up to four books of a time-limited row in list order, plus a countdown to the first
     * book's sale_end_time.
     */
    class SaleHolder extends BaseViewHolder<List<FinishedBookResult.DataBean.BookInfo>> {

        @Bind(R.id.ll_finished_book_1) RelativeLayout llBook1;
        @Bind(R.id.ll_finished_book_2) RelativeLayout llBook2;
        @Bind(R.id.ll_finished_book_3) RelativeLayout llBook3;
        @Bind(R.id.ll_finished_book_4) RelativeLayout llBook4;

        private SaleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(List<FinishedBookResult.DataBean.BookInfo> beanList) {
            super.setData(beanList);
            FinishedBookResult.DataBean.BookInfo bookInfo = beanList.get(0);

            // The view is stored in the adapter field so the handler can keep updating it after
            // this method returns.
            mTimeLeft = getItemView().findViewById(R.id.tv_time_left);
            // The text is set at once so the row is not blank before the first handler tick.
            mTimeLeft.setText("距离结束还剩:" + DateUtils2.formatCountdown(bookInfo.sale_end_time));
            // clear any pending countdown before starting a new one
            removeHandler();
            // The message is sent without delay, so the first tick runs right away. After that the
            // handler reposts itself every 1000 ms with the same end time.
            Message message = mHandle.obtainMessage();
            message.what = FINISHED_BOOK_MESSAGE;
            message.obj = bookInfo.sale_end_time;
            mHandle.sendMessage(message);
            holder.setText(R.id.tv_bookname1, bookInfo.book_name).setText(R.id.tv_author1, bookInfo.author_name)
                    .setText(R.id.tv_sell_price1, bookInfo.cur_kb + "K币").setText(R.id.tv_original_price1, bookInfo.old_kb + "K币")
                    .setImageUrl(R.id.iv_book1, bookInfo.cover, R.drawable.default_cover);

            // Each slot's click opens details for the book bound in it. The lambda captures that
            // book, so a rebind replaces the listener with one for the new book.
            ClickUtils.setThrottledClickListener(llBook1, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo.book_id, bookInfo.book_name, 1));

            // An old_kb of 0 means there is no original price to compare, so that text is hidden.
            // Otherwise it is shown again, because a recycled view may have hidden it, and struck
            // through.
            if (bookInfo.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price1, false);
            } else {
                holder.setVisible(R.id.tv_original_price1, true);
                ((TextView) holder.getView(R.id.tv_original_price1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Slots are filled in order and binding stops at the list size. Slots past the list
            // are hidden first.
            llBook2.setVisibility(beanList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            llBook3.setVisibility(beanList.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            llBook4.setVisibility(beanList.size() > 3 ? View.VISIBLE : View.INVISIBLE);
            // With one book the method stops here. Slots 2-4 were already made invisible above.
            if (beanList.size() == 1) {
                return;
            }
            FinishedBookResult.DataBean.BookInfo bookInfo2 = beanList.get(1);
            holder.setText(R.id.tv_bookname2, bookInfo2.book_name).setText(R.id.tv_author2, bookInfo2.author_name)
                    .setText(R.id.tv_sell_price2, bookInfo2.cur_kb + "K币").setText(R.id.tv_original_price2, bookInfo2.old_kb + "K币")
                    .setImageUrl(R.id.iv_book2, bookInfo2.cover, R.drawable.default_cover);

            ClickUtils.setThrottledClickListener(llBook2, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo2.book_id, bookInfo2.book_name, 1));

            if (bookInfo2.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price2, false);
            } else {
                holder.setVisible(R.id.tv_original_price2, true);
                ((TextView) holder.getView(R.id.tv_original_price2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Example: 3 books bind slots 1-3 and return at the size-3 check. Slot 4 keeps
            // whatever an earlier binding left in it, but it stays invisible.
            if (beanList.size() == 2) {
                return;
            }
            FinishedBookResult.DataBean.BookInfo bookInfo3 = beanList.get(2);
            holder.setText(R.id.tv_bookname3, bookInfo3.book_name).setText(R.id.tv_author3, bookInfo3.author_name)
                    .setText(R.id.tv_sell_price3, bookInfo3.cur_kb + "K币").setText(R.id.tv_original_price3, bookInfo3.old_kb + "K币")
                    .setImageUrl(R.id.iv_book3, bookInfo3.cover, R.drawable.default_cover);

            ClickUtils.setThrottledClickListener(llBook3, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo3.book_id, bookInfo3.book_name, 1));

            if (bookInfo3.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price3, false);
            } else {
                holder.setVisible(R.id.tv_original_price3, true);
                ((TextView) holder.getView(R.id.tv_original_price3)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (beanList.size() == 3) {
                return;
            }
            FinishedBookResult.DataBean.BookInfo bookInfo4 = beanList.get(3);
            holder.setText(R.id.tv_bookname4, bookInfo4.book_name).setText(R.id.tv_author4, bookInfo4.author_name)
                    .setText(R.id.tv_sell_price4, bookInfo4.cur_kb + "K币").setText(R.id.tv_original_price4, bookInfo4.old_kb + "K币")
                    .setImageUrl(R.id.iv_book4, bookInfo4.cover, R.drawable.default_cover);

            ClickUtils.setThrottledClickListener(llBook4, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo4.book_id, bookInfo4.book_name, 1));

            if (bookInfo4.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price4, false);
            } else {
                holder.setVisible(R.id.tv_original_price4, true);
                ((TextView) holder.getView(R.id.tv_original_price4)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Shows a header and up to four books from a price or sale row. The slot order comes from the
     * index list kept in random.
     */
    class KBViewHolder extends BaseViewHolder<List<FinishedBookResult.DataBean.BookInfo>> {
        @Bind(R.id.ll_book_1) RelativeLayout llBook1;
        @Bind(R.id.ll_book_2) RelativeLayout llBook2;
        @Bind(R.id.ll_book_3) RelativeLayout llBook3;
        @Bind(R.id.ll_book_4) RelativeLayout llBook4;
        @Bind(R.id.tv_more) TextView mTvMore;
        /**
         * Indices into the bound list, one for each filled slot, in slot order.
         */
        private List<Long> random = new ArrayList<>();

        public KBViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(List<FinishedBookResult.DataBean.BookInfo> beanList) {
            super.setData(beanList);
            random.clear();
            // Type 1 rows show the first four books in list order. If the list is shorter, the
            // early returns below stop before a missing index is read.
            if(getViewType(getPosition()) ==1){
                random.add(Long.valueOf(0));
                random.add(Long.valueOf(1));
                random.add(Long.valueOf(2));
                random.add(Long.valueOf(3));
            }else {
                // Other types take their indices from IdPool.takeIds, asking for min(4, size) out
                // of size. For example, 7 books ask for 4 indices and 3 books ask for 3.
                if(beanList.size()>4){
                    random = IdPool.takeIds(4,beanList.size());
                }else {
                    random = IdPool.takeIds(beanList.size(),beanList.size());
                }
            }

            // The header, the section title and the "more" link all come from the book in slot 1.
            FinishedBookResult.DataBean.BookInfo bookInfo = beanList.get(random.get(0).intValue());
            String title = "";
            // The header text is set only for types 1 and 2 when showTitle is 1. Otherwise it
            // stays empty.
            if(getViewType(getPosition()) ==1 && bookInfo.showTitle == 1){
                title = "特价尝鲜";
            }else if(getViewType(getPosition()) ==2 && bookInfo.showTitle == 1){
                title = "单本畅销";
            }
            // The header bar follows showTitle alone. For types other than 1 and 2 it can
            // therefore appear with empty text.
            if(bookInfo.showTitle == 1){
                holder.setVisible(R.id.ll_item_title,true);
            }else {
                holder.setVisible(R.id.ll_item_title,false);
            }
            holder.setText(R.id.tv_item_title,title);
            holder.setText(R.id.tv_title,bookInfo.title);
            holder.setText(R.id.tv_bookname1, bookInfo.book_name).setText(R.id.tv_author1, bookInfo.author_name)
                    .setText(R.id.tv_sell_price1, bookInfo.cur_kb + "K币").setText(R.id.tv_original_price1, bookInfo.old_kb + "K币")
                    .setImageUrl(R.id.iv_book1, bookInfo.cover, R.drawable.default_cover);
            if (bookInfo.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price1, false);
            } else {
                holder.setVisible(R.id.tv_original_price1, true);
                ((TextView) holder.getView(R.id.tv_original_price1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ClickUtils.setThrottledClickListener(llBook1, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo.book_id, bookInfo.book_name, 1));

            // The section title picks the statistics label, and a title not listed here is tracked
            // with an empty label. A null title throws NullPointerException, because a Java switch
            // on a String dereferences it.
            ClickUtils.setThrottledClickListener(mTvMore, v -> {
                String buttonValue = "";
                switch (bookInfo.title) {
                    case "100K币专区":
                        buttonValue = "单本100更多";
                        break;
                    case "101~499K币专区":
                        buttonValue = "单本100-499更多";
                        break;
                    case "500~999K币专区":
                        buttonValue = "单本500-900更多";
                        break;
                    case "1000K币+专区":
                        buttonValue = "单本1K更多";
                        break;
                    case "出版畅销":
                        buttonValue = "出版更多";
                        break;
                    case "当代经典":
                        buttonValue = "经典更多";
                        break;
                    case "影视原著":
                        buttonValue = "影视更多";
                        break;
                    case "热血青春":
                        buttonValue = "青春更多";
                        break;
                }

                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("书城", buttonValue));
                // Opens the more-books screen with this row's view type and title, so that screen
                // can list the same section.
                FinishedBooksMoreActivity.startActivity(mContext, getViewType(getPosition()), bookInfo.title);
            });

            // INVISIBLE, unlike GONE, keeps the empty slots' space, so the four-slot grid keeps
            // its shape with fewer books.
            llBook2.setVisibility(beanList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            llBook3.setVisibility(beanList.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            llBook4.setVisibility(beanList.size() > 3 ? View.VISIBLE : View.INVISIBLE);
            if (beanList.size() == 1) {
                return;
            }
            // Slots 2-4 read through the same index list. For types other than 1, the slot order
            // therefore follows IdPool's indices rather than list order.
            FinishedBookResult.DataBean.BookInfo bookInfo2 = beanList.get(random.get(1).intValue());
            setText(R.id.tv_bookname2, bookInfo2.book_name).setText(R.id.tv_author2, bookInfo2.author_name)
                    .setText(R.id.tv_sell_price2, bookInfo2.cur_kb + "K币").setText(R.id.tv_original_price2, bookInfo2.old_kb + "K币")
                    .setImageUrl(R.id.iv_book2, bookInfo2.cover, R.drawable.default_cover);
            if (bookInfo2.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price2, false);
            } else {
                holder.setVisible(R.id.tv_original_price2, true);
                ((TextView) holder.getView(R.id.tv_original_price2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ClickUtils.setThrottledClickListener(llBook2, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo2.book_id, bookInfo2.book_name, 1));

            if (beanList.size() == 2) {
                return;
            }
            FinishedBookResult.DataBean.BookInfo bookInfo3 = beanList.get(random.get(2).intValue());
            setText(R.id.tv_bookname3, bookInfo3.book_name).setText(R.id.tv_author3, bookInfo3.author_name)
                    .setText(R.id.tv_sell_price3, bookInfo3.cur_kb + "K币").setText(R.id.tv_original_price3, bookInfo3.old_kb + "K币")
                    .setImageUrl(R.id.iv_book3, bookInfo3.cover, R.drawable.default_cover);
            if (bookInfo3.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price3, false);
            } else {
                holder.setVisible(R.id.tv_original_price3, true);
                ((TextView) holder.getView(R.id.tv_original_price3)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ClickUtils.setThrottledClickListener(llBook3, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo3.book_id, bookInfo3.book_name, 1));

            if (beanList.size() == 3) {
                return;
            }
            FinishedBookResult.DataBean.BookInfo bookInfo4 = beanList.get(random.get(3).intValue());
            setText(R.id.tv_bookname4, bookInfo4.book_name).setText(R.id.tv_author4, bookInfo4.author_name)
                    .setText(R.id.tv_sell_price4, bookInfo4.cur_kb + "K币").setText(R.id.tv_original_price4, bookInfo4.old_kb + "K币")
                    .setImageUrl(R.id.iv_book4, bookInfo4.cover, R.drawable.default_cover);
            if (bookInfo4.old_kb == 0) {
                holder.setVisible(R.id.tv_original_price4, false);
            } else {
                holder.setVisible(R.id.tv_original_price4, true);
                ((TextView) holder.getView(R.id.tv_original_price4)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ClickUtils.setThrottledClickListener(llBook4, v -> BookDetailActivity.startActivity(mContext, "" + bookInfo4.book_id, bookInfo4.book_name, 1));
        }

    }

    /**
     * Shows every record of a banner row as one carousel page.
     */
    class BannerViewHolder extends BaseViewHolder<List<FinishedBookResult.DataBean.BookInfo>> {
        @Bind(R.id.cus_banner)
        CustomBanner mCustomBanner;


        /**
         * Inflates the layout itself with attachToRoot false, leaving it to the RecyclerView to
         * add the view to the parent.
         */
        public BannerViewHolder(ViewGroup inflater, @LayoutRes int resource) {
            super(LayoutInflater.from(inflater.getContext()).inflate(resource,
                    inflater, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(List<FinishedBookResult.DataBean.BookInfo> beanList) {
            super.setData(beanList);


            int rateWidth = ScreenUtils.getScreenWidth(mContext) ;
            // The height is two fifths of the screen width, with integer division done first.
            // Width 1080 gives 1080/5 = 216, times 2.0 = 432. Width 1082 also gives 432, since the
            // remainder is dropped.
            int cellHeight = (int) (rateWidth / 5 * 2.0f);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, cellHeight);

            mCustomBanner.setLayoutParams(params);

            // FinishedBookImageHolderView draws each page. The click index is the page's position
            // in beanList.
            mCustomBanner.setPages(
                    () -> new FinishedBookImageHolderView(), beanList)
                    .setOnItemClickListener(index -> {
                        FinishedBookResult.DataBean.BookInfo bookInfo = beanList.get(index);
                        // Labels are 1-based, so index 0 is tracked as page 1.
                        StatisticsTracker.getInstance().track("ButtonClick",new ButtonClickEvent("书城","单本轮播"+(index+1)));
                        // A record without a url opens book details. A record with a url opens a
                        // web view, and its share fields are copied into a WebShareMode only when
                        // share equals "1".
                        if (TextUtils.isEmpty(bookInfo.url)){
                            BookDetailActivity.startActivity(mContext, bookInfo.book_id+"", bookInfo.book_name, 1);
                        }else {
                            if (!TextUtils.isEmpty(bookInfo.share) && bookInfo.share.equals("1")) {
                                WebShareMode mode = new WebShareMode();
                                mode.share = bookInfo.share;
                                mode.shareUrl = bookInfo.shareUrl;
                                mode.sharetitle = bookInfo.sharetitle;
                                mode.sharecontent = bookInfo.sharecontent;
                                mode.shareicon = bookInfo.shareicon;
                                WebViewActivity.startShareActivity(mContext, bookInfo.url,mode);
                            } else {
                                WebViewActivity.startActivity(mContext, bookInfo.url);
                            }
                        }
                    })
                    //设置指示器的方向居右显示
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }
    }

    /**
     * Handler tied to this adapter through WeakRefHandler. Each FINISHED_BOOK_MESSAGE refreshes
     * mTimeLeft and queues the next tick one second later, so the loop runs until removeHandler
     * empties the queue.
     */
    Handler mHandle = new WeakRefHandler<>(this,new WeakRefHandler.HandlerCallback(){
        @Override
        public void handleMessageByRef(Object ref, Message msg) {
            switch (msg.what) {
                case FINISHED_BOOK_MESSAGE:
                    String endTime = msg.obj.toString();
                    // mTimeLeft stays null until some sale row has bound, so the text update is
                    // skipped in that case.
                    if(mTimeLeft !=null && endTime !=null){
                        mTimeLeft.setText("距离结束还剩:"+ DateUtils2.formatCountdown(endTime));
                    }
                    Message message = mHandle.obtainMessage();
                    message.what = FINISHED_BOOK_MESSAGE;
                    message.obj = endTime;
                    // Each tick schedules the next one with the same end time, and nothing in this
                    // branch ends the loop.
                    mHandle.sendMessageDelayed(message,1000);

                    break;
            }
        }
    });

    /**
     * A null token matches every queued message and callback, so this stops the countdown loop.
     * SaleHolder calls it before starting a new loop, so only one loop is queued at a time.
     */
    public void removeHandler(){
        mHandle.removeCallbacksAndMessages(null);
    }
}
