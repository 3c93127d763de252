// Replacement for the baiiu DropDownMenu's DoubleListView (its members keep the names its callers use): groups on the left, a group's items on the right.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

/**
 * Picking a group asks the left listener for its items; a non-empty list fills the right column.
 * Picking an item there reports the group and the item to the right listener.
 */
public class DoubleListView<LEFT, RIGHT> extends LinearLayout {

    public interface OnLeftItemClickListener<LEFT, RIGHT> {
        List<RIGHT> provideRightList(LEFT leftItem, int position);
    }

    public interface OnRightItemClickListener<LEFT, RIGHT> {
        void onRightItemClick(LEFT leftItem, RIGHT rightItem);
    }

    private final ListView leftListView;
    private final ListView rightListView;
    private SimpleTextAdapter<LEFT> leftAdapter;
    private SimpleTextAdapter<RIGHT> rightAdapter;
    private OnLeftItemClickListener<LEFT, RIGHT> onLeftItemClickListener;
    private OnRightItemClickListener<LEFT, RIGHT> onRightItemClickListener;
    private LEFT leftItem;

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        leftListView = new ListView(context);
        rightListView = new ListView(context);
        leftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        leftListView.setOnItemClickListener((parent, view, position, id) -> {
            leftItem = leftAdapter.getItem(position);
            if (onLeftItemClickListener != null) {
                List<RIGHT> rightList = onLeftItemClickListener.provideRightList(leftItem, position);
                if (rightList != null && !rightList.isEmpty()) {
                    c(rightList, -1);
                }
            }
        });
        rightListView.setOnItemClickListener((parent, view, position, id) -> {
            if (onRightItemClickListener != null) {
                onRightItemClickListener.onRightItemClick(leftItem, rightAdapter.getItem(position));
            }
        });
    }

    /** Sets the left (group) adapter. */
    public DoubleListView<LEFT, RIGHT> a(SimpleTextAdapter<LEFT> leftAdapter) {
        this.leftAdapter = leftAdapter;
        leftListView.setAdapter(leftAdapter);
        return this;
    }

    /** Sets the right (item) adapter. */
    public DoubleListView<LEFT, RIGHT> b(SimpleTextAdapter<RIGHT> rightAdapter) {
        this.rightAdapter = rightAdapter;
        rightListView.setAdapter(rightAdapter);
        return this;
    }

    /** Sets who gives the items of a picked group. */
    public DoubleListView<LEFT, RIGHT> a(OnLeftItemClickListener<LEFT, RIGHT> onLeftItemClickListener) {
        this.onLeftItemClickListener = onLeftItemClickListener;
        return this;
    }

    /** Sets who is told of a picked item. */
    public DoubleListView<LEFT, RIGHT> a(OnRightItemClickListener<LEFT, RIGHT> onRightItemClickListener) {
        this.onRightItemClickListener = onRightItemClickListener;
        return this;
    }

    /** Shows the groups with the one at checkedPosition picked (-1 for none). */
    public void b(List<LEFT> list, int checkedPosition) {
        leftAdapter.setList(list);
        leftListView.clearChoices();
        if (checkedPosition >= 0) {
            leftItem = list.get(checkedPosition);
            leftListView.setItemChecked(checkedPosition, true);
        }
    }

    /** Shows the items of the picked group with the one at checkedPosition checked (-1 for none). */
    public void c(List<RIGHT> list, int checkedPosition) {
        rightAdapter.setList(list);
        rightListView.clearChoices();
        if (checkedPosition >= 0) {
            rightListView.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return leftListView;
    }
}
