package com.melverel.calendar.library.month_dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.ResourceIds;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 单元格事项绘制
 */
class WeekRowDrawer {

  private Context context;
  /** The month this week row corresponds to. Provided for convenience. */
  final CalendarDay month;

  /** The month value, for convenience. */
  final int monthValue;

  final int daysInMonth;

  /** The index of the row within the month. */
  final int rowIndex;

  /** The number of columns. */
  final int columnCount;
  private final CalendarDay[] dayCells;

  // represents all the events to be displayed in a given row
  private final ArrayList<EventSpan> events;

  float cellGap;
  float cellWidth;
  float eventItemHeight;

  int gridMode;

  /**
   * Starts at -1 so the first addDay fills index 0.
   */
  private int addedCount = -1;
  CalendarDay rowStart;
  CalendarDay rowEnd;
  float rowTopOffset;
  TextPaint textPaint;
  int moreTextHeight;
  TextPaint moreTextPaint;
  float itemSpace;
  float itemCorner;
  float startRectWidth;
  float textLeftSpace;
  Paint fillPaint;
  RectF rect;


  public WeekRowDrawer(Context context, @NonNull CalendarDay month, int rowIndex, int columnCount,
            int rowTopOffset, int gridMode) {
    events = new ArrayList<>();
    this.context = context;
    this.month = month;
    this.monthValue = month.getMonth();
    this.daysInMonth = month.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
    this.rowIndex = rowIndex;
    this.columnCount = columnCount;
    this.dayCells = new CalendarDay[columnCount];
    this.gridMode = gridMode;
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    //计算行数每个文字的高度
    this.rowTopOffset = rowTopOffset;
    //计算事项的高度
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    float eventTextSzie = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, displayMetrics);
    textPaint.setTextSize(eventTextSzie);
    Rect textRect = new Rect();
    // The sample mixes a CJK glyph with tall and descending Latin letters, so the bounds cover the
    // full height of mixed titles.
    textPaint.getTextBounds("你nNy", 0, "你nNy".length(), textRect);

    int textHeight = textRect.height();

    //Item 高度设置
    eventItemHeight = resources.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_item_height);

    // When the configured item height cannot hold the text, the text height plus 10 px is used
    // instead.
    if (textHeight >= eventItemHeight) {
      eventItemHeight = textHeight + 10;
    }

    moreTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    moreTextPaint.setTextSize(eventTextSzie);
    moreTextPaint.setTextAlign(Paint.Align.CENTER);
    moreTextPaint.setColor(0xFF999999);

    textPaint.getTextBounds("还有1项", 0, "还有1项".length(), textRect);
    moreTextHeight = textRect.height();

    itemSpace = resources.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_item_space);
    itemCorner = resources.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_item_corner);
    startRectWidth = resources.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_start_rect_width);
    textLeftSpace = resources.getDimensionPixelSize(ResourceIds.DimenIds.calendar_event_text_left_space);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    rect = new RectF();
  }

  boolean showOtherMonths = false;

  public void setShowOtherMonths(boolean showOtherMonths) {
    // Events are reset only when the flag actually changes.
    if (showOtherMonths != this.showOtherMonths) {
      this.showOtherMonths = showOtherMonths;
      refreshEvents();
    }
  }

  void refreshEvents() {
    for (EventSpan event : events) {
      event.reset();
    }
  }

  /**
   * Counts whole lanes below the day text; the gap after the last lane need not fit. For example,
   * height 100 with rowTopOffset 20, item 20 and space 4 fits 3 lanes (80 → 56 → 32 → 8 left).
   */
  int countItemsFitting(float height) {
    int count = 0;

    float remain = height - rowTopOffset;
    while (remain > 0) {
      remain -= eventItemHeight;
      if (remain >= 0) {
        count++;
      } else {
        break;
      }
      remain -= itemSpace;
    }
    return count;
  }

  /**
   * 给每行添加天的数据
   * 数据为 月，周开始天，周结束天
   */
  void addDay(CalendarDay day) {
    // A row holds at most columnCount days; one more call throws.
    if (addedCount + 1 >= columnCount) {
      throw new RuntimeException("不能再加了，( ⊙ o ⊙ )");
    }
    addedCount++;
    if (addedCount == 0) {
      rowStart = day;
    }
    rowEnd = day;
    dayCells[addedCount] = day;
  }

  //绘制一行的日程
  void drawEvents(Canvas canvas, Rect rect) {
    for (EventSpan event : events) {
      drawEvent(canvas, event, rect);
    }
  }


  private void drawEvent(Canvas canvas, EventSpan event, Rect rowContainerRect) {
    if (event == null)
      return;
    // columns where the event starts and ends in this row
    int xcellIndexStart = findStartIndex(event);
    int xcellIndexEnd = findEndIndex(event);

    // Events that miss this row, or whose days here are all hidden other-month cells, are not
    // drawn.
    if (xcellIndexStart == -1 || xcellIndexEnd == -1) {
      // can't find starting column
      return;
    }

    int eventLane = event.lane;
    //是否显示左描边
    boolean showLeft = event.start.equals(dayCells[xcellIndexStart]) || dayCells[xcellIndexStart].getDay() == 1 ||
        (dayCells[xcellIndexStart].getMonth() != monthValue && rowIndex == 0);
    //是否显示右描边
    boolean showRight = event.end.equals(dayCells[xcellIndexEnd]) || dayCells[xcellIndexEnd].getDay() == daysInMonth ||
        (dayCells[xcellIndexStart].getMonth() != monthValue && rowIndex != 0);
    // For example, lane 2 with rowTopOffset 30, item 20 and space 4 puts the top at 30 + 40 + 8 =
    // 78.
    float eventTop = rowTopOffset + eventLane * eventItemHeight + eventLane * itemSpace;
    // For example, column 3 with cellWidth 50 and cellGap 1 starts at 153, plus itemSpace +
    // startRectWidth when the left end is shown.
    float eventLeft = xcellIndexStart * cellWidth + (xcellIndexStart * cellGap)  + (showLeft ? itemSpace + startRectWidth: 0);

    float eventRight = (xcellIndexEnd + 1) * cellWidth + (xcellIndexEnd * cellGap) - (showRight ? itemSpace : 0);
    float eventBottom = eventTop + eventItemHeight;
    // A lane that would end below the row is dropped.
    if (eventBottom > rowContainerRect.height()) {
      return;
    }

    // When the next lane would not fit, this last visible lane shows a gray "more" label instead
    // of its event.
    if (eventBottom + eventItemHeight > rowContainerRect.height()) {
      fillPaint.setColor(Color.parseColor("#CCCCCC"));
      rect.set(eventLeft - startRectWidth, eventTop,  eventRight, eventBottom);
      canvas.drawRoundRect(rect, itemCorner, itemCorner, fillPaint);
      textPaint.setColor(Color.WHITE);
      float x = eventLeft + textLeftSpace;
      canvas.drawText(context.getString(ResourceIds.StringIds.calendar_more), x, getTextBaseline(eventTop, eventBottom), textPaint);
      return;
    }

    fillPaint.setColor(event.getStyle().getBackgroundColor());
    // The rectangle reaches startRectWidth left of eventLeft to cover the start strip area.
    rect.set(eventLeft - startRectWidth, eventTop,  eventRight, eventBottom);
    canvas.drawRoundRect(rect, itemCorner, itemCorner, fillPaint);

    if (showLeft) {
      fillPaint.setColor(event.getStyle().getBackgroundColor());
      // A plain rectangle in the same color squares off the rounded left corners.
      canvas.drawRect(eventLeft - startRectWidth, eventTop, eventLeft, eventBottom, fillPaint);
    }

    if (!TextUtils.isEmpty(event.title)) {
      // The truncated title is cached with this drawer as key, since one event can span rows of
      // different widths.
      String text = event.getCachedText(this);
      float maxTextWidth = rect.width() - textLeftSpace;
      float x = eventLeft + textLeftSpace;
      if (TextUtils.isEmpty(text)) {
        String originText = event.title;
        // breakText counts how many characters fit, and the title is cut there without an
        // ellipsis.
        int num = textPaint.breakText(originText, true, maxTextWidth,null);
        text = originText.substring(0, Math.min(originText.length(),num));
        event.setCachedText(this, text);
      }
      textPaint.setColor(event.getStyle().getTextColor());
      canvas.drawText(text, x, getTextBaseline(eventTop, eventBottom), textPaint);
    }
  }

  private float getTextBaseline(float eventTop, float eventBottom) {
    // Centers the text vertically. Ascent is negative, so with ascent -10 and descent 3 the
    // baseline sits 3.5 px below the middle.
    return (eventTop + eventBottom) / 2 + Math.abs(textPaint.ascent() + Math.abs(textPaint.descent())) /2;
  }

  private int findStartIndex(EventSpan event) {
    if (!isValidSpan(event)) {
      return -1;
    }
    CalendarDay weekStart = event.start;
    CalendarDay weekEnd = event.end;
    CalendarDay cell;
    boolean inRange;
    for (int i = 0, length = dayCells.length; i < length; i++) {
      cell = dayCells[i];
      inRange = cell.isInRange(weekStart, weekEnd);

      // Hidden other-month cells are skipped, so the bar starts at the first visible day.
      if (inRange && isVisibleDay(cell)) {
        return i;
      }
    }
    return -1;
  }

  private int findEndIndex(EventSpan event) {
    if (!isValidSpan(event)) {
      return -1;
    }
    CalendarDay weekStart = event.start;
    CalendarDay weekEnd = event.end;
    CalendarDay cell;
    int endIndex = -1;
    boolean inRange;
    for (int i = 0, length = dayCells.length; i < length; i++) {
      cell = dayCells[i];
      inRange = cell.isInRange(weekStart, weekEnd);

      if (inRange && isVisibleDay(cell)) {
        endIndex = i;
      } else if (endIndex != -1) {
        break;
      }
    }
    return endIndex;
  }

  private boolean isVisibleDay(CalendarDay cell) {
    return showOtherMonths || cell.getMonth() == monthValue;
  }

  private boolean isValidSpan(EventSpan event) {
    return event != null
        && event.start != null
        && event.end != null
        && event.overlaps(rowStart, rowEnd);
  }

}
