/*
 * Adds vertical scroll reading to ReaderView. It handles its own touch events and moves its scroll
 * offset with a Scroller, which computeScroll advances frame by frame. A short touch becomes a
 * click, a drag scrolls directly, and a fast release flings within minY and maxY. Touches on the
 * end view past the article, or on a locked chapter, are shifted into that view's coordinates and
 * forwarded to it. In auto scroll mode, each scroll change starts the next step, so scrolling
 * chains by itself until an exit event is posted.
 */
package com.lordalio.module.read.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.ixneren.reader.support.ExitAutoScrollModeEvent;
import com.ixneren.reader.support.RefreshReadEndPageEvent;
import com.lordalio.config.ReaderConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.reader.Chapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class YView extends ReaderView implements View.OnTouchListener {
    public YView(Context context) {
		super(context);
		mScroller = new Scroller(getContext());		//android给我们提供的滑动类
		CLICK_DIS = 20 * 20; 	 //如果手指移动的距离超过此时，则为滑动，否则，认为是点击
		cancelClick = true;
		init();
	}
	
	public YView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(getContext(), new LinearInterpolator());		//android给我们提供的滑动类
		CLICK_DIS = 20 * 20; 	 //如果手指移动的距离超过此时，则为滑动，否则，认为是点击
		cancelClick = true;
		init();
	}
	
	public YView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(getContext());		//android给我们提供的滑动类
		CLICK_DIS = 20 * 20; 	 //如果手指移动的距离超过此时，则为滑动，否则，认为是点击
		cancelClick = true;
		init();
	}
	
	protected View activeview;
	protected boolean handleEventByBottomView;
	protected boolean handleEventByLockView;
	
	/**
	 * Fling speed limits come from the device configuration, so the thresholds in onTouch scale
	 * with screen density.
	 */
	private void init() {
		this.setOnTouchListener(this);

		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}


	private VelocityTracker mVelocityTracker;
	private int mMinimumVelocity;
    private int mMaximumVelocity;
	/**
	 * Lazily obtains one tracker for a gesture and feeds it every event; releaseVelocityTracker
	 * recycles it so the next gesture starts fresh.
	 */
	private void obtainVelocityTracker(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}
	
	private void releaseVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}
	
	/**
	 * maxY stays at MAX_VALUE until setRange or the first onMeasure replaces it; scrolling is
	 * bounded to maxY minus the view height.
	 */
	protected int minY = 0;
	protected int maxY = Integer.MAX_VALUE;
	private float mLastMotionY = 0;
	
	/**
	 * 记录按下的第一个点
	 */
	private float mPressedX = 0;
	private float mPressedY = 0;
	
	
    private Scroller mScroller;
    
    private int CLICK_DIS; 	 //如果手指移动的距离超过此时，则为滑动，否则，认为是点击
    private boolean cancelClick;		//是否取消点击
    
    @Override
    public void animateStoped() {
		
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
    
    /**
     * Called by the framework on each frame after invalidate. While the Scroller is running it
     * moves to the current position and asks for another frame; once finished it calls
     * animateStoped.
     */
    @Override
    public void computeScroll() {
    	if (mScroller.computeScrollOffset()) {  //判断是否已经滚动完(或在滚动)
    		int oldX = getScrollX();
    		int oldY = getScrollY();
    		int x = mScroller.getCurrX();	//获取滚动目标点
    		int y = mScroller.getCurrY();
    		scrollTo(x, y);		//滚动
    		postInvalidate();
    	} else {
			animateStoped();
		}
    }
    
    /**
     * The Scroller is clamped to the range minY to maxY minus the view height, with no horizontal
     * movement.
     */
    public void fling(int velocityY) {
		mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, minY, maxY - getHeight());
		invalidate();
	}
    
    @Override
    protected void onClick(int x, int y) {
    }

	/**
	 * Returns true for every event it processes, so the whole gesture (down, move, up) is routed
	 * here. Edge swipes and a missing article are returned false to let others handle them.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getEdgeFlags() != 0 ) {	//判断是否是边界滑动
			return false;	//若是，则不处理
		}
		if (article == null) {
			return false;
		}
		obtainVelocityTracker(event);
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		
		// While the article cannot draw, all touches are consumed. Only a release on a failed
		// chapter acts: a tap inside the reload rectangle reloads the chapter, and any other tap
		// opens the menu.
		if (!article.canDraw) {
			
			// status 4: chapter failed to load, offer reload
			if (article.getCurrentChapter().getStatus() == 4
					&& event.getAction() == MotionEvent.ACTION_UP) {
				if (article.getCurrentChapter().reloadRectF != null 
						&& article.getCurrentChapter().reloadRectF.contains(x, y)) {
					article.getChapterHelper().loadChapter(article.getCurrentChapter(), null, 0);
				} else {
					if (onRectClickCallback != null) onRectClickCallback.menuRectClick();
				}
			}
		
			return true;
		}
		
		switch (action) {
			case MotionEvent.ACTION_DOWN : 	//按下
					if (!mScroller.isFinished()) {	//若还在滑动
						mScroller.abortAnimation();	//停止
					}
					cancelClick = false;
					mPressedX = x;
					mPressedY = y;
					mLastMotionY = y;
					handleEventByBottomView = false;
					final int cTop = article.getCurrentChapter().getChapterTop();
					final boolean clickPrevious;
					// Touch y plus the scroll offset gives the article position; a point above the
					// current chapter's top belongs to the previous chapter.
					if (getScrollY() + y < cTop) {
						Log.d("", "前一章节");
						article.setClickPreviousChapter(true);
						clickPrevious = true;
					} else {
						Log.d("", "当前章节");
						article.setClickPreviousChapter(false);
						clickPrevious = false;
					}

				Chapter currentChapter = clickPrevious ? article.getPreviousChapter() : article.getCurrentChapter();
				if (getScrollY() > (article.getArticleHeight() - getHeight())) {
					if (bottomView != null) {
						// Shifts y into end view coordinates; with article height 10000, scroll
						// 9500 and touch 800, the end view sees y 300.
						event.setLocation(x, y - (article.getArticleHeight() - getScrollY()));
						handleEventByBottomView = bottomView.dispatchTouchEvent(event);
					}
					postInvalidate();
				} else if (currentChapter != null && currentChapter.getStatus() == 5) {	// status 5: locked chapter
					// Converts the touch into a position relative to the chapter's top so the lock
					// view sees its own coordinates.
					event.setLocation(x, getScrollY() - currentChapter.getChapterTop() + y);
					handleEventByLockView = getLockView().dispatchTouchEvent(event);
				}
					break;
			case MotionEvent.ACTION_MOVE : 		//移动

				if (handleEventByBottomView) {
					event.setLocation(x, y - (article.getArticleHeight() - getScrollY()));
					bottomView.dispatchTouchEvent(event);
					postInvalidate();
				} else {
					// The finger moving up gives a positive delta, which scrolls forward into the
					// article.
					int scrollY = (int) (mLastMotionY - y);
					mLastMotionY = y;
					if (!cancelClick) {
						// Distances are compared squared against 400, so moving more than 20 px
						// from the press point turns the gesture into a drag, and from then on
						// each move hides the menu.
						if ((x - mPressedX) * (x - mPressedX) + (y - mPressedY) * (y - mPressedY) > CLICK_DIS) {	//若不为点击
							cancelClick = true;
						}
					} else {
						if(onRectClickCallback != null){
							onRectClickCallback.hideMenu();
						}
					}
					// Backward scrolling stops once the offset reaches 0, and forward scrolling
					// stops past maxY minus the view height; one step can still overshoot by up to
					// a single move's delta.
					if (scrollY < 0) {
						if (getScrollY() > 0)
							scrollBy(0, scrollY);
					} else if (scrollY > 0) {
						if (getScrollY() <= maxY - getHeight())
							scrollBy(0, scrollY);
					}
				}
				postInvalidate();
				break;
			case MotionEvent.ACTION_UP : 	//离开
				if (handleEventByBottomView) {

					event.setLocation(x, y - (article.getArticleHeight() - getScrollY()));
					handleEventByBottomView = bottomView.dispatchTouchEvent(event);
					postInvalidate();
				} else if (handleEventByLockView) {
					getLockView().dispatchTouchEvent(event);
					handleEventByLockView = false;
				} else {
					VelocityTracker velocityTracker = mVelocityTracker;
					velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
					int initialVelocity = (int) velocityTracker.getYVelocity();
					// Velocity is in px per second, capped at the device maximum. Below the
					// minimum fling speed, a release still within 20 px of the press is reported
					// as a click at the press point. Otherwise the velocity is negated for fling,
					// because an upward finger gives negative velocity but must increase the
					// scroll offset.
					if ((Math.abs(initialVelocity) > mMinimumVelocity == false)) {
						if (!cancelClick) {	//若为点击
							if ((x - mPressedX) * (x - mPressedX) + (y - mPressedY) * (y - mPressedY) < CLICK_DIS) {
								onClick((int)mPressedX, (int)mPressedY);
							}
						}
					} else {
						fling(-initialVelocity);
					}
					releaseVelocityTracker();
				}
				postInvalidate();
				
				break;
			default : 
		}
		return true;
	}

	public boolean performClick() {
		return super.performClick();
	}	
	
	/**
	 * Animates by one page, the view height minus the top and bottom bars. Going back, the step is
	 * clamped so the offset never goes below 0; with a 1720 px page and offset 1000, it moves by
	 * -1000.
	 */
	public void scroll(final boolean up) {
		if (!mScroller.isFinished()) {	//若还在滑动
			mScroller.forceFinished(true);
		}
		final int h = getHeight();
		final int pageTopBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
		final int pageBottomBarHeight = ReaderConfig.getInstance().getPageBottomBarHeight();
		final int dy = h - pageTopBarHeight - pageBottomBarHeight;
		final int scrollY = getScrollY();
		int v = 0;
		if (up) {
			v = Math.min(maxY - dy - scrollY, dy);
		} else {
			v = Math.max(-dy, 0 - scrollY);
		}
		mScroller.startScroll(0, scrollY, 0, v, ReaderConfig.getInstance().getAnimateTime());
		invalidate();
	}
	
	/**
	 * Advances by the saved auto scroll speed (200 px if unset) over the animation time, but only
	 * if the end stays within maxY minus the view height; otherwise auto scrolling stops moving.
	 */
	public void startScroll() {
		int y = getScrollY();
		int v = TangYuanSharedPrefUtils.getInstance().getInt("auto_scroll_speed", 200);

		if (y + v <= maxY - getHeight()) {
			mScroller.startScroll(0, y, 0, v, ReaderConfig.getInstance().getAnimateTime());
			invalidate();
		}
	}

	public void stopScroll() {
		if (!mScroller.isFinished()) {	//若还在滑动
			mScroller.forceFinished(true);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshEndView(RefreshReadEndPageEvent event){
		requestLayout();
		requestRepaint("尾页更新");
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (bottomView != null) {
			bottomView.layout(left, top, right, bottom);
		}
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (bottomView != null) {
			bottomView.measure(widthMeasureSpec, heightMeasureSpec);
		}

		int height = MeasureSpec.getSize(heightMeasureSpec);
		// When no range has been set, the scroll limit defaults to twice the measured height.
		if (maxY == Integer.MAX_VALUE) {
			maxY = height * 2;
		}
	}
	
	/**
	 * With an end view, one extra view height is added to the limit so the end view can be
	 * scrolled fully into sight below the article.
	 */
	public void setRange(int minOff, int maxOff) {
		minY = minOff;
		if (bottomView != null) {
			maxY = maxOff + this.getHeight();
		} else {
			maxY = maxOff;
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(TangYuanSharedPrefUtils.getInstance().getBoolean("auto_scroll", false)){
			if (getCurrentChapter().isVip()) {
				EventBus.getDefault().post(new ExitAutoScrollModeEvent());
			}else {	
				// status 2: chapter loaded
				if(getCurrentChapter().getStatus() != 2){
					EventBus.getDefault().post(new ExitAutoScrollModeEvent());
				} else
					startScroll();
			}
		}	
	}
}
