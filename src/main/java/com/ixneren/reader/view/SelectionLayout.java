/*
 * Builds a row of dropdown tabs, one per string list passed to setData. Each tab holds a copy of
 * its list and shows its first entry as the title. A tab with one entry reports that entry as soon
 * as it is tapped. Otherwise a tap toggles a popup list, and picking a row retitles the tab and
 * reports it through OnSelectListener as (tab index, row position, text). The chosen tab's title
 * turns the main color and every other tab's title turns gray. The inner tab class reads the outer
 * listener, arrow style, context and child list directly.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectionLayout extends LinearLayout {
    private List<ChildView> childViews = new ArrayList<>();
    /**
     * Popups anchor to this layout's first child, so every tab's list opens under the first tab.
     */
    private LinearLayout container = this;
    private OnSelectListener listener;
    /**
     * Read from attribute index 0 with default 1; 1 selects the dark arrow image and any other
     * value the white one.
     */
    private int arrowStyle;
    /**
     * Set after super returns. ChildView field initializers read it, which works because tabs are
     * only created later, in setData.
     */
    private Context mContext;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public SelectionLayout(Context context) {
        this(context, null);
    }

    public SelectionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectionLayout);
        arrowStyle = typedArray.getInteger(0, 1);
        typedArray.recycle();
        mContext = context;
    }

    /**
     * Each call appends tabs and never clears the old ones. Every tab gets width 0 with weight 1,
     * so tabs share the width equally when the layout is horizontal. A tab's tag is its index,
     * which the tab later reports as childIndex. With a null or empty argument nothing is added
     * and no tab is highlighted.
     */
    public void setData(List<String>... lists) {
        if (lists != null && lists.length > 0) {
            for (int i = 0; i < lists.length; i++) {
                List<String> list = lists[i];
                ChildView childView = new ChildView(mContext);
                LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                childView.setLayoutParams(layoutParams);
                childView.setData(list);
                childView.setTag(i);
                childViews.add(childView);
                addView(childView);
            }
            // Starts with the first tab highlighted, matching each adapter's starting selection of
            // row 0.
            setTextColorIndex(0);
        }
    }

    /**
     * Index is a tab tag, so it must be below the number of tabs created, or get throws.
     */
    public void setTextColorIndex(int index) {
        for (ChildView childView : childViews) {
            childView.setTextColor(R.color.gray);
        }
        childViews.get(index).setTextColor(R.color.main);
    }

    /**
     * A non-static inner class, so it can read the outer mContext, arrowStyle, container and
     * listener. Its popup is created lazily and reused, and isOpen mirrors whether that popup is
     * showing.
     */
    class ChildView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
        private LinearLayout contentView;
        private TextView tvTitle;
        private ImageView arrowImage;
        private ListPopupWindow mListPopupWindow;
        private boolean isOpen = false;
        private List<String> data = new ArrayList<>();
        private SelectionItemAdapter adapter;
        /**
         * Field initializers run before the constructor body, so these animations already exist
         * when initView configures them.
         */
        Animation openAnimation = AnimationUtils.loadAnimation(mContext, R.anim.roate_0_180);
        Animation closeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.roate_180_360);
        LinearInterpolator openInterpolator, closeInterpolator;

        public ChildView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            openInterpolator = new LinearInterpolator();
            closeInterpolator = new LinearInterpolator();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as the root attaches the layout's views to the tab, so the
            // findViewById calls in initView find them.
            contentView = (LinearLayout) inflater.inflate(R.layout.view_selection, this);
            initView();
        }

        public ChildView(Context context) {
            this(context, null);
        }

        public ChildView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        private void initView() {
            arrowImage = findViewById(R.id.ivSelArrow);
            if (arrowStyle == 1)
                arrowImage.setImageResource(R.drawable.list_arrow_down);
            else {
                arrowImage.setImageResource(R.drawable.list_arrow_down_white);
            }
            arrowImage.setScaleType(ImageView.ScaleType.MATRIX);
            tvTitle = findViewById(R.id.tvSelTitle);
            setOnClickListener(this);
            openAnimation.setInterpolator(openInterpolator);
            // Fill-after keeps the arrow at its rotated end state rather than snapping back when
            // the animation finishes.
            openAnimation.setFillAfter(true);
            closeAnimation.setInterpolator(closeInterpolator);
            closeAnimation.setFillAfter(true);
        }


        /**
         * Copies the entries into data, which the adapter later wraps. A null or empty list keeps
         * the inflated title text. One entry hides the arrow because onClick then reports that
         * entry directly instead of opening a list.
         */
        private void setData(List<String> list) {
            if (list != null && !list.isEmpty()) {
                data.addAll(list);
                tvTitle.setText(list.get(0));
            }

            if (data.size() == 1) {
                arrowImage.setVisibility(GONE);
            }

        }

        /**
         * The popup is built on first use, so data must be filled by setData before the first
         * open.
         */
        public void show() {
            if (mListPopupWindow == null) {
                createPopup();
            }
            mListPopupWindow.show();
        }

        private void createPopup() {
            mListPopupWindow = new ListPopupWindow(mContext);
            adapter = new SelectionItemAdapter(mContext, data);
            mListPopupWindow.setAdapter(adapter);
            mListPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mListPopupWindow.setAnchorView(container.getChildAt(0));
            mListPopupWindow.setForceIgnoreOutsideTouch(false);
            mListPopupWindow.setOnItemClickListener(this);
            // Runs for every dismissal: item click, hide(), or a touch outside the modal popup.
            // The arrow therefore rotates back and isOpen resets whichever way the list closes.
            mListPopupWindow.setOnDismissListener(() -> {
                arrowImage.startAnimation(closeAnimation);
                isOpen = false;
            });
            mListPopupWindow.setModal(true);
        }

        public void hide() {
            if (mListPopupWindow != null && mListPopupWindow.isShowing()) {
                mListPopupWindow.dismiss();
            }
        }

        @Override
        public void onClick(View v) {
            if (data.size() == 1) {
                setTextColorIndex((Integer) getTag());
                if (listener != null) {
                    listener.onSelect((Integer) getTag(), 0, data.get(0));
                }
            } else {
                if (isOpen) {
                    arrowImage.startAnimation(closeAnimation);
                    hide();
                    isOpen = false;
                } else {
                    arrowImage.startAnimation(openAnimation);
                    show();
                    isOpen = true;
                }
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            adapter.setSelectedPosition(position);
            tvTitle.setText(data.get(position));
            setTextColorIndex((Integer) getTag());
            if (listener != null) {
                listener.onSelect((Integer) getTag(), position, data.get(position));
            }
            mListPopupWindow.dismiss();
        }

        /**
         * Takes a color resource id, not a color value, and resolves it through the resources.
         */
        public void setTextColor(int color) {
            tvTitle.setTextColor(getResources().getColor(color));
        }

        class SelectionItemAdapter extends EasyLVAdapter {

            @Override
            public void convert(EasyLVHolder holder, int position, Object o) {
                String item = (String) o;
                bindItem(holder, position, item);
            }

            public SelectionItemAdapter(Context context, List<String> list) {
                super(context, list, R.layout.item_selection_view);
            }

            /**
             * Starts at 0 so the first row is highlighted before any pick, matching the title set
             * from the first entry.
             */
            int selectedPosition = 0;

            public void bindItem(EasyLVHolder holder, int position, String item) {
                holder.setText(R.id.tvSelTitleItem, item);
                if (selectedPosition == position) {
                    holder.setTextColor(R.id.tvSelTitleItem, ContextCompat.getColor(mContext, R.color.main));
                } else {
                    holder.setTextColor(R.id.tvSelTitleItem, ContextCompat.getColor(mContext, R.color.light_black));
                }
            }

            /**
             * notifyDataSetChanged rebinds the visible rows so the old row loses the main color
             * and the new one gains it.
             */
            public void setSelectedPosition(int selectedPosition) {
                this.selectedPosition = selectedPosition;
                notifyDataSetChanged();
            }

        }


    }


    /**
     * childIndex is the tab's tag from setData; subIndex is the row position, which is always 0
     * for a tab with a single entry.
     */
    public static interface OnSelectListener {
        void onSelect(int childIndex, int subIndex, String text);
    }


}
