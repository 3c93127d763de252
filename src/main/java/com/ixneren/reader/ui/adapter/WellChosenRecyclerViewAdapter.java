/*
 * Feeds a RecyclerView with curated book sections: one row per WellChosenItem, plus one trailing
 * progress row whenever the list is non-empty. getItemViewType turns each item's numeric type
 * field into an ITEM_TYPE constant. onCreateViewHolder inflates a layout and holder for that
 * constant, and onBindViewHolder hands the item at that position to the holder's bindData. The
 * book-showing holders fill covers through Glide and text from the item's name and its list of
 * books, so each needs a minimum number of books. The adapter keeps the caller's list by reference
 * and reads it on every count, type and bind call.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.view.ViewHolders;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 好书精选 RecyclerViewAdapter
 **/
public class WellChosenRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so changes the owner makes to this list show up once the
     * RecyclerView is told to refresh.
     */
    List<WellChosenData.WellChosenItem> infos;
    private Context context;
    /**
     * Created once from the context in the constructor and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater mLayoutInflater;

    public WellChosenRecyclerViewAdapter(Context context, List<WellChosenData.WellChosenItem> infos){
        this.infos = infos;
        this.context = context;
        this.mLayoutInflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks a layout by view type. Inflating with attachToRoot false lets the RecyclerView
        // attach the row itself while still applying the parent's layout params. Any value not
        // matched falls to the last branch, so GUESS_YOU_LIKE (4) builds the guess-you-like
        // holder. OTHER reuses the NORMAL layout with a holder that fills nothing, and PROGRESS
        // inflates the progress_dialog layout.
        return viewType == ITEM_TYPE.NORMAL?new NormalViewHolder(mLayoutInflater.inflate(R.layout.item_wellchosen_bookitem_layout,parent,false))
                :(viewType==ITEM_TYPE.RANK?new RankViewHolder(mLayoutInflater.inflate(R.layout.item_wellchosen_hot_rank_layout_3_books,parent,false))
                :(viewType==ITEM_TYPE.TOPIC?new TopicViewHolder(mLayoutInflater.inflate(R.layout.item_wellchosen_topic_layout,parent,false))
                :(viewType==ITEM_TYPE.RECOMMEND?new RecommendViewHolder(mLayoutInflater.inflate(R.layout.item_wellchosen_recommend_layout,parent,false))
                :(viewType==ITEM_TYPE.PROGRESS?new ProgressViewHolder(mLayoutInflater.inflate(R.layout.progress_dialog,parent,false))
                :(viewType==ITEM_TYPE.OTHER?new OtherViewHolder(mLayoutInflater.inflate(R.layout.item_wellchosen_bookitem_layout,parent,false))
                        :new RecommendByUserInfoViewHolder(mLayoutInflater.inflate(R.layout.item_wellchosen_guess_you_like,parent,false)))))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The extra row at index infos.size() has no item behind it, so it keeps whatever its
        // layout shows. Returning here also stops infos.get from throwing on that index.
        if (infos.size() ==0 || position == infos.size()) {
            return ;
        }
        // Each branch stores the item in the holder's data field before calling its two-argument
        // bindData, which writes into views the holder's constructor set up.
        WellChosenData.WellChosenItem data = infos.get(position);
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).data = data;
            ((NormalViewHolder) holder).bindData(context, data);
        } else if (holder instanceof RankViewHolder) {
            ((RankViewHolder) holder).data = data;
            ((RankViewHolder) holder).bindData(context, data);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).data = data;
            ((TopicViewHolder) holder).bindData(context, data);
        } else if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).data = data;
            ((RecommendViewHolder) holder).bindData(context, data);
        }else if(holder instanceof RecommendByUserInfoViewHolder){
            ((RecommendByUserInfoViewHolder)holder).data = data;
            ((RecommendByUserInfoViewHolder)holder).bindData(context, data);
        }else if(holder instanceof OtherViewHolder){

        }else{
            // Any holder not matched above is taken to be the progress row. Its bar is switched to
            // indeterminate, and the item goes to the one-argument bindData, which does nothing in
            // that holder.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.pb.setIndeterminate(true);
            progressViewHolder.data = data;
            progressViewHolder.bindData(data);
        }
    }

    /**
     * Maps a position to an ITEM_TYPE constant. The index one past the list, or any index of an
     * empty list, gives PROGRESS. Otherwise the item's type field decides, and its numbers differ
     * from the constant values. For example, type 4 gives RANK (1), type 5 gives GUESS_YOU_LIKE
     * (4), type 2 gives NORMAL (0), type 1 gives RECOMMEND (3), and any other value, such as 0 or
     * 6, gives OTHER (7).
     */
    @Override
    public int getItemViewType(int position) {
        // 因为总有游标，所以item总数总比list多1个
        WellChosenData.WellChosenItem data = (infos.size() == 0||position==infos.size()) ? null : infos.get(position);
        int type = data == null?ITEM_TYPE.PROGRESS: (data.type == 5 ? ITEM_TYPE.GUESS_YOU_LIKE : (data.type == 4 ? ITEM_TYPE.RANK : (data.type == 3 ? ITEM_TYPE.TOPIC : (data.type == 2 ? ITEM_TYPE.NORMAL : (position == infos.size() ? ITEM_TYPE.PROGRESS : (data.type == 1 ? ITEM_TYPE.RECOMMEND : ITEM_TYPE.OTHER))))));
        return type;
    }

    /**
     * An empty list yields zero rows, so a lone progress row is never shown. Otherwise one row is
     * added after the items: 10 items give a count of 11, with the progress row at position 10.
     */
    @Override
    public int getItemCount() {
        //  多一个progress item
        return infos.size() == 0?0:infos.size() + 1;
    }
    //猜你喜欢holder
    public class RecommendByUserInfoViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem>{
        @Bind(R.id.tv_title)
        TextView tv_title;
        /**
         * Besides the heading, the three book blocks are the only views bound by annotation. Each
         * block repeats the same child ids, so its children are looked up inside that block in the
         * constructor.
         */
        @Bind(R.id.ll_book_1)
        public View ll_book_1;
        TextView tv_bookname;
        TextView tv_intro;
        TextView tv_author;
        ImageView iv_cover;
        ImageView iv_tag;
        TextView tv_tag2;
        TextView tv_tag3;
        @Bind(R.id.ll_book_2)
        public View ll_book_2;
        TextView tv_bookname_2;
        TextView tv_intro_2;
        TextView tv_author_2;
        ImageView iv_cover_2;
        ImageView iv_tag_2;
        TextView tv_tag2_2;
        TextView tv_tag3_2;
        @Bind(R.id.ll_book_3)
        public View ll_book_3;
        TextView tv_bookname_3;
        TextView tv_intro_3;
        TextView tv_author_3;
        ImageView iv_cover_3;
        ImageView iv_tag_3;
        TextView tv_tag2_3;
        TextView tv_tag3_3;
        public RecommendByUserInfoViewHolder(View view){
            super(view);
            // Binding must come first, because the ll_book_* containers it assigns are the roots
            // for the lookups below. Calling findViewById on each container rather than on the
            // item view keeps the shared ids from resolving to another block.
            ButterKnife.bind(this,view);

            // In every block, the field named with tag3 holds the tv_tag_1 view and the field
            // named with tag2 holds the tv_tag_2 view.
            tv_bookname_3 = (TextView) ll_book_3.findViewById(R.id.tv_title);
            tv_intro_3 = (TextView) ll_book_3.findViewById(R.id.tv_content);
            tv_author_3 = (TextView) ll_book_3.findViewById(R.id.tv_author);
            tv_tag2_3 = (TextView) ll_book_3.findViewById(R.id.tv_tag_2);
            tv_tag3_3 = (TextView) ll_book_3.findViewById(R.id.tv_tag_1);
            iv_cover_3 = (ImageView) ll_book_3.findViewById(R.id.iv_cover);
            iv_tag_3 = (ImageView) ll_book_3.findViewById(R.id.iv_cover_tag);

            tv_bookname_2 = (TextView) ll_book_2.findViewById(R.id.tv_title);
            tv_intro_2 = (TextView) ll_book_2.findViewById(R.id.tv_content);
            tv_author_2 = (TextView) ll_book_2.findViewById(R.id.tv_author);
            tv_tag2_2 = (TextView) ll_book_2.findViewById(R.id.tv_tag_2);
            tv_tag3_2 = (TextView) ll_book_2.findViewById(R.id.tv_tag_1);
            iv_cover_2 = (ImageView) ll_book_2.findViewById(R.id.iv_cover);
            iv_tag_2 = (ImageView) ll_book_2.findViewById(R.id.iv_cover_tag);


            tv_bookname = (TextView) ll_book_1.findViewById(R.id.tv_title);
            tv_intro  = (TextView) ll_book_1.findViewById(R.id.tv_content);
            tv_author = (TextView) ll_book_1.findViewById(R.id.tv_author);
            tv_tag2 = (TextView) ll_book_1.findViewById(R.id.tv_tag_2);
            tv_tag3 = (TextView) ll_book_1.findViewById(R.id.tv_tag_1);
            iv_cover = (ImageView) ll_book_1.findViewById(R.id.iv_cover);
            iv_tag = (ImageView) ll_book_1.findViewById(R.id.iv_cover_tag);
        }

        /**
         * Needs data.lists to hold at least three books, since get(0), get(1) and get(2) throw
         * IndexOutOfBoundsException otherwise. Each block gets the book's name, author and intro,
         * its category_name_2 in the tv_tag_1 view, and a cover loaded by Glide, with
         * default_cover shown until the image arrives.
         */
        @Override
        public void bindData(Context context, WellChosenData.WellChosenItem data) {
            tv_title.setText(data.name);
            WellChosenData.Book book ;
            book= data.lists.get(0);
            tv_bookname.setText(book.book_name);
            tv_author.setText(book.author_name);
            tv_intro.setText(book.intro);
            tv_tag3.setText(book.category_name_2);
            Glide.with(context).load(book.cover).placeholder(R.drawable.default_cover).into(iv_cover);

            WellChosenData.Book book_2 = data.lists.get(1);
            tv_bookname_2.setText(book_2.book_name);
            tv_author_2.setText(book_2.author_name);
            tv_intro_2.setText(book_2.intro);
            tv_tag3_2.setText(book_2.category_name_2);
            Glide.with(context).load(book_2.cover).placeholder(R.drawable.default_cover).into(iv_cover_2);

            WellChosenData.Book book_3 = data.lists.get(2);
            tv_bookname_3.setText(book_3.book_name);
            tv_author_3.setText(book_3.author_name);
            tv_intro_3.setText(book_3.intro);
            tv_tag3_3.setText(book_3.category_name_2);
            Glide.with(context).load(book_3.cover).placeholder(R.drawable.default_cover).into(iv_cover_3);

        }
    }
    //其他holder
    public class OtherViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem>{

        /**
         * Built over the NORMAL layout. onBindViewHolder has an empty branch for this holder, so
         * the row keeps the layout's own content.
         */
        public OtherViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(WellChosenData.WellChosenItem data) {

        }
    }

    /////////////下面获取holder的函数 使用了butterknife//////////////

    public class NormalViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_title)
        TextView tv_bookname;
        @Bind(R.id.tv_content)
        TextView tv_intro;
        @Bind(R.id.tv_author)
        TextView tv_author;
        @Bind(R.id.tv_tag_2)
        TextView tv_tag2;
        @Bind(R.id.tv_tag_1)
        TextView tv_tag1;
        @Bind(R.id.iv_cover_tag)
        ImageView iv_tag;
        public NormalViewHolder(View view) {
            super(view);
            // Fills every @Bind field from the inflated view, so these ids must exist in
            // item_wellchosen_bookitem_layout, which both NORMAL and OTHER rows inflate.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Context context, WellChosenData.WellChosenItem data) {
            // Reads only the first book, so lists needs at least one entry. The book's
            // category_name_2 goes to the view bound from tv_tag_1.
            WellChosenData.Book book = data.lists.get(0);
            Glide.with(context).load(book.cover).placeholder(R.drawable.default_cover).into(iv_cover);
            tv_bookname.setText(book.book_name);
            tv_intro.setText(book.intro);
            tv_author.setText(book.author_name);
            tv_tag1.setText(book.category_name_2);
        }
    }

    /**
     * Shows a ranking block of three books, each with cover, name and author, under a heading. The
     * three containers and tv_more_rank are public, unlike the other views, so code outside the
     * holder can reach them.
     */
    public class RankViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.ll_book_1)
        public LinearLayout ll_book_1;
        @Bind(R.id.img_top1)
        ImageView iv_top1;
        @Bind(R.id.tv_bookname1)
        TextView tv_bookname1;
        @Bind(R.id.tv_author1)
        TextView tv_author1;
        @Bind(R.id.ll_book_2)
        public LinearLayout ll_book_2;
        @Bind(R.id.img_top2)
        ImageView iv_top2;
        @Bind(R.id.tv_bookname2)
        TextView tv_bookname2;
        @Bind(R.id.tv_author2)
        TextView tv_author2;
        @Bind(R.id.ll_book_3)
        public LinearLayout ll_book_3;
        @Bind(R.id.img_top3)
        ImageView iv_top3;
        @Bind(R.id.tv_bookname3)
        TextView tv_bookname3;
        @Bind(R.id.tv_author3)
        TextView tv_author3;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_more_rank)
        public TextView tv_more_rank;

        public RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Context context, WellChosenData.WellChosenItem data) {
            tv_title.setText(data.name);//  排行名字
            tv_content.setText(data.name);//  排行名字

            // Books are taken in list order as first, second and third place, so lists must hold
            // at least three entries or get throws.
            WellChosenData.Book book_top1 = data.lists.get(0);
            Glide.with(context).load(book_top1.cover).placeholder(R.drawable.default_cover).into(iv_top1);
            tv_bookname1.setText(book_top1.book_name);
            tv_author1.setText(book_top1.author_name);

            WellChosenData.Book book_top2 = data.lists.get(1);
            Glide.with(context).load(book_top2.cover).placeholder(R.drawable.default_cover).into(iv_top2);
            tv_bookname2.setText(book_top2.book_name);
            tv_author2.setText(book_top2.author_name);

            WellChosenData.Book book_top3 = data.lists.get(2);
            Glide.with(context).load(book_top3.cover).placeholder(R.drawable.default_cover).into(iv_top3);
            tv_bookname3.setText(book_top3.book_name);
            tv_author3.setText(book_top3.author_name);
        }
    }

    /**
     * Shows a single book with cover, title and intro. Only lists.get(0) is read, so one book is
     * enough.
     */
    public class TopicViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_title)
        TextView tv_bookname;
        @Bind(R.id.tv_content)
        TextView tv_intro;

        public TopicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Context context, WellChosenData.WellChosenItem data) {
            WellChosenData.Book book = data.lists.get(0);
            // Uses the default_cover_h placeholder, unlike the other holders, while Glide loads
            // the cover.
            Glide.with(context).load(book.cover).placeholder(R.drawable.default_cover_h).into(iv_cover);
            tv_bookname.setText(book.book_name);
            tv_intro.setText(book.intro);
        }
    }

    /**
     * Shows one book on the left and two on the right, under the item's name. The fields named
     * tv_author* are bound to the *_intro views and receive each book's intro, not its author.
     */
    public class RecommendViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.left_layout)
        public LinearLayout left_layout;
        @Bind(R.id.left_icon)
        ImageView iv_top1;
        @Bind(R.id.left_title)
        TextView tv_bookname1;
        @Bind(R.id.left_intro)
        TextView tv_author1;
        @Bind(R.id.right_top_layout)
        public RelativeLayout right_top_layout;
        @Bind(R.id.right_top_icon)
        ImageView iv_top2;
        @Bind(R.id.right_top_title)
        TextView tv_bookname2;
        @Bind(R.id.right_top_intro)
        TextView tv_author2;
        @Bind(R.id.right_bottom_layout)
        public RelativeLayout right_bottom_layout;
        @Bind(R.id.right_bottom_icon)
        ImageView iv_top3;
        @Bind(R.id.right_bottom_title)
        TextView tv_bookname3;
        @Bind(R.id.right_bottom_intro)
        TextView tv_author3;
        @Bind(R.id.title)
        TextView tv_title;

        public RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Context context, WellChosenData.WellChosenItem data) {
            tv_title.setText(data.name);
            WellChosenData.Book book;
            // The same local is reused for books 0, 1 and 2 in turn, so lists needs at least three
            // entries.
            book = data.lists.get(0);
            Glide.with(context).load(book.cover).placeholder(R.drawable.default_cover).into(iv_top1);
            tv_bookname1.setText(book.book_name);
            tv_author1.setText(book.intro);

            book = data.lists.get(1);
            Glide.with(context).load(book.cover).placeholder(R.drawable.default_cover).into(iv_top2);
            tv_bookname2.setText(book.book_name);
            tv_author2.setText(book.intro);

            book = data.lists.get(2);
            Glide.with(context).load(book.cover).placeholder(R.drawable.default_cover).into(iv_top3);
            tv_bookname3.setText(book.book_name);
            tv_author3.setText(book.intro);
        }
    }


    /**
     * Backs the trailing loading row; its ProgressBar is the only view it binds.
     */
    public class ProgressViewHolder extends ViewHolders.ItemViewHolder<WellChosenData.WellChosenItem> {
        @Bind(R.id.default_progress)
        ProgressBar pb;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(WellChosenData.WellChosenItem data) {
        }
    }

    /**
     * RetentionPolicy.SOURCE keeps this annotation type out of the class file. Its int fields are
     * implicitly public static final, so they serve as compile-time view-type values, returned by
     * getItemViewType and compared in onCreateViewHolder.
     */
    @Retention( RetentionPolicy.SOURCE )
    public @interface ITEM_TYPE{
        int NORMAL = 0;//普通
        int RANK = 1;//排行榜,有3本书
        int TOPIC = 2;//主题书单，只有1本书和一句话
        int RECOMMEND = 3;//推荐，有3本书
        int GUESS_YOU_LIKE = 4;//猜你喜欢
        /**
         * Returned for the extra row after the last item, and for every position of an empty list.
         */
        int PROGRESS = 5;//游标
        int RANK4 = 6;
        int OTHER = 7;
    }
}
