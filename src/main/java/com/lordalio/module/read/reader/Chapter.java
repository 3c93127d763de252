package com.lordalio.module.read.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.util.ChapterHelper;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.module.read.view.LockView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One chapter of the Article: its place in the article (top and height), its load status and,
 * once loaded, its paragraphs laid out into lines whose y is counted from the chapter top.
 * Status: 1 not loaded, 2 loaded, 3 loading, 4 failed, 5 VIP chapter shown with the lock view.
 */
public class Chapter implements Serializable {
	/**
	 * The transient fields, paragraphs included, come back null after deserialization; setArticle
	 * and a new layout are needed before painting.
	 */
	private static final long serialVersionUID = 1L;

	private String bookId;
	private String bookName;
	private String chapterId;
	private String chapterName;
	private boolean vip;
	private int chapterPrice;
	private String novelFirstType;
	private String novelSecondType;
	private String novelPayType;
	/** A local TXT chapter: the lines from byte offset in filePath. */
	private boolean local;
	private String filePath;
	private long offset;
	private int lineNumber;

	private int status = 1;
	private int chapterTop;
	private int chapterHeight;
	private int currentPageIndex;
	/** Top of the lock view, counted from the chapter top, for a status 5 chapter. */
	private int lockTop = -1;

	private transient Article article;
	private transient ChapterHelper chapterHelper;
	/** Replaced whole by a layout, never changed once shown, so drawing needs no lock. */
	private transient volatile List<Paragraph> paragraphs = new ArrayList<Paragraph>();
	/** The "tap to reload" text of a failed chapter, in view coordinates. */
	public transient RectF reloadRectF;

	public Chapter() {
	}

	public Chapter(String bookId, String chapterId, String chapterName, boolean vip) {
		this.bookId = bookId;
		this.chapterId = chapterId;
		this.chapterName = chapterName;
		this.vip = vip;
	}

	public void setArticle(Article article, ChapterHelper chapterHelper) {
		this.article = article;
		this.chapterHelper = chapterHelper;
	}

	/**
	 * Lays the paragraphs out as one column, for vertical scrolling. Returns the offset in the
	 * chapter to show, as a percent of its height given in isFromAutoNextBtn, or -1.
	 */
	public int onePageLayout(List<Paragraph> paragraphs, int width, int viewHeight, Chapter rightChapter,
			int isFromAutoNextBtn, int status) {
		// With bottom at Integer.MAX_VALUE no line ever starts a new page, so everything lands on
		// page 0.
		int y = place(paragraphs, width, 0, Integer.MAX_VALUE, viewHeight);
		if (status == 5) {
			// A locked chapter shows its first screen; the lock view follows it.
			int limit = viewHeight / 2;
			dropBlocksBelow(paragraphs, limit);
			// A chapter shorter than half a view gets the lock view right after its last line.
			lockTop = Math.min(y, limit);
			y = lockTop + measureLockView(width);
			prepareLockView(width);
		} else {
			lockTop = -1;
		}
		// At least 1 so the chapter always keeps a height; pageHeight 1 makes the returned offset
		// a pixel offset.
		return finishLayout(paragraphs, Math.max(y, 1), isFromAutoNextBtn, 1);
	}

	/**
	 * Lays the paragraphs out page by page, each page one view high between the header and the
	 * footer bars. Returns the offset of the page to show (see onePageLayout), or -1.
	 */
	public int morePagesLayout(List<Paragraph> paragraphs, int width, int viewHeight, Chapter rightChapter,
			int isFromAutoNextBtn, int status) {
		int top = ReaderConfig.getInstance().getPageTopBarHeight();
		int bottom = viewHeight - ReaderConfig.getInstance().getPageBottomBarHeight();
		int y = place(paragraphs, width, top, bottom, viewHeight);
		// y counts whole pages plus the cursor on the last one, e.g. y 2300 with a 1000 view gives
		// 3 pages.
		int pages = y / viewHeight + 1;
		if (status == 5) {
			// Only the first page is kept; the lock view takes the lower part of it.
			int lockHeight = measureLockView(width);
			// The lock view sits at the bottom of the text area, but never above the top bar when
			// it is taller than that area.
			lockTop = Math.max(top, bottom - lockHeight);
			// Every line of a later page lies below lockTop too, so this empties those pages as
			// well.
			dropBlocksBelow(paragraphs, lockTop);
			prepareLockView(width);
			pages = 1;
		} else {
			lockTop = -1;
		}
		return finishLayout(paragraphs, pages * viewHeight, isFromAutoNextBtn, viewHeight);
	}

	/**
	 * Gives each line its x and y. A line that does not fit above bottom moves to the next page,
	 * pages being pageHeight apart. Returns where the next line would go.
	 */
	private int place(List<Paragraph> paragraphs, int width, int top, int bottom, int pageHeight) {
		ReaderConfig config = ReaderConfig.getInstance();
		int padding = config.getPadding();
		int lineSpace = config.getLineSpace();
		int page = 0;
		int cursor = top;
		for (int i = 0; i < paragraphs.size(); i++) {
			Paragraph paragraph = paragraphs.get(i);
			List<LineBlock> blocks = paragraph.getBlocks();
			int type = 0;
			for (int k = 0; k < blocks.size(); k++) {
				LineBlock block = blocks.get(k);
				type = block.getType();
				// An ad takes the whole text area of a page; in the one-column layout that is one
				// view height.
				int h = block.getType() == LineBlock.AD ? Math.min(bottom, pageHeight) - top : block.getHeight();
				// cursor > top keeps a block taller than the page on the current empty page
				// instead of leaving a blank page before it.
				if (cursor + h > bottom && cursor > top) {
					page++;
					cursor = top;
				}
				if (k == 0) {
					paragraph.setPageIndex(page);
				}
				int x = padding;
				if (block.getType() == LineBlock.IMAGE && block.getWidth() < width) {
					// Narrow images are centred, e.g. width 1000 and image 600 give padding + 200.
					x += (width - block.getWidth()) / 2;
				}
				block.setX(x);
				// y is counted from the chapter top, so the top bar offset repeats on each page.
				block.setY(page * pageHeight + cursor);
				// Zero-height blocks take no line space.
				if (h > 0) {
					cursor += h + lineSpace;
				}
			}
			// The gap follows the type of the paragraph's last block; an empty paragraph gets the
			// paragraph gap.
			cursor += type == LineBlock.TITLE ? config.getTitleBetweenContentGapSpace() : config.getParagraphSpace();
		}
		return page * pageHeight + cursor;
	}

	private void dropBlocksBelow(List<Paragraph> paragraphs, int limit) {
		// Walks backwards so a removal does not shift the items still to visit; a paragraph left
		// with no lines is removed too.
		for (int i = paragraphs.size() - 1; i >= 0; i--) {
			List<LineBlock> blocks = paragraphs.get(i).getBlocks();
			for (int k = blocks.size() - 1; k >= 0; k--) {
				LineBlock block = blocks.get(k);
				if (block.getY() + block.getHeight() > limit) {
					blocks.remove(k);
				}
			}
			if (blocks.isEmpty()) {
				paragraphs.remove(i);
			}
		}
	}

	private int measureLockView(int width) {
		if (article == null || article.getView() == null) {
			return 0;
		}
		LockView lockView = article.getView().getLockView();
		// Measured without padding to get the lock view's own height; the side padding is added
		// back because width is the text width. Without a view this returns 0, so the lock takes
		// no room.
		lockView.setPadding(0, 0, 0, 0);
		lockView.measure(View.MeasureSpec.makeMeasureSpec(width + ReaderConfig.getInstance().getPadding() * 2, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return lockView.getMeasuredHeight();
	}

	/**
	 * The views hand the lock view touches in chapter coordinates, so it is laid out from the
	 * chapter top with its content pushed down to lockTop.
	 */
	private void prepareLockView(int width) {
		if (article == null || article.getView() == null) {
			return;
		}
		LockView lockView = article.getView().getLockView();
		lockView.setPadding(0, lockTop, 0, 0);
		lockView.measure(View.MeasureSpec.makeMeasureSpec(width + ReaderConfig.getInstance().getPadding() * 2, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		lockView.layout(0, 0, lockView.getMeasuredWidth(), lockView.getMeasuredHeight());
	}

	private int finishLayout(List<Paragraph> paragraphs, int newHeight, int progress, int pageHeight) {
		this.paragraphs = paragraphs;
		if (article != null) {
			// The article is told before chapterHeight changes, so during the call
			// getChapterHeight still gives the old height; paragraphs is already the new list.
			article.chapterHeightChanged(this, newHeight);
		}
		this.chapterHeight = newHeight;
		if (progress < 0) {
			return -1;
		}
		// The first page whose start gives back this percent (Article.getProgress rounds down).
		int pages = Math.max(1, newHeight / pageHeight);
		// Rounds up; the long keeps progress * pages from overflowing when pages is a pixel count.
		// E.g. 5 pages at 50 give (250 + 99) / 100 = 3; 100 gives 5, clamped to the last page, 4.
		int page = (int) (((long) Math.min(progress, 100) * pages + 99) / 100);
		return Math.min(page, pages - 1) * pageHeight;
	}

	/** Drops the laid-out lines; the chapter is loaded again when it is next needed. */
	public void unload(boolean keepStatus) {
		paragraphs = new ArrayList<Paragraph>();
		// Back at status 1, the next drawStatus starts a new load.
		if (!keepStatus) {
			status = 1;
		}
	}

	/** Draws the chapter on a scrolling canvas; y is the scroll position in the article. */
	public void paint(Canvas canvas, int y, int bgColor) {
		paint(canvas, y, bgColor, false);
	}

	/**
	 * standIn marks the chapter drawn at its own top in place of one that is not ready to show;
	 * it is drawn the same way.
	 */
	public void paint(Canvas canvas, int y, int bgColor, boolean standIn) {
		int viewHeight = article.getViewHeight();
		if (status == 2 || status == 5) {
			for (Paragraph paragraph : paragraphs) {
				for (LineBlock block : paragraph.getBlocks()) {
					block.paint(canvas, y, viewHeight, chapterTop);
				}
			}
			if (status == 5) {
				drawLockView(canvas, chapterTop);
			}
		} else {
			// Half a view below the chapter top, or below the view top once the chapter top has
			// scrolled past it; screenY is that baseline relative to the view top.
			int textY = Math.max(chapterTop, y) + viewHeight / 2;
			drawStatus(canvas, textY, textY - y);
		}
	}

	/** Draws the part of the chapter on the page whose top is y in the article. */
	public void paintPage(Canvas canvas, int y, int bgColor) {
		paintPage(canvas, y, bgColor, false);
	}

	public void paintPage(Canvas canvas, int y, int bgColor, boolean standIn) {
		int viewHeight = article.getViewHeight();
		if (status == 2 || status == 5) {
			for (Paragraph paragraph : paragraphs) {
				for (LineBlock block : paragraph.getBlocks()) {
					block.paintPage(canvas, y, viewHeight, chapterTop);
				}
			}
			if (status == 5) {
				// The lock view was laid out from the chapter top, so it is shifted to where the
				// chapter top falls on this page.
				drawLockView(canvas, chapterTop - y);
			}
		} else {
			int textY = viewHeight / 2;
			drawStatus(canvas, textY, textY);
		}
	}

	private void drawLockView(Canvas canvas, int top) {
		// lockTop is -1 unless the last layout was of a status 5 chapter.
		if (lockTop < 0) {
			return;
		}
		LockView lockView = article.getView().getLockView();
		canvas.save();
		canvas.translate(0, top);
		lockView.draw(canvas);
		canvas.restore();
	}

	/**
	 * Loading text, or the failure text with its reload area, centred at baseline textY. A chapter
	 * drawn before anything loads it starts its own load, as a chapter jumped to.
	 */
	private void drawStatus(Canvas canvas, int textY, int screenY) {
		// Only status 1 starts a load; a chapter at status 3 just shows the loading text.
		if (status == 1 && chapterHelper != null) {
			chapterHelper.loadChapter(this, null, 0);
		}
		Paint paint = PaintHelper.getInstance().getContentPaint();
		String text = status == 4 ? "加载失败，点击重试" : "正在加载……";
		float textWidth = paint.measureText(text);
		float x = (article.getPageWidth() - textWidth) / 2;
		canvas.drawText(text, x, textY, paint);
		if (status == 4) {
			float size = paint.getTextSize();
			// Reaches one text size left, right and below the baseline and two above it, e.g. size
			// 40 at baseline 900 spans 820 to 940.
			reloadRectF = new RectF(x - size, screenY - size * 2, x + textWidth + size, screenY + size);
		}
	}

	/** Passes a tap at (x, y) in the article to the lines of this chapter. */
	public boolean onClick(int x, int y, Chapter currentChapter) {
		// y is in article coordinates; lines get it relative to the chapter top. Only a laid-out
		// chapter (status 2 or 5) takes taps.
		if (y < chapterTop || y >= chapterTop + chapterHeight || (status != 2 && status != 5)) {
			return false;
		}
		for (Paragraph paragraph : paragraphs) {
			for (LineBlock block : paragraph.getBlocks()) {
				if (block.onClick(x, y - chapterTop)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Number of ad lines in the laid-out chapter. */
	public int getAdSize() {
		int count = 0;
		for (Paragraph paragraph : paragraphs) {
			for (LineBlock block : paragraph.getBlocks()) {
				if (block.getType() == LineBlock.AD) {
					count++;
				}
			}
		}
		return count;
	}

	public List<Paragraph> getParagraphs() {
		return paragraphs;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getChapterTop() {
		return chapterTop;
	}

	public void setChapterTop(int chapterTop) {
		this.chapterTop = chapterTop;
	}

	public int getChapterHeight() {
		return chapterHeight;
	}

	public void setChapterHeight(int chapterHeight) {
		this.chapterHeight = chapterHeight;
	}

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public void setCurrentPageIndex(int currentPageIndex) {
		this.currentPageIndex = currentPageIndex;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	/** Whether the chapter is paid for (VIP). */
	public boolean getChapterPayType() {
		return vip;
	}

	public int getChapterPrice() {
		return chapterPrice;
	}

	public void setChapterPrice(int chapterPrice) {
		this.chapterPrice = chapterPrice;
	}

	public String getNovelFirstType() {
		return novelFirstType;
	}

	public String getNovelSecondType() {
		return novelSecondType;
	}

	public String getNovelPayType() {
		return novelPayType;
	}

	public void setNovelTypes(String firstType, String secondType, String payType) {
		this.novelFirstType = firstType;
		this.novelSecondType = secondType;
		this.novelPayType = payType;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	@Override
	public String toString() {
		return chapterName + "(" + chapterId + ", status " + status + ", top " + chapterTop + ", height " + chapterHeight + ")";
	}
}
