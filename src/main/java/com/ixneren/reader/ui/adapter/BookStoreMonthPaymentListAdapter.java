/*
 * Shows the month-payment book store as a list of sections, each drawn by one of three view holder
 * kinds chosen from the item's numeric type. Books of a section go into fixed slots or a sliding
 * banner. Tapping a book opens BookDetailActivity, and a section's "check more" view opens
 * MontPaymentTwoLevelActivity with the section's key, value, name and child nodes. The adapter
 * only picks and creates holders; each holder binds its item in setData, which calls super.setData
 * before bindData.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixneren.reader.R;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.MontPaymentTwoLevelActivity;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Each item's type field drives both getViewType and OnCreateViewHolder, so holders are created
 * per type and then reused only for items of that same type.
 */
public class BookStoreMonthPaymentListAdapter extends BaseRecyclerAdapter<MonthPaymentBookStoreData.MonthPaymentStoreItem> {


    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public BookStoreMonthPaymentListAdapter(Context context) {
        super(context);
    }

    /**
     * With SOURCE retention the annotation is gone after compiling, so values outside 1 to 7 are
     * caught only by lint, not at run time.
     */
    @IntDef({ITEM_TYPE.CHOICEECOMMEND, ITEM_TYPE.HOTSERIALIZE,
            ITEM_TYPE.HOTEND, ITEM_TYPE.BOYCHOICE
            , ITEM_TYPE.GIRLCHOICE, ITEM_TYPE.PERSONALITYCHOICE, ITEM_TYPE.BANNER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int CHOICEECOMMEND = 1;
        int HOTSERIALIZE = 2;
        int HOTEND = 3;
        int BOYCHOICE = 4;
        int GIRLCHOICE = 5;
        int PERSONALITYCHOICE = 6;
        int BANNER = 7;
    }

    @Override
    public int getViewType(int position) {
        // The item's own type is the view type, so it must match a case in OnCreateViewHolder to
        // get its intended layout.
        return getItem(position).type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            // These three types share one layout with three book slots, and HotAndRecommend
            // binds up to three and hides the rest.
            case ITEM_TYPE.CHOICEECOMMEND:
            case ITEM_TYPE.HOTSERIALIZE:
            case ITEM_TYPE.HOTEND:
                baseViewHolder = new BaseHotAndRecommendViewHolder(parent, R.layout.item_bookstore_monthpayment_hot);
                break;
            case ITEM_TYPE.BOYCHOICE:
            case ITEM_TYPE.GIRLCHOICE:
            case ITEM_TYPE.PERSONALITYCHOICE:
                baseViewHolder = new BaseChoiceViewHolder(parent, R.layout.item_bookstore_monthpayment_girlandboy);
                break;
            case ITEM_TYPE.BANNER:
                baseViewHolder = new BaseBannerViewHolder(parent, R.layout.item_bookstore_monthpayment_banner);
                break;
            // Any type outside the seven constants falls back to the banner holder, which then
            // binds that item's list as banner pages.
            default:
                baseViewHolder = new BaseBannerViewHolder(parent, R.layout.item_bookstore_monthpayment_banner);
                break;
        }
        return baseViewHolder;
    }

    /**
     * Binds a section with a title, an optional "check more" link and up to three book rows, each
     * with name, intro, author, category and cover.
     */
    public class BaseHotAndRecommendViewHolder extends BaseViewHolder<MonthPaymentBookStoreData.MonthPaymentStoreItem> {
        public BaseHotAndRecommendViewHolder(ViewGroup parent, @LayoutRes int resId) {
            // Inflating with attachToRoot false lets the RecyclerView attach the view itself while
            // still using the parent's layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        }

        @Override
        public void setData(MonthPaymentBookStoreData.MonthPaymentStoreItem monthPaymentStoreItem) {
            super.setData(monthPaymentStoreItem);
            bindData(getContext(), monthPaymentStoreItem);
        }

        /**
         * Visibility is set for every slot on each bind, so a recycled holder never shows books
         * left over from the item it held before.
         */
        public void bindData(final Context context, final MonthPaymentBookStoreData.MonthPaymentStoreItem monthPaymentStoreItem) {
            // Only HOTSERIALIZE and HOTEND items show the link, since CHOICEECOMMEND is the only
            // other type that reaches this holder. Visibility is set in both branches because
            // holders are reused across those types.
            if (monthPaymentStoreItem.type != ITEM_TYPE.CHOICEECOMMEND) {
                holder.setVisible(R.id.tv_hot_checkmore, View.VISIBLE);
                holder.setOnClickListener(R.id.tv_hot_checkmore, v -> {
                    MontPaymentTwoLevelActivity.startActivity(context, monthPaymentStoreItem.key, monthPaymentStoreItem.value, monthPaymentStoreItem.name, monthPaymentStoreItem.child_node);
                });
            } else {
                holder.setVisible(R.id.tv_hot_checkmore, View.GONE);
            }
            // Binds up to three books; slots without a book are hidden.
            final int size = monthPaymentStoreItem.list.size();
            holder.setText(R.id.tv_title, monthPaymentStoreItem.name);
            // For example, a list of two books leaves slots 1 and 2 visible and hides slot 3, and
            // only the first two blocks below run.
            holder.setVisible(R.id.ll_book_1, size > 0 ? View.VISIBLE : View.GONE);
            holder.setVisible(R.id.ll_book_2, size > 1 ? View.VISIBLE : View.GONE);
            holder.setVisible(R.id.ll_book_3, size > 2 ? View.VISIBLE : View.GONE);
            if (size > 0) {
                final MonthPaymentBookStoreData.Book book1 = monthPaymentStoreItem.list.get(0);
                holder.setText(R.id.tv_bookname1, book1.book_name)
                        .setText(R.id.tv_content_1, book1.intro)
                        .setText(R.id.tv_author1, book1.author_name)
                        .setText(R.id.tv_tag_1_1, book1.category_name_2)
                        .setImageUrl(R.id.iv_cover_1, book1.cover, R.drawable.default_cover)
                        .setOnClickListener(R.id.ll_book_1, v -> {
                            // The id is turned into a String by concatenation. The lambda captures
                            // book1, so each click opens the book bound at that moment.
                            BookDetailActivity.startActivity(mContext, book1.book_id + "", book1.book_name, 1);
                        });
            }
            if (size > 1) {
                final MonthPaymentBookStoreData.Book book2 = monthPaymentStoreItem.list.get(1);
                holder.setText(R.id.tv_bookname2, book2.book_name)
                        .setText(R.id.tv_content_2, book2.intro)
                        .setText(R.id.tv_author2, book2.author_name)
                        .setText(R.id.tv_tag_1_2, book2.category_name_2)
                        .setImageUrl(R.id.iv_cover_2, book2.cover, R.drawable.default_cover)
                        .setOnClickListener(R.id.ll_book_2, v -> {
                            BookDetailActivity.startActivity(mContext, book2.book_id + "", book2.book_name, 1);
                        });
            }
            if (size > 2) {
                final MonthPaymentBookStoreData.Book book3 = monthPaymentStoreItem.list.get(2);
                holder.setText(R.id.tv_bookname3, book3.book_name)
                        .setText(R.id.tv_content_3, book3.intro)
                        .setText(R.id.tv_author3, book3.author_name)
                        .setText(R.id.tv_tag_1_3, book3.category_name_2)
                        .setImageUrl(R.id.iv_cover_3, book3.cover, R.drawable.default_cover)
                        .setOnClickListener(R.id.ll_book_3, v -> {
                            BookDetailActivity.startActivity(mContext, book3.book_id + "", book3.book_name, 1);
                        });
            }
        }
    }


    /**
     * Binds a boy, girl or personality choice section with a title, a "check more" link and up to
     * three books showing only name, author and cover.
     */
    public class BaseChoiceViewHolder extends BaseViewHolder<MonthPaymentBookStoreData.MonthPaymentStoreItem> {
        public BaseChoiceViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        }

        @Override
        public void setData(MonthPaymentBookStoreData.MonthPaymentStoreItem monthPaymentStoreItem) {
            super.setData(monthPaymentStoreItem);
            bindData(getContext(), monthPaymentStoreItem);
        }

        public void bindData(final Context context, final MonthPaymentBookStoreData.MonthPaymentStoreItem monthPaymentStoreItem) {
            // Unlike the hot holder, this link is wired for every type that reaches this holder,
            // and it is never hidden here.
            holder.setOnClickListener(R.id.tv_checkmore, v -> {
                MontPaymentTwoLevelActivity.startActivity(context, monthPaymentStoreItem.key, monthPaymentStoreItem.value, monthPaymentStoreItem.name, monthPaymentStoreItem.child_node);
            });
            // Books are filled in order, and each deeper block runs only when the list is long
            // enough, so short lists bind only the first slots. Slots left unbound are hidden, so a
            // recycled holder shows none of its earlier books there.
            int size = monthPaymentStoreItem.list.size();
            holder.setVisible(R.id.ll_books_1, size >= 1 ? View.VISIBLE : View.GONE);
            holder.setVisible(R.id.ll_books_2, size >= 2 ? View.VISIBLE : View.GONE);
            holder.setVisible(R.id.ll_books_3, size >= 3 ? View.VISIBLE : View.GONE);
            if (size >= 1) {
                final MonthPaymentBookStoreData.Book item1 = monthPaymentStoreItem.list.get(0);
                // The section title is written only inside this block, so it is set only when the
                // list has at least one book.
                holder.setText(R.id.tv_booknames1, item1.book_name)
                        .setText(R.id.tv_titles, monthPaymentStoreItem.name)
                        .setText(R.id.tv_authors1, item1.author_name)
                        .setImageUrl(R.id.img_tops1, item1.cover, R.drawable.default_cover)
                        .setOnClickListener(R.id.ll_books_1, v -> {
                            BookDetailActivity.startActivity(mContext, item1.book_id + "", item1.book_name, 1);
                        });
                // Nesting the checks gives the same result as separate tests, because a size of at
                // least 2 already implies at least 1.
                if (size >= 2) {
                    final MonthPaymentBookStoreData.Book item2 = monthPaymentStoreItem.list.get(1);
                    holder.setText(R.id.tv_booknames2, item2.book_name)
                            .setText(R.id.tv_authors2, item2.author_name)
                            .setImageUrl(R.id.img_tops2, item2.cover, R.drawable.default_cover)
                            .setOnClickListener(R.id.ll_books_2, v -> {
                                BookDetailActivity.startActivity(mContext, item2.book_id + "", item2.book_name, 1);
                            });
                    if (size >= 3) {
                        final MonthPaymentBookStoreData.Book item3 = monthPaymentStoreItem.list.get(2);
                        holder.setText(R.id.tv_booknames3, item3.book_name)
                                .setText(R.id.tv_authors3, item3.author_name)
                                .setImageUrl(R.id.img_tops3, item3.cover, R.drawable.default_cover)
                                .setOnClickListener(R.id.ll_books_3, v -> {
                                    BookDetailActivity.startActivity(mContext, item3.book_id + "", item3.book_name, 1);
                                });
                    }
                }
            }
        }
    }

    /**
     * Shows a section's books as banner pages whose height scales with the screen width, and opens
     * a book's detail when its page is tapped.
     */
    public class BaseBannerViewHolder extends BaseViewHolder<MonthPaymentBookStoreData.MonthPaymentStoreItem> {


        public BaseBannerViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        }

        @Override
        public void setData(MonthPaymentBookStoreData.MonthPaymentStoreItem monthPaymentStoreItem) {
            super.setData(monthPaymentStoreItem);
            bindData(getContext(), monthPaymentStoreItem);
        }

        /**
         * The layout params, pages, click listener and indicator are all set again on each bind,
         * so a reused holder takes the new item's list.
         */
        public void bindData(final Context context, MonthPaymentBookStoreData.MonthPaymentStoreItem monthPaymentStoreItem) {
            final List<MonthPaymentBookStoreData.Book> list = monthPaymentStoreItem.list;
            CustomBanner customBanner = holder.getView(R.id.cb_mounthpayment_banner);
            int designWidth = 720;
            // The screen width comes back in pixels, so the height computed below is in pixels
            // too.
            int screenWidth = ScreenUtils.getScreenWidth(mContext);

            // scale the 720x190 design height to the actual screen width
            float scaleHeight = screenWidth / (designWidth * 1.0f);
            float designHeight = 190f;
            // For example, a 1080 px wide screen gives a scale of 1080/720 = 1.5 and a height of
            // 190 * 1.5 = 285 px. The cast drops any fraction.
            int realHeight = (int) (designHeight * scaleHeight);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, realHeight);
            // The margins are 16 dp left and right and 10 dp top and bottom, converted to pixels
            // for the current screen density.
            layoutParams2.setMargins(DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 10));

            customBanner.setLayoutParams(layoutParams2);
            // The factory returns a new MonthPaymentBookStroeHolderView each time it is called,
            // and the same list is used for the pages and for the click lookup below.
            customBanner
                    .setPages(
                            () -> {
                                return new MonthPaymentBookStroeHolderView();
                            }, list)
                    .setOnItemClickListener(position -> {
                        // The page position indexes directly into the captured list, so page order
                        // must match list order.
                        MonthPaymentBookStoreData.Book book = list.get(position);
                        BookDetailActivity.startActivity(context, book.book_id + "", book.book_name, 1);
                    })
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setPageIndicator(new int[]{
                            R.drawable.ic_page_indicator,
                            R.drawable.ic_page_indicator_focused});
        }
    }


}
