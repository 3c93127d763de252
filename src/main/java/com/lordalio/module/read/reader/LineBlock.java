/*
 * Models one laid-out line of a chapter: a text line, title, tail, image or ad slot. Each block
 * has its own position and size in a tall coordinate space where page n starts near n times the
 * page height. paint draws a block at those coordinates shifted by offset2. paintPage also
 * subtracts offse, so blocks draw relative to the current page. onClick hit-tests taps in the same
 * space. For image blocks, setStr starts an async Glide load that fills bitmap, and painting shows
 * a gray box until then. Ad blocks look up their ADProxy from the hosting ReaderMainActivity while
 * paintPage runs, and onClick reuses that proxy.
 */
package com.lordalio.module.read.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixneren.gluepudding.util.DeviceUtils;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.support.RequestADEvent;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.lordalio.config.ADConfig;
import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.module.read.view.ReaderView;
import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.model.ADBean;
import com.belsara.gluepudding.util.ImageCacheUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 行信息.
 * 
 */
public class LineBlock implements Serializable {
    private static final long serialVersionUID = 3335167099080488817L;

    /**
     * type picks the branch in paint, paintPage, onClick and toString. setStr starts a bitmap load
     * only for IMAGE. AD is drawn only by paintPage, and toString returns an empty string for it.
     */
    public static final int IMAGE = 1;
    public static final int TEXT = 2;
    public static final int TITLE = 3;
    public static final int TAIL = 4;

    public static final int AD = 5;

    private String ADImageUrl;

    private boolean hasDownloadAdImage = false;

    /**
     * Only set to true elsewhere, if at all. The third onClick branch requires it.
     */
    private boolean hasExposured;

    private ReaderView readerview;

    private int type;

    private String text;

    /**
     * Package-private and written from the Glide callback on the main thread. It stays null until
     * the load finishes, and painting skips drawing the image while it is null or recycled.
     */
    Bitmap bitmap;

    private boolean isDrawed = false;

    private Chapter chapter;

    public ReaderView getReaderview() {
        return readerview;
    }

    private int height;

    private int width;

    private int x;

    private int y;

    /**
     * Filled in by paintPage from the ad image's aspect ratio and read by getAdRect. Until the
     * first ad paint it is 0, so the ad hit rectangle has zero height.
     */
    private int adHeight;

    private ADBean mADData;

    public int getHeight() {
        return height;
    }

    public String getStr() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    private RElement element;

    /**
     * Returns true when the tap is consumed. Preview mode disables every branch. For an image
     * block a tap inside the block's rectangle is consumed but triggers nothing here.
     */
    public boolean onClick(int x, int y) {

        boolean cliked = false;

        if (type == AD && !readerview.isPreview() && adProxy != null) {
            // The tap point is stored as the view's tag just before onClicked, so the proxy can
            // read where the ad was touched. The result depends on the proxy stored by the last
            // paintPage of an ad block.
            if (getAdRect().contains(x, y)) {
                readerview.setTag(new Point(x, y));
                cliked = adProxy.onClicked(readerview);
            }
        } else if (type == IMAGE && !readerview.isPreview()) {
            if (new Rect(this.x, this.y, this.x + this.width, this.y + this.height).contains(x, y)) {
                return true;
            }
        } else if (type == AD && !readerview.isPreview() && hasExposured && getAdRect().contains(x, y)) {
            if (element instanceof RAD) {
                RAD ad  = (RAD) element;
                WebViewActivity.startActivity(readerview.getContext(), ad.url);
            }
            return true;
        }

        return cliked;
    }

    /**
     * Position and size start at 0 and text at null. Callers must set them with the setters and
     * setStr before painting or hit-testing.
     */
    public LineBlock(ReaderView readerview, Chapter chapter, int type, RElement element) {
        super();
        this.readerview = readerview;
        this.chapter = chapter;
        this.type = type;
        this.element = element;
    }

    /**
     * Synchronized on the block. A block is visible when its bottom plus offset2 reaches offse and
     * its top is at most offse + sy - offset2. For example, with offse 1000, sy 800 and offset2 0,
     * a block at y 950 with height 60 is drawn (1010 >= 1000), but one at y 1801 is not (1801 >
     * 1800). Draw positions are not reduced by offse, unlike in paintPage.
     */
    public synchronized void paint(Canvas canvas, int offse, int sy, int offset2) {

        if (y + height + offset2 >= offse && y <= sy + offse - offset2) {

            if (type == IMAGE) {
                // A copy is made so that setting LTGRAY does not change the shared base paint.
                Paint mpaint = new Paint(PaintHelper.getInstance().getBasePaint());
                // Draws the loaded bitmap field as the image.
                Bitmap bitmap = this.bitmap;

                mpaint.setColor(Color.LTGRAY);
                canvas.save();
                // The gray rectangle is the placeholder shown while the bitmap is missing. The
                // clip keeps the scaled bitmap inside the block's box.
                canvas.drawRect(x, y + offset2, x + width, y + height + offset2, mpaint);
                canvas.clipRect(x, y + offset2, x + width, y + height + offset2);
                if (bitmap != null && !bitmap.isRecycled()) {

                    try {
                        // 设置图片变换矩阵
                        Matrix matrix = new Matrix();

                        // The bitmap is stretched to exactly width by height, so its aspect ratio
                        // is not kept. For example, a 200x100 bitmap in a 400x300 block scales by
                        // 2.0 and 3.0.
                        matrix.setScale(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());
                        // 平移
                        matrix.postTranslate(this.x, this.y + offset2);
                        canvas.drawBitmap(bitmap, matrix, mpaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                canvas.restore();

            } else if (type == TEXT) {

                // The text baseline sits at y + height, so y is the line's top and height its line
                // height.
                canvas.drawText(text, x, y + height + offset2, PaintHelper.getInstance().getContentPaint());

            } else if (type == TITLE) {

                canvas.drawText(text, x, y + height + offset2, PaintHelper.getInstance().getTitlePaint());

            } else if (type == TAIL) {

                canvas.drawText(text, x, y + height + offset2, PaintHelper.getInstance().getContentTailPaint());

            }
        }
    }

    /**
     * Uses the same visibility test as paint, but subtracts offse so coordinates become relative
     * to the page top. isDrawed is set whenever the block passes the test.
     */
    public void paintPage(Canvas canvas, int offse, int sy, int offset2) {

        if (y + height + offset2 >= offse && y <= sy + offse - offset2) {
            if (type == IMAGE) {

                // An image is drawn only when its top lies at or below offse. An image that starts
                // on an earlier page and runs past the page edge is not drawn on the later page.
                if (y + offset2 >= offse && bitmap != null) {

                    Paint mpaint = new Paint(PaintHelper.getInstance().getBasePaint());

                    mpaint.setColor(Color.LTGRAY);
                    canvas.save();
                    canvas.drawRect(x, (y - offse) + offset2, x + width, (y + height) - offse + offset2,
                            mpaint);
                    canvas.clipRect(x, (y - offse) + offset2, x + width, (y + height) - offse + offset2);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        try {
                            // 设置图片变换矩阵
                            Matrix matrix = new Matrix();

                            matrix.setScale(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());
                            // 平移
                            matrix.postTranslate(this.x, (this.y - offse) + offset2);
                            canvas.drawBitmap(bitmap, matrix, mpaint);
                            // Assumes the element of an image block is an RImage. If the cast
                            // fails, the catch logs it after the bitmap has already been drawn.
                            // The caption is drawn 15 px above the block's bottom, inside the
                            // clip.
                            RImage img  = (RImage) this.element;
                            canvas.drawText(img.getImageName(), this.x, (y + height) - offse + offset2 - 15,
                                    PaintHelper.getInstance().getContentPaint());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    canvas.restore();
                }

            } else if (type == TEXT) {
                float offsetY = (y + height) - offse + offset2;
                Paint mPaint = PaintHelper.getInstance().getContentPaint();
                // During playback the line is highlighted with a rectangle in the underline paint,
                // drawn before the text so the text sits on top.
                if (isPlaying) {
                    // 绘制下划线
                    if (!TextUtils.isEmpty(text)) {
                        Paint mPaint_u = PaintHelper.getInstance().getContentPaintHasUnderLine();
                        float mWidth = mPaint.measureText(text);
                        float charWidth = mPaint.measureText("啊");
                        // The width of one CJK character stands in for the glyph height. The
                        // rectangle runs from offsetY - charWidth down to the baseline plus
                        // descent.
                        float textHeight = charWidth + mPaint.descent();
                        float recX = 0;
                        // When the line begins with the two full-width indent spaces, the
                        // highlight starts after two character widths. A line of exactly those two
                        // characters fails length > 2 and is not shifted.
                        if (text.length() > 2 && text.substring(0, 2).equals("　　")) {
                            recX = mPaint.measureText("啊啊");
                        }
                        canvas.drawRect(x + recX, offsetY + mPaint.descent() - textHeight, mWidth
                                        + x, (offsetY) + mPaint.descent(),
                                mPaint_u);
                    }
                    canvas.drawText(text, x, offsetY, mPaint);
                } else {
                    canvas.drawText(text, x, offsetY, PaintHelper.getInstance().getContentPaint());
                }
            } else if (type == TITLE) {

                canvas.drawText(text, x, y + height - offse + offset2, PaintHelper.getInstance()
                        .getTitlePaint());

            } else if (type == TAIL) {

                canvas.drawText(text, x, y + height - offse + offset2, PaintHelper.getInstance()
                        .getContentTailPaint());

            } else if (type == AD) {
                // As with images, an ad is drawn only on the page where its top falls.
                if (y + offset2 < offse) {
                    return;
                }
                // The page number comes from integer division and the proxy is requested for the
                // next one. For example, offse 1600, offset2 0 and sy 800 give index 2, so the
                // proxy for 3 is used. The proxy is kept in the field for onClick.
                int currentPageIndex = (offse - offset2) / sy;
                adProxy = ((ReaderMainActivity) (this.readerview.getActivity())).getAdProxy(currentPageIndex + 1);
                final ADData ad = adProxy == null ? null : adProxy.getAD();

                // 绘制远程图片
                try {
                    if (ad != null && adProxy != null) {
                        // Exposure is reported on every paintPage pass that reaches this point
                        // with an ad, not once per block.
                        adProxy.onExposured(readerview);
                        if (ad.getUrl() != null) {
                            readerview.setTag(ad.getUrl());
                        }
                        Bitmap bitmap = ImageCacheUtil.get(ad.getImage());

                        // The ad height is the screen width minus 44 px, divided by the image's
                        // width-to-height ratio. For example, a 1080 px screen and a 600x300 image
                        // give 1036 / 2.0 = 518. Any exception here, including from the cached
                        // bitmap, is logged and drawAD is skipped for this pass.
                        adHeight = (int) ((((WindowManager) readerview.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 32 - 12) / ((bitmap.getWidth() * 1.0) / (bitmap.getHeight() * 1.0)));
                        readerview.drawAD(canvas, ad.getImage(), ad.getTitle(), ad.getDesc(),
                                adProxy.getParamers().channel, ad.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            isDrawed = true;
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * For an image block the string is the source handed to Glide, and the load is posted to the
     * main handler because Glide's into must run on the main thread. Calling it again starts
     * another load, and whichever finishes last sets bitmap.
     */
    public void setStr(String idOrContent) {
        this.text = idOrContent;
        if (type == IMAGE) {
            ReaderApplication.getMainHandler().post(() -> {
                Glide.with(ReaderApplication.getAppContext()).load(idOrContent)
                        .asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap = resource;
                    }
                });
            });
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    private ADProxy adProxy;

    /**
     * y / pageHeight * pageHeight uses integer division to round y down to its page top. For
     * example, y 2500 with a page height of 1000 gives 2000. With a chapter ad size of 1, the
     * button is placed 40 dp above an ad whose height is pageWidth / 1.77.
     */
    private Rect getRemoveAdRect() {
        // 移除广告 按钮
        int mRemoveAdLeft = getWidth() - ReaderConfig.getInstance().getPadding()
                - DeviceUtils.dip2px(readerview.getContext(), 80);
        int mRemoveAdTop = ReaderConfig.getInstance().getPageHeight()
                - ReaderConfig.getInstance().getPageBottomBarHeight()
                - DeviceUtils.dip2px(readerview.getContext(), 76) + y
                / ReaderConfig.getInstance().getPageHeight()
                * ReaderConfig.getInstance().getPageHeight();
        if (chapter.getAdSize() == 1) {
            float mAdHeight = (int) (ReaderConfig.getInstance().getPageWidth() / 1.77);
            mRemoveAdTop = ReaderConfig.getInstance().getPageHeight()
                    - ReaderConfig.getInstance().getPageBottomBarHeight()
                    - (int) mAdHeight
                    + y
                    / ReaderConfig.getInstance().getPageHeight()
                    * ReaderConfig.getInstance().getPageHeight()
                    - DeviceUtils.dip2px(readerview.getContext(), 40);
        }
        int mRemoveAdRight = ReaderConfig.getInstance().getPageWidth()
                - ReaderConfig.getInstance().getPadding();
        int mRemoveAdBottom = mRemoveAdTop
                + DeviceUtils.dip2px(readerview.getContext(), 26);
        Rect mRemoveAdRect = new Rect(mRemoveAdLeft, mRemoveAdTop,
                mRemoveAdRight, mRemoveAdBottom);
        return mRemoveAdRect;
    }

    private boolean canDrawAD() {
        return true;
    }

    /**
     * Builds a box adHeight tall, centred vertically on the page that contains y and inset 30 px
     * inside the padding on both sides. The page-height config value is used when the view is not
     * measured yet. For example, with height 1000, adHeight 400 and y 2300, the page top is 2000
     * and the box runs from 2300 to 2700.
     */
    private Rect getAdRect() {
        int height = readerview.getHeight();
        if (height == 0) {
            height = ReaderConfig.getInstance().getPageHeight();
        }

        Rect rect = null;
        int adLeft = ReaderConfig.getInstance().getPadding();
        //+ y / height * height处理使得坐标调整到对应像素屏幕下
        int adTop = height / 2 - adHeight / 2 + y / height * height;
        int adRight = ReaderConfig.getInstance().getPageWidth() - ReaderConfig.getInstance().getPadding();
        int adBottom = height / 2 + adHeight / 2 + y / height * height;

        rect = new Rect(adLeft + 30, adTop, adRight - 30, adBottom);
        return rect;
    }

    /**
     * Guards requestAd so that each block posts at most one RequestADEvent.
     */
    private boolean hasRequestAD = false;

    private boolean isPlaying;

    /**
     * A request event is posted only outside preview, when ads are enabled for the activity, and
     * only the first time. It carries the index, the total and the chapter id.
     */
    private void requestAd(int index, int total) {
        if (!this.readerview.isPreview() && ADConfig.getShowAD(this.readerview.getActivity()) && !hasRequestAD && canDrawAD()) {
            hasRequestAD = true;
            EventBus.getDefault().post(new RequestADEvent(index, total, chapter.getChapterId()));
        }
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * Runs a blocking network fetch, so it cannot run on the main thread. It returns null on any
     * failure. Only a 6 s connect timeout is set.
     */
    public static Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public String toString() {
        StringBuffer sbf = new StringBuffer();
        if (type == IMAGE) {
            sbf.append("图片：[" + this.y + ", " + (this.y + this.height) + "]" + ": " + this.text);
        } else if (type == TEXT) {
            sbf.append("文字：[" + this.y + ", " + (this.y + this.height) + "]");
        } else if (type == TITLE) {
            sbf.append("标题：[" + this.y + ", " + (this.y + this.height) + "]");
        } else if (type == TAIL) {
            sbf.append("尾部：[" + this.y + ", " + (this.y + this.height) + "]");
        }
        return sbf.toString();

    }

}
