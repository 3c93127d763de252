/*
 * Builds a book detail page as a RecyclerView list whose rows are chosen from a BookDetail when
 * the adapter is created. The constructor fills typeList with one view-type code per row.
 * getItemViewType reads that list, onCreateViewHolder inflates a layout and holder for each code,
 * and onBindViewHolder dispatches by holder class to that holder's bindData with the shared book
 * data. setPlanningRankData can later insert a campaign row at index 1 when the current time falls
 * inside the campaign window. Several holders attach click listeners during binding that open
 * other screens, some after recording a button event; cancelAllTimers stops the timers held in
 * countDownMap.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.gluepudding.util.TimeParser;
import com.ixneren.reader.R;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.PlanningRankData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.AuthorPageActivity;
import com.ixneren.reader.ui.activity.BookCommentArea1Activity;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.BookDirectoryActivity;
import com.ixneren.reader.ui.activity.CommentBookActivity;
import com.ixneren.reader.ui.activity.HonorActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.TimeUtils;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * The holders are inner, non-static classes, so ItemCommentNoneHolder can read the adapter's
 * context and bookDetail directly.
 */
public class BookDetailRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes kept only in source. The numbers are what getItemViewType returns and
     * onCreateViewHolder compares; they are not the order in which rows appear, which typeList
     * sets.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int HEADER = 0;
        /**
         * HEADER0 (6) is placed before HEADER (0) in typeList, so the cover-and-title row shows
         * above the intro row.
         */
        int HEADER0 = 6;
        int COMMENT = 1;
        /**
         * COMMENT_NONE replaces COMMENT when the comment total is zero or less.
         */
        int COMMENT_NONE = 7;
        int AUTHOR_WRITE_OTHER = 2;
        /**
         * AUTHOR_WRITE_OTHER_ONE is used for one or two author books, and AUTHOR_WRITE_OTHER for
         * three or more.
         */
        int AUTHOR_WRITE_OTHER_ONE = 5;
        int BOOKFRIEND_READER_OTHER = 3;
        /**
         * MORE_INFO has no explicit branch in onCreateViewHolder; it reaches the final else.
         */
        int MORE_INFO = 4;
        /**
         * PLANNING is never added by the constructor, only by setPlanningRankData.
         */
        int PLANNING = 8;
    }

    /**
     * Fully qualified class name of the context passed in, used as the tag for the message shown
     * when an author has no page.
     */
    private String TAG;
    private BookDetail bookDetail;
    private Context context;
    /**
     * One view-type code per row, in display order; its size is the item count, and index i gives
     * row i's type.
     */
    private List<Integer> typeList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Campaign data set through setPlanningRankData; it is null until then and is read by
     * ItemPlanningHolder when bound.
     */
    private PlanningRankData mPlanningRankData;
    /**
     * Timers keyed by int; cancelAllTimers cancels each non-null entry.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Preconditions: data and its comment object must be non-null, since both are dereferenced
     * here, and mContext must be non-null for the tag and the inflater. Example: data present,
     * comment total 5, two author books and recommend null give typeList [6, 0, 1, 5, 4], that is
     * HEADER0, HEADER, COMMENT, AUTHOR_WRITE_OTHER_ONE, MORE_INFO.
     */
    public BookDetailRecyclerViewAdapter(Context mContext, BookDetail data) {
        bookDetail = data;
        countDownMap = new SparseArray<>();
        // Both header rows are added only when data is present, with HEADER0 first.
        if (bookDetail.data!=null) { //基本信息
            typeList.add(ITEM_TYPE.HEADER0);
            typeList.add(ITEM_TYPE.HEADER);
        }
        // Exactly one comment row is always added: the list row for a positive total, otherwise
        // the empty-state row that only offers writing a comment.
        if (bookDetail.comment.total>0) {  //评论
            typeList.add(ITEM_TYPE.COMMENT);
        } else {
            typeList.add(ITEM_TYPE.COMMENT_NONE);
        }
        if (bookDetail.author_book!=null&&bookDetail.author_book.size()>0) {  //作者写其他书籍
            // Fewer than three books get the single-book layout, which shows only the first one;
            // three or more get the three-slot layout.
            if (bookDetail.author_book.size()<3) {
                typeList.add(ITEM_TYPE.AUTHOR_WRITE_OTHER_ONE);
            }else {
                typeList.add(ITEM_TYPE.AUTHOR_WRITE_OTHER);
            }
        }
        // An empty but non-null recommend list still adds this row.
        if (bookDetail.recommend!=null)
            typeList.add(ITEM_TYPE.BOOKFRIEND_READER_OTHER);
        // The more-info row is always last at construction; a later planning insert at index 1
        // does not move it.
        typeList.add(ITEM_TYPE.MORE_INFO);
        context = mContext;
        TAG = context.getClass().getName();
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Maps a view-type code to a layout and holder. Any code not matched by the branches,
     * including MORE_INFO (4), falls to the more-info holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.HEADER) {
            return new DetailHeaderHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_header, parent, false));
        } else if (viewType == ITEM_TYPE.HEADER0) {
            return new DetailHeader0Holder(mLayoutInflater.inflate(R.layout.item_bookdetail_header_0, parent, false));
        } else if (viewType == ITEM_TYPE.COMMENT) {
            return new ItemCommentHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_comment, parent, false));
        } else if (viewType == ITEM_TYPE.COMMENT_NONE) {
            return new ItemCommentNoneHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_comment_none, parent, false));
        } else if (viewType == ITEM_TYPE.AUTHOR_WRITE_OTHER) {
            return new ItemAuthorWriteOtherHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_author_write_other, parent, false));
        } else if (viewType == ITEM_TYPE.AUTHOR_WRITE_OTHER_ONE) {
            return new ItemAuthorWriteOtherOneHolder(mLayoutInflater.inflate(R.layout.item_author_write_other_one, parent, false));
        } else if (viewType == ITEM_TYPE.BOOKFRIEND_READER_OTHER) {
            return new ItemBookfriendReadOtherHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_bookfriend_reader_other, parent, false));
        } else if (viewType == ITEM_TYPE.PLANNING) {
            return new ItemPlanningHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_planning, parent, false));
        } else { //更多信息展示信息holder
            return new ItemMoreInforHolder(mLayoutInflater.inflate(R.layout.item_bookdetail_moreinfo, parent, false));
        }
    }

    private void orderCommentItem() {}

    /**
     * Stores the campaign data and, when isAddPlanningView accepts it, inserts PLANNING at index 1
     * and redraws the whole list. With both headers present, index 1 lies between HEADER0 and
     * HEADER; without them it lands after the comment row. Each accepted call inserts one more
     * entry, so calling this twice within the window gives two planning rows.
     */
    public void setPlanningRankData(PlanningRankData data) {
        mPlanningRankData = data;
        if (isAddPlanningView()) {
            typeList.add(1, ITEM_TYPE.PLANNING);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true only when the data is present, both time strings parse, and the current time
     * lies inside the inclusive window. Example: start 1000 and end 2000 in millis; a current time
     * of 1500 or 2000 gives true, while 2001 gives false.
     */
    private boolean isAddPlanningView() {
        boolean isAdd = false;
        if (mPlanningRankData != null) {
            try {
                // Both bounds are parsed before any check; a ParseException from either one is
                // caught below and leaves the result false.
                long startTime = TimeParser.parseTime(mPlanningRankData.data.activity_time.start_time);
                long endTime = TimeParser.parseTime(mPlanningRankData.data.activity_time.end_time);
                // The parsed bounds are saved to preferences whether or not the current time falls
                // inside them. If the end fails to parse, neither bound is saved.
                ConfigPreferences.getInstance().putLong("PLANNING_11_11_START_TIME", startTime);
                ConfigPreferences.getInstance().putLong("PLANNING_11_11_END_TIME", endTime);
                long currentTime = System.currentTimeMillis();
                if (currentTime >= startTime && currentTime <= endTime) {
                    isAdd = mPlanningRankData != null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isAdd;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position. ItemCommentNoneHolder has no branch
        // because it wires its only listener in its constructor, and ItemPlanningHolder is the one
        // holder given mPlanningRankData instead of bookDetail.
        if (holder instanceof DetailHeaderHolder) {
            ((DetailHeaderHolder) holder).bindData(context, bookDetail, position);
        } else if (holder instanceof DetailHeader0Holder) {
            ((DetailHeader0Holder) holder).bindData(context, bookDetail);
        } else if (holder instanceof ItemCommentHolder) {
            ((ItemCommentHolder) holder).bindData(context, bookDetail);
        } else if (holder instanceof ItemMoreInforHolder) {
            ((ItemMoreInforHolder) holder).bindData(context, bookDetail);
        } else if (holder instanceof ItemAuthorWriteOtherHolder) {
            ((ItemAuthorWriteOtherHolder) holder).bindData(context, bookDetail);
        } else if (holder instanceof ItemAuthorWriteOtherOneHolder) {
            ((ItemAuthorWriteOtherOneHolder) holder).bindData(context, bookDetail);
        } else if (holder instanceof ItemBookfriendReadOtherHolder) {
            ((ItemBookfriendReadOtherHolder) holder).bindData(context, bookDetail);
        } else if (holder instanceof ItemPlanningHolder) {
            ((ItemPlanningHolder) holder).bindData(context, mPlanningRankData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // ArrayList.get throws for a position past typeList, so the list and getItemCount must
        // agree.
        return typeList.get(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes entirely from typeList, so any code added to that list must also be
        // handled by onCreateViewHolder.
        return bookDetail == null ? 0 : typeList.size();
    }

    /**
     * Walks countDownMap by index, reading each key with keyAt and fetching its timer, then
     * cancels each non-null timer. The entries stay in the map afterwards.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Holder for the intro row: intro text, chapter count, update status, latest chapter, and the
     * entry points for the directory, ranking, tipping and monthly purchase. The annotated views
     * come from ButterKnife.bind in the constructor; mTextView is not annotated and stays null
     * here.
     */
    public class DetailHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_bookintro)
        TextView tv_bookintro;
        @Bind(R.id.tv_chapter_count)
        TextView tv_chapter_count;
        @Bind(R.id.tv_last_chapter_update_time)
        TextView tv_last_chapter_update_time;
        TextView mTextView;
        @Bind(R.id.tv_hongbao_rank)
        TextView tv_hongbao_rank;
        @Bind(R.id.rl_dashang)
        RelativeLayout rl_dashang;
        @Bind(R.id.rl_honor)
        RelativeLayout rl_honor;
        @Bind(R.id.tv_countDown_status)
        TextView tv_countDown_status;
        @Bind(R.id.rl_directory)
        View rl_directory;
        @Bind(R.id.rl_new_chapter)
        View rl_new_chapter;
        @Bind(R.id.tv_new_chapter)
        TextView tv_new_chapter;
        @Bind(R.id.tv_new)
        TextView tv_new;
        @Bind(R.id.rl_buymonth)
        View rl_buymonth;
        @Bind(R.id.tv_dredgeMonth)
        View tv_buymonth;
        @Bind(R.id.ll_discounts_parent)
        View ll_discounts_parent;
        @Bind(R.id.ll_countDown_parent)
        View ll_countDown_parent;
        @Bind(R.id.tv_discounts_price)
        TextView tv_discounts_price;
        @Bind(R.id.tv_old_price)
        TextView tv_old_price;
        @Bind(R.id.countDownLayout)
        TextView countDownLayout;
        @Bind(R.id.discounts_divider)
        View discounts_divider;
        private boolean collapseLongIntro = true;
        public CountDownTimer countDownTimer;

        public DetailHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every call re-registers the click listeners, so a recycled holder always acts on the
         * BookDetail passed last. bookDetail.data and its intro must be non-null. mContext must be
         * a BookDetailActivity for the directory and tipping clicks, because those handlers cast
         * it.
         */
        public void bindData(final Context mContext, final BookDetail bookDetail, int position) {
            // HTML parsing would collapse raw newlines, so each one is turned into a <br> first to
            // keep the paragraph breaks.
            tv_bookintro.setText(Html.fromHtml(bookDetail.data.intro.replace("\n", "<br>")));
            // Example: a chapter_total of 120 shows 共120章.
            tv_chapter_count.setText("共" + bookDetail.data.chapter_total + "章");
            // Status code 03 shows the finished label instead of a relative update time; the same
            // code drives the finished badge in DetailHeader0Holder.
            if ("03".equals(bookDetail.data.book_status)) {
                tv_last_chapter_update_time.setText("已完结");
            } else {
                tv_last_chapter_update_time.setText(TimeUtils.formatTimeAgo(bookDetail.data.last_update_chapter_date));
            }

            if (bookDetail.comment.total > 10000) {
            }
            tv_new_chapter.setText(bookDetail.data.last_update_chapter_name);

            /**
             * 开通包月
             */
            ClickUtils.setOnClick(tv_buymonth, v -> {
                if (mContext instanceof BookDetailActivity) {
                    ActionHelper.runTask(mContext, () -> {
                        BookDetailActivity activity = (BookDetailActivity) mContext;
                    });
                }
            });


            /**
             * 点击作品排行榜
             */
            ClickUtils.setOnClick(rl_honor, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "hongbaobang"));
                // book_id is turned into a string by concatenation before it is passed along with
                // the cover.
                HonorActivity.start(mContext, bookDetail.data.book_id+"", bookDetail.data.cover);
            });
            /**
             * 点击最新章节
             */
            ClickUtils.setOnClick(rl_new_chapter, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "zuixinzhangjie"));
                // Opens the reader directly at last_update_chapter_id of this book.
                ReaderMainActivity.startActivity(mContext, bookDetail.data.book_id, bookDetail.data.last_update_chapter_id, 0);
            });
            /**
             * 点击目录
             */
            ClickUtils.setOnClick(rl_directory, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "mulurukou"));
                // The book id comes from the hosting activity, not from bookDetail, and is parsed
                // with Long.parseLong, so a non-numeric id throws NumberFormatException here.
                BookDirectoryActivity.startActivity(mContext, Long.parseLong(((BookDetailActivity) mContext).getBookId()), "0");
            });
            /**
             * 点击打赏
             */
            ClickUtils.setOnClick(rl_dashang, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "dashang"));
                // The popup call is wrapped in ActionHelper.runTask, and the activity cast ties
                // this click to BookDetailActivity.
                ActionHelper.runTask(mContext, () -> ((BookDetailActivity) mContext).showVoteRewardPopWindow());
            });

            // The discount and countdown areas are hidden on every bind, whatever the book data
            // holds.
            ll_discounts_parent.setVisibility(View.GONE);
            ll_countDown_parent.setVisibility(View.GONE);
            discounts_divider.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the top row, with the cover, title, author, counts, status badge and update date;
     * its views come from ButterKnife.bind in the constructor.
     */
    public class DetailHeader0Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_bookname)
        TextView tv_bookname;
        @Bind(R.id.tv_wordcount)
        TextView tv_wordcount;
        @Bind(R.id.tv_author)
        TextView tv_author;
        @Bind(R.id.book_status_tv)
        TextView book_status_tv;
        @Bind(R.id.book_type_tv)
        TextView book_type_tv;
        @Bind(R.id.tv_category)
        TextView tv_category;
        @Bind(R.id.tv_reader_number)
        TextView tv_reader_number;
        @Bind(R.id.tv_update_time)
        TextView tv_update_time;
        @Bind(R.id.tv_iltc)
        TextView tv_iltc;
        @Bind(R.id.cover_bg)
        View cover_bg;
        @Bind(R.id.book_honor_title_iv)
        ImageView book_honor_title_iv;

        public DetailHeader0Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the visibility in both branches of the badge and iltc conditions, so a recycled
         * holder never keeps another book's badge or iltc line.
         */
        public void bindData(final Context mContext, final BookDetail bookDetail) {

            // A positive title_level shows the honor badge and its cover background; zero or less
            // hides both.
            if (bookDetail.data.title_level > 0) {
                cover_bg.setVisibility(View.VISIBLE);
                book_honor_title_iv.setVisibility(View.VISIBLE);
            } else {
                cover_bg.setVisibility(View.GONE);
                book_honor_title_iv.setVisibility(View.GONE);
            }

            tv_author.setText("作者: " + bookDetail.data.author_name);
            tv_bookname.setText(bookDetail.data.book_name);
            // Counts above 10000 are shown in units of 10000 with at most two decimals. Example:
            // 123456 gives 12.35万字, since DecimalFormat rounds half-even by default. Exactly 10000
            // stays on the plain branch and shows as 10000字.
            if (bookDetail.data.word_count > 10000) {
                tv_wordcount.setText((new DecimalFormat("##.##")).format(bookDetail.data.word_count / 10000.0) + "万字");
            } else {
                tv_wordcount.setText(bookDetail.data.word_count + "字");
            }
            // total_click uses the same scaling: 25000 becomes /2.5万人阅读, while 800 gives /800阅读.
            if (bookDetail.data.total_click > 10000) {
                tv_reader_number.setText("/" + (new DecimalFormat("##.##")).format(bookDetail.data.total_click / 10000.0) + "万人阅读");
            } else {
                tv_reader_number.setText("/" + bookDetail.data.total_click + "阅读");
            }
            // Code 03 picks the finished text, background and color; any other status, including
            // null, falls to the ongoing style.
            if ("03".equals(bookDetail.data.book_status)) {
                book_status_tv.setText("完结");
                book_status_tv.setBackgroundResource(R.drawable.bg_complete);
                book_status_tv.setTextColor(mContext.getResources().getColor(R.color.book_complete_text_color));
            } else {
                book_status_tv.setText("连载");
                book_status_tv.setBackgroundResource(R.drawable.bg_lianzai);
                book_status_tv.setTextColor(mContext.getResources().getColor(R.color.book_lianzai_text_color));
            }
            // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
            // line.
            if (TextUtils.isEmpty(bookDetail.data.iltc)) {
                tv_iltc.setVisibility(View.GONE);
            } else {
                tv_iltc.setVisibility(View.VISIBLE);
                // iltc is inserted into the iltc_number string resource through String.format.
                tv_iltc.setText(String.format(mContext.getString(R.string.iltc_number), bookDetail.data.iltc));
            }
            book_type_tv.setVisibility(View.GONE);
            tv_category.setText("类型: " + bookDetail.data.category_name_2);
            // last_update_chapter_date is taken as epoch milliseconds and shown as yyyy/MM/dd in
            // the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            Date date = new Date(bookDetail.data.last_update_chapter_date);
            String formatDate = format.format(date);
            tv_update_time.setText("更新于: " + formatDate);

            /**
             * 点击作者名
             */
            ClickUtils.setOnClick(tv_author, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "zuozheming"));
                // A positive uid opens that author's page; otherwise only a message is shown,
                // tagged with the context's class name.
                if (bookDetail.author_info.uid > 0) {
                    AuthorPageActivity.startActivity(mContext, bookDetail.author_info.uid + "", "", 1);
                } else {
                    MessageUtils.showMessageForActivity(TAG, "没有作者主页，跳转作者所有作品页");
                }
            });
            // Glide shows default_cover until the cover image has loaded.
            Glide.with(mContext).load(bookDetail.data.cover).placeholder(R.drawable.default_cover).into(iv_cover);

        }
    }

    /**
     * Holder for up to three comment previews. ButterKnife binds the three row containers, their
     * dividers and two links. The constructor then finds ten sub-views inside each row by shared
     * ids, so all three rows must use the same inner layout.
     */
    public class ItemCommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_0_more)
        TextView tv_comment_more;
        @Bind(R.id.tv_write_comment)
        TextView tv_write_comment;
        @Bind(R.id.comment_0_comment_0)
        View comment_1;
        @Bind(R.id.comment_0_comment_1)
        View comment_2;
        @Bind(R.id.comment_0_comment_2)
        View comment_3;
        @Bind(R.id.comment_0_divider_0)
        View comment_0_divider_0;
        @Bind(R.id.comment_0_divider_1)
        View comment_0_divider_1;
        @Bind(R.id.comment_0_divider_2)
        View comment_0_divider_2;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ImageView iv_avatar1;
        TextView tv_username1;
        TextView tv_comment1;
        TextView tv_reply_source1;
        TextView tv_reply_count1;
        FrameLayout avatar_layout1;
        TextView tv_publishtime1;
        ImageView user_level_icon_iv_1;
        ImageView iv_comment_chosen1;
        ImageView iv_comment_top1;
        ImageView iv_avatar2;
        TextView tv_username2;
        TextView tv_comment2;
        TextView tv_reply_source2;
        TextView tv_reply_count2;
        FrameLayout avatar_layout2;
        TextView tv_publishtime2;
        ImageView user_level_icon_iv_2;
        ImageView iv_comment_chosen2;
        ImageView iv_comment_top2;
        ImageView iv_avatar3;
        TextView tv_username3;
        TextView tv_comment3;
        TextView tv_reply_source3;
        TextView tv_reply_count3;
        FrameLayout avatar_layout3;
        TextView tv_publishtime3;
        ImageView user_level_icon_iv_3;
        ImageView iv_comment_chosen3;
        ImageView iv_comment_top3;
        /**
         * Maps a user level to a drawable id; it is created empty in the constructor and is read
         * by level whenever a level icon is shown.
         */
        private SparseIntArray levelMap;

        public ItemCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The rows share inner ids, so each lookup is scoped to its own row container;
            // searching itemView instead would return the first row's views every time.
            iv_avatar1 = (ImageView) comment_1.findViewById(R.id.avatar_img);
            tv_username1 = (TextView) comment_1.findViewById(R.id.username);
            tv_comment1 = (TextView) comment_1.findViewById(R.id.content);
            tv_reply_source1 = (TextView) comment_1.findViewById(R.id.tv_reply_source);
            tv_reply_count1 = (TextView) comment_1.findViewById(R.id.reply_text);
            avatar_layout1 = (FrameLayout) comment_1.findViewById(R.id.avatar_layout);
            tv_publishtime1 = (TextView) comment_1.findViewById(R.id.publishtime);
            user_level_icon_iv_1 = (ImageView) comment_1.findViewById(R.id.user_level_icon_iv);
            iv_comment_chosen1 = (ImageView) comment_1.findViewById(R.id.iv_comment_chosen);
            iv_comment_top1 = (ImageView) comment_1.findViewById(R.id.iv_comment_top);

            iv_avatar2 = (ImageView) comment_2.findViewById(R.id.avatar_img);
            tv_username2 = (TextView) comment_2.findViewById(R.id.username);
            tv_comment2 = (TextView) comment_2.findViewById(R.id.content);
            tv_reply_source2 = (TextView) comment_2.findViewById(R.id.tv_reply_source);
            tv_reply_count2 = (TextView) comment_2.findViewById(R.id.reply_text);
            avatar_layout2 = (FrameLayout) comment_2.findViewById(R.id.avatar_layout);
            tv_publishtime2 = (TextView) comment_2.findViewById(R.id.publishtime);
            user_level_icon_iv_2 = (ImageView) comment_2.findViewById(R.id.user_level_icon_iv);
            iv_comment_chosen2 = (ImageView) comment_2.findViewById(R.id.iv_comment_chosen);
            iv_comment_top2 = (ImageView) comment_2.findViewById(R.id.iv_comment_top);

            iv_avatar3 = (ImageView) comment_3.findViewById(R.id.avatar_img);
            tv_username3 = (TextView) comment_3.findViewById(R.id.username);
            tv_comment3 = (TextView) comment_3.findViewById(R.id.content);
            tv_reply_source3 = (TextView) comment_3.findViewById(R.id.tv_reply_source);
            tv_reply_count3 = (TextView) comment_3.findViewById(R.id.reply_text);
            avatar_layout3 = (FrameLayout) comment_3.findViewById(R.id.avatar_layout);
            tv_publishtime3 = (TextView) comment_3.findViewById(R.id.publishtime);
            user_level_icon_iv_3 = (ImageView) comment_3.findViewById(R.id.user_level_icon_iv);
            iv_comment_chosen3 = (ImageView) comment_3.findViewById(R.id.iv_comment_chosen);
            iv_comment_top3 = (ImageView) comment_3.findViewById(R.id.iv_comment_top);

            levelMap = new SparseIntArray();
        }

        // 显示评论条目个数
        public void VisibleComment(int size) {
            // Only hides rows: a size of 2 hides the third row, a size of 1 hides the second and
            // third, and 0 or 3 and more leave all rows as they are. Nothing here makes a row
            // visible again.
            if (size == 2) {
                comment_3.setVisibility(View.GONE);
            } else if (size == 1) {
                comment_3.setVisibility(View.GONE);
                comment_2.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the rows in order from comment.lists, writing row n only when the list holds at
         * least n entries. lists must be non-null, and each entry that is shown needs non-null
         * marks.
         */
        public void bindData(final Context mContext, final BookDetail bookDetail) {
            /**
             * 写评论
             */
            ClickUtils.setOnClick(tv_write_comment, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "xiepinglun"));
                ActionHelper.runTask(mContext, () -> CommentBookActivity.startActivity(mContext, bookDetail.data.book_id));
            });

            // The link shows the server total, which can exceed the three previews; for example, a
            // total of 57 gives 查看全部评论(57).
            tv_comment_more.setText("查看全部评论(" + bookDetail.comment.total + ")");
            int size = bookDetail.comment.lists.size();
            VisibleComment(size);
            // One ImageSpan instance is created per bind and set on every row whose summary
            // carries the reward tag.
            ImageSpan chosenSpan = new ImageSpan(mContext, R.drawable.reward_comment_icon);
            if (size >= 1) { //评论1
                final BookDetail.CommentBean.ListsBean bean = bookDetail.comment.lists.get(0);
                Glide.with(mContext).load(bean.marks.avatar)
                        .transform(new GlideCircleTransform(mContext))
                        .into(iv_avatar1);
                tv_username1.setText(bean.marks.nick_name);
                // is_prime and is_top are compared with 1; any other value hides the marker.
                if (bean.is_prime == 1) {
                    iv_comment_chosen1.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_chosen1.setVisibility(View.GONE);
                }
                if (bean.is_top == 1) {
                    iv_comment_top1.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_top1.setVisibility(View.GONE);
                }
                String commentStr1 = bean.summary;
                if (!TextUtils.isEmpty(commentStr1)) {
                    // A reward comment is not parsed as HTML; the tag is replaced by the image
                    // span instead.
                    if (commentStr1.contains("[打赏]")) {
                        // Every tag gains a trailing space, then only the last tag is covered by
                        // the image. Example: ab[打赏] becomes ab[打赏] followed by a space, and the
                        // span runs from 2 to 6, covering the four characters of the tag.
                        commentStr1 = commentStr1.replace("[打赏]", "[打赏] ");
                        final SpannableString sp1 = new SpannableString(commentStr1);
                        sp1.setSpan(chosenSpan, commentStr1.lastIndexOf("[打赏]"), commentStr1.lastIndexOf("[打赏]") + "[打赏]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_comment1.setText(sp1);
                    } else {
                        tv_comment1.setText(Html.fromHtml(commentStr1));
                    }
                } else {
                    tv_comment1.setText("");
                }
                // last_reply_date, not the creation date, drives the time shown.
                tv_publishtime1.setText(TimeUtils.formatTimeAgo(bean.last_reply_date));
                tv_reply_count1.setText(bean.reply_count + "");
                // A negative level hides the icon; zero and above look the drawable up in
                // levelMap.
                if (bean.marks.level < 0) {
                    user_level_icon_iv_1.setVisibility(View.GONE);
                } else {
                    user_level_icon_iv_1.setVisibility(View.VISIBLE);
                    user_level_icon_iv_1.setImageResource(levelMap.get(bean.marks.level));
                }
                comment_0_divider_0.setVisibility(View.VISIBLE);
                ClickUtils.setOnClick(avatar_layout1, v -> {});
                // Tapping a row opens that comment's detail page with the book id, the comment id
                // as a string, and the commenter's level.
                ClickUtils.setOnClick(comment_1,
                        v -> BookCommentDetailActivity.startActivity(mContext, bean.book_id, bean.id + "", bean.marks.level));

            }

            // The second and third rows also set a source line from platform_id: 2 names the
            // Android client, 3 names the iPhone client, and any other value keeps the initial
            // label. The first row sets no source text.
            if (size >= 2) { //评论2
                final BookDetail.CommentBean.ListsBean bean = bookDetail.comment.lists.get(1);
                String source2 = "yunfan.example";
                switch (bean.platform_id) {
                    case 2:
                        source2 = "Android客户端";
                        break;
                    case 3:
                        source2 = "iPhone客户端";
                        break;
                    default:
                        break;
                }
                if (bean.is_prime == 1) {
                    iv_comment_chosen2.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_chosen2.setVisibility(View.GONE);
                }
                if (bean.is_top == 1) {
                    iv_comment_top2.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_top2.setVisibility(View.GONE);
                }
                Glide.with(mContext).load(bean.marks.avatar)
                        .transform(new GlideCircleTransform(mContext))
                        .into(iv_avatar2);
                tv_username2.setText(bean.marks.nick_name);
                String commentStr2 = bean.summary;
                if (!TextUtils.isEmpty(commentStr2)) {
                    if (commentStr2.contains("[打赏]")) {
                        commentStr2 = commentStr2.replace("[打赏]", "[打赏] ");
                        final SpannableString sp2 = new SpannableString(commentStr2);
                        sp2.setSpan(chosenSpan, commentStr2.lastIndexOf("[打赏]"), commentStr2.lastIndexOf("[打赏]") + "[打赏]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_comment2.setText(sp2);
                    } else {
                        tv_comment2.setText(Html.fromHtml(commentStr2));
                    }
                } else {
                    tv_comment2.setText("");
                }
                tv_publishtime2.setText(TimeUtils.formatTimeAgo(bean.last_reply_date));
                tv_reply_source2.setText("来自：" + source2);
                tv_reply_count2.setText(bean.reply_count + "");
                if (bean.marks.level < 0) {
                    user_level_icon_iv_2.setVisibility(View.GONE);
                } else {
                    user_level_icon_iv_2.setVisibility(View.VISIBLE);
                    user_level_icon_iv_2.setImageResource(levelMap.get(bean.marks.level));
                }
                comment_0_divider_1.setVisibility(View.VISIBLE);
                ClickUtils.setOnClick(avatar_layout2, v -> {});
                ClickUtils.setOnClick(comment_2,
                        v -> BookCommentDetailActivity.startActivity(mContext, bean.book_id, bean.id + "", bean.marks.level));
            }

            // The third row repeats the second row's steps for list index 2 and divider 2.
            if (size >= 3) { //评论3
                final BookDetail.CommentBean.ListsBean bean = bookDetail.comment.lists.get(2);
                String source3 = "yunfan.example";
                switch (bean.platform_id) {
                    case 2:
                        source3 = "Android客户端";
                        break;
                    case 3:
                        source3 = "iPhone客户端";
                        break;
                    default:
                        break;
                }
                Glide.with(mContext).load(bean.marks.avatar)
                        .transform(new GlideCircleTransform(mContext))
                        .into(iv_avatar3);
                tv_username3.setText(bean.marks.nick_name);
                if (bean.is_prime == 1) {
                    iv_comment_chosen3.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_chosen3.setVisibility(View.GONE);
                }
                if (bean.is_top == 1) {
                    iv_comment_top3.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_top3.setVisibility(View.GONE);
                }
                String commentStr3 = bean.summary;
                if (!TextUtils.isEmpty(commentStr3)) {
                    if (commentStr3.contains("[打赏]")) {
                        commentStr3 = commentStr3.replace("[打赏]", "[打赏] ");
                        final SpannableString sp3 = new SpannableString(commentStr3);
                        sp3.setSpan(chosenSpan, commentStr3.lastIndexOf("[打赏]"), commentStr3.lastIndexOf("[打赏]") + "[打赏]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_comment3.setText(sp3);
                    } else {
                        tv_comment3.setText(Html.fromHtml(commentStr3));
                    }
                } else {
                    tv_comment3.setText("");
                }
                tv_publishtime3.setText(TimeUtils.formatTimeAgo(bean.last_reply_date));
                tv_reply_source3.setText("来自：" + source3);
                tv_reply_count3.setText(bean.reply_count + "");
                if (bean.marks.level < 0) {
                    user_level_icon_iv_3.setVisibility(View.GONE);
                } else {
                    user_level_icon_iv_3.setVisibility(View.VISIBLE);
                    user_level_icon_iv_3.setImageResource(levelMap.get(bean.marks.level));
                }
                comment_0_divider_2.setVisibility(View.VISIBLE);
                ClickUtils.setOnClick(avatar_layout3, v -> {});
                ClickUtils.setOnClick(comment_3,
                        v -> BookCommentDetailActivity.startActivity(mContext, bean.book_id, bean.id + "", bean.marks.level));
            }

            /**
             * 查看更多评论
             */
            ClickUtils.setOnClick(tv_comment_more, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "chakanpinglun"));
                BookCommentArea1Activity.startActivity(mContext, bookDetail.data.book_id);
            });
        }

    }

    /**
     * Row shown when the comment total is zero or less. Because this is an inner class, the
     * write-comment listener set once in the constructor reads the adapter's context and
     * bookDetail when tapped, not when the holder is created.
     */
    public class ItemCommentNoneHolder extends RecyclerView.ViewHolder {

        public ItemCommentNoneHolder(View itemView) {
            super(itemView);

            ClickUtils.setOnClick(itemView.findViewById(R.id.tv_write_comment), v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "xiepinglun"));
                ActionHelper.runTask(context, () -> CommentBookActivity.startActivity(context, bookDetail.data.book_id));
            });
        }
    }

    public class ItemMoreInforHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_publisher)
        TextView tv_publisher;
        @Bind(R.id.tv_publisher_des)
        TextView tv_publisher_des;

        public ItemMoreInforHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Context mContext, final BookDetail bookDetail) {
            String publisher = "版权：云帆书站";
            String publisher_des = "本书由云帆阅读进行电子版制作与发行";
            if (bookDetail.data.site == 3) {
                publisher = "版权：晨星书站";
                publisher_des = "本书由晨星阅读进行电子版制作与发行";
            }
            tv_publisher.setText(publisher);
            tv_publisher_des.setText(publisher_des);
        }
    }

    /**
     * Recommendation row that shows three books at a time, with a change link that pages through
     * the list in steps of three.
     */
    public class ItemBookfriendReadOtherHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_first)
        ImageView iv_top1;
        @Bind(R.id.iv_second)
        ImageView iv_top2;
        @Bind(R.id.iv_three)
        ImageView iv_top3;
        @Bind(R.id.tv_bookname1)
        TextView tv_bookname1;
        @Bind(R.id.tv_author1)
        TextView tv_author1;
        @Bind(R.id.tv_bookname2)
        TextView tv_bookname2;
        @Bind(R.id.tv_author2)
        TextView tv_author2;
        @Bind(R.id.tv_bookname3)
        TextView tv_bookname3;
        @Bind(R.id.tv_author3)
        TextView tv_author3;
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.view1)
        View view1;
        @Bind(R.id.view2)
        View view2;
        @Bind(R.id.view3)
        View view3;
        /**
         * Index of the first recommendation shown; it lives on the holder, so it survives a rebind
         * of the same holder.
         */
        private int start = 0;

        public ItemBookfriendReadOtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills slot k from recommend[start + k] for k = 0, 1, 2 when that index exists. Slots
         * beyond the end are not cleared, so they keep the images, text and click targets from the
         * previous page. Example: with 7 books and start 6, only the first slot changes.
         */
        public void changeData(final Context mContext, final BookDetail bookDetail) {
            final int size = bookDetail.recommend.size();
            final List<BookDetail.RecommendBean> recommend = bookDetail.recommend;
            if (size > start + 0) {
                final BookDetail.RecommendBean bean = recommend.get(start + 0);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top1);
                tv_bookname1.setText(bean.title);
                tv_author1.setText(bean.author_name);
                ClickUtils.setOnClick(view1,
                        v -> BookDetailActivity.startActivity(mContext, bean.book_id + "", bean.title, 1));
            }
            if (size > start + 1) {
                final BookDetail.RecommendBean bean = recommend.get(start + 1);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top2);
                tv_bookname2.setText(bean.title);
                tv_author2.setText(bean.author_name);
                ClickUtils.setOnClick(view2,
                        v -> BookDetailActivity.startActivity(mContext, bean.book_id + "", bean.title, 1));
            }
            if (size > start + 2) {
                final BookDetail.RecommendBean bean = recommend.get(start + 2);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top3);
                tv_bookname3.setText(bean.title);
                tv_author3.setText(bean.author_name);
                ClickUtils.setOnClick(view3,
                        v -> BookDetailActivity.startActivity(mContext, bean.book_id + "", bean.title, 1));
            }
        }

        /**
         * Attaches the change listener, then shows the page at the current start. The listener
         * advances start by 3 and wraps it to 0 once it reaches the list size. Example: with 7
         * books, start goes 0, 3, 6, then 9 wraps to 0; with 3 or fewer books it stays at 0.
         */
        public void bindData(final Context mContext, final BookDetail bookDetail) {
            ClickUtils.setOnClick(tv_change, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "huanyihuan"));
                start = start + 3;
                if (start >= bookDetail.recommend.size()) {
                    start = 0;
                }
                changeData(mContext, bookDetail);
            });
            changeData(mContext, bookDetail);
        }
    }

    /**
     * Three-slot layout for the author's other books, used when author_book holds three or more
     * entries, so all three slots are filled; further entries are not shown.
     */
    public class ItemAuthorWriteOtherHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_first)
        ImageView iv_top1;
        @Bind(R.id.iv_second)
        ImageView iv_top2;
        @Bind(R.id.iv_three)
        ImageView iv_top3;
        @Bind(R.id.tv_bookname1)
        TextView tv_bookname1;
        @Bind(R.id.tv_author1)
        TextView tv_author1;
        @Bind(R.id.tv_bookname2)
        TextView tv_bookname2;
        @Bind(R.id.tv_author2)
        TextView tv_author2;
        @Bind(R.id.tv_bookname3)
        TextView tv_bookname3;
        @Bind(R.id.tv_author3)
        TextView tv_author3;
        @Bind(R.id.tv_more)
        TextView tv_more;
        @Bind(R.id.view1)
        View view1;
        @Bind(R.id.view2)
        View view2;
        @Bind(R.id.view3)
        View view3;

        public ItemAuthorWriteOtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Context mContext, final BookDetail bookDetail) {
            // The more link opens the author page with the uid and nick name; it reads
            // author_info, which must be non-null.
            ClickUtils.setOnClick(tv_more,
                    v -> AuthorPageActivity.startActivity(mContext, bookDetail.author_info.uid + "", bookDetail.author_info.nick_name, 1));
            final int size = bookDetail.author_book.size();
            final List<BookDetail.AuthorBookBean> author_book = bookDetail.author_book;
            // Each slot opens the detail page of its book by id and name. The size checks guard
            // shorter lists, even though the constructor only picks this layout for three or more
            // books.
            if (size > 0) {
                final BookDetail.AuthorBookBean bean = author_book.get(0);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top1);
                tv_bookname1.setText(bean.book_name);
                tv_author1.setText(bean.author_name);
                ClickUtils.setOnClick(view1,
                        v -> BookDetailActivity.startActivity(mContext, bean.id + "", bean.book_name, 1));
            }
            if (size > 1) {
                final BookDetail.AuthorBookBean bean = author_book.get(1);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top2);
                tv_bookname2.setText(bean.book_name);
                tv_author2.setText(bean.author_name);
                ClickUtils.setOnClick(view2,
                        v -> BookDetailActivity.startActivity(mContext, bean.id + "", bean.book_name, 1));
            }
            if (size > 2) {
                final BookDetail.AuthorBookBean bean = author_book.get(2);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top3);
                tv_bookname3.setText(bean.book_name);
                tv_author3.setText(bean.author_name);
                ClickUtils.setOnClick(view3,
                        v -> BookDetailActivity.startActivity(mContext, bean.id + "", bean.book_name, 1));
            }
        }
    }

    /**
     * Single-book layout used when the author has one or two other books; only the first one is
     * shown.
     */
    public class ItemAuthorWriteOtherOneHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.book_cover)
        ImageView iv_top1;
        @Bind(R.id.book_name)
        TextView tv_bookname1;
        @Bind(R.id.book_author)
        TextView tv_author1;
        @Bind(R.id.book_info)
        TextView tv_info;


        public ItemAuthorWriteOtherOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Context mContext, final BookDetail bookDetail) {
            // The constructor only adds this row for a non-empty list, so this guard is a second
            // check.
            if (bookDetail.author_book.size() > 0) {
                final BookDetail.AuthorBookBean bean = bookDetail.author_book.get(0);
                Glide.with(mContext).load(bean.cover).placeholder(R.drawable.default_cover).into(iv_top1);
                tv_bookname1.setText(bean.book_name);
                String status = "连载中";
                if ("03".equals(bean.book_status)) {
                    status = "完结";
                }
                // The second line combines the first category name with the status, where code 03
                // gives 完结 and anything else gives 连载中.
                tv_author1.setText(bean.category_name_1 + " | " + status);
                tv_info.setText(bean.intro);
                // The whole row, not a child view, receives the click that opens the book.
                ClickUtils.setOnClick(itemView,
                        v -> BookDetailActivity.startActivity(mContext, bean.id + "", bean.book_name, 1));
            }
        }
    }

    /**
     * Campaign banner row, added only through setPlanningRankData.
     */
    public class ItemPlanningHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_planing)
        ImageView iv_planing;

        public ItemPlanningHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * bean is the adapter's mPlanningRankData, and its data and activity_info must be
         * non-null. The image loads with no placeholder, and a tap hands the activity target to
         * TypeParse.parseTarget, which decides where it leads.
         */
        public void bindData(final Context mContext, final PlanningRankData bean) {
            Glide.with(mContext).load(bean.data.activity_info.img).into(iv_planing);
            ClickUtils.setOnClick(itemView, new Action1() {
                @Override
                public void call(Object event) {
                    TypeParse.parseTarget(mContext, bean.data.activity_info.target);
                }
            });
        }
    }
}
