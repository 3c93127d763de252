/*
 * Shows a title with an arrow and, when tapped, opens a dropdown list of strings positioned
 * against its parent view, working as a single-choice selector. setData fills the shared list and
 * the title. onClick toggles between opening and closing and rotates the arrow with one of two
 * animations. The popup and its adapter are built on the first open. Picking a row highlights it,
 * copies it into the title, reports it to the listener and dismisses the popup. The dismiss
 * listener then plays the closing rotation and clears isOpen, however the popup was closed.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class ChildView extends LinearLayout implements AdapterView.OnItemClickListener,View.OnClickListener{
	private Context mContext;
	private LinearLayout rootView;
	private TextView tvTitle;
	private ImageView arrowImage;
	/**
	 * Tracks whether the last toggle opened the popup; onClick flips it and the dismiss listener
	 * clears it.
	 */
	private boolean isOpen;
	private ListPopupWindow mListPopupWindow;
	/**
	 * Backing list: setData appends to it, the adapter is built on it and onItemClick reads titles
	 * from it by position.
	 */
	private List<String> data=new ArrayList<>();
	private SelectionAdapter adapter;
	private SelectionLayout.OnSelectListener selectListener;
    private float dropdownWidth;
    Animation openAnimation=null;
    Animation closeAnimation=null;
    LinearInterpolator openInterpolator=new LinearInterpolator();
    LinearInterpolator closeInterpolator=new LinearInterpolator();
	public ChildView(Context context) {
		this(context,null);
	}

	public ChildView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ChildView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext=context;
		isOpen=false;
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.ChildView);
		float dropdownLeftPadding=a.getDimension(0,0);
		float dp =  a.getDimension(1,0);
		// The width is the second styled attribute minus the first; for example, 200px and 20px
		// give 180px. Zero or a negative result makes createPopup use MATCH_PARENT.
		dropdownWidth = dp-dropdownLeftPadding ;
		a.recycle();
		// Both rotations are loaded once and reused on every toggle.
		openAnimation=AnimationUtils.loadAnimation(mContext, R.anim.roate_0_180);
		closeAnimation=AnimationUtils.loadAnimation(mContext, R.anim.roate_180_360);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout as its children, so the
        // findViewById calls in initView find the title and the arrow.
        rootView = (LinearLayout) inflater.inflate(R.layout.view_selection, this);
        initView();
	}

	private void initView() {
		arrowImage = findViewById(R.id.ivSelArrow);
		arrowImage.setImageResource(R.drawable.list_arrow_down_white);
		arrowImage.setScaleType(ImageView.ScaleType.MATRIX);
        tvTitle = findViewById(R.id.tvSelTitle);
        // The whole view is the tap target, not only the arrow.
        setOnClickListener(this);
        openAnimation.setInterpolator(openInterpolator);
        // Fill-after keeps the arrow at its end angle until the next rotation, so it keeps
        // pointing the new way.
        openAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(closeInterpolator);
        closeAnimation.setFillAfter(true);
	}
 class SelectionAdapter extends EasyLVAdapter {
        int selectedPosition;
    	public SelectionAdapter(Context context, List<String> list) {
    		super(context, list, R.layout.item_selection_view);
    		// Starts at 0, so the first row is highlighted, matching the title that setData sets.
    		selectedPosition = 0;
    	}
        @Override
        public void convert(EasyLVHolder holder, int position ,Object item) {
        	 updateItem(holder, position, (String) item);
        }

       public void updateItem(EasyLVHolder holder,int position, String title) {
            holder.setText(R.id.tvSelTitleItem, title);
            // Only the row at selectedPosition gets the main colour; every other row is drawn in
            // light_black.
            if(selectedPosition==position){
            	holder.setTextColor(R.id.tvSelTitleItem, ContextCompat.getColor(mContext, R.color.main));
            }else{
            	holder.setTextColor(R.id.tvSelTitleItem, ContextCompat.getColor(mContext, R.color.light_black));
            }
        }
    /**
     * 设置选中的位置为selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding the rows clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }
   }
 @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	 /**
	  * Appends rather than replaces. The title becomes the first element of the given list, not of
	  * the accumulated list. Null or empty input leaves both the data and the title unchanged.
	  * When the total count is exactly one, the arrow is hidden and onClick ignores taps.
	  */
	 public void setData(List<String> mData) {
		  if (mData != null && !mData.isEmpty()) {
		   data.addAll(mData);
		   tvTitle.setText(mData.get(0));
		  }
		  if(data.size()==1){
			  arrowImage.setVisibility(View.GONE);
		  }
	 }
	 public void showPopup() {
         // The popup is created once; later calls reuse the same popup and adapter.
         if (mListPopupWindow == null) {
             createPopup();
         }
         mListPopupWindow.show();
     }
	   private void createPopup() {
	        mListPopupWindow = new ListPopupWindow(mContext);
	        adapter = new SelectionAdapter(mContext, data);
	        mListPopupWindow.setAdapter(adapter);

	        if (dropdownWidth <= 0) {
	            mListPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
	        } else {
	            mListPopupWindow.setWidth((int) dropdownWidth);
	        }

	        mListPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
	        // Anchored to the parent, so the list lines up with the parent view rather than with
	        // this view.
	        mListPopupWindow.setAnchorView((View) getParent());
	        mListPopupWindow.setForceIgnoreOutsideTouch(false);
	        mListPopupWindow.setOnItemClickListener(this);
            // Runs on every dismissal, including those caused by hidePopup and onItemClick, so the
            // arrow and isOpen reset in all cases.
            mListPopupWindow.setOnDismissListener(()-> {
                arrowImage.startAnimation(closeAnimation);
                isOpen=false;
            });
	        mListPopupWindow.setModal(true);
	    }
	    public void hidePopup() {
	        // Calling this before the first open, or while already closed, does nothing.
	        if (mListPopupWindow != null && mListPopupWindow.isShowing()) {
	            mListPopupWindow.dismiss();
	        }
	    }
	@Override
	public void onClick(View v) {
		// A single entry leaves nothing to choose, so the tap is ignored.
		if(data.size()==1)return;
		if(isOpen){
			arrowImage.startAnimation(closeAnimation);
			hidePopup();
			isOpen=false;
		}else{
			arrowImage.startAnimation(openAnimation);
			showPopup();
			isOpen=true;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setSelectedPosition(position);
		tvTitle.setText(data.get(position));
		if (selectListener != null) {			
			// The first argument is always 0; the position and text come from the tapped row.
			selectListener.onSelect(0, position, data.get(position));
		}
		mListPopupWindow.dismiss();
	}

	 public void setTextColor(int color) {
	        // The argument is a colour resource id resolved through resources, not a packed colour
	        // value.
	        tvTitle.setTextColor(getResources().getColor(color));
	    }
	 public void setOnSelectListener(SelectionLayout.OnSelectListener listener){
		 this.selectListener=listener;
	 }
	 
}
