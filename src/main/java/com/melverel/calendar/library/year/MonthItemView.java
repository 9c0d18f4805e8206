/*
 * Draws one month as a small calendar block: a month title, then a seven-column grid of day
 * numbers, with today's date drawn in white on a filled circle when the shown month is the current
 * one. init builds the paints and measures sample text once, then calls setTime. setTime works out
 * the title, day count, starting column and today flags, and onDraw reads them. The view is its
 * own click listener and passes its stored time to an OnMonthClickListener. The starting column is
 * worked out only in setTime, so a new week start shows only after the next setTime call.
 */
package com.melverel.calendar.library.year;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.Calendar;
import java.util.Date;

public class MonthItemView extends View implements View.OnClickListener {
    
    int titleHeight;
    int dayHeight;
    
    float rowSpacing;
    float titleGap;
    /**
     * Half the measured width of "15". onDraw uses it as the text width of a one-digit day and
     * doubles it for a two-digit day when centring the number in its column.
     */
    float dayHalfWidth;
    
    int daysInMonth;
    /**
     * Column (0 to 6) of the first drawn day, counted from weekFirstDay.
     */
    int firstDayOffset;
    
    String monthTitle;
    Paint monthPaint;
    
    Paint dayPaint;
    
    private String[] monthNames;
    /**
     * Weekday the grid starts on, on the same scale as DAY_OF_WEEK minus one (Sunday 0 to Saturday
     * 6). It stays 0 until setWeek_first_day is called.
     */
    private int weekFirstDay;
    
    private OnMonthClickListener clickListener;
    
    long timeMillis = 1455518443000l;
    
    boolean isCurrentMonth = false;       //标志当前的年月与系统年月是否一致，在设置时间的时候设置好
    int todayOfMonth = 1;                   //标志今天日期，在设置时间的时候设置好
    
    /**
     * setTime creates this only when the shown month is the current one. isToday is false
     * otherwise, so onDraw never reads it while it is null.
     */
    Paint todayPaint;             //用于设定“今天”日期文字颜色
    
    public MonthItemView(Context context, long timeMillis) {
        super(context);
        MethodBeat.i(31591);
        this.timeMillis = timeMillis;
        init(context);
        MethodBeat.o(31591);
    }
    
    public void setWeek_first_day(int week_first_day) {
        this.weekFirstDay = week_first_day;
    }
    
    public MonthItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * The XML constructors leave timeMillis at its field initial value, so the view shows that
     * instant's month until setTime is called.
     */
    public MonthItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(31592);
        init(context);
        MethodBeat.o(31592);
    }
    
    protected void init(Context context) {
        MethodBeat.i(31593);
        
        Resources resource = context.getResources();
        
        // setTime indexes this array with Calendar.MONTH (0 to 11), so it needs at least twelve
        // entries.
        monthNames = resource.getStringArray(R.array.month_dec);
        
        setOnClickListener(this);
        
        DisplayMetrics metrics = resource.getDisplayMetrics();
        
        monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
        monthPaint.setTextSize(titleSize);
        monthPaint.setColor(Color.BLACK);
        
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float daySize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, metrics);
        dayPaint.setTextSize(daySize);
        dayPaint.setColor(0xFF333333);
        
        Rect rect = new Rect();
        
        // Bounds are measured only here. If the paint text sizes change later, the title height,
        // day height and centring values are no longer updated.
        monthPaint.getTextBounds("1月", 0, "1月".length(), rect);
        titleHeight = rect.height();
        
        dayPaint.getTextBounds("15", 0, "15".length(), rect);
        dayHeight = rect.height();
        
        dayHalfWidth = rect.width() / 2.0f;
        
        rowSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, metrics);
        
        titleGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
        setTime(timeMillis);
        MethodBeat.o(31593);
    }
    
    public void setTime(long timeMillis) {
        MethodBeat.i(31594);
        this.timeMillis = timeMillis;
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        
        monthTitle = monthNames[calendar.get(Calendar.MONTH)];
        
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        
        // Uses the weekday of the given instant itself, so the grid starts in the right column
        // only when that instant lies on the month's first day. Sunday gives 0; with weekFirstDay
        // 1, a Wednesday gives (3 - 1 + 7) % 7 = 2 and a Sunday gives 6.
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        firstDayOffset = (firstDayOffset - weekFirstDay + 7) % 7;
        
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        
        // The same Calendar is reused for the current date, so its fields are cleared first. The
        // shown year and month were read just before.
        calendar.clear();
        
        calendar.setTimeInMillis(new Date().getTime());
        
        int now_year = calendar.get(Calendar.YEAR);
        int now_month = calendar.get(Calendar.MONTH);
        isCurrentMonth = (year == now_year) && (month == now_month);
        
        // Stored even for other months, because isToday also checks isCurrentMonth.
        todayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        //本月才需要“今天”的文字画笔
        if (isCurrentMonth) {
            todayPaint = new Paint(dayPaint);
            todayPaint.setColor(Color.WHITE);
        }
        MethodBeat.o(31594);
    }
    
    public void setMonthTitleColor(int color) {
        MethodBeat.i(31595);
        monthPaint.setColor(color);
        MethodBeat.o(31595);
    }
    
    //判断是否为本月今天
    protected boolean isToday(int day) {
        return isCurrentMonth && day == todayOfMonth;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(31596);
        super.onDraw(canvas);
        
        canvas.drawText(monthTitle, 0, titleHeight, monthPaint);
        
        int height = getHeight();
        int width = getWidth();
        
        float dayWidth = width / 7.0f;
        
        float dayStartX = dayWidth * firstDayOffset;
        
        // The first row's baseline sits one day-text height below the title baseline plus the gap.
        float dayStartY = titleHeight + titleGap + dayHeight;
        
        for (int i = 1; i <= daysInMonth; i++) {
            if (isToday(i)) {
                
                float radius = (dayWidth / 2.0f);
                
                // The circle is as wide as the column, centred on the column middle plus a
                // one-pixel shift, half a text height above the baseline. It is filled with the
                // title paint, so setMonthTitleColor also recolours it.
                canvas.drawCircle(dayStartX + radius + 1f, dayStartY - dayHeight / 2f + 1f, radius, monthPaint);
            }
            float tmpSpacing = dayWidth;
            // Left padding is (column width minus text width) / 2. With a 280 px view each column
            // is 40 px; if "15" measures 10 px, day 12 starts 15 px into its column and day 3
            // starts 17.5 px in.
            float tmpDayHalfWidth = i > 9 ? 2 * dayHalfWidth : dayHalfWidth;
            tmpSpacing -= tmpDayHalfWidth;
            tmpSpacing /= 2.0f;
            canvas.drawText(i + "", tmpSpacing + dayStartX, dayStartY, isToday(i) ? todayPaint : dayPaint);
            dayStartX += dayWidth;
            
            // A row ends when a day lands in the last column. With firstDayOffset 2, day 5 gives
            // (5 + 2) % 7 == 0, so day 6 starts a new row at x 0.
            if ((i + firstDayOffset) % 7 == 0) {
                dayStartY += dayHeight + rowSpacing;
                dayStartX = 0;
            }
            
        }
        MethodBeat.o(31596);
    }
    
    public interface OnMonthClickListener {
        void onMonthClick(View view, long timeMillis);
    }
    
    public void setMonthClickListener(OnMonthClickListener listener) {
        this.clickListener = listener;
    }
    
    @Override
    public void onClick(View v) {
        MethodBeat.i(31597);
        // With no listener set, a click does nothing.
        if (clickListener != null) {
            clickListener.onMonthClick(v, timeMillis);
        }
        MethodBeat.o(31597);
    }
    
}
