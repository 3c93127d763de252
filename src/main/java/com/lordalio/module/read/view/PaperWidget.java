package com.lordalio.module.read.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lordalio.config.ReaderConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;

/**
 * Page-turning surface under PaperView. mCurPageBitmap holds the page shown and mNextPageBitmap
 * the page a turn reveals. The turn follows the finger from the corner it started at (the right
 * side turns forward, the left side back) and the Scroller finishes it; animationFinish(+1 or -1)
 * then tells the subclass which way the page went.
 */
public abstract class PaperWidget extends ReaderView {

	protected Bitmap mCurPageBitmap;
	protected Bitmap mNextPageBitmap;
	/** Where the finger (or the running turn) is now, and where it went down. */
	protected PointF mTouch = new PointF();
	protected PointF mPressed = new PointF();
	/** True while the book-end view is the page shown. */
	protected boolean bottomViewOnShow;
	/** Repaints of the page canvases are held back while a turn is drawn from them. */
	protected boolean norepaint;
	protected int slidey;

	private int mWidth;
	private int mHeight;
	private float mCornerX;
	private float mCornerY;
	private boolean turning;
	/** Set when a corner is taken for this gesture: only then does a move drag the page. */
	private boolean armed;
	private int turnDirection;
	private final Scroller mScroller;
	private final Paint shadowPaint = new Paint();

	public PaperWidget(Context context) {
		super(context);
		mScroller = new Scroller(context, new DecelerateInterpolator());
	}

	public PaperWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context, new DecelerateInterpolator());
	}

	public PaperWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context, new DecelerateInterpolator());
	}

	protected void sizeChanged(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	/** Takes the corner nearest to (x, y) as the one the page is turned from. */
	protected void calcCornerXY(float x, float y) {
		// An x exactly at mWidth / 2 counts as the left side, which turns back.
		mCornerX = x <= mWidth / 2 ? 0 : mWidth;
		mCornerY = y <= mHeight / 2 ? 0 : mHeight;
		// Arms the drag; canceltrun disarms it, so each gesture needs this call again before a
		// move turns the page.
		armed = true;
	}

	/** A turn from the left side goes back a page. */
	protected boolean isTrunback() {
		return mCornerX == 0;
	}

	/** Keeps a point off the very edges, where a turn would have no width. */
	protected PointF adjust(PointF p) {
		// E.g. width 1080 keeps x within 1 to 1079.
		float x = Math.max(1, Math.min(p.x, mWidth - 1));
		float y = Math.max(1, Math.min(p.y, mHeight - 1));
		return new PointF(x, y);
	}

	/** Follows the finger. */
	protected void checkEvent(MotionEvent e) {
		mTouch.x = e.getX();
		mTouch.y = e.getY();
	}

	/**
	 * A press marks the start, a move drags the page once a corner is taken, a lift finishes the
	 * turn in the direction of that corner.
	 */
	protected boolean doTouchEvent(MotionEvent e) {
		int action = e.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			mPressed.set(e.getX(), e.getY());
			mTouch.set(e.getX(), e.getY());
		} else if (action == MotionEvent.ACTION_MOVE) {
			mTouch.set(e.getX(), e.getY());
			// Moves made before a corner is taken only update mTouch.
			if (armed) {
				turning = true;
				norepaint = true;
				postInvalidate();
			}
		} else if (action == MotionEvent.ACTION_UP) {
			if (armed) {
				// The direction comes from the corner taken, not from where the finger was lifted.
				startAnimation(!isTrunback());
			}
		}
		return true;
	}

	/** Drops an unfinished drag; the corner is kept to tell which way the next move turns. */
	protected void canceltrun() {
		armed = false;
		turning = false;
		norepaint = false;
	}

	public boolean isAnimation() {
		// False during a plain drag, as the Scroller only runs once the finger lifts.
		return turning && !mScroller.isFinished();
	}

	/** Turns the page the rest of the way: to the left edge going forward, to the right going back. */
	protected void startAnimation(boolean forward) {
		turnDirection = forward ? 1 : -1;
		turning = true;
		norepaint = true;
		// 33 skips the animation and finishes the turn at once.
		if (TangYuanSharedPrefUtils.getInstance().getReaderPagerAnim(34) == 33) {
			finishTurn();
			return;
		}
		int startX = (int) mTouch.x;
		int endX = forward ? 0 : mWidth;
		// E.g. a forward turn lifted at x 700 scrolls by -700 to the left edge.
		mScroller.startScroll(startX, 0, endX - startX, 0, ReaderConfig.getInstance().getAnimateTime());
		postInvalidate();
	}

	/** Ends a running turn at once, as if it had played to the end. */
	protected void abortAnimation() {
		if (!mScroller.isFinished()) {
			mScroller.abortAnimation();
			if (turning) {
				finishTurn();
			}
		}
	}

	private void finishTurn() {
		// turning is cleared before animationFinish, so isAnimation is false inside the callback
		// and computeScroll cannot finish the turn twice.
		turning = false;
		canceltrun();
		animationFinish(turnDirection);
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			mTouch.x = mScroller.getCurrX();
			postInvalidate();
		} else if (turning && turnDirection != 0) {
			finishTurn();
		}
	}

	/** The subclass repaints its pages for the new position; drt is +1 forward, -1 back. */
	protected void animationFinish(int drt) {
		norepaint = false;
		// An override that skips this leaves norepaint set and turnDirection unchanged.
		turnDirection = 0;
	}

	@Override
	public void animateStoped() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mCurPageBitmap == null || mCurPageBitmap.isRecycled()) {
			return;
		}
		if (!turning || mNextPageBitmap == null || mNextPageBitmap.isRecycled()) {
			canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
			return;
		}
		// The moving page's edge is at the finger: going forward the current page slides off to
		// the left over the next one, going back the previous page slides in over the current.
		float edge = mTouch.x;
		// During a drag turnDirection is 0, so the corner decides; once animating, the started
		// direction does.
		boolean back = turnDirection != 0 ? turnDirection < 0 : isTrunback();
		Bitmap under = back ? mCurPageBitmap : mNextPageBitmap;
		Bitmap over = back ? mNextPageBitmap : mCurPageBitmap;
		canvas.drawBitmap(under, 0, 0, null);
		// The over page's right edge is at the finger, e.g. width 1080 and edge 540 draw it from x
		// -540.
		canvas.drawBitmap(over, edge - mWidth, 0, null);
		shadowPaint.setColor(Color.argb(0x40, 0, 0, 0));
		// A 12-pixel shadow right of the edge, cut off at the view's right side.
		canvas.drawRect(edge, 0, Math.min(edge + 12, mWidth), mHeight, shadowPaint);
	}
}
