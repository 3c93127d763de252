/*
 * Hosts a BookRoomTwoLevelFragment under the category's title and passes the fragment its category
 * id, site and sub-categories through an EventBus event instead of fragment arguments.
 * startActivity puts those values into the intent, configViews adds the fragment, and onResume
 * posts the event once.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.support.GetCategoryIdEvent;
import com.ixneren.reader.ui.fragment.BookRoomTwoLevelFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 书库分类: one category's books, with its sort and filter menus (BookRoomTwoLevelFragment),
 * under the category's name.
 */
public class BookRoomTwoLevelActivity extends BaseActivity {

    private static final String INTENT_CATEGORY_ID = "categoryId";
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_SITE = "site";
    private static final String INTENT_CHILD_NODE = "child_node";

    /**
     * Set when the event is posted, so later resumes do not post it again. It is a plain field, so
     * a recreated activity posts again.
     */
    private boolean categorySent;

    public static void startActivity(Context context, String categoryId, String title, int site, List<CategoryList.CategoryTwoLevel> childNode) {
        Intent intent = new Intent(context, BookRoomTwoLevelActivity.class)
                .putExtra(INTENT_CATEGORY_ID, categoryId)
                .putExtra(INTENT_TITLE, title)
                .putExtra(INTENT_SITE, site);
        if (childNode != null) {
            // Copied into an ArrayList so the list goes in as a Serializable extra; with no list,
            // the event later carries null.
            intent.putExtra(INTENT_CHILD_NODE, new ArrayList<>(childNode));
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    /**
     * No injected fields, so nothing is asked of the component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        String title = getIntent().getStringExtra(INTENT_TITLE);
        // A missing title shows as empty text.
        tv_title.setText(title == null ? "" : title);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // replace followed by commit runs later, so the fragment is not yet attached when this
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new BookRoomTwoLevelFragment()).commit();
    }

    /**
     * The list learns its category once it is listening, that is when the screen first shows.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        if (!categorySent) {
            categorySent = true;
            Intent intent = getIntent();
            // This is a plain post, not a sticky one, so a subscriber that is not registered at
            // this moment misses it. A missing site gives 0.
            EventBus.getDefault().post(new GetCategoryIdEvent(intent.getStringExtra(INTENT_CATEGORY_ID),
                    intent.getIntExtra(INTENT_SITE, 0),
                    (List<CategoryList.CategoryTwoLevel>) intent.getSerializableExtra(INTENT_CHILD_NODE)));
        }
    }
}
