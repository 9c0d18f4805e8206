package com.melverel.cloudoffice.UI.Attend.view.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Layout data for one week row: its seven days, text and event paints, and size metrics used to
 * fit labels into a cell.
 */
class WeekRowConfig {
    private final CalendarDay[] days;//日期
    final CalendarDay month;
    final int monthValue;
    final int daysInMonth;
    final int weekIndex;
    final int columns;

    private Context context;
    int displayMode;
    TextPaint textPaint;
    TextPaint measurePaint;
    int labelHeight;
    float labelGap;
    float rowHeight;
    float cellSpacing;
    float cellPadding;
    // Set by WeekLinearLayout at its first size change: the divider width and the width of one day cell.
    float dividerWidth;
    float cellWidth;
    float eventGap;
    float eventSize;
    float eventOffset;
    float topOffset; //距离顶部的距离
    Paint eventPaint;

    private int lastIndex = -1;
    private final ArrayList<TextCache> caches = new ArrayList<>();

    CalendarDay firstDate;
    CalendarDay lastDate;

    boolean fullWeekMode = false;

    public WeekRowConfig(Context context, CalendarDay month, int weekIndex, int columns, int topOffset, int displayMode) {
        this.context = context;
        this.month = month;
        this.monthValue = month.getMonth();
        // The month's real length, for example 29 for February in a leap year.
        this.daysInMonth = month.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        this.weekIndex = weekIndex;
        this.columns = columns;
        this.days = new CalendarDay[columns];
        this.displayMode = displayMode;
        Resources res = context.getResources();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.topOffset = topOffset;
        measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, metrics);
        measurePaint.setTextSize(textSize);
        Rect bounds = new Rect();

        // The sample mixes a CJK glyph with tall and descending Latin letters, so the bounds cover
        // the highest and lowest ink.
        String timeweek = "您nNy";
        measurePaint.getTextBounds(timeweek, 0, timeweek.length(), bounds);
        int height = bounds.height();
        rowHeight = res.getDimensionPixelSize(R.dimen.by);
        // The resource row height is kept unless the text is at least as tall. In that case the
        // text height plus 10 px is used.
        if (height < rowHeight) {
            // 字体高度小于行高，保持默认行高
        } else {
            // 字体高度不小于行高，按字体高度加上间距
            rowHeight = height + 10;
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff999999);
        // Label height comes from a sample overflow label at the same 11sp size.
        measurePaint.getTextBounds("还有1项", 0, "还有1项".length(), bounds);
        labelHeight = bounds.height();

        labelGap = res.getDimensionPixelSize(R.dimen.bz);
        eventGap = res.getDimensionPixelSize(R.dimen.bx);
        eventSize = res.getDimensionPixelSize(R.dimen.c0);
        eventOffset = res.getDimensionPixelSize(R.dimen.c1);
        eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setFullWeekMode(boolean fullWeekMode) {
        // Caches are reset only when the mode actually changes.
        if (fullWeekMode != this.fullWeekMode) {
            this.fullWeekMode = fullWeekMode;
            resetCaches();
        }
    }

    /** 每个日期绘制信息刷新 */
    void resetCaches() {
        for (TextCache cache : caches) {
            cache.resetLabel();
        }
    }

    /** 根据格子的高度计算出能放下的行数 */
    int countFit(float height) {
        int fit = 0;
        height -= this.topOffset;
        // Each line costs rowHeight, then labelGap. Example: height 100, topOffset 20, rowHeight
        // 20, labelGap 5 leaves 80, 55, 30 and 5 after each step, so fit = 3. A height at or below
        // topOffset gives 0.
        while (height > 0 && (height -= rowHeight) >= 0) {
            fit++;
            height -= labelGap;
        }
        return fit;
    }

    void addDay(CalendarDay day) {
        // At most columns days per row. lastIndex starts at -1, so the first add sets firstDate.
        if (lastIndex + 1 >= columns) {
            throw new RuntimeException("不能再加了，( ⊙ o ⊙ )");
        }

        lastIndex++;

        if (lastIndex == 0) {
            firstDate = day;
        }

        lastDate = day;
        days[lastIndex] = day;
    }

}
