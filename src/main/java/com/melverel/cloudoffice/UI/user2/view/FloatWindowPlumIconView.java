package com.melverel.cloudoffice.UI.user2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 梅花样式 浮窗
 */

public class FloatWindowPlumIconView extends View {

    private List<FloatWindowItem> items;
    private int strokeWidth;
    private int itemSize;
    private Paint paint;

    public FloatWindowPlumIconView(Context context) {
        this(context, null);
    }

    public FloatWindowPlumIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowPlumIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(41951);
        initFields(context);
        MethodBeat.o(41951);
    }

    private void initFields(Context context) {
        MethodBeat.i(41952);
        items = new ArrayList<>();
        strokeWidth = DensityUtil.dpToPx(context, 1.0F);
        paint = new Paint();
        MethodBeat.o(41952);
    }

    public void setItems(@NonNull List<FloatWindowItem> items) {
        MethodBeat.i(41953);
        // Copies the list, so later changes to the caller's list have no effect until setItems is
        // called again.
        this.items.clear();
        this.items.addAll(items);

        // Item size depends on the item count, so a new layout pass is needed as well as a redraw.
        requestLayout();
        postInvalidate();
        MethodBeat.o(41953);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(41954);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One item fills the width; two take two-thirds each and overlap; three or more take half
        // each. At a 90 px inner width: 90, 60, 45.
        if (items.size() == 1) {
            itemSize = getNoPaddingWidth();
        } else if (items.size() == 2) {
            itemSize = getNoPaddingWidth() / 3 * 2;
        } else {
            itemSize = (getNoPaddingWidth()) / 2;
        }
        MethodBeat.o(41954);
    }

    private int getNoPaddingWidth() {
        MethodBeat.i(41955);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        MethodBeat.o(41955);
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodBeat.i(41956);
        super.onLayout(changed, left, top, right, bottom);
        if (items.size() == 1) {// 左上角定位
            FloatWindowItem item = items.get(0);
            item.setX(getPaddingLeft());
            item.setY(getPaddingTop());
        } else if (items.size() == 2) { // 两个定位
            FloatWindowItem item0 = items.get(0);
            item0.setX(getPaddingLeft());
            // Uses half of the view's own height as the vertical centre.
            int cY = (bottom - top) / 2;
            item0.setY(cY - itemSize / 2);

            FloatWindowItem item1 = items.get(1);
            item1.setX(right - left - getPaddingRight() - itemSize);
            item1.setY(cY - itemSize / 2);
        } else {// 梅花样定位
            // Items are spread evenly on a circle starting at the top (angle 0 points upward),
            // with their centres at distance r from the centre.
            int cX = (right - left) / 2;
            int cY = (bottom - top) / 2;
            // The stroke is added to the radius so neighbouring borders do not cover each other
            // too much.
            int r = itemSize / 2 + strokeWidth;
            final int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                FloatWindowItem item = items.get(i);
                double hudu = i * 1.0 * 2 * Math.PI / (itemCount * 1.0);
                // The x value is based on cY and the y value on cX, so the ring centres correctly
                // only when the view is square.
                item.setX((int) (cY + r * Math.sin(hudu)) - r);
                item.setY(cX - ((int) (cX + r * Math.cos(hudu)) - cX) - r);
            }
        }
        MethodBeat.o(41956);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(41957);
        super.onDraw(canvas);
        // Drawn in reverse so item 0 lands on top; it is then clipped so it tucks under the last
        // item and closes the ring.
        if (items.size() > 2) {
            for (int i = items.size() - 1; i >= 0; i--) {
                FloatWindowItem item = items.get(i);
                paint.reset();
                paint.setAntiAlias(true);
                // The clip from clipToItem stays active until clipToBorder restores it.
                if (i == 0) clipToItem(canvas, item);
                paint.setStyle(Paint.Style.FILL);
                item.draw(getContext(), canvas, paint, itemSize);
                if (i == 0) clipToBorder(canvas, item);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(Color.WHITE);
                // A white ring border separates overlapping items.
                canvas.drawArc(new RectF(item.x, item.y, item.x + itemSize, item.y + itemSize), 0, 360, true, paint);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                FloatWindowItem item = items.get(i);
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                item.draw(getContext(), canvas, paint, itemSize);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(Color.WHITE);
                canvas.drawArc(new RectF(item.x, item.y, item.x + itemSize, item.y + itemSize), 0, 360, true, paint);
            }
        }
        MethodBeat.o(41957);
    }

    /**
     * 画第一个条目前, 按它与最后一个条目的轮廓裁剪画布
     *
     * @param canvas 画布
     * @param item   第一个条目
     */
    private void clipToItem(Canvas canvas, FloatWindowItem item) {
        MethodBeat.i(41958);
        Path path = new Path();
        FloatWindowItem first = items.get(items.size() - 1);
        // strokeWidth / 3 * 2 uses integer division; for example, a 3 px stroke gives a 2 px
        // margin, and a 1 px stroke gives 0.
        path.moveTo(first.x + itemSize / 2 - strokeWidth / 3 * 2, first.y - strokeWidth / 3 * 2);
        path.arcTo(new RectF(first.x - strokeWidth / 3 * 2, first.y - strokeWidth / 3 * 2,
                first.x + itemSize + strokeWidth / 3 * 2, first.y + itemSize + strokeWidth / 3 * 2), 270, 90);
        // Sweeps -270 degrees from the bottom of item 0, tracing the part of its circle not
        // covered by the last item.
        path.arcTo(new RectF(item.x, item.y, item.x + itemSize, item.y + itemSize), 90, -270);
        path.close();
        // 区域外的都挖掉，只剩区域内图案
        canvas.save();
        // Must be paired with the restore in clipToBorder; the save count stays balanced only when
        // both are called.
        canvas.clipPath(path);
        MethodBeat.o(41958);
    }

    /**
     * 画第一个条目的边框前, 恢复画布并按含边框的轮廓重新裁剪
     *
     * @param canvas 画布
     * @param item   第一个条目
     */
    private void clipToBorder(Canvas canvas, FloatWindowItem item) {
        MethodBeat.i(41959);
        // Undoes the fill clip so the border clip is not further limited by it.
        canvas.restore();
        Path path = new Path();
        FloatWindowItem first = items.get(items.size() - 1);
        path.moveTo(first.x + itemSize / 2 - strokeWidth / 3 * 2, first.y - strokeWidth / 3 * 2);
        path.arcTo(new RectF(first.x - strokeWidth / 3 * 2, first.y - strokeWidth / 3 * 2,
                first.x + itemSize + strokeWidth / 3 * 2, first.y + itemSize + strokeWidth / 3 * 2), 270, 90);
        // Same outline as clipToItem, but grown by one stroke width so the white border is kept.
        path.arcTo(new RectF(item.x - strokeWidth, item.y - strokeWidth, item.x + itemSize + strokeWidth, item.y + itemSize + strokeWidth), 90, -270);
        path.close();
        // 区域外的都挖掉，只剩区域内边框
        canvas.save();
        canvas.clipPath(path);
        MethodBeat.o(41959);
    }
}
