package com.melverel.calendar.library.meeting.v2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.melverel.calendar.library.R;

/**
 * 会议室预定表格布局View
 */
public class PubItemTitleLayout extends LinearLayout {

    Paint linePaint;
    float columnWidth;
    float lineWidth;
    float labelWidth;
    int columnCount = 3;

    public PubItemTitleLayout(Context context) {
        this(context, null);
    }

    public PubItemTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PubItemTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // The time label column is taken off the full screen width before columns are split.
        labelWidth = (int) getResources().getDimension(R.dimen.calendar_pub_time_width);
        // 分成3等份
        columnWidth = (metrics.widthPixels - labelWidth) / 3;

        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, metrics);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored, and the width is forced to one column.
        int cWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) columnWidth, MeasureSpec.EXACTLY);
        super.onMeasure(cWidthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawDividers(canvas);
    }

    private void drawDividers(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        // Only the left-edge divider is drawn, after the children, so it stays above them.
        canvas.drawLine(0, 0, lineWidth, height, linePaint);
    }

    public void setColumnCount(int column) {
        // Zero, negative and unchanged counts are ignored. More than 2 columns still share the
        // width in thirds, so extra columns go past the screen edge.
        if (column > 0 && this.columnCount != column) {
            this.columnCount = column;
            int divide = columnCount > 2 ? 3 : columnCount;
            columnWidth = (getResources().getDisplayMetrics().widthPixels - labelWidth) / divide;
            refresh();
        }
    }

    private void refresh() {
        requestLayout();
        postInvalidate();
    }

}
