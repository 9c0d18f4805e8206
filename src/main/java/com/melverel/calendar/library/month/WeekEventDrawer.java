package com.melverel.calendar.library.month;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.ResourceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

/**
 * Display one week of a {@link MonthView}
 */
class WeekEventDrawer {
    /**
     * Pool threads replace this list while the UI thread iterates it in drawEvents.
     */
    private final ArrayList<EventSpan> events = new ArrayList<>();
    final int columnCount;
    final int monthNumber;
    final int daysInMonth;
    final CalendarDay startDay;
    final int rowIndex;
    boolean expanded = false;
    CalendarDay firstDay;
    CalendarDay lastDay;
    private final CalendarDay[] days;
    int mode;

    protected int highlightColor = 0;

    public WeekEventDrawer(
            Context context,
            CalendarDay firstOfMonth,
            int row,
            int columnCount,
            int topHeight,
            int selectionMode) {
        this.context = context;
        startDay = firstOfMonth;
        monthNumber = firstOfMonth.getMonth();
        // The month number and its length let drawEvent tell where a span crosses a month
        // boundary.
        daysInMonth = firstOfMonth.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        rowIndex = row;
        this.columnCount = columnCount;
        days = new CalendarDay[columnCount];
        mode = selectionMode;
        final Resources res = context.getResources();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        startOffset = topHeight;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, displayMetrics);
        textPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        // A CJK glyph is mixed with Latin ascenders and descenders so the bounds cover the tallest
        // text.
        String text = "您nNy";
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();

        int height = res.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_item_height);
        // When the text is as tall as the configured item, the item grows to the text height plus
        // 10 px. For example, text 30 and item 28 give 40.
        if (textHeight >= height) {
            textHeight += 10;
            height = textHeight;
        }
        eventHeight = height;

        moreTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        moreTextPaint.setTextSize(textSize);
        moreTextPaint.setTextAlign(Paint.Align.CENTER);
        moreTextPaint.setColor(0xFF999999);
        text = "还有1项";
        // The text is measured with textPaint. moreTextPaint has the same size, so the height
        // matches.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        moreTextHeight = bounds.height();

        eventSpacing = res.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_item_space);
        cornerRadius = res.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_item_corner);
        startRectWidth = res.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_start_rect_width);
        textLeftSpace = res.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_text_left_space);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eventRect = new RectF();
    }

    public void setHighlightColor(int highlightColor){
        this.highlightColor = highlightColor;
    }

    public void setExpanded(boolean expanded) {
        if (expanded != this.expanded) {
            this.expanded = expanded;
            refreshEvents();
        }
    }

    /**
     * A null list leaves the current events in place.
     */
    public void addEvents(List<EventSpan> events) {
        if (events != null) {
            clearEvents();
            this.events.addAll(events);
        }
    }

    private Map<CalendarDay, LaneOccupancy> dayStyles;

    public void setDayStyles(Map<CalendarDay, LaneOccupancy> dayStyles) {
        this.dayStyles = dayStyles;
    }

    public void clearEvents() {
        events.clear();
    }

    void refreshEvents() {
        for (EventSpan span : events) {
            span.reset();
        }
    }

    /**
     * An event only counts if it fits whole, and no gap is needed after the last one. For example,
     * with height 100, offset 20, event height 20 and spacing 4, three events fit
     * (80→60→56→36→32→12→8).
     */
    int countFittingEvents(float height) {
        float h = height - startOffset;
        int i = 0;
        while (h > 0) {
            h -= eventHeight;
            if (h >= 0) {
                i += 1;
            } else {
                break;
            }
            h -= eventSpacing;
            if (h <= 0) {
                break;
            }
        }
        return i;
    }

    private Context context;

    float columnWidth;
    float columnGap;
    TextPaint textPaint;
    TextPaint moreTextPaint;
    float startOffset;
    float eventHeight;
    int moreTextHeight;
    float eventSpacing;
    float cornerRadius;
    float startRectWidth;
    float textLeftSpace;
    Paint fillPaint;
    RectF eventRect;

    /**
     * The count starts at -1 and holds the index of the last added day. addDay throws once
     * columnCount days are in.
     */
    private int eventCount = -1;

    void addDay(CalendarDay day) {
        if (eventCount + 1 >= columnCount) {
            throw new RuntimeException("不能再加了，( ⊙ o ⊙ )");
        }
        eventCount++;
        if (eventCount == 0) {
            firstDay = day;
        }
        lastDay = day;
        days[eventCount] = day;
    }

    /**
     * Exceptions are swallowed, so one failing event skips the rest of this row for that frame
     * only.
     */
    void drawEvents(Canvas canvas, Rect bound) {
        try {
            for (EventSpan event : events) {
                drawEvent(canvas, event, bound);
            }
        } catch (ConcurrentModificationException cme) {
            cme.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawEvent(Canvas canvas, EventSpan event, Rect bound) {
        if (event == null) {
            return;
        }
        // Either index is -1 when the event is invalid or no visible day of this row lies within
        // it.
        int rectStartIndex = findStartIndex(event);
        int rectEndIndex = findEndIndex(event);
        if(rectStartIndex == -1 || rectEndIndex == -1){
            return;
        }
        int lane = event.lane;
        // When true, the span continues from an earlier cell. The bar then starts flush at the
        // cell with no accent strip. The 1st of the month always gets a strip.
        final boolean rectStartIgnore = !event.prev.equals(days[rectStartIndex]) &&
                days[rectStartIndex].getDay() != 1 &&
                (days[rectStartIndex].getMonth() == monthNumber || rowIndex != 0);
        final boolean rectEndIgnore = !event.next.equals(days[rectEndIndex]) &&
                days[rectEndIndex].getDay() != daysInMonth &&
                (days[rectStartIndex].getMonth() == monthNumber || rowIndex == 0);
        // For example, lane 2 with offset 30, height 20 and spacing 4 puts the top at 30 + 40 + 8
        // = 78.
        float eventTop = startOffset + (eventHeight * lane) + (eventSpacing * lane);
        float eventRectLeft = (rectStartIndex * columnWidth) + (rectStartIndex * columnGap) + (rectStartIgnore ? 0 : startRectWidth + eventSpacing);
        float eventRectRight = ((rectEndIndex + 1) * columnWidth) + (rectEndIndex * columnGap) - (rectEndIgnore ? 0 : eventSpacing);
        float eventBottom = eventTop + eventHeight;
        // A bar that would pass the row's bottom is skipped entirely, not clipped.
        if (eventBottom > bound.height()) {
            return;
        }
        fillPaint.setColor(event.getItem().getFillColor());
        eventRect.set(eventRectLeft, eventTop, eventRectRight, eventBottom);
        canvas.drawRoundRect(eventRect, cornerRadius, cornerRadius, fillPaint);

        if(!rectStartIgnore){
            // A highlightColor of 0 means each event keeps its own accent color.
            if(highlightColor == 0){
                fillPaint.setColor(event.getItem().getAccentColor());
            }else{
                fillPaint.setColor(highlightColor);
            }
            // The strip fills the gap reserved to the left of the bar.
            canvas.drawRect(eventRectLeft - startRectWidth, eventTop, eventRectLeft, eventBottom, fillPaint);
        }
        if (!TextUtils.isEmpty(event.title)) {
            // The truncated label is cached per drawer and reused until the span is reset. It is
            // cut by width, with no ellipsis added.
            String text = event.getLabel(this);
            float maxWidth = eventRect.width() - textLeftSpace;
            float textLeft = eventRectLeft + textLeftSpace;
            if (TextUtils.isEmpty(text)) {
                String ellipsizeText = event.title;
                int measureLength = textPaint
                        .breakText(ellipsizeText, true, maxWidth, null);
                measureLength = Math.min(ellipsizeText.length(), measureLength);
                text = ellipsizeText.substring(0, measureLength);
                event.setLabel(this, text);
            }
            textPaint.setColor(event.getItem().getTextColor());
            canvas.drawText(text, textLeft, getTextBaseline(eventTop, eventBottom), textPaint);

        }
    }

    private float getTextBaseline(float top, float bottom) {
        // ascent is negative. For example, ascent -20 and descent 5 give |-15| / 2 = 7.5 below the
        // center.
        return (top + bottom) / 2 + Math.abs(textPaint.ascent() + Math.abs(textPaint.descent())) / 2;
    }

    private boolean isVisibleDay(CalendarDay dayView){
        // Days from other months count only when the row is expanded.
        return expanded || dayView.getMonth() == monthNumber;
    }

    private boolean isValidEvent(EventSpan event){
        // firstDay and lastDay are set by addDay, so the days must be added before drawing.
        return event != null && event.prev != null && event.next != null && event.overlaps(firstDay, lastDay);
    }

    private int findStartIndex(EventSpan event){
        if(!isValidEvent(event)){
            return -1;
        }
        CalendarDay start = event.prev;
        CalendarDay end = event.next;
        int startValue = -1;
        // All columnCount days must be added, or the null entries fail here.
        for(int i = 0, len = days.length; i < len; i++){
            CalendarDay day = days[i];
            if(day.isInRange(start, end) && isVisibleDay(day)){
                startValue = i;
                break;
            }
        }
        return startValue;
    }

    /**
     * Only the first contiguous run of visible in-range days is used. A later run after a gap is
     * ignored.
     */
    private int findEndIndex(EventSpan event){
        if(!isValidEvent(event)){
            return -1;
        }
        CalendarDay start = event.prev;
        CalendarDay end = event.next;
        int endValue = -1;
        for(int i = 0, len = days.length; i < len; i++){
            CalendarDay day = days[i];
            if(day.isInRange(start, end) && isVisibleDay(day)){
                endValue = i;
            }else{
                if(endValue != -1){
                    break;
                }
            }
        }
        return endValue;
    }

}
