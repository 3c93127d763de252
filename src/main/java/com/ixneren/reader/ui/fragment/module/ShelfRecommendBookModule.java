/*
 * Shows one recommended book as a name and a blurb, and opens its detail page when the card is
 * tapped. configViews fills a hard-coded book, and setData later replaces it. The click listener
 * reads the data field at click time, so it follows the latest book.
 */
package com.ixneren.reader.ui.fragment.module;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.model.UserBookshelf;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.utils.ClickUtils;

public class ShelfRecommendBookModule extends BaseModule {


    @Bind(R.id.tv_bookname)
    TextView tv_bookname;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_recommend_book)
    RelativeLayout ll_recommend_book;
    private UserBookshelf.DataBean.RecommendBean data;

    @Override
    public int getLayoutResId() {
        return R.layout.module_shelf_recommend_book;
    }

    @Override
    protected void configViews() {

        data = new UserBookshelf.DataBean.RecommendBean();
        data.book_id = 2663934L;
        data.book_name = "万域封神";
        data.recommend = "霸天绝地，唯我独尊，不朽伟绩，万载千秋，云家子弟，潜龙崛起，披荆斩棘，演绎一代封神传奇。";

        tv_bookname.setText(data.book_name);
        tv_title.setText(data.recommend);

        // Clicks go through a throttled listener; the book id is passed as its decimal string,
        // e.g. 2663934L becomes "2663934".
        ClickUtils.setThrottledClickListener(ll_recommend_book , v -> {
            BookDetailActivity.startActivity(mContext, data.book_id + "", data.book_name , 1);

        });
    }


    public void setData(UserBookshelf.DataBean.RecommendBean data) {
        // A null argument keeps the current book; a set name is shown wrapped in a dash and
        // book-title marks, unlike the default.
        if(data == null)return;

        this.data = data;

        tv_bookname.setText("——《"+data.book_name+"》");
        tv_title.setText(data.recommend);
    }
}
