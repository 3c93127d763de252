/*
 * Lays out a book's chapters one after another in a single vertical coordinate space, tracks which
 * chapter is current, paints the visible part with a header and footer, and starts loading of
 * neighbouring chapters. The constructor indexes chapter ids, and load() then gives every chapter
 * a top and a placeholder height, reports the total height to the view and opens the default
 * chapter through ChapterHelper. Chapters that learn their real height call chapterHeightChanged,
 * which shifts every later top and keeps the reading position steady. In vertical scroll mode the
 * position comes from the view's scrollY and paint() is used; in paged mode the yOffset field,
 * moved by pageTruned or jumpToOffset, feeds paintPage(). Both paint paths overwrite
 * currentChapter with the chapters they draw, and paintPage shows only a status message until
 * load() has set chaptersInfoStatus to 2.
 */
package com.lordalio.module.read.reader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.lordalio.config.ReaderConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.util.ChapterHelper;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.module.read.view.PaperView;
import com.lordalio.module.read.view.ReaderView;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Article implements Serializable {
	
	private static final long serialVersionUID = 4094918153185295335L;
	/**
	 * 所有章节
	 */
	private List<Chapter> chapters = new ArrayList<Chapter>();
	/**
	 * 本文总页数
	 */
	private int totalPage = 0;
	
	/**
	 * 阅读窗口高度
	 */
	private int viewHeight = 0;
	/**
	 * 阅读窗口宽度
	 */
	private int viewWidth = 0;
	
	/**
	 * 文章总高度
	 */
	private int articleHeight = 0;

	/**
	 * 章节列表加载状态
	 * 正在加载:1,加载完成:2,正在重新加载: 3,加载失败:4
	 */
	private int chaptersInfoStatus = 1;
	
	/**
	 * Only stored and returned by its accessors; nothing else in this class reads it.
	 */
	private  boolean needLoadBookFromNet;
	
	
	private int bookid;

	/**
	 * 是否准备绘制，已加载首章
	 */
	public boolean canDraw;
	
	/***  偏移量  ***/
	private int yOffset = 0;
	
	/**
	 * Supplies the size, scroll position, battery level and activity, and receives total-height
	 * changes, offset jumps and repaint requests.
	 */
	private ReaderView readerview = null;
	/*** 当前坐在的章节 ***/
	private Chapter currentChapter = null;
	/***  阅读统计实时记录 ***/
	private Chapter recordChapter = null;
	
	/**
	 * Does the actual chapter loading; freeMemory sets it to null, and jumpToChapter and
	 * loadDefaultChapter do nothing while it is null.
	 */
	private ChapterHelper chapterHelper;
	
	/**
	 * Maps a chapter id to its index in chapters; if two chapters share an id, the later index
	 * wins.
	 */
	private Map<String, Integer> chapterIdMap = new HashMap<String, Integer>();


	/**
	 * Set by getProgress to the id of the chapter being read, so that reload can reopen that
	 * chapter.
	 */
	private String defid;

	
	/**
	 * 读取章节
	 * 
	 * @param readerview
	 * @param chapterinfos
	 */
	public Article(ReaderView readerview, int bookid,
			ArrayList<Chapter> chapterinfos) {
		this.readerview = readerview;
		this.bookid = bookid;
		this.chapters = chapterinfos;

		// A null list is accepted: the id map stays empty and later methods treat the article as
		// having no chapters.
		if (chapterinfos != null) {
			int size = chapterinfos.size();
			for (int i = 0; i < size; i++) {
				this.chapterIdMap.put(chapterinfos.get(i).getChapterId(), i);
			}
		}
		
		this.chapterHelper = new ChapterHelper(this);
		
		// These are the view's dimensions at construction time; onSizeChanged replaces them later,
		// and getPageWidth reads the live width instead.
		this.viewHeight = readerview.getHeight();
		this.viewWidth = readerview.getWidth();
	}
	
	public boolean isNeedLoadBookFromNet() {
		return needLoadBookFromNet;
	}
	
	public int getBookid() {
		return bookid;
	}

	public void setNeedLoadBookFromNet(boolean needLoadBookFromNet) {
		this.needLoadBookFromNet = needLoadBookFromNet;
	}

	/**
	 * Draws a battery icon: an outlined body, a fill inset by 3 px whose width follows the
	 * percentage, and a 3 dp square cap on the right. For width 30 and battery 50 the fill runs
	 * from x+3 to x+3-3+(int)(0.5*27) = x+13, and its height is height-6. A level of 0 draws no
	 * fill.
	 */
	private void drawBattery(Canvas canvas, int x, int y, int height, int width, int battery) {
		final float density = ReaderConfig.getInstance().getScreenDensity();
		int headRectWidth = (int)(3 * density);
		int headRectHeight = (int)(3 * density);

		Paint rectPaint = new Paint(PaintHelper.getInstance().getHeaderPaint());
		rectPaint.setStyle(Paint.Style.STROKE);
		int border = 3;
		Rect batteryRect = new Rect(x, y, x + width, y + height);
		canvas.drawRect(batteryRect, rectPaint);
		float percent = (float)battery / 100;

		Paint fillPaint = new Paint(rectPaint);
		fillPaint.setStyle(Paint.Style.FILL);
		if(percent  != 0){
			int xPos = x + border;
			int yPos = y + border;
			Rect powerRect = new Rect(xPos, yPos, xPos - border + (int)(percent * (width - border)), yPos + height - 2*border);
			canvas.drawRect(powerRect, fillPaint);
		}
		Rect headRect = new Rect(x + width, y + height/2 - headRectHeight/2, x + width + headRectWidth, y + height/2 - headRectHeight/2 + headRectHeight);
		canvas.drawRect(headRect, fillPaint);
	}
	
	/**
	 * Builds the header title as the chapter name plus "(position/total章)". Position is the
	 * 1-based index found by id, or 0 if the current chapter is not in the list.
	 */
	private String getChapterTitle(int maxWidth){
		int position = 0;
		for(int i = 0; i < chapters.size(); i++){
			Chapter chap = chapters.get(i);
			if(chap.getChapterId().equals(currentChapter.getChapterId())){
				position = i + 1;
				break;
			}
		}
		Paint paint = PaintHelper.getInstance().getHeaderPaint();
		String stags = "(" + position + "/" + chapters.size() + "章)";
		// The suffix width is reserved first, so only the name is shortened to fit the rest.
		maxWidth -= paint.measureText(stags);
		String text = "" + currentChapter.getChapterName();
		boolean split = false;
		while((int)paint.measureText(text) > maxWidth){
			text = text.substring(0, text.length() - 1);
			split = true;
		}
		if(split){
			// After trimming to fit, one more character is dropped before "..." is appended.
			text = text.substring(0, text.length() - 1) + "...";
		}
		text += stags;
		return text;
	}

	/**
	 * Scans backwards by id and returns -1 when there is no current chapter or no match, because
	 * the loop then runs past index 0.
	 */
	private int getCurrentIndexInChapters() {
		if (this.currentChapter==null)
			return -1;
		int i=this.chapters.size()-1;
		for(;i>-1;i--) {
			if (this.chapters.get(i).getChapterId().equals(this.currentChapter.getChapterId()))
				break;
		}
		return i;
	}

	/**
	 * 是否需要预加载
	 */
	private boolean needPreLoad() {
		boolean vip = this.currentChapter.isVip();
		boolean flag = (this.currentChapter!=null)&&((currentChapter.getStatus()==2)||
				(currentChapter.getStatus()==5));
		boolean autoSubscribe = ConfigPreferences.getInstance().getBoolean(Constants.autoSubscribeKey+this.bookid, false);
		// A VIP chapter with auto-subscribe switched on for this book yields false; otherwise the
		// result is true for chapter status 2 or 5.
		return (!vip || !autoSubscribe) ? flag : false;
	}
	
	/**
	 * With an index of -1 the check count<totalCount-1 still passes, and chapter 0 is the one
	 * tested.
	 */
	private boolean canPrepareLoadNext() {
		int totalCount = this.chapters.size();
		int count = getCurrentIndexInChapters();
		if(count<totalCount-1) {
			boolean flag = this.chapters.get(count+1).isVip();
			// A non-VIP neighbour may always be prepared; a VIP one only when auto-subscribe for
			// this book is off.
			flag = flag ? !ConfigPreferences.getInstance().getBoolean(Constants.autoSubscribeKey+this.bookid, false) : true;
			return flag;
		} else
			return false;
	}
	
	private boolean canPrepareLoadPrevious() {
		int count = getCurrentIndexInChapters();
		if (count>0) {
			// Same rule as canPrepareLoadNext, applied to the preceding chapter; the first chapter
			// and an unknown current chapter give false.
			boolean flag = this.chapters.get(count-1).isVip();
			flag = flag ? !ConfigPreferences.getInstance().getBoolean(Constants.autoSubscribeKey+this.bookid, false) : true;
			return flag;
		} else 
			return false;
	}

	/**
	 * 绘制页眉页脚
	 */
	private void paintHeaderAndFooter(Canvas canvas, int y) {
		Paint headerPaint = PaintHelper.getInstance().getHeaderPaint();
		final float density = ReaderConfig.getInstance().getScreenDensity();
		int headerBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
		
		Paint.FontMetricsInt fm = headerPaint.getFontMetricsInt();
		
		// fm.top is negative, so this centres the glyph box in the bar: with a bar of 40, top -20
		// and bottom 5 the baseline is (40+20-5)/2 = 27.
		int headerBaseLine = ((headerBarHeight-fm.top-fm.bottom)/2);
		int headerHeight = headerBarHeight * 3 / 4;
		
		int padding = ReaderConfig.getInstance().getPadding();
		int rightForHeader = getPageWidth()-ReaderConfig.getInstance().getPadding();
		
		int headerContentY = (int)(headerHeight+y+density);
		
		// Every position is shifted by y because in scroll mode the canvas uses article
		// coordinates and the header has to follow the scroll offset.
		if (this.currentChapter!=null && readerview!=null) {
			int headerTextY = (headerHeight - (int) headerPaint.getTextSize())/2;
			int padding3 = padding;
			int batteryWidth = (int)(15 * density);
			int rectThinHeight = headerBarHeight/3;
			// Layout from the right: the battery ends at the right padding, the time ends 6 dp
			// left of the battery, and the title fills the gap between the left padding and the
			// time.
			int batteryX = rightForHeader - batteryWidth;
			int batteryY = rectThinHeight + y;
			int padding2 = (int)(6 * density);

			drawBattery(canvas, batteryX, batteryY,
					rectThinHeight, batteryWidth, readerview.getBatteryLevel());
			
			int timeEndX = rightForHeader - batteryWidth - padding2;
			int timeStrX = 0;
			DateFormat df = new SimpleDateFormat("HH:mm");
			String timeStr = df.format(new Date());
			timeStrX = (int)headerPaint.measureText(timeStr);
			canvas.drawText(timeStr, (timeEndX-timeStrX), headerBaseLine+y, headerPaint);
			// For example, with timeEndX 900, a time 80 px wide, padding2 18 and padding 30, the
			// title gets 900-80-18-30 = 772 px.
			int maxwidth = timeEndX - timeStrX - padding2 - padding3;
			canvas.drawText(""+getChapterTitle(maxwidth), padding, headerBaseLine+y, headerPaint);
		}
	}

	/**
	 * The paged counterpart of paintHeaderAndFooter: the header sits at the canvas top with no
	 * scroll shift, and a centred page counter is added at the bottom.
	 */
	private synchronized void paintHeaderAndFooterPage(Canvas canvas, int vHeightIndex) {
		final float density = ReaderConfig.getInstance().getScreenDensity();
		Paint headerPaint = PaintHelper.getInstance().getHeaderPaint();
		int headerBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
		
		Paint.FontMetricsInt fm = headerPaint.getFontMetricsInt();
		int headerBaseLine = ((headerBarHeight-fm.top-fm.bottom)/2);
		
		int padding = ReaderConfig.getInstance().getPadding();
		int rightForHeader = getPageWidth()-ReaderConfig.getInstance().getPadding();
		
		int headerContentY = (int)(headerBarHeight+density); 
        
		Paint footerPaint = PaintHelper.getInstance().getFooterPaint();
        int headerBarHeight2 = ReaderConfig.getInstance().getPageBottomBarHeight();
        ReaderConfig.getInstance().getPadding();
        int rightForFooter = getPageWidth()-ReaderConfig.getInstance().getPadding();
        
       	int footerContentY = (int)(viewHeight-(headerBarHeight2)+density);
        
		if (this.currentChapter!=null && readerview!=null) {
			int headerTextY = (headerBarHeight - (int) headerPaint.getTextSize())/2;
			int rectThinHeight = headerBarHeight/3;
			int batteryWidth = (int)(15 * density);
			int batteryX = rightForHeader - batteryWidth;
			int batteryY = rectThinHeight;

			drawBattery(canvas, batteryX, batteryY,
					rectThinHeight, batteryWidth, readerview.getBatteryLevel());
			int padding2 = (int)(6 * density);

			int timeEndX = rightForHeader -  batteryWidth - padding2;
			int timeStrX = 0;
			DateFormat df = new SimpleDateFormat("HH:mm");
			String timeStr = df.format(new Date());
			timeStrX = (int)headerPaint.measureText(timeStr);
			canvas.drawText(timeStr, (timeEndX-timeStrX), headerBaseLine, headerPaint);
			int padding3 = padding;
			int maxwidth = timeEndX - timeStrX - padding2 - padding3;
			canvas.drawText(""+getChapterTitle(maxwidth), padding, headerBaseLine, headerPaint);
			// Chapters with status 5 get no page counter.
			if(getCurrentChapter().getStatus()!=5) {
				int currPage;
				int totalPage;
				int fontHeight = (int) footerPaint.getTextSize();
				int baseLine = ((headerBarHeight2 - fontHeight)/2);
				
				// This is the page's offset inside the current chapter. With viewHeight 1000,
				// yOffset 4000, vHeightIndex 1, a chapter top of 3000 and a chapter height of
				// 5000, chapterOffset is 2000, so the counter shows "(3/5页)".
				int chapterOffset = getCurrentOffsetY() + viewHeight * vHeightIndex - this.currentChapter.getChapterTop();
				totalPage = this.currentChapter.getChapterHeight()/viewHeight;
				int currentPage = chapterOffset/viewHeight + 1;

				// The page is clamped into 1..totalPage, because the view can overlap the start of
				// the chapter or run past the integer-divided page count.
				if (currentPage<1) currentPage = 1;
				else if (currentPage>totalPage) currentPage = totalPage;
				
				String percentStr = "("+currentPage+"/"+totalPage+"页)";
				// The chapter stores the page as a zero-based index.
				this.currentChapter.setCurrentPageIndex(currentPage-1);
				currPage = (int)footerPaint.measureText(percentStr);
				
				// The counter is centred on ReaderConfig's page width, and its baseline is
				// measured up from the bottom of the view.
				canvas.drawText(percentStr, (ReaderConfig.getInstance().getPageWidth()-currPage)/2, getViewHeight()-baseLine, footerPaint);
			}
		}
	}

	private void recordReadStatistics() {
		// recordChapter changes only when the chapter id differs, so repeated paints of the same
		// chapter leave it as it is.
		if((recordChapter==null)||(!recordChapter.getChapterId().equals(currentChapter.getChapterId()))) {
			recordChapter = currentChapter;
		}
	}
	/**
	 * 章节高度发生变化，重新计算文章高度及章节偏移位置
	 * @param newCurrentHeight 章节新高度
	 */
	public synchronized void chapterHeightChanged(Chapter c, int newCurrentHeight) {

		// The layout is rebuilt only when the height really changes. The chapter's stored height
		// is left untouched here, so the old value is still there for the offset correction below.
		if(c.getChapterHeight() != newCurrentHeight){
			this.articleHeight = 0;//本文总高度
			
			int count = 0;
			if (chapters == null) {
				count = 0;
			} else {
				count = chapters.size();
			}
			int headerBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
			int footerBarHeight = ReaderConfig.getInstance().getPageBottomBarHeight();
			
			// The rebuild mirrors load(): in scroll mode there is a header bar at the top, a
			// margin after every chapter and a footer bar at the end; paged mode packs the
			// chapters with no gaps.
			if (isVerticalScrollMode()) {
				this.articleHeight += headerBarHeight;
				// 更新各个章节的偏移值并且重新计算文章总高度
				for (int i = 0; i < count; i++) {
					Chapter chapter = chapters.get(i);
					int yValue = articleHeight;
					chapter.setChapterTop(yValue);
					articleHeight += (chapter == c ? newCurrentHeight : chapter.getChapterHeight())+ReaderConfig.getInstance().getVerticalChapterMargin();
				}
				
				this.articleHeight += footerBarHeight;
			} else {
				// 更新各个章节的偏移值并且重新计算文章总高度
				for (int i = 0; i < count; i++) {
					Chapter chapter = chapters.get(i);
					int yValue = articleHeight ;
					chapter.setChapterTop(yValue);
					articleHeight += chapter == c ? newCurrentHeight : chapter.getChapterHeight();
				}
				
				
			}
			// Only a chapter whose top is above the current offset moves the reading position, by
			// as much as the chapter grew or shrank, so the text being read stays in place.
			int currentY = getCurrentOffsetY();
			// c's top has already been reassigned by the loop. With a top of 5000, an old height
			// of 1000, a new height of 3000 and a current offset of 6000, the offset becomes 8000.
			int scrollTo = 0;
			if ( currentY > c.getChapterTop()) 
				scrollTo = newCurrentHeight - c.getChapterHeight(); 
			currentY += scrollTo;

			// The view gets the new total height before any offset change.
			readerview.articleHeightChanged(articleHeight);
			if (scrollTo != 0) {
				readerview.setOffsetY(currentY);
			}
		}
	}

	/**
	 * Unloads every chapter and drops the list and the helper. After this, paint shows the
	 * no-chapter text and jumps and loads return early.
	 */
	public void freeMemory() {
		if (chapters != null) {
			for (Chapter chapter : chapters) {
				chapter.unload(false);
			}
		}
		chapters = null;
		chapterHelper = null;
	}

	public int getArticleHeight() {
		return articleHeight;
	}

	public ChapterHelper getChapterHelper() {
		return chapterHelper;
	}

	public Context getContext() {
		return readerview.getContext();
	}

	public Chapter getCurrentChapter() {
		return currentChapter;
	}

	/**
	 * Vertical mode reads the live scroll of the view; paged mode uses the offset kept in this
	 * object.
	 */
	public int getCurrentOffsetY() {
		if (isVerticalScrollMode()) {
			return readerview.getScrollY();
		} else {
			return yOffset;
		}
	}

	public int getId() {
	    return this.bookid;
    }

	public int getPageCount() {
		return totalPage;
    }

	/**
	 * Reads the view's current width rather than the stored viewWidth.
	 */
	public int getPageWidth() { 
	    return readerview.getWidth();
    }

	/**
	 * Returns the reading position as a percentage of the current chapter's height, and records
	 * that chapter's id in defid. With a chapter top of 2000, an offset of 2500 and a height of
	 * 2000, it returns 25. A chapter height of 0 gives -1.
	 */
	public int getProgress() {
		if (currentChapter != null) {
			synchronized (currentChapter) {
				int offset = getCurrentOffsetY();
				offset -= currentChapter.getChapterTop();
				if (offset<0) {
					Logger.i("Article:getProgress","(offset < 0) --> "+getCurrentOffsetY());
					return 0;
				}
				if (isVerticalScrollMode()) {
					Activity activity = readerview.getActivity();
					if (activity instanceof ReaderMainActivity) {
						
						// When auto mode has just ended, half a view height is taken off the
						// offset once, floored at 0, and the flag is cleared so that later calls
						// are unaffected.
						if (((ReaderMainActivity)activity).isExitAutoMode()) {
							int diff = getViewHeight()/2;
							offset = (offset-diff)<=0?0:offset-diff;
							((ReaderMainActivity)activity).setExitAutoMode(false);
						} 
					}
				}
				
				int progress = currentChapter.getChapterHeight()==0?-1: offset*100/currentChapter.getChapterHeight();
				Logger.i("Article:getProgress","保存进度："+currentChapter+", offset: "+offset+"("+getCurrentOffsetY()+"), "+ progress +"%");
				defid = currentChapter.getChapterId();
				return progress;
			}
		}
		return 0;
	}

	public ReaderView getView() {
		return readerview;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	/**
	 * Both page-boundary tests use yOffset only, so they describe paged mode.
	 */
	public boolean isFirstPage() {
		return yOffset <= 0; 
	}

	public boolean isLastPage() {
		return yOffset + viewHeight >= articleHeight;
	}

	/**
	 * The orientation preference is read on every call with a default of 2; only the value 1
	 * counts as vertical scrolling.
	 */
	public boolean isVerticalScrollMode() {
		int type = TangYuanSharedPrefUtils
				.getInstance().getReaderPageOrientation(2);
		return type == 1;
	}

	public void jumpToChapter(String id) {
		if (chapters == null || chapters.size() < 1)
			return;
		Chapter chapter = null;
		// The loop stops as soon as chapter holds a match; each non-matching chapter is set back
		// to null, so a missing id leaves it null and nothing happens.
		for (int i = 0; chapter == null && chapters!= null && i < chapters.size(); i++) {
			chapter = chapters.get(i);
			if (chapter.getChapterId().equals(id)) {
				break;
			}
			chapter = null;
		}
		if (chapter != null && readerview != null
				&& chapterHelper != null) {
		    Logger.i("Article:jumpToChapter", "跳转：" + chapter);
			// The view jumps to the chapter's top, and the chapter is then loaded with a start
			// offset of 0.
			getView().setOffsetY(chapter.getChapterTop());
			currentChapter = chapter;
			chapterHelper.loadChapter(chapter, null, 0);
		}
    }

	/**
	 * 精确跳转
	 * @param yOffset
	 */
	public void jumpToOffset(int yOffset) {
		// Only stores the offset; nothing is clamped or repainted here.
		this.yOffset = yOffset;
    }

	public synchronized void load(String defid, int startY) {
		// Status 1 (loading) becomes 3 (reloading) while the layout is rebuilt, and paintPage
		// shows the loading text for both until the status is set to 2.
		if (chaptersInfoStatus==1) {
			chaptersInfoStatus = 3;
		}
		final int chapterCount;
		if (chapters == null) {
			chapterCount = 0;
		} else {
			chapterCount = chapters.size();
		}
		
        this.articleHeight = 0;
		
		int headerBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
		int footerBarHeight = ReaderConfig.getInstance().getPageBottomBarHeight();

		if(isVerticalScrollMode()){
			// Every chapter starts with a placeholder height that chapterHeightChanged later
			// corrects. With a view of 1920, bars of 60 and 40, margin m and n chapters, each
			// chapter is 1820 high and the total is 60 + n*(1820+m) + 40.
			int chapterHeight = viewHeight - headerBarHeight - footerBarHeight;
			this.articleHeight += headerBarHeight;
			for(int i=0; i < chapterCount; i++){
				Chapter chapter = chapters.get(i);
				// Binds each chapter to this article and helper before it can be loaded or
				// painted.
				chapter.setArticle(this, chapterHelper);
				int yValue = articleHeight;
				chapter.setChapterTop(yValue);
				chapter.setChapterHeight(chapterHeight);
				articleHeight += chapter.getChapterHeight() + ReaderConfig.getInstance().getVerticalChapterMargin();
			}
			this.articleHeight += footerBarHeight;
		}else{
			for(int i=0; i < chapterCount; i++){
				Chapter chapter = chapters.get(i);
				chapter.setArticle(this, chapterHelper);
				int yValue = articleHeight ;
				chapter.setChapterTop(yValue);
				
				int chapterHeight = viewHeight;
				chapter.setChapterHeight(chapterHeight);
				articleHeight += chapter.getChapterHeight();
			}      
		}

		// The view learns the total height, and the status is marked complete before the default
		// chapter starts loading.
		readerview.articleHeightChanged(articleHeight);
		this.chaptersInfoStatus = 2;
		loadDefaultChapter(defid, startY);
	}


	/**
	 * 默认加载章节
	 * @param defid
	 * @param startY 章节中偏移量
	 */
	protected void loadDefaultChapter(String defid, int startY) {
		if (chapters == null || chapters.size() < 1)
			return;
		Chapter chapter = null;
		for (int i = 0; chapters!=null && i < chapters.size(); i++) {
			chapter = chapters.get(i);
			// A null or unknown defid matches nothing, so the first chapter is used and startY is
			// reset to 0.
			if (chapter.getChapterId().equals(defid)) {
				break;
			}
			chapter = null;
		}
		if (chapter == null) {
			chapter = chapters.get(0);
			startY = 0;
		}
		if (chapter != null && readerview != null
				&& chapterHelper != null) {
			currentChapter = chapter;
			// Puts the chapter name in the activity's top bar when the host is ReaderMainActivity.
			if(readerview.getActivity() instanceof ReaderMainActivity){
				((ReaderMainActivity)readerview.getActivity())
						.setTopBarChapterName(currentChapter.getChapterName());
			}
			recordReadStatistics();
			chapterHelper.loadChapter(chapter, null, startY);
		}
	}

	public void loadNextChapter() {
		loadNextChapter(this.currentChapter);
    }

	/**
	 * Returns true only when a load was actually started. The neighbour is found from
	 * currentChapter's index, and the chapter argument is just passed on to loadChapter together
	 * with -1.
	 */
	public boolean loadNextChapter(Chapter chapter) {
		if (!canPrepareLoadNext()) {
			return false;
		}
		
		boolean canLoadNextChapter = false;
		int totalCount = this.chapters.size();
		int count = getCurrentIndexInChapters();
		if(count < totalCount - 1) {
			Chapter nextChapter = this.chapters.get(count + 1);
			// Only a chapter with status 1 is loaded; any other status is left alone and the
			// method returns false.
			if(nextChapter.getStatus() == 1) {
				chapterHelper.loadChapter(nextChapter, chapter, -1);
				canLoadNextChapter = true;
			} else canLoadNextChapter = false;
		}
		return canLoadNextChapter;
    }

	public void loadPreviousChapter() {
		loadPreviousChapter(this.currentChapter);
		
	}

	/**
	 * Mirror of loadNextChapter for the preceding chapter, with the same status-1 rule and return
	 * meaning.
	 */
	public boolean loadPreviousChapter(Chapter chapter) {
		boolean flag;
		if (!canPrepareLoadPrevious()) {
			flag = false;
		} else {
			// 不是首章
			boolean loadPreviousChapter = false;
			int count = getCurrentIndexInChapters();
			if(count > 0) {
				Chapter previousChapter = this.chapters.get(count - 1);
				// 并且前一章没有加载
				if(previousChapter.getStatus() == 1) {
					this.chapterHelper.loadChapter(previousChapter, chapter, -1);
					loadPreviousChapter = true;
				} else loadPreviousChapter = false;
			}
			flag = loadPreviousChapter;
		}
		return flag;
	}

	/**
	 * 点击事件通知
	 */
	public boolean onClick(int x, int y) {
		// Clicks are ignored until something has been painted. The first chapter whose onClick
		// accepts the point ends the search.
		if(!this.canDraw) return false;
		boolean click = false;
		if (chapters!=null) {
			int chapterCount = this.chapters.size();
			for(int counter = 0; counter < chapterCount; counter++) {
				Chapter chapter = this.chapters.get(counter);
				if(chapter.onClick(x, y,this.currentChapter)) {
					click = true;
					break;
				}
			}
		}
		return click;
	}

	public synchronized void onSizeChanged(int w, int h) {
		int oldh = viewHeight;
		// Any change is recorded, but only a height change on a PaperView rebuilds its canvas and
		// reloads.
		if (this.viewHeight != h || this.viewWidth != w) {
			final boolean hchanged = this.viewHeight != h;
			this.viewHeight = h;
			this.viewWidth = w;
			if (hchanged) {
				if (readerview != null && readerview instanceof PaperView) {
					((PaperView) readerview).initCanvas(w, h);
					readerview.reload(true, 0);
				}
			}
		}
	}

	
	public void pageTruned(int page) {
		// Moves by whole view heights; a negative page goes back and is clamped at 0, and there is
		// no upper clamp here.
		yOffset += viewHeight * page;
		yOffset = yOffset < 0 ? 0: yOffset;
	}
	
	/**
	 * 绘制文章，绘制前会填充背景色
	 */
	public void paint(Canvas canvas, int y) {
		try {
			canvas.drawColor(ReaderConfig.getInstance().getPageBgColor());
			int vCount = getViewHeight();
			Paint contentPaint = PaintHelper.getInstance().getContentPaint();
			if(chapters == null || chapters.size() == 0){
				canvas.drawText("没有章节信息^_^", 50, 100, contentPaint);
			} else {
				int headerBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
				int footerBarHeight = ReaderConfig.getInstance().getPageBottomBarHeight();
				canvas.save();
				// Clips the content to the area below the header, down to 20 px above the bottom
				// of the view, in scrolled coordinates.
				canvas.clipRect(0, headerBarHeight + y, getPageWidth(), getViewHeight() + y - 20);
				int chapterCount = chapters.size();
				// The colours are picked by chapter index modulo 3 and passed to Chapter.paint.
				int[] pageBg = new int[] {0xffffffcc, 0xffffccff, 0xffccffff};
				Chapter startChapter = null;
				for(int chapterIndex = 0; chapterIndex < chapterCount; chapterIndex++) {
					if(chapterIndex == 0)
						startChapter = chapters.get(chapterIndex);
					Chapter currentChapter = chapters.get(chapterIndex);
					// A chapter is drawn when it overlaps the range from y to
					// y+viewHeight-footerBarHeight.
					if(currentChapter.getChapterTop() + currentChapter.getChapterHeight() > y
							&& currentChapter.getChapterTop() < vCount + y - footerBarHeight) {
						// Chapter 0 is painted normally only when it is current or something has
						// already been drawn; otherwise the current chapter is painted at its own
						// top with the extra flag. Each chapter drawn becomes current, so the last
						// visible one in list order wins.
						if ((this.currentChapter.getChapterId().equals(startChapter.getChapterId())
								||chapterIndex != 0)||(canDraw)) {
							Chapter ch = currentChapter;
							ch.paint(canvas, y , pageBg[chapterIndex % pageBg.length]);
							canDraw = true;
							this.currentChapter = ch;
							recordReadStatistics();
						} else {
							this.currentChapter.paint(canvas, this.currentChapter.getChapterTop(), pageBg[chapterIndex % pageBg.length], true);
						}
					}
				}

				canvas.restore();
				// The header is drawn after restore so that the clip does not cut it off.
				paintHeaderAndFooter(canvas, y);
				// 加载上下章节
				if (!loadPreviousChapter(this.currentChapter))
					loadNextChapter(this.currentChapter);
			}
		} catch (Exception e) {
		}
	}

	public void paintPage(Canvas canvas, int vHeightIndex, boolean pre) {
		if (canvas==null)
			return;
		try {
			canvas.drawColor(ReaderConfig.getInstance().getPageBgColor());
			// vHeightIndex selects a page relative to yOffset, for example 1 for the page after
			// the current one.
			int y = this.yOffset + getViewHeight() * vHeightIndex;
			int vCount = getViewHeight();
			Paint contentPaint = PaintHelper.getInstance().getContentPaint();
			float density = ReaderConfig.getInstance().getScreenDensity();
			// The list state is checked first, then chaptersInfoStatus, and chapters are painted
			// only once the status is 2.
			if (chapters == null || chapters.size() == 0) {
				canvas.drawText("没有章节信息^_^", 50, 20*density, contentPaint);
			} else if (chaptersInfoStatus==1) {
				canvas.drawText("正在加载……", 50, 20*density, contentPaint);
			} else if (chaptersInfoStatus==3) {
				canvas.drawText("正在加载……", 50, 20*density, contentPaint);
			} else if (chaptersInfoStatus==4) {
				canvas.drawText("加载失败", 50, 20*density, contentPaint);
			} else {
				int chapterCount = chapters.size();
				int[] pageBg = new int[] {0xffffffcc, 0xffffccff, 0xffccffff};
				Chapter startChapter = null;
				
				for (int chapterIndex = 0; chapterIndex < chapterCount; chapterIndex++) {
					if (chapterIndex == 0)
						startChapter = chapters.get(chapterIndex);
					Chapter currentChapter = chapters.get(chapterIndex);
					// Same overlap test as paint(), but over the whole view height, because no
					// footer is taken off the content area in paged mode.
					if (currentChapter.getChapterTop()+currentChapter.getChapterHeight() > y
							&&currentChapter.getChapterTop() < vCount + y) {

						if(this.currentChapter.getChapterId().equals(startChapter.getChapterId())
								||chapterIndex != 0||canDraw) {
							Chapter ch = currentChapter;
							ch.paintPage(canvas, y, pageBg[chapterIndex % pageBg.length]);
							this.currentChapter = ch;
							canDraw = true;
							recordReadStatistics();
						} else {
							this.currentChapter.paintPage(canvas, this.currentChapter.getChapterTop(), pageBg[chapterIndex % pageBg.length], true);
						}
					}
				}

				// Drawn after the chapters so that the header and footer sit on top of the
				// content.
				paintHeaderAndFooterPage(canvas, vHeightIndex);
				
				// 加载上下章节
				if (!loadPreviousChapter(this.currentChapter))
					loadNextChapter(this.currentChapter);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void reload() {
		// Does nothing while the chapter list is loading or before any chapter is current.
		if (chaptersInfoStatus == 1 || chaptersInfoStatus==3 
				 || currentChapter == null) {
			return;
		}
		// getProgress also refreshes defid. The percentage it returns is passed on as startY to
		// loadDefaultChapter.
		int progress = getProgress();
		Logger.i("Article:reload", "重新加载, 章节ID："+defid+", "+progress+"%");
		for (int i = 0; chapters!=null && i < chapters.size(); i++) {
			Chapter chapter = chapters.get(i);
			// Every chapter is unloaded, but the tops and heights stay as they were; only the
			// default chapter is loaded again.
			chapter.unload(false);
		}
		loadDefaultChapter(defid, progress);
	}
	
	/**
	 * 替换章节
	 * @param bookid
	 * @param chapterinfos
	 */
	public void reloadChapters(int bookid, ArrayList<Chapter> chapterinfos) {
		// Ignored for another book or after freeMemory. The lock is taken on the old list, which
		// is replaced at the end.
		if (this.bookid==bookid&&this.chapters!=null) {
			synchronized (this.chapters) {
				final int chapterCount;
				if (chapterinfos == null) {
					chapterCount = 0;
				} else {
					chapterCount = chapterinfos.size();
				}
				this.articleHeight = 0;
				int headerBarHeight = ReaderConfig.getInstance().getPageTopBarHeight();
				int footerBarHeight = ReaderConfig.getInstance().getPageBottomBarHeight();

				if (isVerticalScrollMode()) {
					int chapterHeight = viewHeight - headerBarHeight - footerBarHeight;
					this.articleHeight += headerBarHeight;
					for(int i=0; i < chapterCount; i++){
						Chapter chapter = chapterinfos.get(i);
						// A chapter that is already known keeps its own instance and its measured
						// height, and only its top is moved. A new chapter gets the placeholder
						// height. chapterIdMap holds indexes into the old list, so it has to be
						// read before this.chapters is replaced, and it is rebuilt afterwards.
						if (this.chapterIdMap.containsKey(chapter.getChapterId())) {
							final Integer index = this.chapterIdMap.get(chapter.getChapterId());
							chapter = this.chapters.get(index);
							int yValue = articleHeight;
							chapter.setChapterTop(yValue);
						} else {
							chapter.setArticle(this, chapterHelper);
							int yValue = articleHeight;
							chapter.setChapterTop(yValue);
							chapter.setChapterHeight(chapterHeight);
						}
						// The reused instance is written back, so the new list carries the
						// already-measured chapter objects.
						chapterinfos.set(i, chapter);
						articleHeight += chapter.getChapterHeight()
								+ ReaderConfig.getInstance().getVerticalChapterMargin();
					}
					this.articleHeight += footerBarHeight;
				} else {
					// 更新各个章节的偏移值并且重新计算文章总高度
					for (int i = 0; i < chapterCount; i++) {
						Chapter chapter = chapterinfos.get(i);
						if (this.chapterIdMap.containsKey(chapter.getChapterId())) {
							final Integer index = this.chapterIdMap.get(chapter.getChapterId());
							chapter = this.chapters.get(index);
							int yValue = articleHeight;
							chapter.setChapterTop(yValue);
						} else {
							chapter.setArticle(this, chapterHelper);
							int yValue = articleHeight ;
							chapter.setChapterTop(yValue);

							int chapterHeight = viewHeight;
							chapter.setChapterHeight(chapterHeight);
						}
						chapterinfos.set(i, chapter);
						articleHeight += chapter.getChapterHeight();
					}
				}
				// The map is rebuilt from the new list. currentChapter is not changed, so a
				// chapter that stays in the list is still the same object.
				this.chapters = chapterinfos;
				this.chapterIdMap.clear();
				for (int i = 0; i < chapterCount; i++) {
					this.chapterIdMap.put(chapterinfos.get(i).getChapterId(), i);
				}
				readerview.articleHeightChanged(articleHeight);
			}
		}
	}
	
	/**
	 * 绘制请求
	 * @param defid
	 */
	public void requestRepaint(Chapter chapter, String defid) {
		// Identity comparison: only a repaint triggered by the current chapter instance reaches
		// the view.
		if (chapter==this.currentChapter) {
			Logger.i("Article:requestRepaint", "可视章节引发的重绘: "+chapter
					+", 当前位置: "+getCurrentOffsetY());
    		this.readerview.requestRepaint(defid);
    	}
	}
	
	public void requestRepaint(String defid) {
		this.readerview.requestRepaint(defid);
	}
	
	/**
	 * 获取前一章
	 * @return
	 */
	public Chapter getPreviousChapter() {
		Chapter previousChapter = null;
		if (this.currentChapter != null && this.chapters != null){
			// An id missing from the map counts as index 0, so the previous chapter is then null
			// and the next one is index 1.
			int index = this.chapterIdMap.get(currentChapter.getChapterId()) == null ? 0 : this.chapterIdMap.get(currentChapter.getChapterId())  ;
			index = index - 1;
			if ((index >= 0) && (index < this.chapters.size())) {
				previousChapter = this.chapters.get(index);
			}
		}
		return previousChapter;
	}
	
	/**
	 * 获取后一章
	 * @return
	 */
	public Chapter getNextChapter() {
		Chapter nextChapter = null;
		if (this.currentChapter != null && this.chapters != null){
			// With index 4 in a list of 5 the result is 5, which is out of range, so null is
			// returned for the last chapter.
			int index = this.chapterIdMap.get(currentChapter.getChapterId()) == null ? 0 : this.chapterIdMap.get(currentChapter.getChapterId())  ;
			index = index + 1;
			if (index < this.chapters.size()) {
				nextChapter = this.chapters.get(index);
			}
		}
		return nextChapter;
	}

	/**
	 * 标识是否点击了上一章
	 */
	private boolean isClickPreviousChapter;
	
	/**
	 * Only stored and returned through this pair; nothing in this class reads it.
	 */
	public boolean isClickPreviousChapter() {
		return isClickPreviousChapter;
	}

	public void setClickPreviousChapter(boolean isClickPreviousChapter) {
		this.isClickPreviousChapter = isClickPreviousChapter;
	}
	
}
