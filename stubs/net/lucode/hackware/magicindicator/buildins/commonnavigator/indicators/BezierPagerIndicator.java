// Replacement for MagicIndicator's BezierPagerIndicator: two dots joined by curves under the tab titles, stretching as the pager swipes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws two dots and a curved bridge between them, placed at the centres of the current and next
 * tab titles, which it reads from each title view's left edge and width on every draw. The
 * library's indicator instead receives precomputed position data rather than the title views
 * themselves.
 */
public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final float maxRadius;
    private final float minRadius;
    private final float bottomOffset;
    private List<View> titleViews = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int position;
    private float positionOffset;

    public BezierPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        maxRadius = 3.5f * density;
        minRadius = 2f * density;
        bottomOffset = 4f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (positionOffset == 0) {
            this.position = position;
            invalidate();
        }
    }

    private float centerX(int index) {
        View title = titleViews.get(index);
        return title.getLeft() + title.getWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews.isEmpty() || position < 0 || position >= titleViews.size()) {
            return;
        }
        int next = Math.min(position + 1, titleViews.size() - 1);
        if (!colors.isEmpty()) {
            int from = colors.get(position % colors.size());
            int to = colors.get(next % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, from, to));
        }
        float startX = centerX(position);
        float endX = centerX(next);
        // The leading dot runs ahead in the first half of a swipe, the trailing one catches up in the second.
        float leftX = startX + (endX - startX) * Math.max(0f, positionOffset * 2 - 1);
        float rightX = startX + (endX - startX) * Math.min(1f, positionOffset * 2);
        float leftRadius = maxRadius - (maxRadius - minRadius) * positionOffset;
        float rightRadius = minRadius + (maxRadius - minRadius) * positionOffset;
        if (positionOffset == 0) {
            rightRadius = leftRadius;
        }
        float y = getHeight() - bottomOffset - maxRadius;
        canvas.drawCircle(leftX, y, leftRadius, paint);
        canvas.drawCircle(rightX, y, rightRadius, paint);
        path.reset();
        float midX = (leftX + rightX) / 2;
        path.moveTo(rightX, y);
        path.lineTo(rightX, y - rightRadius);
        path.quadTo(midX, y, leftX, y - leftRadius);
        path.lineTo(leftX, y + leftRadius);
        path.quadTo(midX, y, rightX, y + rightRadius);
        path.close();
        canvas.drawPath(path, paint);
    }
}
