/*
 * Shows one row per site, each holding a grid of up to eight category checkboxes. Selections from
 * all rows are kept in one shared set, listKey. A category the server marks as chosen is copied
 * into listKey once, recorded in seededKey, so a later rebind never re-checks a box the user
 * cleared. Every click rebuilds a comma-separated list of all selected ids and posts it on the
 * default EventBus as a PreferenceSetEvent.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixneren.reader.R;
import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.support.PreferenceSetEvent;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreferenceListAdapter extends BaseRecyclerAdapter<List<UserHobbyRequest.DataBean.ChannelBean>> {
    /**
     * Reused by every click to build the id string. It is cleared first each time.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Selected category ids across all rows. A key's presence means selected, and the stored value
     * is always 1.
     */
    SparseArray<Integer> listKey = new SparseArray<>();
    /**
     * Keys are the category ids whose server selection has already been copied into listKey.
     */
    private SparseArray<Integer> seededKey = new SparseArray<>();
    public PreferenceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<List<UserHobbyRequest.DataBean.ChannelBean>> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<List<UserHobbyRequest.DataBean.ChannelBean>>(parent, R.layout.item_preference_list) {
            @Override
            public void setData(List<UserHobbyRequest.DataBean.ChannelBean> data) {
                super.setData(data);
                // The site title is taken from the first channel, so each bound list must be
                // non-empty.
                holder.setText(R.id.tv_title, data.get(0).site_name);
                int size = data.size();
                int count = 0;
                LinearLayout container = holder.getItemView().findViewById(R.id.ll_container);
                LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setLayoutParams(containerParam);
                // Rows are built fresh on each bind; rows from an earlier bind are removed first.
                container.removeAllViews();
                // At most two rows of four cells are built, so only the first eight channels of a
                // site are shown.
                for (int i = 0; i < 2; i++) {
                    // With exactly four channels, count equals size after the first row, so no
                    // second row is made.
                    if (count >= size) {
                        break;
                    }
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    // Each row is 54dp tall, converted to pixels for the current screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 54));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setLayoutParams(layoutParams);
                    for (int j = 0; j < 4; j++) {
                        CheckBox checkBox = new CheckBox(getContext());
                        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Removing the button drawable hides the check mark, so the checked state
                        // shows only through the text colour selector.
                        checkBox.setButtonDrawable(null);
                        checkBox.setGravity(Gravity.CENTER);
                        checkBox.setTextColor(getContext().getResources().getColorStateList(R.drawable.selector_cb_txt));
                        checkBoxParams.weight = 1;
                        if (count < size) {
                            UserHobbyRequest.DataBean.ChannelBean channelBean = data.get(count);
                            checkBox.setText(channelBean.category_name_2);
                            checkBox.setTag(channelBean.category_2);
                            // Seeding happens once per category id. After that, only user clicks
                            // change listKey for that id.
                            if (channelBean.statusX == 1 && seededKey.get(channelBean.category_2) == null) {
                                seededKey.put(channelBean.category_2, 1);
                                listKey.put(channelBean.category_2, 1);
                            }
                            // Checked state is read from listKey rather than the server flag, so
                            // the user's choices survive rebinds.
                            checkBox.setChecked(listKey.get(channelBean.category_2) != null);
                            checkBox.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE keeps the cell's weighted width, so a partly filled row
                            // lines up with a full row above it.
                            checkBox.setVisibility(View.INVISIBLE);
                        }
                        checkBox.setTextSize(14);
                        checkBox.setLayoutParams(checkBoxParams);
                        linearLayout.addView(checkBox);
                        // CompoundButton toggles its state before calling the click listener, so
                        // isChecked already holds the new value here.
                        ClickUtils.setThrottledClickListener(checkBox, v -> {
                            int tag = (int) checkBox.getTag();
                            if (checkBox.isChecked()) {
                                listKey.put(tag, 1);
                            } else {
                                listKey.remove(tag);
                            }
                            // SparseArray keeps its keys sorted, so ids come out in ascending
                            // order. For example, selections {7, 3} produce "3,7", and an empty
                            // set produces "".
                            sb.setLength(0);
                            int keySize = listKey.size();
                            for (int a = 0; a < keySize; a++) {
                                int keyAt = listKey.keyAt(a);
                                sb.append(keyAt).append(",");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            EventBus.getDefault().post(new PreferenceSetEvent(sb.toString()));
                        });
                        // The separator logic skips after empty cells. For five channels, the
                        // second row is traced like this: the cell for channel five takes count to
                        // 5, which is not above 5, so a separator follows it. Each empty cell then
                        // takes count to 6 or more and continues, so no further separators are
                        // added.
                        if (++count > size) {
                            continue;
                        }
                        // A 1px wide, 10dp tall separator goes between cells but not after the
                        // fourth.
                        if (j < 3) {
                            View view = new View(getContext());
                            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, DensityUtils.dip2px(getContext(), 10));
                            view.setBackgroundColor(Color.BLACK);
                            view.setLayoutParams(lineParams);
                            linearLayout.addView(view);
                        }
                    }
                    container.addView(linearLayout);
                }
            }
        };
    }

}
