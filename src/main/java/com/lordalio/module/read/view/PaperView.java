/*
 * Turns touch input into page turns for a reader view by painting pages of an Article into two
 * off-screen bitmaps, held in inherited fields, before starting the inherited turn animation.
 * initCanvas must succeed with a nonzero size before touches do anything, because onTouch returns
 * false while currcanvas is null; articleHeightChanged triggers it the first time. onTouch hands a
 * gesture to the bottom view or the lock view, treats a short press as a click on the article, the
 * menu or a tap zone, or drives a drag. It takes either the page-curl path or a simpler slide
 * path, chosen from a stored animation setting. trunpage paints both bitmaps and starts the
 * animation, and animationFinish commits the turn to the article and repaints.
 */
package com.lordalio.module.read.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ixneren.reader.support.OnUserSeeBookEndViewEvent;
import com.ixneren.reader.support.RefreshReadEndPageEvent;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.reader.Article;
import com.lordalio.module.read.reader.Chapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as its own touch listener in init, so every touch on this view passes through
 * onTouch.
 */
public class PaperView extends PaperWidget implements OnTouchListener {

    /**
     * Set only after initCanvas has allocated both bitmaps, both canvases and the tap zones;
     * articleHeightChanged allocates while it is still false.
     */
    private boolean init = false;

    /**
     * Largest distance in pixels between the press and the current point that still counts as a
     * click: an offset of 12,16 gives a hypot of exactly 20 and is a click, while 13,16 gives
     * about 20.6 and is not.
     */
    private static final int MOVE_DISTANCE = 20;
    /**
     * Where the current gesture's ACTION_DOWN landed; isClick and the drag direction dx both
     * measure from it.
     */
    private android.graphics.PointF pressedpoint = new PointF();
    /**
     * Latches true once any move leaves the click radius, so a finger that wanders out and comes
     * back is still not a click.
     */
    private boolean slide = false;
    /**
     * True once both canvases have been painted for the current curl gesture, so MOVE paints only
     * on its first qualifying event and UP knows a turn is already under way.
     */
    private boolean setpapervar = false;

    /**
     * Set on DOWN when a status 5 chapter's lock view accepts the event; a slide clears it,
     * otherwise the UP is sent to the lock view too.
     */
    protected boolean handleEventByLockView;
    /**
     * Whether the bottom view accepted the DOWN; while true, later MOVE and UP events go to it
     * instead of turning pages.
     */
    protected boolean handleEventByBottomView;

    /**
     * Left and right thirds of the view, filled by initCanvas; in the slide path a tap in the left
     * one turns back, a tap in the right one turns forward, and the middle third does neither.
     */
    protected RectF leftr = new RectF();
    protected RectF rightr = new RectF();

    /**
     * Canvases over the current and next page bitmaps; null while no bitmaps exist, which makes
     * onTouch return false.
     */
    protected Canvas currcanvas;
    protected Canvas nextcanvas;

    private void debugImg(String path) {
    }

    /**
     * Tries up to three times to allocate an RGB_565 bitmap, requesting a garbage collection after
     * each failed or OutOfMemoryError attempt, and returns null if every attempt fails. RGB_565
     * takes two bytes per pixel, so a 1080 by 1920 page needs about 4 MB.
     */
    private Bitmap getBitmap(int width, int height) {
        for (int i = 0; i < 3; i++) {
            try {
                Bitmap bgbitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.RGB_565);
                if (bgbitmap != null && !bgbitmap.isRecycled()) {
                    return bgbitmap;
                }
                Runtime.getRuntime().gc();
            } catch (OutOfMemoryError e) {
                Runtime.getRuntime().gc();
            }
        }
        return null;
    }

    /**
     * Each constructor ends with init so the touch listener is registered however the view is
     * created.
     */
    public PaperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public PaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public PaperView(Context context) {
        super(context);
        this.init();
    }

    /**
     * An override must still register the listener, or onTouch never runs.
     */
    protected void init() {
        this.setOnTouchListener(this);
    }

    /**
     * Rebuilds both page bitmaps for a new size. The old bitmaps are recycled and dropped before
     * the new ones are allocated, so two old and two new full-size pages are never held together.
     */
    public void initCanvas(int width, int height) {
        if (width * height == 0)
            return; // 如果长或者宽为0 为非法
        sizeChanged(width, height);
        if (mCurPageBitmap != null && !mCurPageBitmap.isRecycled()) {
            mCurPageBitmap.recycle();
        }
        if (null != mCurPageBitmap)
            mCurPageBitmap = null;
        currcanvas = null;
        if (mNextPageBitmap != null && !mNextPageBitmap.isRecycled()) {
            mNextPageBitmap.recycle();
        }
        if (null != mNextPageBitmap) {
            mNextPageBitmap = null;
        }
        nextcanvas = null;
        // Asks for a collection after recycling so the freed memory is more likely to be available
        // to the two allocations that follow.
        System.gc();
        mCurPageBitmap = getBitmap(width, height);
        mNextPageBitmap = getBitmap(width, height);

        // If either allocation fails, returns with both canvases still null and init unchanged, so
        // touches stay ignored; a bitmap that did allocate stays referenced.
        if (mCurPageBitmap == null || mNextPageBitmap == null) {
            Logger.i("INIT", "width: " + width + ", height: " + height + " " + (mCurPageBitmap == null) + " "
                    + (mNextPageBitmap == null));
            return;
        }
        currcanvas = new Canvas(mCurPageBitmap);
        nextcanvas = new Canvas(mNextPageBitmap);

        // The zones use getWidth and getHeight rather than the parameters, so they follow the
        // view's laid-out size: a view 900 wide gets a left zone from 0 to 300 and a right zone
        // from 600 to 900.
        leftr.left = 0;
        leftr.top = 0;
        leftr.bottom = getHeight();
        leftr.right = getWidth() / 3;

        rightr.left = getWidth() * 2 / 3;
        rightr.right = getWidth();
        rightr.top = 0;
        rightr.bottom = getHeight();
        init = true;
    }

    /**
     * Returns false only when there are no canvases or no article, letting the event go elsewhere;
     * every other path consumes it, including the early returns.
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (currcanvas == null || article == null)
            return false;

        float x = e.getX();
        float y = e.getY();

        // Offset from the press point; only the slide path's UP uses dx, to pick a direction.
        float dx = x - pressedpoint.x;
        float dy = y - pressedpoint.y;
        // While the article cannot draw, nothing turns: only a lifted finger in a status 4 chapter
        // does anything.
        if (!article.canDraw) {
            // 网络出问题重新加载（状态 4）
            if (article.getCurrentChapter().getStatus() == 4 && e.getAction() == MotionEvent.ACTION_UP) {
                // Tapping inside the reload rectangle reloads the current chapter; tapping outside
                // it, or with no rectangle set, opens the menu.
                if (article.getCurrentChapter().reloadRectF!=null && article.getCurrentChapter().reloadRectF.contains(x, y)) {
                    article.getChapterHelper().loadChapter(article.getCurrentChapter(),null,0);
                } else {
                    if (onRectClickCallback!=null){
                        onRectClickCallback.menuRectClick();
                    }
                }
            }

        } else {
            // 翻页动画类型，34 为仿真翻书动画
            int readerPagerAnim = TangYuanSharedPrefUtils.getInstance()
                    .getReaderPagerAnim(34);

            // In read mode a lifted finger only opens the menu, and no page is turned.
            if (TangYuanSharedPrefUtils.getInstance().isReadModeOn()) {
                if (onRectClickCallback != null && e.getAction() == MotionEvent.ACTION_UP) {
                    onRectClickCallback.menuRectClick();
                }
                return true;
            }

            int action = e.getAction();
            // DOWN resets the per-gesture flags and records the press point first, since isClick
            // and dx depend on them for the rest of the gesture.
            if (action == MotionEvent.ACTION_DOWN) {
                slide = false;
                setpapervar = false;
                handleEventByBottomView = false;
                pressedpoint.x = e.getX();
                pressedpoint.y = e.getY();
                // In the curl mode the fold corner is computed from the press point through
                // calcCornerXY; the other modes reset slidey instead.
                if (readerPagerAnim == 34) {
                    checkEvent(e);
                    abortAnimation();
                    calcCornerXY(e.getX(), e.getY());
                    doTouchEvent(e);
                    canceltrun();
                    // When the bottom view is showing it gets the DOWN first, and whether it
                    // accepts decides where later MOVE and UP events go.
                    if (bottomViewOnShow) {
                        bottomView.requestFocus();
                        handleEventByBottomView = bottomView.dispatchTouchEvent(e);
                        postInvalidate();
                        Logger
                                .i("PaperView",
                                        "刷新View,onTouch(),MotionEvent.ACTION_DOWN,ReaderConfig.PAGER_ANIM_BOOK,bottomViewOnShow");
                    } else {
                        // 状态 5 的章节交给锁定视图处理
                        if (getCurrentChapter() != null && getCurrentChapter().getStatus() == 5) {
                            handleEventByLockView = getLockView().dispatchTouchEvent(e);
                        }
                    }
                } else {
                    slidey = 0;
                    abortAnimation();
                    doTouchEvent(e);
                    canceltrun();
                    if (bottomViewOnShow) {
                        bottomView.requestFocus();
                        handleEventByBottomView = bottomView.dispatchTouchEvent(e);
                        postInvalidate();
                        Logger
                                .i("PaperView",
                                        "刷新View,onTouch(),MotionEvent.ACTION_DOWN,ReaderConfig.PAGER_ANIM_COVER and ReaderConfig.PAGER_ANIM_NONE,bottomViewOnShow");
                    } else {
                        if (getCurrentChapter() != null && getCurrentChapter().getStatus() == 5) {
                            handleEventByLockView = getLockView().dispatchTouchEvent(e);
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Leaving the click radius once turns the gesture into a slide and drops any
                // lock-view claim, so the lock view never receives the UP of a drag.
                if (!isClick(x, y)) {
                    slide = true;
                    handleEventByLockView = false;
                }
                if (slide) {
                    if (readerPagerAnim == 34) {
                        checkEvent(e);
                        if (handleEventByBottomView) {
                            // 绕过canvas走bottomView的事件处理
                            bottomView.dispatchTouchEvent(e);
                            postInvalidate();
                            Logger
                                    .i("PaperView",
                                            "刷新View,onTouch()MotionEvent.ACTION_MOVE,ReaderConfig.PAGER_ANIM_BOOK,handleEventByBottomView");
                        } else {
                            // Dragging continues only if a page lies in that direction; the
                            // private isFirstPage and isLastPage treat the bottom view as one
                            // extra page after the last, so a forward drag from the last text page
                            // is allowed while the bottom view is hidden.
                            if ((isTrunback() && !isFirstPage())
                                    || (!isTrunback() && !isLastPage())) {

                                // Painting happens once per gesture, on the first qualifying move:
                                // the current page or bottom view goes into currcanvas, and the
                                // previous page (-1), the next page (1) or the bottom view goes
                                // into nextcanvas. Later moves only feed doTouchEvent.
                                if (!setpapervar) {
                                    calcCornerXY(e.getX(), e.getY());
                                    setpapervar = true;
                                    if (bottomViewOnShow) {
                                        drawView(bottomView, currcanvas);
                                    } else {
                                        article.paintPage(currcanvas, 0, true);
                                    }
                                    if (isTrunback()) {
                                        if (onRectClickCallback != null) {
                                            onRectClickCallback.previousPageRectClick();
                                        }
                                        if (bottomViewOnShow) {
                                            article.paintPage(nextcanvas, 0, false);
                                        } else {
                                            article.paintPage(nextcanvas, -1, false);
                                        }
                                    } else {
                                        // Forward from the last text page puts the bottom view
                                        // into nextcanvas; with no bottom view the event is
                                        // consumed without a turn.
                                        if (article.isLastPage()) {
                                            if (bottomView == null) {
                                                return true;
                                            }
                                            drawView(bottomView, nextcanvas);
                                        } else {
                                            article.paintPage(nextcanvas, 1, false);
                                        }
                                        if (onRectClickCallback != null) {
                                            onRectClickCallback.nextPageRectClick();
                                        }
                                    }
                                }
                                doTouchEvent(e);
                            }
                        }
                    } else {
                        // The non-curl modes never paint during a drag; the move goes to the
                        // bottom view or to doTouchEvent, and the direction is decided only on UP.
                        if (bottomViewOnShow) {
                            handleEventByBottomView = bottomView.dispatchTouchEvent(e);
                            postInvalidate();
                            Logger
                                    .i("PaperView",
                                            "刷新View,onTouch(),MotionEvent.ACTION_MOVE,ReaderConfig.PAGER_ANIM_NONE,bottomViewOnShow");
                        } else {
                            if (onRectClickCallback != null) {
                                onRectClickCallback.nextPageRectClick();
                            }
                            doTouchEvent(e);
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // UP goes to whichever view claimed the gesture. Otherwise a click is offered
                // first to the article, then to the menu rectangle, and only an unhandled click
                // becomes a turn from the tapped point.
                if (readerPagerAnim == 34) {
                    checkEvent(e);
                    if (handleEventByBottomView) {
                        norepaint = false;
                        handleEventByBottomView = bottomView.dispatchTouchEvent(e);
                        postInvalidate();
                        Logger
                                .i("PaperView",
                                        "刷新View,onTouch(),MotionEvent.ACTION_UP,ReaderConfig.PAGER_ANIM_BOOK,handleEventByBottomView");
                    } else if (handleEventByLockView) {
                        getLockView().dispatchTouchEvent(e);
                        postInvalidate();
                        handleEventByLockView = false;
                        norepaint = false;
                    } else {
                        if (isClick(x, y) && !setpapervar) {
                            boolean retval = false;
                            norepaint = false;
                            if (article != null && !bottomViewOnShow) {
                                // The article gets y shifted by its current offset, so it
                                // hit-tests in content coordinates: a tap at y 300 with offset
                                // 1200 is tested at 1500.
                                retval = article.onClick((int) x, (int) y
                                        + article.getCurrentOffsetY());
                                // A click accepted inside a status 5 chapter is treated as
                                // unhandled, so it falls through to page turning.
                                if (retval && getCurrentChapter() != null && getCurrentChapter().getStatus() == 5) {
                                    retval = false;
                                } else if (!retval) {
                                    if (menu.contains((int) x, (int) y)) {
                                        if (onRectClickCallback != null) {
                                            onRectClickCallback.menuRectClick();
                                        }
                                        retval = true;
                                    }
                                }
                            }
                            // An unhandled click places mTouch at the tap, passed through adjust,
                            // and sets setpapervar so the block below paints and animates a turn.
                            if (!retval) {
                                calcCornerXY(e.getX(), e.getY());
                                mTouch.x = x;
                                mTouch.y = y;
                                mTouch = adjust(mTouch);
                                setpapervar = true;
                            }
                        }
                        // setpapervar is set here either by that click or by a drag that painted
                        // on MOVE; both canvases are repainted for the direction before
                        // doTouchEvent finishes the gesture.
                        if (setpapervar) {
                            if (isTrunback()) {
                                if (onRectClickCallback != null) {
                                    onRectClickCallback.previousPageRectClick();
                                }
                                // Turning back from the first page only proceeds while the bottom
                                // view is showing, returning to the article; otherwise the UP is
                                // consumed with no turn.
                                if (article.isFirstPage()) {
                                    if (bottomViewOnShow) {
                                        drawView(bottomView, currcanvas);
                                        article.paintPage(nextcanvas, 0, false);
                                    } else {
                                        return true;
                                    }
                                } else {
                                    if (bottomViewOnShow) {
                                        drawView(bottomView, currcanvas);
                                        article.paintPage(nextcanvas, 0, false);
                                    } else {
                                        article.paintPage(currcanvas, 0, true);
                                        article.paintPage(nextcanvas, -1, false);
                                    }
                                }
                            } else {
                                if (onRectClickCallback != null) {
                                    onRectClickCallback.nextPageRectClick();
                                }
                                // Forward from the last page draws the bottom view into
                                // nextcanvas, unless it is already showing or absent, in which
                                // case nothing turns.
                                if (article.isLastPage()) {
                                    if (bottomViewOnShow || bottomView == null) {
                                        return true;
                                    }
                                    bottomView.draw(nextcanvas);
                                    article.paintPage(currcanvas, 0, false);
                                } else {
                                    article.paintPage(currcanvas, 0, false);
                                    article.paintPage(nextcanvas, 1, false);
                                }
                            }

                            doTouchEvent(e);
                        }
                    }
                } else {
                    // In the non-curl modes a click turns by tap zone and a drag turns by the sign
                    // of dx, with a rightward drag meaning back: pressing at x 500 and lifting at
                    // 420 gives dx -80 and turns forward.
                    if (handleEventByBottomView) {
                        norepaint = false;
                        handleEventByBottomView = bottomView.dispatchTouchEvent(e);
                        postInvalidate();
                        Logger
                                .i("PaperView",
                                        "刷新View,onTouch(),MotionEvent.ACTION_UP,ReaderConfig.PAGER_ANIM_COVER,handleEventByBottomView");
                    } else if (handleEventByLockView) {
                        getLockView().dispatchTouchEvent(e);
                        handleEventByLockView = false;
                        norepaint = false;
                    } else {
                        abortAnimation();
                        if (isClick(x, y)) { // 如果是点击事件
                            norepaint = false;
                            boolean retval = false;
                            if (article != null && !bottomViewOnShow) {
                                retval = article.onClick((int) x, (int) y
                                        + article.getCurrentOffsetY());
                                if (retval && getCurrentChapter() != null && getCurrentChapter().getStatus() == 5) {
                                    retval = false;
                                } else if (!retval) {
                                    if (menu.contains((int) x, (int) y)) {
                                        if (onRectClickCallback != null) {
                                            onRectClickCallback.menuRectClick();
                                        }
                                        retval = true;
                                    }
                                }
                            }
                            if (!retval) {
                                if (leftr.contains(x, y)) {
                                    // Back is allowed from the first page only while the bottom
                                    // view shows; forward only while it is hidden, and trunpage
                                    // handles the last-page case.
                                    if (!article.isFirstPage() || bottomViewOnShow) {
                                        if (onRectClickCallback != null) {
                                            onRectClickCallback.previousPageRectClick();
                                        }
                                        trunpage(false);
                                    }
                                } else if (rightr.contains(x, y)) {
                                    if (!bottomViewOnShow) {
                                        if (onRectClickCallback != null) {
                                            onRectClickCallback.nextPageRectClick();
                                        }
                                        trunpage(true);
                                    }
                                }
                            }
                        } else {
                            if (dx > 0) {
                                if (!article.isFirstPage() || bottomViewOnShow) {
                                    if (onRectClickCallback != null) {
                                        onRectClickCallback.previousPageRectClick();
                                    }
                                    trunpage(false);
                                }
                            } else {
                                if (!bottomViewOnShow) {
                                    if (onRectClickCallback != null) {
                                        onRectClickCallback.nextPageRectClick();
                                    }
                                    trunpage(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }


    /**
     * A gesture counts as a click only if it has never slid and the point is within MOVE_DISTANCE
     * of the press; once slide is set this stays false until the next DOWN.
     */
    private boolean isClick(float x, float y) {
        double distance = Math.hypot(x - pressedpoint.x, y - pressedpoint.y);
        if (!slide && distance <= MOVE_DISTANCE)
            return true;
        return false;
    }

    /**
     * When a bottom view exists, the article's first page counts as first only while the bottom
     * view is hidden.
     */
    private boolean isFirstPage() {
        if (bottomView != null) {
            return article.isFirstPage() && !bottomViewOnShow;
        }
        return article.isFirstPage();
    }

    /**
     * When a bottom view exists, the end counts as reached only once the bottom view is showing.
     */
    private boolean isLastPage() {
        if (bottomView != null) {
            return article.isLastPage() && bottomViewOnShow;
        }
        return article.isLastPage();
    }

    /**
     * Logs the direction together with the first-page, last-page and bottom-view flags on one
     * line.
     */
    private void showStatus(String s, int dir) {
        StringBuffer buf = new StringBuffer();
        buf.append(s).append(" -->");
        buf.append(" dir: ").append(dir);
        buf.append(" lastpage: ").append(isLastPage());
        buf.append(" bottomViewOnShow: ").append(bottomViewOnShow);
        buf.append(" firstpage: ").append(isFirstPage());
        Logger.i("PaperView:showStatus()",buf.toString());
    }

    /**
     * Commits a finished turn, with drt above zero meaning forward. Forward from the last article
     * page shows the bottom view, if one exists, and posts the end-of-book event instead of
     * advancing the article; otherwise the article turns. Back from the bottom view only repaints
     * and keeps the article's position; otherwise the article turns back. Both back cases hide the
     * bottom view, and every case ends with readChapter.
     */
    @Override
    protected void animationFinish(int drt) {
        super.animationFinish(drt);
        if (drt > 0) {
            if (article.isLastPage()) { // 如果当前页是最后一页
                if (bottomView != null) {
                    // 如果底部view存在，则显示之
                    drawView(bottomView, currcanvas);
                    EventBus.getDefault().post(new OnUserSeeBookEndViewEvent());
                    bottomViewOnShow = true;
                }
            } else {
                bottomViewOnShow = false;
                article.pageTruned(drt);
                article.paintPage(currcanvas, 0, true);
                Logger.i("PaperView:requestRepaint", "》》》》》》animationFinish  1");
                // Painting the new current page into nextcanvas too keeps both bitmaps the same
                // until the next gesture paints a neighbour.
                article.paintPage(nextcanvas, 0, true);
            }
        } else {
            if (bottomViewOnShow) {
                // 如果当前显示的是底部view
                article.paintPage(currcanvas, 0, true);
                Logger.i("PaperView:requestRepaint", "》》》》》》animationFinish  2");
            } else {
                article.pageTruned(drt);
                // 重绘最后的状态
                article.paintPage(currcanvas, 0, true);
                Logger.i("PaperView:requestRepaint", "》》》》》》animationFinish  3");
            }
            bottomViewOnShow = false;
        }
        readChapter();
    }

    /**
     * Until an article is loaded, the opening screen is drawn over whatever the superclass drew.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (article==null) {
            drawOpening(canvas);
        }
    }

    /**
     * Does nothing while norepaint is set or before both canvases exist. Otherwise it paints the
     * same content into both canvases, the bottom view when showing and the article's current page
     * when not, then schedules a redraw through postInvalidate.
     */
    @Override
    public void requestRepaint(String extra) {
        if (norepaint) {
            Logger.i("PaperView:requestRepaint","不允许此时重绘");
            return;
        }
        if (extra!=null){
            Logger.i("PaperView:requestRepaint",extra);
        }
        if (currcanvas != null && nextcanvas != null) {
            if (bottomView != null) {
                if (bottomViewOnShow) {
                    drawView(bottomView, currcanvas);
                    drawView(bottomView, nextcanvas);
                } else {
                    article.paintPage(currcanvas, 0, true);
                    article.paintPage(nextcanvas, 0, false);
                }
            } else {
                article.paintPage(currcanvas, 0, true);
                article.paintPage(nextcanvas, 0, false);
            }
            postInvalidate();
            Logger.i("PaperView",
                    "刷新View"+",requestRepaint()"+(extra==null?"":extra));
        }
    }

    /**
     * EventBus calls this on the main thread; it passes a null canvas to drawView, then calls
     * requestRepaint, which is skipped while norepaint is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEndView(RefreshReadEndPageEvent event){
        drawView(bottomView,null);
        requestRepaint("尾页更新");
    }
    /**
     * Turns a page without a finger: returns true at once while an animation runs, and false when
     * there is no article. It fakes a press at (1,1) for back or at the bottom-right for forward,
     * for example (1079,1919) on a 1080 by 1920 view, passes it through adjust and sets the curl
     * corner from it.
     */
    @Override
    public boolean trunpage(boolean forward) {

        if (isAnimation()) {
            return true;
        }
        if (article == null) {
            return false;
        }
        PointF pf;
        abortAnimation();
        // 让 下一点 成为除了第一个点的 左右点。
        pf = new PointF(1, 1);
        // 让 点 成为除了第一个点的 左右点。
        if (forward) {
            pf.x = getWidth() - 1;
            pf.y = getHeight() - 1;
        }
        pf = adjust(pf);
        mTouch.x = pf.x;
        mTouch.y = pf.y;
        mPressed.x = pf.x;
        mPressed.y = pf.y;
        calcCornerXY(pf.x, pf.y);

        int readerPagerAnim = TangYuanSharedPrefUtils.getInstance()
                .getReaderPagerAnim(34);

        // 33 为无动画模式
        boolean drawNextPage = (readerPagerAnim != 33 && !TangYuanSharedPrefUtils.getInstance().isReadModeOn());

        // onTouch()方法里面 ，当底部View和没有显示的时候 ，currcanvas画当前的那一页
        // 下一页 画底部或者最后一页

        if (forward) {
            // Forward from the last page moves on to the bottom view; if it is already showing or
            // absent, returns true without animating. With drawNextPage false it animates anyway.
            if (article.isLastPage()) { // 如果当前页是最后一页
                article.paintPage(currcanvas, 0, true);
                if (drawNextPage) {
                    if (bottomView != null && !bottomViewOnShow) {
                        // 如果底部view存在，则显示之
                        drawView(bottomView, nextcanvas);
                        bottomViewOnShow = true;
                    } else {
                        return true;
                    }
                }
            } else {
                article.paintPage(currcanvas, 0, true);
                if (drawNextPage) {
                    article.paintPage(nextcanvas, 1, false);
                }
            }
            startAnimation(true);
            postInvalidate();
            Logger.i("PaperView","刷新View,trunpage()");
        } else {
            // Back from the first page animates only to leave the bottom view; with drawNextPage
            // false it repaints the current page and still starts the animation.
            if (article.isFirstPage()) {

                if (drawNextPage) {
                    if (bottomViewOnShow) {
                        drawView(bottomView, currcanvas);
                        article.paintPage(nextcanvas, 0, false);
                    } else {
                        return true;
                    }
                } else {
                    article.paintPage(currcanvas, 0, true);
                }
            } else {
                // Leaving the bottom view shows the article's current page, not the previous one,
                // because the bottom view sits after the current page.
                if (bottomViewOnShow) {
                    drawView(bottomView, currcanvas);
                    article.paintPage(nextcanvas, 0, true);
                } else {
                    article.paintPage(currcanvas, 0, true);
                    article.paintPage(nextcanvas, -1, false);
                }
            }
            startAnimation(false);
            postInvalidate();
            Logger.i("postInvalidate", "postInvalidate-8");
        }
        return true;
    }


    /**
     * A null or empty name, or no loaded article, shows a short failure toast and stops; otherwise
     * the article looks the chapter up by name.
     */
    @Override
    public void jumpChapter(String chapterName,int offset) {
        if (TextUtils.isEmpty(chapterName) || article == null) {
            Toast.makeText(getContext(), "跳转失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        article.jumpToChapter(chapterName);
    }

    /**
     * Hides the bottom view before jumping so the repaint draws article text; article is
     * dereferenced here, so it must already be loaded.
     */
    @Override
    public void setOffsetY(int offsetY) {
        bottomViewOnShow = false;
        article.jumpToOffset(offsetY);
        requestRepaint("PaperView:setOffsetY() ->"+offsetY);
    }

    /**
     * Replaces any current article with a new one bound to this view and chapter list, then starts
     * loading it with the charset and batch value.
     */
    @Override
    public void loadArticle(int index, String charset,
                            ArrayList<Chapter> chapters, int nextChapterBatch) {
        article = new Article(this, index,chapters);//--初始化PaperWidget里的article
        article.load(charset, nextChapterBatch);
    }

    /**
     * This and the next two loaders do nothing before loadArticle has created an article.
     */
    @Override
    public void reloadArticleChapter(int index, ArrayList<Chapter> chapters) {
        if (article != null){
            article.reloadChapters(index, chapters); // 重新加载Chapter
        }
    }

    @Override
    public void loadNextChapter() {
        if (article != null){
            article.loadNextChapter();
        }
    }

    @Override
    public void loadPreChapter() {
        if (article != null){
            article.loadPreviousChapter();
        }
    }

    @Override
    public void articleHeightChanged(int newHeightSum) {

        // Before init the canvases are allocated at the view's current size; if that fails, init
        // stays false and the next call tries again.
        if (!init) {
            initCanvas(getWidth(), getHeight());
            return;
        }

        if (newHeightSum != getHeight()) {
        }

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
     * Releases both page bitmaps and canvases after the superclass frees its own; onTouch then
     * returns false until initCanvas runs again, and a bitmap that is already recycled is only
     * dropped.
     */
    @Override
    public void freeMemory() {
        super.freeMemory();
        if (mCurPageBitmap != null && !mCurPageBitmap.isRecycled()) {
            mCurPageBitmap.recycle();
            mCurPageBitmap = null;
        }
        mCurPageBitmap = null;
        if (mNextPageBitmap != null && !mNextPageBitmap.isRecycled()) {
            mNextPageBitmap.recycle();
            mNextPageBitmap = null;
        }
        mNextPageBitmap = null;
        currcanvas = null;
        nextcanvas = null;
    }
}
