/*
 * Adds a suggestion drop-down to an EditText, shown in a SearchPopupWindow below the text field.
 * setAdapter puts the adapter into the popup's ListView and registers an observer. When the
 * adapter's data changes, the observer posts an ItemCountUpdater, which dismisses the popup if the
 * count is 0 and shows it otherwise. Item clicks go to the user's listener and then close the
 * popup, and the optional DropDownDismissListener hears each show and dismiss done here. initPopup
 * runs from each constructor, so the list view and popup exist before any setter is called.
 */
package com.ixneren.reader.view.search;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixneren.reader.R;

import java.lang.ref.WeakReference;

public class DropDownEditText extends EditText {
    private int dividerColor;
    private int dividerHeight;
    private int backgroundResource;

    public DropDownEditText(Context context) {
        super(context);
        verticalOffset = 40;
        dividerColor = getResources().getColor(R.color.common_divider);
        dividerHeight = getResources().getDimensionPixelOffset(R.dimen.common_divider_height_thin);
        backgroundResource = android.R.color.white;

        // Field initializers such as dropDownHeight and itemClickDispatcher have already run at
        // this point, so initPopup sees their values.
        initPopup(context);
    }

    public DropDownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerColor = getResources().getColor(R.color.common_divider);
        dividerHeight = getResources().getDimensionPixelOffset(R.dimen.common_divider_height_thin);
        backgroundResource = android.R.color.white;

        initPopup(context);
    }

    public DropDownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividerColor = getResources().getColor(R.color.common_divider);
        dividerHeight = getResources().getDimensionPixelOffset(R.dimen.common_divider_height_thin);
        backgroundResource = android.R.color.white;

        initPopup(context);
    }

    /**
     * 设置 下拉菜单消失监听
     */
    public interface DropDownDismissListener {
        void onShow();
        void onDismiss();
    }

    public void setThreshold(int threshold) {
        // We don't support this
    }

    private DropDownDismissListener dismissListener;

    SearchPopupWindow popupWindow;
    ListView listView;

    /**
     * The dismiss callback fires only if the popup was actually open, so repeated calls notify
     * once.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    /**
     * Holds the text field weakly, so the adapter's observer registration does not keep the view
     * alive.
     */
    static class AdapterDataObserver extends DataSetObserver {
        private final WeakReference textRef;
        private final Runnable refreshRunnable = new ItemCountUpdater(this);

        private AdapterDataObserver(DropDownEditText text) {
            this.textRef = new WeakReference<>(text);
        }

        public static WeakReference getTextRef(AdapterDataObserver observer) {
            return observer.textRef;
        }

        @Override
        public void onChanged() {
            DropDownEditText text = (DropDownEditText)this.textRef.get();
            if (text != null && text.adapter != null) {
                text.post(this.refreshRunnable);
            }

        }
    }

    static void updateDropDownForCount(DropDownEditText anchor, int count) {
        anchor.updateDropDown(count);
    }

    /**
     * For example, after the last history row is deleted the count is 0 and the popup closes; a
     * filled list opens it.
     */
    private void updateDropDown(int count) {
        if (count == 0) {
            dismiss();
        } else {
            show();
        }
    }

    private int verticalOffset = 20;
    private void initPopup(Context context) {
        listView = new ListView(context);
        listView.setBackgroundResource(backgroundResource);
        listView.setDivider(new ColorDrawable(dividerColor));
        // A divider height of 0 hides the list's own dividers, so row separators come only from
        // each row's divider view.
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(itemClickDispatcher);
        popupWindow = new SearchPopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, dropDownHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    private ItemClickDispatcher itemClickDispatcher = new ItemClickDispatcher();

    /**
     * Acts as the list's only item click listener; setOnItemClickListener swaps in userListener.
     */
    class ItemClickDispatcher implements ListView.OnItemClickListener {
        private AdapterView.OnItemClickListener userListener;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (userListener != null) {
                userListener.onItemClick(parent, view, position, id);
            }
            // Dismiss runs after the user's listener, and also when no listener is set.
            dismiss();
        }
    }

    public void show() {
        try {
            // Shows only while the window is not gone and the popup is closed, so repeated data
            // changes neither re-show it nor repeat onShow. Any exception raised while showing is
            // ignored.
            if (getWindowVisibility() != View.GONE && !isShowing()) {
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

                // Opens 30 pixels below the field's bottom; on newer platforms SearchPopupWindow
                // also sizes the popup from this offset.
                popupWindow.showAsDropDown(this, 0, 30);
                if (dismissListener != null) {
                    dismissListener.onShow();
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    BaseAdapter adapter;
    private DataSetObserver dataSetObserver;

    public interface ListViewBinder {
        void attachListView(ListView listView);
    }

    /**
     * The first call creates the observer, and later calls move it from the old adapter to the new
     * one, so only one adapter is observed at a time. The adapter must be non-null and implement
     * ListViewBinder, since it is cast and given the list view.
     */
    public void setAdapter(BaseAdapter listAdapter) {
        if (dataSetObserver == null) {
            dataSetObserver = new DropDownEditText.AdapterDataObserver(this);
        } else if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }

        this.adapter = listAdapter;
        if (this.adapter != null) {
            listAdapter.registerDataSetObserver(this.dataSetObserver);
        }

        listView.setAdapter(adapter);
        ((ListViewBinder) listAdapter).attachListView(listView);
    }

    public void setDropDownBackgroundResource(int id) {
        backgroundResource = id;
        listView.setBackgroundResource(backgroundResource);
    }

    /**
     * Takes effect on the popup at once, but on Android N and later SearchPopupWindow replaces the
     * height when the popup is shown.
     */
    public void setDropDownHeight(int height) {
        dropDownHeight = height;
        popupWindow.setHeight(height);
    }

    private int dropDownHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public void setDropDownVerticalOffset(int offset) {
        verticalOffset = offset;
    }

    /**
     * Sets the listener that will be called when the dropdown popup is
     * dismissed.
     *
     * @param dismissListener Listener that will be notified when the dropdown is
     *                        dismissed.
     */
    public void setOnDismissListener(DropDownDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public void setOnItemClickListener(final ListView.OnItemClickListener listener) {
        itemClickDispatcher.userListener = listener;
    }
}
