package com.melverel.calendar.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Layout metrics and ordered day slots for one week row of event bars.
 */
class WeekEventLayout {
    float dayOffset;
    float eventItemHeight;
    int moreTextHeight;
    float eventItemSpace;
    float eventItemCorner;
    float textLeftSpace;
    float startRectWidth;
    int cellHeight;
    TextPaint moreTextPaint;
    TextPaint dayPaint;
    Paint eventPaint;

    private final CalendarDay[] days;
    private final ArrayList<EventItem> items;
    private int lastIndex = -1;
    boolean expanded = false;

    final CalendarDay monthDate;
    final int firstDayOffset;
    final int daysInMonth;
    final int rowIndex;
    final int columnCount;
    CalendarDay firstDate;
    CalendarDay lastDate;
    float textTop;
    float textBottom;
    private Context context;

    public WeekEventLayout(Context context,
                           CalendarDay month, int rowIndex, int columnCount,
                           int heightDifference, int cellHeight) {
        MethodBeat.i(31045);
        this.context = context;
        this.items = new ArrayList<>();
        this.monthDate = month;
        // Holds the month number from getMonth, not a day offset.
        this.firstDayOffset = month.getMonth();
        this.daysInMonth = month.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        this.rowIndex = rowIndex;
        this.columnCount = columnCount;
        this.days = new CalendarDay[columnCount];
        this.cellHeight = cellHeight;
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.dayOffset = heightDifference;
        // 日期的画笔
        this.dayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        float dayTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, displayMetrics);
        dayPaint.setTextSize(dayTextSize);


        // 测量
        Rect dayBounds = new Rect();
        // Measured with a CJK glyph plus Latin letters with ascenders and descenders to get the
        // tallest line the text can need.
        dayPaint.getTextBounds("您nNy", 0, "您nNy".length(), dayBounds);
        int dayTextHeight = dayBounds.height();

        // 日程的高度
        eventItemHeight = resources.getDimensionPixelSize(R.dimen.calendar_event_item_height);
        // Keeps the bar at least 10 px taller than the text so labels are not clipped.
        if (dayTextHeight >= eventItemHeight) {
            eventItemHeight = dayTextHeight + 10;
        }

        // 更多的画笔
        this.moreTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        moreTextPaint.setTextSize(dayTextSize);
        moreTextPaint.setTextAlign(Paint.Align.CENTER);
        moreTextPaint.setColor(0xFF999999);

        dayPaint.getTextBounds("还有1项", 0, "还有1项".length(), dayBounds);
        moreTextHeight = dayBounds.height();

        eventItemSpace = resources.getDimensionPixelSize(R.dimen.calendar_event_item_space);
        eventItemCorner = resources.getDimensionPixelSize(R.dimen.calendar_event_item_corner);
        startRectWidth = resources.getDimensionPixelSize(R.dimen.calendar_event_start_rect_width);
        textLeftSpace = resources.getDimensionPixelSize(R.dimen.calendar_event_text_left_space);

        eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MethodBeat.o(31045);
    }


    /**
     * Only an actual change refreshes the items.
     */
    public void setExpanded(boolean expanded) {
        MethodBeat.i(31046);
        if (expanded != this.expanded) {
            this.expanded = expanded;
            updateItems();
        }
        MethodBeat.o(31046);
    }

    void updateItems() {
        MethodBeat.i(31047);
        for (EventItem eventItem : items) {
            eventItem.update();
        }
        MethodBeat.o(31047);
    }

    /**
     * Counts whole event bars fitting below the day header, with a space after each bar. E.g.
     * available 100, dayOffset 20, bar 20, space 5: 80→60→55→35→30→10→5→-15, giving 3.
     */
    int countFittingItems(float availableHeight) {
        float offset = availableHeight - dayOffset;

        int count = 0;

        while (offset > 0) {
            offset -= eventItemHeight;
            if (offset >= 0) {
                count++;
            } else {
                return count;
            }
            offset -= eventItemSpace;
        }
        return count;
    }

    void addDay(CalendarDay day) {
        MethodBeat.i(31048);
        // Throws once more than columnCount days are added; days must be added in display order.
        if ((lastIndex + 1) >= this.columnCount) {
            RuntimeException runtimeException = new RuntimeException("不能再加了，( ⊙ o ⊙ )");
            MethodBeat.o(31048);
            throw runtimeException;
        }
        lastIndex++;
        if (lastIndex == 0) {
            firstDate = day;
        }
        lastDate = day;
        days[lastIndex] = day;
        MethodBeat.o(31048);
    }
}
