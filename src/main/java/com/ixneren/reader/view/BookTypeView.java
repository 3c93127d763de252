/*
 * A view that draws book categories as circular bitmap tiles at the positions and radii given by
 * BookSortInfoData, scaled to the view's height, and lets the user toggle each one by tapping.
 * setData stores the data, picks the fill color by gender and seeds chosenIds from default ids;
 * onMeasure derives the scale; onDraw paints each item with its name, adding a check mark when it
 * is selected; onTouchEvent flips an item when a tap starts and ends in the same circle. Chosen
 * ids are kept as strings ending in a comma, which getChosenIds and getChosenTypes join into
 * comma-separated lists.
 */
package com.ixneren.reader.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixneren.gluepudding.util.DeviceUtils;
import com.ixneren.reader.R;
import com.ixneren.reader.model.BookSortInfoData;

import java.util.ArrayList;
import java.util.List;

public class BookTypeView extends View {

    /**
     * Index of the circle under the last down, or -1 when none.
     */
    private int pressedIndex;
    private BookSortInfoData sortInfo;
    private int fillColor;
    @SuppressLint("DrawAllocation")
    private Paint strokePaint;
    @SuppressLint("DrawAllocation")
    private Paint fillPaint;// 填充的画笔
    @SuppressLint("DrawAllocation")
    private Paint textPaint;
    @SuppressLint("DrawAllocation")
    private Paint whiteTextPaint;
    /**
     * Each entry is an id followed by a comma, so entries can be concatenated and removed by
     * value.
     */
    private List<String> chosenIds;

    private int textSize;
    private OnItemClickListener itemClickListener;
    /**
     * Factor from data coordinates to pixels; stays 1 until a positive measured height is seen and
     * is only recomputed while it is still 1.
     */
    private float scale = 1;

    public BookTypeView(Context context) {
        this(context, null);
    }

    public BookTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Must be called before the view is drawn, touched or queried, since onDraw and the getters
     * use sortInfo and chosenIds without null checks.
     */
    public void setData(BookSortInfoData sortInfo, int gender,String[] defaultIds) {

        this.sortInfo = sortInfo;
        // Any other gender leaves fillColor as it was, 0 (transparent) if never set.
        if (gender == 1) {
            fillColor = getResources().getColor(R.color.hobby_cover_boy);
        } else if (gender == 2) {
            fillColor = getResources().getColor(R.color.hobby_cover_girl);
        }

        chosenIds = new ArrayList<>();

        if (defaultIds != null) {
            for (String str : defaultIds) {
                for (int i = 0; i < sortInfo.lists.size(); i++) {
                    // Blank entries are skipped, a non-numeric one throws NumberFormatException,
                    // and an id matching several items is added once per match.
                    if (!str.trim().equals("") &&
                            (Integer.parseInt(str) == sortInfo.lists.get(i).id)) {
                        chosenIds.add(sortInfo.lists.get(i).id + ",");
                    }
                }
            }
        }
        // Only redraws; no new layout is requested here.
        invalidate();
    }

    /**
     * Looks up a resource by name in this app's package; 0 when none exists.
     */
    public int getDrawableResId(String type, String name) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sortInfo == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Width comes from the data times the scale; height keeps the parent's spec.
            int viewWidth = sortInfo.width;
            int h = getMeasuredHeight();

            if (sortInfo.height>0 && scale == 1) {
                if (h == 0) {
                    scale = 1;
                } else {
                    scale = h * 1.0f / sortInfo.height;
                }
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) (viewWidth * scale),
                    MeasureSpec.EXACTLY), heightMeasureSpec);

            // After the first setMeasuredDimension the measured height is the spec's size, so a
            // scale still 1 is derived here; e.g. spec height 800, data height 400, data width 300
            // gives scale 2 and width 600.
            if (sortInfo.height>0) {
                int h1 = getMeasuredHeight();
                if (scale == 1) {
                    if (h1 == 0) {
                        scale = 1;
                    } else {
                        scale = h1 * 1.0f / sortInfo.height;
                    }
                }
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) (viewWidth * scale),
                    MeasureSpec.EXACTLY), heightMeasureSpec);

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints are rebuilt on each draw from the current scale and fillColor.
        textSize = DeviceUtils.spToPx(getContext(), 15.0F);

        strokePaint = new Paint();// 创建一个画笔
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(1 * scale);

        fillPaint = new Paint();// 创建一个画笔
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(6 * scale);

        textPaint = new Paint();// 创建一个画笔
        textPaint.setColor(fillColor);
        textPaint.setTypeface(Typeface.MONOSPACE); // 定义字体
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        whiteTextPaint = new Paint();// 创建一个画笔
        whiteTextPaint.setColor(Color.parseColor("#ffffff"));
        whiteTextPaint.setTypeface(Typeface.MONOSPACE); // 定义字体
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setTextSize(textSize);

        // White stroke for the check mark, 6 data units wide.
        Paint mPaint3 = new Paint();// 创建一个画笔
        mPaint3.setColor(Color.WHITE);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(6 * scale);

        // One Path serves every item in this draw and is not reset between them.
        Path path = new Path();

        for (int i = 0; i < sortInfo.lists.size(); i++) {
            BookSortInfoData.Data item = sortInfo.lists.get(i);
            // The scaled bitmap is built once per item and cached on it, so later scale changes do
            // not rebuild it.
            if (item.mBitmap == null) {
                item.mBitmap = getBitmap(getDrawableResId("drawable", item.image), (int) (item.radius * scale));
            }
            // Unselected items use the filled paint, which drawItem also uses to paint the circle
            // over the bitmap; selected items use the thin stroke paint, which only draws the
            // bitmap.
            if (!item.isSelected) {
                drawItem(item, canvas, fillPaint, mPaint3, path);
            } else {
                drawItem(item, canvas, strokePaint, mPaint3, path);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean  ret;
        if (sortInfo ==null) {
            ret = super.onTouchEvent(e);
        }else {
            // Every event is consumed once data is set, so the down is claimed and the matching up
            // arrives here.
            ret = true;
            // getAction is not masked, so secondary-pointer actions fall through to default.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressedIndex = findItemIndexAt((int)e.getX(),(int)e.getY());
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    if (pressedIndex != -1) {
                        // A tap counts only if the up lands in the same circle as the down; it
                        // toggles isSelected and adds or removes that item's id in chosenIds.
                        if (findItemIndexAt(e.getX(),e.getY())==pressedIndex) {
                            sortInfo.lists.get(pressedIndex).isSelected = ! sortInfo.lists.get(pressedIndex).isSelected;
                            if ( sortInfo.lists.get(pressedIndex).isSelected) {
                                chosenIds.add(sortInfo.lists.get(pressedIndex).id+",");
                            }else {
                                chosenIds.remove(sortInfo.lists.get(pressedIndex).id+",");
                            }
                        }
                    }
                    // Fires for the down's item whenever it is selected after the up, even if this
                    // up did not toggle it; deselecting never fires.
                    if (pressedIndex != -1) {
                        if (sortInfo.lists.get(pressedIndex).isSelected) {
                            if (itemClickListener !=null){
                                itemClickListener.onClick(pressedIndex, sortInfo.lists.get(pressedIndex).typeName);
                            }
                        }
                    }
                    invalidate();
                    break;
                default:
                    ret = super.onTouchEvent(e);
                    break;
            }
        }
        return ret;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * A cheap square check around each scaled center comes first, then the exact distance; the
     * first match in list order wins. E.g. center (100,100), radius 50 at scale 2 becomes center
     * (200,200), radius 100, so (280,200) at distance 80 hits.
     */
    private int findItemIndexAt(float x, float y) {
        for (int i=0;i< sortInfo.lists.size();i++){
            int centerX = (int) (sortInfo.lists.get(i).centerX*scale);
            int centerY = (int) (sortInfo.lists.get(i).centerY*scale);
            int radius = (int) (sortInfo.lists.get(i).radius*scale);
            if (x > centerX - radius && x < centerX + radius
                    && y > centerY - radius && y < centerY + radius) {
                if (Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY)) < radius) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void drawItem(BookSortInfoData.Data item, Canvas canvas,
                          Paint paint1, Paint paint3, Path path) {
        float cx = item.centerX*scale;
        float cy = item.centerY*scale;
        float r = item.radius*scale;
        String text = item.typeName;

        // The bitmap's top-left sits at the corner of the circle's bounding square.
        canvas.drawBitmap(item.mBitmap, cx - r, cy - r, paint1);

        if (item.isSelected) {
            // Selected: name horizontally centered with its baseline 30 units below center, and a
            // check mark drawn above center.
            canvas.drawText(text, cx - measureTextWidth(text, textSize) / 2,
                    getTextHeight(textSize) / 2 + cy + 30 * scale, whiteTextPaint);
            // check mark
            path.moveTo(cx - 25 * scale, cy - 40 * scale);
            path.lineTo(cx, cy - 20 * scale);
            path.lineTo(cx + 30 * scale, cy - 60 * scale);
            canvas.drawPath(path, paint3);
        } else {
            // 画圆圈
            canvas.drawCircle(cx, cy, r, paint1);
            // Unselected: baseline at half the text height below center.
            canvas.drawText(text, cx - measureTextWidth(text, textSize) / 2,
                    cy + getTextHeight(textSize) / 2, whiteTextPaint);
        }
    }

    /**
     * A fresh TextPaint with only the size set, so widths use the default typeface rather than the
     * monospace paints'.
     */
    private float measureTextWidth(String text, int textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(text);
        return textWidth;
    }


    /**
     * 获取文字高度
     */
    private float getTextHeight(int textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        android.graphics.Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ceiling of descent minus ascent, plus 2 pixels.
        return (float) Math.ceil(fm.descent - fm.ascent) + 2;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int index, String text);
    }
    public String getChosenIds(){
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<chosenIds.size();i++){
            sb.append(chosenIds.get(i));
        }
        // Drops the trailing comma; e.g. entries "3," and "7," give "3,7". Null when nothing is
        // chosen.
        return sb.toString().length() == 0 ? null : sb.toString().substring(0,sb.toString().length()-1);
    }

    public String getChosenTypes(){
        String ids = getChosenIds();
        if (ids == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Output follows the chosen order, each id mapped to typenameen of every item with that
        // id; null if no id matched.
        for (String str : ids.split(",")){
            for (int i=0;i< sortInfo.lists.size();i++){
                if (str.equals(sortInfo.lists.get(i).id+"")){
                    sb.append(sortInfo.lists.get(i).typenameen+",");
                }
            }
        }
        return sb.toString().length() == 0 ? null : sb.toString().substring(0,sb.toString().length()-1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private Bitmap getBitmap(int drawableRes,int radius) {
        // A name not found gives id 0 and getDrawable throws; the resource must also be a
        // BitmapDrawable for the cast.
        Drawable drawable = getResources().getDrawable(drawableRes);
        Bitmap img = ((BitmapDrawable) drawable).getBitmap();
        int w = img.getWidth();
        int h = img.getHeight();
        // 计算缩放比例
        float sx = ((float) (radius * 2) / w);
        float sy = ((float) (radius * 2) / h);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // Passing true filters the scaled pixels for smoother edges.
        Bitmap bmp = Bitmap.createBitmap(img, 0, 0, w, h, matrix, true);
        return bmp;
    }
}
