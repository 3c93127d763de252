package com.ixneren.reader.view.recyclerview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.DefaultEventDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EasyRecyclerViewTest {

    /**
     * A list screen's flow: progress until the first page, a refresh that replaces the list, a
     * load-more asked for by the footer and appended, and an empty page that ends it with
     * "no more" and asks for nothing else.
     */
    @Test
    public void refreshThenLoadMoreThenNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EasyRecyclerView list = new EasyRecyclerView(activity);
        activity.setContentView(list);
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<String>(new TextView(parent.getContext())) {
                    @Override
                    public void setData(String data) {
                        ((TextView) itemView).setText(data);
                    }
                };
            }
        };
        List<String> calls = new ArrayList<>();
        list.setAdapterWithProgress(adapter);
        list.setRefreshListener(() -> calls.add("refresh"));
        adapter.setMore(R.layout.view_list_more, () -> calls.add("more"));
        adapter.setNoMore(R.layout.view_list_nomore);
        DefaultEventDelegate.EventFooter footer = adapter.getEventDelegate().getItemInfo();
        View listArea = (View) list.getRecyclerView().getParent();
        assertEquals(View.GONE, listArea.getVisibility());

        adapter.addAll(Arrays.asList("a", "b"));
        adapter.clear();
        adapter.addAll(Arrays.asList("c", "d"));
        list.setRefreshing(false);
        idle();
        assertEquals(Arrays.asList("c", "d"), adapter.getAllData());
        assertEquals(View.VISIBLE, listArea.getVisibility());
        assertEquals(DefaultEventDelegate.SHOW_MORE, footer.getType());
        assertEquals(Collections.singletonList("more"), calls);

        adapter.addAll(Arrays.asList("e", "f"));
        idle();
        assertEquals(Arrays.asList("more", "more"), calls);
        adapter.addAll(Collections.<String>emptyList());
        idle();
        assertEquals(DefaultEventDelegate.SHOW_NOMORE, footer.getType());
        assertEquals(Arrays.asList("more", "more"), calls);
        ViewGroup footerView = (ViewGroup) list.getRecyclerView().getChildAt(adapter.getCount());
        assertEquals("没有更多了", ((TextView) footerView.getChildAt(0)).getText().toString());
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
