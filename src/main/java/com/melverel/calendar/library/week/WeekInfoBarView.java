package com.melverel.calendar.library.week;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.melverel.calendar.library.R;

import java.util.Calendar;

/**
 * Row of seven weekday names with today's column drawn in a larger, bold, highlighted paint.
 */
public class WeekInfoBarView extends View {

    private int weekFirstDay = 0;
    private String[] weekNames;
    private int weekdayTextHeight;
    private int weekdayTextWidth;
    private Paint weekdayPaint;
    private int todayTextHeight;
    private int todayTextWidth;
    private Paint todayPaint;
    private int todayIndex = 0;

    public WeekInfoBarView(Context context) {
        this(context, null, 0);
    }

    public WeekInfoBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadWeekNames();
        initPaints(context);
    }

    public WeekInfoBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requires weekNames to be loaded first, since the first name is measured.
     */
    protected void initPaints(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float weekTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        float todayTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
        weekdayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekdayPaint.setTextSize(weekTextSize);
        weekdayPaint.setColor(0xFF666666);
        weekdayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setTextSize(todayTextSize);
        todayPaint.setColor(0xFFff8c00);
        todayPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // measure a weekday name with both paints for centering
        Rect bounds = new Rect();
        // Every name is centred using the size of the first one, so names of unequal width sit
        // slightly off-centre.
        String testChar = weekNames[0];
        weekdayPaint.getTextBounds(testChar, 0, testChar.length(), bounds);
        weekdayTextHeight = bounds.height();
        weekdayTextWidth = bounds.width();
        todayPaint.getTextBounds(testChar, 0, testChar.length(), bounds);
        todayTextHeight = bounds.height();
        todayTextWidth = bounds.width();
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs 1 (Sunday) to 7; +7 keeps the sum positive before the modulo. For
        // example, Sunday with a Monday start gives (1-1-1+7)%7 = 6, the last column.
        todayIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 1 - weekFirstDay + 7) % 7;
    }

    public void setHighlightColor(int color) {
        todayPaint.setColor(color);
        Calendar calendar = Calendar.getInstance();
        todayIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 1 - weekFirstDay + 7) % 7;
        postInvalidate();
    }

    /**
     * Any non-zero value picks the Monday-first names, but todayIndex subtracts the raw value, so
     * only 0 or 1 keep names and highlight aligned.
     */
    public void setWeekFirstDay(int weekFirstDay) {
        this.weekFirstDay = weekFirstDay;
        loadWeekNames();
        refreshToday();
    }

    private void loadWeekNames() {
        weekNames = getContext().getResources()
                .getStringArray(weekFirstDay == 0 ? R.array.week_array : R.array.week_array_first_day_monday);
    }

    /**
     * Recomputes the highlight from the current clock; call it after midnight so the right column
     * stays marked.
     */
    public void refreshToday() {
        Calendar calendar = Calendar.getInstance();
        todayIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 1 - weekFirstDay + 7) % 7;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // a cell's width
        float columnWidth = getWidth() / 7f;
        for (int i = 0; i < weekNames.length; i++) {
            if (i != todayIndex) {
                float textStartX = columnWidth * i + (columnWidth - weekdayTextWidth) / 2f;
                // Puts the text baseline so the measured text height is centred vertically.
                float textStartY = (height - weekdayTextHeight) / 2f + weekdayTextHeight;
                canvas.drawText(weekNames[i], textStartX, textStartY, weekdayPaint);
            } else {
                float textStartX = columnWidth * i + (columnWidth - todayTextWidth) / 2f;
                float textStartY = (height - todayTextHeight) / 2f + todayTextHeight;
                canvas.drawText(weekNames[i], textStartX, textStartY, todayPaint);
            }
        }
    }
}
