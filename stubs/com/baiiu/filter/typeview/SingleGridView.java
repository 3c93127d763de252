// Replacement for the baiiu DropDownMenu's SingleGridView (its members keep the names its callers use): a one-choice filter grid.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.GridView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleGridView<T> extends GridView {
    private SimpleTextAdapter<T> adapter;
    private OnFilterItemClickListener<T> onItemClickListener;

    public SingleGridView(Context context) {
        super(context);
        setNumColumns(4);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapter.getItem(position));
            }
        });
    }

    /** Sets the cell adapter. */
    public SingleGridView<T> a(SimpleTextAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    /** Sets who is told of a pick. */
    public SingleGridView<T> a(OnFilterItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** Shows the items with the cell at checkedPosition checked (-1 for none). */
    public void d(List<T> list, int checkedPosition) {
        adapter.setList(list);
        clearChoices();
        if (checkedPosition >= 0) {
            setItemChecked(checkedPosition, true);
        }
    }
}
