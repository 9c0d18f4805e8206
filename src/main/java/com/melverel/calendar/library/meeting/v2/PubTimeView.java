/*
 * Draws the hour axis beside the usage chart: labels from 00:00 to 23:00, top to bottom, in 24
 * equal rows. When a chart is set, each row also gets a bar at the right edge, whose length is the
 * chart's bar height for that hour. The view also writes its row height back into the shared chart
 * config.
 */
package com.melverel.calendar.library.meeting.v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * 会议室占用图左侧的时间轴：24 个小时标签，每小时旁画出占用多少的条。
 */
public class PubTimeView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint();
    private PubDisplayConfig chart;

    public PubTimeView(Context context) {
        this(context, null);
    }

    public PubTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        barPaint.setColor(0xFF2196F3);
    }

    public void setChart(PubDisplayConfig chart) {
        this.chart = chart;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float hourHeight = getHeight() / (float) PubDisplayConfig.HOURS;
        if (chart != null) {
            // getStartOffset multiplies by this value, so it returns pixel offsets that match this
            // axis only after the axis has drawn once.
            chart.setHourHeight(hourHeight);
        }
        for (int hour = 0; hour < PubDisplayConfig.HOURS; hour++) {
            float top = hour * hourHeight;
            canvas.drawText(String.format(Locale.US, "%02d:00", hour), 0, top - textPaint.ascent(), textPaint);
            if (chart != null) {
                // The bar is clamped to the view width and grows leftward from the right edge. It
                // is 2 px thick and centred on the row.
                float bar = Math.min(getWidth(), chart.getBarHeight(hour));
                canvas.drawRect(getWidth() - bar, top + hourHeight / 2 - 1, getWidth(), top + hourHeight / 2 + 1, barPaint);
            }
        }
    }
}
