/*
 * Hosts MonthPaymentTwoLevelFragment in the content frame and passes it its section over EventBus.
 * startActivity packs the section's key, value, title and optional child nodes into the intent.
 * initToolBar shows the title, configViews adds the fragment, and the first onResume posts a
 * MonthPaymentCategoryIdEvent on the default EventBus, built from the same extras. No fields are
 * injected, so setupActivityComponent is empty.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.support.MonthPaymentCategoryIdEvent;
import com.ixneren.reader.ui.fragment.MonthPaymentTwoLevelFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 包月书库的分区: the books of one section of the month-payment store, with its sort and filter
 * menus (MonthPaymentTwoLevelFragment), under the section's name.
 */
public class MontPaymentTwoLevelActivity extends BaseActivity {

    private static final String INTENT_KEY = "key";
    private static final String INTENT_VALUE = "value";
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_CHILD_NODE = "child_node";

    /**
     * Per-instance guard so the event posts once, since onResume runs on every return to the
     * screen; a recreated instance starts false and posts again.
     */
    private boolean categorySent;

    public static void startActivity(Context context, String key, String value, String title, List<MonthPaymentBookStoreData.ChildNode> childNode) {
        Intent intent = new Intent(context, MontPaymentTwoLevelActivity.class)
                .putExtra(INTENT_KEY, key)
                .putExtra(INTENT_VALUE, value)
                .putExtra(INTENT_TITLE, title);
        if (childNode != null) {
            // The copy into an ArrayList sends the list through the Serializable overload of
            // putExtra; a null list writes no extra, and the event then carries null.
            intent.putExtra(INTENT_CHILD_NODE, new ArrayList<>(childNode));
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        // The toolbar's own title is blanked so only tv_title shows text; a missing title extra
        // shows as empty.
        mCommonToolbar.setTitle("");
        String title = getIntent().getStringExtra(INTENT_TITLE);
        tv_title.setText(title == null ? "" : title);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new MonthPaymentTwoLevelFragment()).commit();
    }

    /**
     * The list learns its section once it is listening, that is when the screen first shows.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        if (!categorySent) {
            categorySent = true;
            Intent intent = getIntent();
            // The cast reads back the ArrayList written by startActivity, hence the suppressed
            // unchecked warning; absent key or value extras arrive as null.
            EventBus.getDefault().post(new MonthPaymentCategoryIdEvent(intent.getStringExtra(INTENT_KEY),
                    intent.getStringExtra(INTENT_VALUE),
                    (List<MonthPaymentBookStoreData.ChildNode>) intent.getSerializableExtra(INTENT_CHILD_NODE)));
        }
    }
}
