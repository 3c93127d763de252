/*
 * Draws and controls a reader page area whose concrete subclasses implement page turning, chapter
 * loading and scrolling. Most queries go to the shared Article, and return 0 or null when no
 * article is set. The view measures and draws helper layouts (ad blocks, start and end views)
 * straight onto its own canvas instead of adding them as children. It registers with the default
 * EventBus while attached to a window, so ad bitmaps and other events can trigger repaints. It
 * also keeps a small set of read chapter IDs and tells a watcher once more chapters are read.
 */
package com.lordalio.module.read.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixneren.reader.R;
import com.ixneren.reader.support.FinishedGetAdEvent;
import com.lordalio.config.IConfig;
import com.lordalio.config.ReaderConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.reader.Article;
import com.lordalio.module.read.reader.Chapter;
import com.lordalio.module.read.reader.LineBlock;
import com.lordalio.module.read.util.PaintHelper;

import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ReaderView extends View {
	
	
	/**
	 * batteryLevel starts at -1 in every constructor until setBatteryLevel supplies a reading; the
	 * attrs constructor is the only one that also calls initBackgroundDrawable.
	 */
	public ReaderView(Context context) {
		super(context);
		this.context = context;
		batteryLevel = -1;
		menu = new Rect();
		readed = new Vector<String>();
		matrix = new Matrix();
	}
	
	public ReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		batteryLevel = -1;
		menu = new Rect();
		readed = new Vector<String>();
		matrix = new Matrix();
		this.context = context;
		initBackgroundDrawable();
	}
	
	public ReaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		batteryLevel = -1;
		menu = new Rect();
		readed = new Vector<String>();
		matrix = new Matrix();
	}
	
	private static final String openningStr = "努力加载中，请稍后";
	/**
	 * Forces the given view to this view's exact size and bounds before drawing it. It works for
	 * views that were never added to a layout, because measure and layout are done here by hand; a
	 * null canvas still lays the view out.
	 */
	protected void drawView(View view, Canvas canvas) {
		if (view == null) return;
		view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
		view.layout(getLeft(), getTop(), getRight(), getBottom());
		if (canvas != null)
			view.draw(canvas);
	}
	
	private Context context;
	protected Article article;
	
	protected int batteryLevel;
	protected OnRectClickCallback onRectClickCallback;

	protected Rect menu;
	
	/**
	 * Holds at most three distinct chapter IDs; readChapter stops adding once that size is
	 * reached.
	 */
	protected Vector<String> readed;
	
	protected boolean preview;
	
	public int getProgress() {
		if (article != null)
			return article.getProgress();
		return 0;
	}
	
	public Chapter getCurrentChapter() {
		if (article != null)
			return article.getCurrentChapter();
		return null;
	}
	
	public Chapter getNextChapter() {
		if (article != null)
			return article.getNextChapter();
		return null;
	}
	
	public String getCurrentChapterID() {
		if (article != null) {
			Chapter c = article.getCurrentChapter();
			if (c != null)
				return c.getChapterId();
		}
		return null;
	}
	
	public Article getArticle() {
			return article;
	}
	
	public abstract boolean trunpage(boolean next);
	
	public abstract void loadPreChapter();
	public abstract void loadNextChapter();

	public abstract void articleHeightChanged(int height);
	
	
	
	public abstract void animateStoped();
	
	public abstract void setOffsetY(int y);
	
	private Activity activity;

	protected View topView;
	protected View bottomView;

	protected LockView lockView;
	
	public void setReadChaptersWatcher(ReadChaptersWatcher watcher) {
		readWatcher = watcher; 
	}
	
	private ReadChaptersWatcher readWatcher;
	
	public LockView getLockView() {
		if (lockView == null) {
			lockView = new LockView(getContext());
		}
		return lockView;
	}
	
	/**
	 * Records the current chapter ID the first time it is seen. After three distinct IDs are
	 * stored, each further unseen chapter calls the watcher instead of being stored. So the
	 * fourth, fifth and later new chapters each fire onReadSomeChapters, while revisiting a stored
	 * ID does nothing.
	 */
	public void readChapter() {
		if (article == null) return;
		Chapter current = article.getCurrentChapter();
		if (current == null) return;
		final String id = current.getChapterId();
		if (!readed.contains(id)) {
			if (readed.size() < 3) {
				readed.add(id);
			} else {
				if (readWatcher != null) {
					readWatcher.onReadSomeChapters();
				}
			}
		}
	}
	
	public void loadArticle(final int mode, final String id, final ArrayList<Chapter> chapters, final int y) {
	};
	
	public void reloadArticleChapter(final int currentListenDirection, final ArrayList<Chapter> chaps) {
		
	}
	
	public final void reload(final boolean force, final int y) {
		if (article != null) {
			article.reload();
		}
	}
	
	public void jumpChapter(final String id, final int y) {
		
	}


	/**
	 * Repaints only if the line block overlaps the visible window of the article. With offset 1000
	 * and view height 800, a block at chapter top 500 plus y 200 and height 50 spans 700 to 750,
	 * ends above 1000, and is skipped.
	 */
	public void requestRepaint(final Chapter c, final LineBlock lb, final String str) {
		synchronized (this) {
			if (c != null && lb != null && article != null) {
				final int y = article.getCurrentOffsetY();
				final int top = c.getChapterTop() + lb.getY();
				final int bottom = top + lb.getHeight();
				if (bottom < y || top > y + article.getViewHeight()) 
					return;
				requestRepaint("ReaderView:requestRepaint: 重绘图片" + lb.toString());
			}
		}
	}
	/**
	 * postInvalidate is used so that callers on a background thread can also request a redraw; the
	 * string argument is not used.
	 */
	public void requestRepaint(final String str) {
		synchronized (this) {
			this.postInvalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	
	/**
	 * Recycles both background bitmaps and clears the fields, so later drawing code must check for
	 * null before using them.
	 */
	public void freeMemory() {
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		if (backgroundBitmapH != null) {
			backgroundBitmapH.recycle();
			backgroundBitmapH = null;
		}
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	public void setActivity(final Activity a) {
		activity = a;
	}


	public void setBatteryLevel(final int level) {
		batteryLevel = level;
	}
	
	public int getBatteryLevel() {
		return this.batteryLevel;
	}
	
	public interface OnRectClickCallback {
		public void menuRectClick();
		public void nextPageRectClick();
		public void previousPageRectClick();
		public void hideMenu();
	}

	public void setOnRectClickCallback(final OnRectClickCallback click) {
		onRectClickCallback = click;
	}

	protected void onClick(int x, int y) {
		
	}
	

	public void initBackgroundDrawable() {
	}
	protected Bitmap backgroundBitmap;
	protected Bitmap backgroundBitmapH;
	
	
	public void drawBackground(Canvas canvas, int top) {
	}
	private ViewGroup AdView;
	private Bitmap bitmap;
	/**
	 * Runs on the main thread once an ad bitmap event arrives; it stores the bitmap and schedules
	 * a redraw so the ad can appear.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishGetAD(FinishedGetAdEvent event) {
		bitmap = event.bitmap;
		requestRepaint("");
	}
	
	private ViewGroup adView_big;
	/**
	 * Scales the ad icon to the display width minus 44 pixels of margin, keeping its aspect ratio.
	 * It then lays the inflated layout out over the article's view bounds and draws it onto the
	 * canvas between save and restore.
	 */
	public void drawAD(Canvas canvas, String iconPath, String name, String detail, String type, int sceneModelSaved){
		// a fresh layout is inflated on every call
		ViewGroup adViewBig = (ViewGroup) inflate(getContext(), R.layout.layout_ad_read_17wan_big, null);
		Bitmap iconBitmap = com.belsara.gluepudding.util.ImageCacheUtil.get(iconPath);
		ImageView img = adViewBig.findViewById(R.id.layout_ad_icon);
		img.setImageBitmap(iconBitmap);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		double ratio = (1D*iconBitmap.getWidth())/(1D*iconBitmap.getHeight());
		ViewGroup.LayoutParams vl = img.getLayoutParams();
		// Example: a 1080 px display gives 1036 px width, and a 600x300 icon (ratio 2) gets a
		// height of 518 px.
		vl.height = (int) ((width - 32 - 12)/ratio);
		vl.width = width - 32 - 12;
		img.setLayoutParams(vl);
		
		adViewBig.measure(MeasureSpec.makeMeasureSpec(article.getView().getWidth(),MeasureSpec.EXACTLY), 
				MeasureSpec.makeMeasureSpec(article.getView().getHeight(),MeasureSpec.EXACTLY));
		adViewBig.layout(article.getView().getLeft(), article.getView().getTop(),
				article.getView().getRight(), article.getView().getBottom());
		canvas.save();
		adViewBig.draw(canvas);
		canvas.restore();
	}
	
	private ViewGroup adView_normal;
	/**
	 * Unlike drawAD, this reuses one inflated layout across calls and only refreshes its tint,
	 * size and icon each time.
	 */
	public void drawADByImg(Canvas canvas, String img){
		if (adView_normal == null){
			adView_normal = (ViewGroup) inflate(getContext(), R.layout.layout_ad_read_img, null);
		}
		// Night mode gets a translucent white block background and every other mode a translucent
		// black one, so the block stays visible on either page colour.
		if(TangYuanSharedPrefUtils.getInstance().getSceneMode(IConfig.MODE_DAY) == IConfig.MODE_NIGHT){
			adView_normal.findViewById(R.id.layout_ad_block).setBackgroundColor(Color.parseColor("#33ffffff"));
		}else{
			adView_normal.findViewById(R.id.layout_ad_block).setBackgroundColor(Color.parseColor("#33000000"));
		}
		int view_widthSpec = MeasureSpec.makeMeasureSpec(article.getView().getWidth(), MeasureSpec.EXACTLY);
		int view_heightSpec = MeasureSpec.makeMeasureSpec(article.getView().getHeight(), MeasureSpec.EXACTLY);
		adView_normal.measure(view_widthSpec, view_heightSpec);
		adView_normal.layout(article.getView().getLeft(), article.getView().getTop(), article.getView().getRight(), article.getView().getBottom());
		View adIcon = adView_normal.findViewById(R.id.layout_ad_icon);
		adIcon.setBackgroundDrawable(new BitmapDrawable(com.belsara.gluepudding.util.ImageCacheUtil.get(img)));
		canvas.save();
		adView_normal.draw(canvas);
		canvas.restore();
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The menu tap zone is the middle third of the width over the full height; for a 1080 px
		// width it spans x 360 to 720.
		menu.set(width / 3, 0, width * 2 / 3, height);

		if (article != null) {
			article.onSizeChanged(width, height);
		}
	}
	
	
	public boolean isPreview() {
		return preview;
	}
	
	public void setPreview(boolean preview) {
		this.preview = preview;
	}
	
	
	private String loading = "";
	/**
	 * Paints the loading screen with a dot suffix that grows on every draw and reschedules itself
	 * every 500 ms, so the dots animate as long as this keeps being drawn.
	 */
	protected void drawOpening(Canvas canvas) {
		canvas.drawColor(ReaderConfig.getInstance().getPageBgColor());
		Paint p = PaintHelper.getInstance().getContentPaint();
		float w = p.measureText("打");
		float h = this.getHeight() / 2 + p.getTextSize();
		// The suffix cycles "." to ".." to "..." and then back to a single dot.
		if (loading.length() == 3) {
			loading = ".";
		} else {
			loading += ".";
		}
		String str = openningStr + loading;
		// The x position is centred on the text without the dots, so the message does not shift as
		// dots are added. The baseline sits half a character width above the vertical centre plus
		// one text size.
		canvas.drawText(str, (this.getWidth() - p.measureText(openningStr)) / 2, h - w / 2, p);
		postInvalidateDelayed(500);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering here and unregistering on detach ties event delivery, such as finishGetAD,
		// to the window lifetime and avoids receiving events while detached.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}
	
	
	public interface ReadChaptersWatcher {
		void onReadSomeChapters();
	}
	
	private Matrix matrix;

	public void setBookStartView(View topView) {
		this.topView = topView;
	}

	public void setBookEndView(View bottomView) {
		this.bottomView = bottomView;
	}


}
