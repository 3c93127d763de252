/*
 * Scrolling reader view that connects a loaded Article to the scrolling and drawing it inherits.
 * Loading builds a new Article and posts a scroll back to the top, and the article's height sets
 * the scroll range. Taps go first to the article, then to the menu callback, and otherwise scroll
 * the page. When the user scrolls past the end of the text, onDraw paints the bottom view below
 * the article and posts OnUserSeeBookEndViewEvent on the event bus, and isShowBottom limits this
 * to one post each time the bottom comes into view.
 */
package com.lordalio.module.read.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.ixneren.reader.support.OnUserSeeBookEndViewEvent;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.lordalio.module.read.reader.Article;
import com.lordalio.module.read.reader.Chapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 具体业务相关的view
 * */
public class YViewBiz extends YView{
	
	public YViewBiz(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public YViewBiz(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YViewBiz(Context context) {
		super(context);
	}
	
	@Override
	public void loadArticle(int currentIndex, String chapterId, ArrayList<Chapter> chapters, int offsetInChapter) {
		// Each load replaces the Article, so nothing from an earlier article is kept. The reset to
		// scroll 0 is posted to the view's queue instead of running inside this call.
		this.article=new Article(this, currentIndex, chapters);
		this.article.load(chapterId, offsetInChapter);

		post(() -> {
            scrollTo(0, 0);
        });
	}
	
	@Override
	public void reloadArticleChapter(int articleIndex, ArrayList<Chapter> cps) {
		if(article != null){
			article.reloadChapters(articleIndex, cps);
		}
	}

	@Override
	public void animateStoped() {
		
		readChapter();
		if ( article != null ) {
		}
	}

	@Override
	public void loadPreChapter() {
	}

	@Override
	public void loadNextChapter() {
	}

	@Override
	public boolean trunpage(boolean right) {
		return false;
	}

	@Override
	public void articleHeightChanged(int newHeight) {
		// The scroll range is 0 to the article height, the same height onDraw uses as the y
		// position of the bottom view.
		setRange(0, newHeight);
		
	}

	@Override
	public void jumpChapter(String chapterId, int offset) {
		// An empty chapter id, or a call made before any article is loaded, only shows a failure
		// toast.
		if(TextUtils.isEmpty(chapterId) || article == null){
			Toast.makeText(getContext(), "跳转失败!", Toast.LENGTH_SHORT).show();
		}else{
			article.jumpToChapter(chapterId);
		}
		
	}

	@Override
	protected void onClick(int x, int y) {
		if (article != null) {
			// Article hit-testing works in content coordinates, so the current scroll offset is
			// added to the tap's y before it is checked.
			if (article.onClick(x, y + getScrollY())){
				return;
			}

			// The menu rectangle is tested in view coordinates, without the scroll offset.
			if (menu.contains(x, y)) {
				if (null != onRectClickCallback){
					onRectClickCallback.menuRectClick();
				}
				return;
			} else {
				Activity activity = getActivity();
				if (activity instanceof ReaderMainActivity){
					// While the auto-scroll menu is showing, any tap the article did not consume
					// goes to menuRectClick instead of scrolling.
					if (((ReaderMainActivity)activity).isAutoScrollMenuShow()){
						if (null != onRectClickCallback){
							onRectClickCallback.menuRectClick();
						}
						return;
					} else {
						// Only taps over article content scroll the page. With a view height of
						// 1000, a tap at y 600 calls scroll(true) and a tap at y 300 calls
						// scroll(false).
						if(y + getScrollY() < article.getArticleHeight()){
							scroll(y > getHeight() / 2);
							return;
						}
					}
				}
			}
		} else {
			if (menu.contains(x, y)){
				if (null != onRectClickCallback){
					onRectClickCallback.menuRectClick();
				}
				return;
			}
		}
	}

	private boolean isShowBottom = false;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if ( article == null ) {
		 // Until an article is loaded, only the opening content is drawn.
		 drawOpening(canvas);		
		 return;
		} else {
			article.paint(canvas, getScrollY());
			boolean bottom= (this.bottomView != null);   //底部内容view
			
			if(bottom){
				// An article height of 0 means nothing is loaded yet, so the bottom view is not
				// drawn.
				if(article.getArticleHeight()==0){
					bottom=false;  //未加载时，不绘制底部view
				}
			}
			
			if(getHeight()==0 || getWidth()==0){
				bottom=false;  //高宽未计算好前，不绘制底部view
			}
			
			if ( bottom ) {
				// The bottom view shows only once the visible window reaches past the article's
				// end. With an article height of 5000 and a view height of 1000, it is drawn once
				// scrollY passes 4000.
				bottom = getScrollY() > article.getArticleHeight()-getHeight();
			}
			if(bottom){
				//绘制底部view
				canvas.save();
				// The bottom view is drawn in content coordinates starting at the article's end,
				// so it scrolls in directly beneath the last line.
				canvas.translate(0, article.getArticleHeight());
				bottomView.draw(canvas);
				canvas.restore();
				// isShowBottom works as a latch. It is set on frames where the bottom is off
				// screen and cleared when the event is posted, so the event fires once per arrival
				// and not on every redraw.
				if(isShowBottom){
					isShowBottom=false;
					EventBus.getDefault().post(new OnUserSeeBookEndViewEvent());
				}
			}else
			if(!isShowBottom){
				isShowBottom=true;
			}

		}
	}

	@Override
	public void setOffsetY(int y) {
		Logger.i("YViewBiz:setOffsetY", "top: " + y);
		// The scroll is posted, so it takes effect after this call returns, while postInvalidate
		// requests a redraw.
		post(() -> {
            scrollTo(0, y);
        });
		postInvalidate();
	}
}
