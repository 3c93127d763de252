/*
 * Draws a grid of numbered day circles, two rows of seven by default (days 1 to 14), showing which
 * days are signed. setData parses a comma-separated list of day numbers into a lookup map and
 * remembers its last entry. onMeasure turns the view size and circle radius into the spacing
 * between circles. onDraw fills signed days, highlights the text of days after the last entry, and
 * joins runs of consecutive signed days with a connector from createConnectorPath. Before setData,
 * lastDay is 0, so every day is drawn with the highlight text.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixneren.reader.R;

import java.util.HashMap;
import java.util.Map;

public class SignInfoView extends View {

    private int circleColor; // 被选中的背景颜色
    private int unselectedCircleColor;// 未选中的背景颜色
    private int selectedTextColor; // 被选中背景的文本颜色
    private int unselectedTextColor; // 未选中背景的默认文本颜色
    private int highlightColor;//未选中的高亮文本颜色

    private Paint circlePaint; // 选中的背景画笔
    private Paint unselectedCirclePaint; // 未选中的背景画笔
    private Paint selectedTextPaint; // 选中背景的文本画笔
    private Paint highlightTextPaint; // 未签到高亮文本画笔
    private Paint unselectedTextPaint; // 默认文本画笔

    private float textSize; // 文本的字体大小

    private float mRadius; // 圆形背景的半径
    private int textHeight; // 文本的文字高度

    private int width;
    private int height;

    /**
     * columnCount and line fix the grid at 7×2 and are used both in spacing and in day numbering.
     */
    private int columnCount = 7; // 列数
    private int line = 2; // 需要设置几行

    private float horizontalSpacing;// 横向间距
    private float verticalSpacing; // 纵向间距
    /**
     * Keys are day numbers as text. The value is always "1"; only whether a key is present
     * matters.
     */
    private Map<String, String> map;
    /**
     * Taken from the last entry of the setData string, not its largest value; days numbered above
     * it get the highlight text.
     */
    private int lastDay;

    /**
     * Skips readAttributes, so colors stay 0 (fully transparent) and radius and text size stay 0
     * unless set elsewhere.
     */
    public SignInfoView(Context context) {
        super(context);
        init();
    }

    public SignInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    public SignInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices refer to positions in the SignInfoView styleable array. The defaults, 80 and 13,
        // are raw pixel values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SignInfoView, 0, 0);
        mRadius = typedArray.getDimension(0, 80);
        circleColor = typedArray.getColor(1, Color.BLACK);
        unselectedCircleColor = typedArray.getColor(4, Color.WHITE);
        selectedTextColor = typedArray.getColor(2, Color.WHITE);
        unselectedTextColor = typedArray.getColor(5, Color.BLACK);
        textSize = typedArray.getDimension(3, 13);
        highlightColor = circleColor;
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        unselectedCirclePaint = new Paint();
        unselectedCirclePaint.setAntiAlias(true);
        unselectedCirclePaint.setColor(unselectedCircleColor);
        unselectedCirclePaint.setStyle(Paint.Style.FILL);

        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setColor(selectedTextColor);
        selectedTextPaint.setTextSize(textSize);

        highlightTextPaint = new Paint();
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setColor(highlightColor);
        highlightTextPaint.setTextSize(textSize);

        unselectedTextPaint = new Paint();
        unselectedTextPaint.setAntiAlias(true);
        unselectedTextPaint.setColor(unselectedTextColor);
        unselectedTextPaint.setTextSize(textSize);

        Paint.FontMetrics fontMetrics = selectedTextPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        map = new HashMap();
    }

    /**
     * Builds a closed shape bridging two circles. It takes two points on each circle, interval
     * degrees either side of the line joining the centres. These are joined by two quadratic
     * curves whose control points are midpoints between the circles, so the bridge narrows in the
     * middle. Circle 1 is (x1,y1,r1) and circle 2 is (x2,y2,r2).
     */
    public static Path createConnectorPath(float x1, float y1, float r1, float interval1,
                                           float x2, float y2, float r2, float interval2) {
        // 计算两圆心连线的角度
        float tanA = Math.abs(y2 - y1) / Math.abs(x2 - x1);
        // aA is the angle in degrees of the centre line from horizontal. Horizontal pairs give 0;
        // vertical pairs divide by a float zero, give Infinity, and atan yields 90, though the
        // vertical branches do not use aA.
        float aA = (float) Math.toDegrees(Math.atan(tanA));

        // x1_a/x1_b (with their y values) lie on circle 2 around (x2,y2) with radius r2, while
        // x2_a/x2_b lie on circle 1 around (x1,y1) with r1.
        float x1_a, y1_a;
        float x1_b, y1_b;
        float x2_a, y2_a;
        float x2_b, y2_b;

        // Branches on where circle 1 lies relative to circle 2. Axis-aligned cases offset only by
        // interval, while diagonal cases combine interval with aA to turn the points toward the
        // centre line.
        if ((x1 - x2) == 0 && (y1 - y2) > 0) { // 垂直向下
            x1_a = x2 - (float) Math.sin(Math.toRadians(interval2)) * r2;
            y1_a = y2 + (float) Math.cos(Math.toRadians(interval2)) * r2;

            x1_b = x2 + (float) Math.sin(Math.toRadians(interval2)) * r2;
            y1_b = y2 + (float) Math.cos(Math.toRadians(interval2)) * r2;

            x2_a = x1 - (float) Math.sin(Math.toRadians(interval1)) * r1;
            y2_a = y1 - (float) Math.cos(Math.toRadians(interval1)) * r1;

            x2_b = x1 + (float) Math.sin(Math.toRadians(interval1)) * r1;
            y2_b = y1 - (float) Math.cos(Math.toRadians(interval1)) * r1;
        } else if ((x1 - x2) == 0 && (y1 - y2) < 0) { // 垂直向上
            x1_a = x2 - (float) Math.sin(Math.toRadians(interval2)) * r2;
            y1_a = y2 - (float) Math.cos(Math.toRadians(interval2)) * r2;

            x1_b = x2 + (float) Math.sin(Math.toRadians(interval2)) * r2;
            y1_b = y2 - (float) Math.cos(Math.toRadians(interval2)) * r2;

            x2_a = x1 - (float) Math.sin(Math.toRadians(interval1)) * r1;
            y2_a = y1 + (float) Math.cos(Math.toRadians(interval1)) * r1;

            x2_b = x1 + (float) Math.sin(Math.toRadians(interval1)) * r1;
            y2_b = y1 + (float) Math.cos(Math.toRadians(interval1)) * r1;
        } else if ((x1 - x2) > 0 && (y1 - y2) == 0) { // 水平向右
            x1_a = x2 + (float) Math.cos(Math.toRadians(interval2)) * r2;
            y1_a = y2 + (float) Math.sin(Math.toRadians(interval2)) * r2;

            x1_b = x2 + (float) Math.cos(Math.toRadians(interval2)) * r2;
            y1_b = y2 - (float) Math.sin(Math.toRadians(interval2)) * r2;

            x2_a = x1 - (float) Math.cos(Math.toRadians(interval1)) * r1;
            y2_a = y1 + (float) Math.sin(Math.toRadians(interval1)) * r1;

            x2_b = x1 - (float) Math.cos(Math.toRadians(interval1)) * r1;
            y2_b = y1 - (float) Math.sin(Math.toRadians(interval1)) * r1;
        } else if ((x1 - x2) < 0 && (y1 - y2) == 0) { // 水平向左
            x1_a = x2 - (float) Math.cos(Math.toRadians(interval2)) * r2;
            y1_a = y2 + (float) Math.sin(Math.toRadians(interval2)) * r2;

            x1_b = x2 - (float) Math.cos(Math.toRadians(interval2)) * r2;
            y1_b = y2 - (float) Math.sin(Math.toRadians(interval2)) * r2;

            x2_a = x1 + (float) Math.cos(Math.toRadians(interval1)) * r1;
            y2_a = y1 + (float) Math.sin(Math.toRadians(interval1)) * r1;

            x2_b = x1 + (float) Math.cos(Math.toRadians(interval1)) * r1;
            y2_b = y1 - (float) Math.sin(Math.toRadians(interval1)) * r1;
        } else if ((x1 - x2) > 0 && (y1 - y2) > 0) { // 第一象限（右下方）
            x1_a = x2 - (float) Math.cos(Math.toRadians(180 - interval2 - aA)) * r2;
            y1_a = y2 + (float) Math.sin(Math.toRadians(180 - interval2 - aA)) * r2;

            x1_b = x2 + (float) Math.cos(Math.toRadians(aA - interval2)) * r2;
            y1_b = y2 + (float) Math.sin(Math.toRadians(aA - interval2)) * r2;

            x2_a = x1 - (float) Math.cos(Math.toRadians(aA - interval1)) * r1;
            y2_a = y1 - (float) Math.sin(Math.toRadians(aA - interval1)) * r1;

            x2_b = x1 + (float) Math.cos(Math.toRadians(180 - interval1 - aA)) * r1;
            y2_b = y1 - (float) Math.sin(Math.toRadians(180 - interval1 - aA)) * r1;
        } else if ((x1 - x2) < 0 && (y1 - y2) < 0) { // 第三象限（左上方）
            x1_a = x2 - (float) Math.cos(Math.toRadians(aA - interval2)) * r2;
            y1_a = y2 - (float) Math.sin(Math.toRadians(aA - interval2)) * r2;

            x1_b = x2 + (float) Math.cos(Math.toRadians(180 - interval2 - aA)) * r2;
            y1_b = y2 - (float) Math.sin(Math.toRadians(180 - interval2 - aA)) * r2;

            x2_a = x1 - (float) Math.cos(Math.toRadians(180 - interval1 - aA)) * r1;
            y2_a = y1 + (float) Math.sin(Math.toRadians(180 - interval1 - aA)) * r1;

            x2_b = x1 + (float) Math.cos(Math.toRadians(aA - interval1)) * r1;
            y2_b = y1 + (float) Math.sin(Math.toRadians(aA - interval1)) * r1;
        } else if ((x1 - x2) < 0 && (y1 - y2) > 0) { // 第二象限（左下方）
            x1_a = x2 - (float) Math.cos(Math.toRadians(aA - interval2)) * r2;
            y1_a = y2 + (float) Math.sin(Math.toRadians(aA - interval2)) * r2;
            x1_b = x2 + (float) Math.cos(Math.toRadians(180 - interval2 - aA)) * r2;
            y1_b = y2 + (float) Math.sin(Math.toRadians(180 - interval2 - aA)) * r2;

            x2_a = x1 - (float) Math.cos(Math.toRadians(180 - interval1 - aA)) * r1;
            y2_a = y1 - (float) Math.sin(Math.toRadians(180 - interval1 - aA)) * r1;
            x2_b = x1 + (float) Math.cos(Math.toRadians(aA - interval1)) * r1;
            y2_b = y1 - (float) Math.sin(Math.toRadians(aA - interval1)) * r1;
        } else { // 第四象限（右上方）
            x1_a = x2 - (float) Math.cos(Math.toRadians(180 - interval2 - aA)) * r2;
            y1_a = y2 - (float) Math.sin(Math.toRadians(180 - interval2 - aA)) * r2;

            x1_b = x2 + (float) Math.cos(Math.toRadians(aA - interval2)) * r2;
            y1_b = y2 - (float) Math.sin(Math.toRadians(aA - interval2)) * r2;

            x2_a = x1 - (float) Math.cos(Math.toRadians(aA - interval1)) * r1;
            y2_a = y1 + (float) Math.sin(Math.toRadians(aA - interval1)) * r1;

            x2_b = x1 + (float) Math.cos(Math.toRadians(180 - interval1 - aA)) * r1;
            y2_b = y1 + (float) Math.sin(Math.toRadians(180 - interval1 - aA)) * r1;
        }

        float anchorX1, anchorY1; //控制点1
        float anchorX2, anchorY2; //控制点2

        // With equal radii, as onDraw passes, the else branch runs. Both control points then fall
        // at the point midway between the centres, on the centre line, pinching the bridge there.
        if (r1 > r2) {
            anchorX1 = (x1_a + x2_b) / 2; // 取中间点
            anchorY1 = (y1_a + y2_b) / 2;
            anchorX2 = (x2_a + x1_b) / 2;
            anchorY2 = (y2_a + y1_b) / 2;
        } else {
            anchorX1 = (x2_a + x1_b) / 2; // 取中间点
            anchorY1 = (y2_a + y1_b) / 2;

            anchorX2 = (x1_a + x2_b) / 2;
            anchorY2 = (y1_a + y2_b) / 2;
        }

        // Starts on circle 1 and curves to circle 2's first point. It then runs straight to circle
        // 2's second point, curves back to circle 1 and closes, giving a fillable outline.
        Path path = new Path();
        path.reset();
        path.moveTo(x2_a, y2_a); // 起点
        path.quadTo(anchorX1, anchorY1, x1_a, y1_a);  // 控制点1和终点1
        path.lineTo(x1_b, y1_b); // 终点2
        path.quadTo(anchorX2, anchorY2, x2_b, y2_b); // 控制点2和终点3
        path.lineTo(x2_a, y2_a);

        return path;
    }

    /**
     * Example: "1,2,3,5" stores keys 1, 2, 3 and 5 and sets lastDay to 5. Keys match as text, so
     * "03" would not mark day 3. An empty or non-numeric last entry makes Integer.valueOf throw
     * NumberFormatException. postInvalidate lets this be called off the UI thread.
     */
    public void setData(String date) {
        if (map.size() > 0) {
            map.clear();
        }
        String[] result = date.split(",");
        for (String day : result) {
            map.put(day, "1");
        }
        lastDay = Integer.valueOf(result[result.length - 1]);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 记录前一个的值
        boolean showLine = false;
        for (int h = 0; h < line; h++) {
            for (int i = 0; i < columnCount; i++) {
                // Day number runs row by row: row h, column i gives i + 1 + 7h, so row 1, column 0
                // is day 8.
                String textDraw = "" + (i + 1 + (columnCount * h));

                float textWidth = selectedTextPaint.measureText(textDraw);
                Paint.FontMetricsInt fontMetrics = selectedTextPaint.getFontMetricsInt();
                int textHeight = fontMetrics.bottom - fontMetrics.top;

                // Centre x of column i is r + i·(2r + horizontalSpacing); startLineX is the same
                // formula for column i−1, the previous circle's centre.
                float startX = mRadius + (i * 2 * mRadius) + horizontalSpacing * i;

                float startLineX = mRadius + ((i - 1) * 2 * mRadius) + horizontalSpacing * (i - 1);

                // Centre y adds verticalSpacing once per row including the first, so the gap above
                // the top row equals the gap between rows.
                float startY = mRadius + (mRadius * h * 2) + verticalSpacing * (h + 1);
                // Centres the text in the circle's 2r box: the box top is startY − r, and
                // subtracting the negative top metric moves the baseline down so the glyphs sit in
                // the middle.
                float textStartY = (mRadius * 2 - textHeight) / 2 - fontMetrics.top + startY - mRadius;
                float textStartX = ((int) ((mRadius * 2 - textWidth) / 2)) + startX - mRadius;
                String text = map.get(textDraw);

                int day = Integer.valueOf(textDraw);
                // Draws a straight line plus the pinched connector between the previous centre and
                // this one, both in the signed-circle color.
                if (showLine && text != null) {
                    canvas.drawLine(startLineX, startY, startX, startY, circlePaint);
                    Path path = createConnectorPath(startLineX, startY, mRadius, 15,
                            startX, startY, mRadius, 15);
                    canvas.drawPath(path, circlePaint);
                }
                if (text != null) {
                    canvas.drawCircle(startX, startY, mRadius, circlePaint);
                    canvas.drawText(textDraw, textStartX, textStartY, selectedTextPaint);
                    showLine = true;
                } else if (lastDay < day) {
                    canvas.drawCircle(startX, startY, mRadius, unselectedCirclePaint);
                    canvas.drawText(textDraw, textStartX, textStartY, highlightTextPaint);
                    showLine = false;
                } else {
                    canvas.drawCircle(startX, startY, mRadius, unselectedCirclePaint);
                    canvas.drawText(textDraw, textStartX, textStartY, unselectedTextPaint);
                    showLine = false;
                }
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both exact and at-most modes, so wrap_content
        // takes all available space.
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Spreads the leftover width over the 6 gaps between 7 columns. Example: width 1080, r 40
        // gives (1080 − 560) / 6 ≈ 86.7.
        horizontalSpacing = (width - (columnCount * mRadius * 2)) / (columnCount - 1);

        // Splits leftover height into line + 1 gaps, above and between rows. Example: height 300,
        // r 40 gives (300 − 160) / 3 ≈ 46.7.
        verticalSpacing = (height - (line * mRadius * 2)) / (line + 1);


        setMeasuredDimension(width, height);
    }
}
