/*
 * A FrameLayout cell that shows the day number from the DayTextFormatter above the lunar day name,
 * with an optional work, rest or holiday tag in the top corner. Setters store state and then call
 * refresh(), which picks the text colors, or call only invalidate() when nothing but drawing
 * depends on the value. dispatchDraw paints the selection fill or today outline and the clock-in
 * ring behind the texts, then the event dot below them. A long press is passed on as a normal
 * click while longClicked is true.
 */
package com.melverel.calendar.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melverel.calendar.library.format.DayTextFormatter;

/**
 * 日历中的一天：上方是公历日期和农历，选中时画圆形背景；有日程时下方画小圆点，
 * 可标出“班/休”和打卡记录。
 */
@SuppressLint("ViewConstructor")
public class DayView extends FrameLayout {

    private static final int COLOR_TEXT_NORMAL = 0xFF333333;
    private static final int COLOR_TEXT_SUB = 0xFF999999;
    private static final int COLOR_TEXT_OTHER_MONTH = 0xFFDDDDDD;
    private static final int COLOR_WORK = 0xFFFF6633;
    private static final int COLOR_REST = 0xFF33AA66;

    private final LinearLayout topLayout;
    private final TextView solarText;
    private final TextView lunarText;
    private final TextView tagText;
    /**
     * One Paint is shared by every shape, so each draw sets its style and color first, because
     * they carry over from the previous shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CalendarDay date;
    private DayTextFormatter dayFormatter = DayTextFormatter.DEFAULT_FORMATTER;

    private int selectionColor = Color.GRAY;
    private int todayColor = Color.RED;
    private int primaryColor = Color.BLUE;

    private boolean checked;
    private boolean hasDayEvent;
    private DayEventInfo dayEvent;
    /**
     * Every day starts as in the month, in range and in the period until setupSelection or
     * applyState says otherwise.
     */
    private boolean inMonth = true;
    private boolean inRange = true;
    private boolean showOtherDates = false;
    private boolean samePeriod = true;
    /** 0 none; otherwise the number of clock-in records of the day, drawn as a ring. */
    private int clockInCount;
    private boolean showHoliday = true;

    /** Set while a long click is handled, so the click that follows reports a long click. */
    public boolean longClicked;

    public DayView(Context context, CalendarDay day) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        topLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        solarText = new TextView(context);
        solarText.setGravity(Gravity.CENTER);
        solarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        lunarText = new TextView(context);
        lunarText.setGravity(Gravity.CENTER);
        lunarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        lunarText.setTextColor(COLOR_TEXT_SUB);
        topLayout.addView(solarText);
        topLayout.addView(lunarText);
        addView(topLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tagText = new TextView(context);
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tagText.setVisibility(GONE);
        addView(tagText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The click listener can read longClicked during performClick; returning true consumes the
        // long press, so releasing the finger does not fire a second click.
        setOnLongClickListener(v -> {
            longClicked = true;
            performClick();
            longClicked = false;
            return true;
        });
        // setDay comes last because it writes to the text views and calls refresh(), which need
        // all the fields above.
        setDay(day);
    }

    /** Natural height of the date and lunar texts, above which the event rows start. */
    public int getTopLayoutHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the texts' own wrapped height
        // whatever the parent allows.
        topLayout.measure(0, 0);
        return topLayout.getMeasuredHeight();
    }

    public CalendarDay getDate() {
        return date;
    }

    public void setDay(CalendarDay day) {
        this.date = day;
        solarText.setText(dayFormatter.formatText(day));
        // The day must not be null, because getLunarDay is called on it.
        lunarText.setText(LunarFormatter.getDayName(getContext(), day.getLunarDay()));
        refresh();
    }

    public void setDayFormatter(DayTextFormatter formatter) {
        this.dayFormatter = formatter == null ? DayTextFormatter.DEFAULT_FORMATTER : formatter;
        // Only the day number is reformatted; its colors do not change, so refresh() is not
        // needed.
        solarText.setText(dayFormatter.formatText(date));
    }

    public void setSelectionColor(int color) {
        this.selectionColor = color;
        // selectionColor is read only in dispatchDraw, so a redraw is enough.
        invalidate();
    }

    public void setTodayColor(int color) {
        this.todayColor = color;
        refresh();
    }

    public void setPrimaryColor(int color) {
        this.primaryColor = color;
        // This also overwrites selectionColor, so a selection color set earlier is lost; set the
        // selection color after the primary color.
        this.selectionColor = color;
        refresh();
    }

    public void setHasDayEvent(boolean hasDayEvent) {
        this.hasDayEvent = hasDayEvent;
        invalidate();
    }

    public void setDayEvent(DayEventInfo dayEvent) {
        this.dayEvent = dayEvent;
        if (dayEvent != null) {
            // A null event leaves hasDayEvent unchanged; only setHasDayEvent(false) removes the
            // dot.
            hasDayEvent = true;
        }
        invalidate();
    }

    /**
     * @param showOtherDates whether a day outside the month is shown
     * @param inRange        whether the day lies between the min and max dates
     * @param inMonth        whether the day belongs to the shown month
     */
    public void setupSelection(boolean showOtherDates, boolean inRange, boolean inMonth) {
        this.showOtherDates = showOtherDates;
        this.inRange = inRange;
        this.inMonth = inMonth;
        // A day is clickable only inside the min–max range and only if it is in the month or days
        // of other months are shown; for example, inRange true, inMonth false and showOtherDates
        // false gives a disabled, invisible day.
        setEnabled(inRange && (inMonth || showOtherDates));
        // INVISIBLE rather than GONE keeps the day's space, so the grid keeps its columns.
        setVisibility(inMonth || showOtherDates ? VISIBLE : INVISIBLE);
        refresh();
    }

    /**
     * @param enabled    whether the day can be picked
     * @param visible    whether the day is shown
     * @param samePeriod whether the day belongs to the shown period (month)
     */
    public void applyState(boolean enabled, boolean visible, boolean samePeriod) {
        // inMonth and inRange keep the values set by setupSelection; refresh() greys the day if
        // any of the three flags is false.
        this.samePeriod = samePeriod;
        setEnabled(enabled);
        setVisibility(visible ? VISIBLE : INVISIBLE);
        refresh();
    }

    /** Redraws the day after the mode picker opened or closed, or after the user picked. */
    public void refreshState(boolean showModePicker, boolean fromUser) {
        // The lunar line is hidden while the mode picker is open.
        lunarText.setVisibility(showModePicker ? GONE : VISIBLE);
        refresh();
    }

    /**
     * @param showHoliday whether the work/rest and holiday tag is shown
     * @param showLunar   whether the lunar day is shown under the date
     */
    public void setDisplayFlags(boolean showHoliday, boolean showLunar) {
        this.showHoliday = showHoliday;
        lunarText.setVisibility(showLunar ? VISIBLE : GONE);
        // Turning holidays back on does not bring the tag back; the next setWorkOrRest or
        // setClockInHoliday call shows it.
        if (!showHoliday) {
            tagText.setVisibility(GONE);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    /** Shows 班 for a working day and 休 for a rest day that the events mark. */
    public void setWorkOrRest(CalendarEvents events) {
        // The work set is checked first, so a day that is in both sets shows the work tag.
        if (events != null && events.isWorkDay(date)) {
            showTag("班", COLOR_WORK);
        } else if (events != null && events.isRestDay(date)) {
            showTag("休", COLOR_REST);
        } else {
            tagText.setVisibility(GONE);
        }
    }

    /** Shows the holiday tag of the clock-in calendar, e.g. 休. */
    public void setClockInHoliday(String tag) {
        // TextUtils.isEmpty is true for both null and "", and either one hides the tag.
        if (TextUtils.isEmpty(tag)) {
            tagText.setVisibility(GONE);
        } else {
            showTag(tag, COLOR_REST);
        }
    }

    public void setClockInCircleEventView(int count) {
        this.clockInCount = count;
        invalidate();
    }

    private void showTag(String text, int color) {
        // While showHoliday is false, the tag keeps its current text and visibility.
        if (!showHoliday) {
            return;
        }
        tagText.setText(text);
        tagText.setTextColor(color);
        tagText.setVisibility(VISIBLE);
    }

    private void refresh() {
        if (date == null) {
            return;
        }
        boolean today = date.isToday();
        int textColor;
        // The checks run in order of priority: checked gives white text on the fill; a day outside
        // the month, period or range is greyed even if it is today; otherwise today gets
        // todayColor.
        if (checked) {
            textColor = Color.WHITE;
        } else if (!inMonth || !samePeriod || !inRange) {
            textColor = COLOR_TEXT_OTHER_MONTH;
        } else if (today) {
            textColor = todayColor;
        } else {
            textColor = COLOR_TEXT_NORMAL;
        }
        solarText.setTextColor(textColor);
        lunarText.setTextColor(checked ? Color.WHITE : COLOR_TEXT_SUB);
        invalidate();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // All circles are centered horizontally in the cell and vertically on the text block, with
        // a radius of half the smaller of the cell width and the text block height.
        float cx = getWidth() / 2f;
        float top = topLayout.getTop();
        float height = topLayout.getHeight();
        float radius = Math.min(getWidth(), height) / 2f;
        // The filled selection circle replaces the today outline, so today shows its outline only
        // while it is not checked.
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selectionColor);
            canvas.drawCircle(cx, top + height / 2f, radius, paint);
        } else if (date != null && date.isToday()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setColor(todayColor);
            canvas.drawCircle(cx, top + height / 2f, radius, paint);
        }
        // The clock-in ring sits at 85% of the radius, inside the selection fill or today outline,
        // so both stay visible.
        if (clockInCount > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setColor(primaryColor);
            canvas.drawCircle(cx, top + height / 2f, radius * 0.85f, paint);
        }
        // The children are drawn after the circles, so the texts appear on top of the fill.
        super.dispatchDraw(canvas);
        if (hasDayEvent) {
            // The dot has a radius of 2dp and its center is two radii below the text block; at a
            // density of 3 that is a 6px dot centered 12px below.
            float dot = 2 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            // On a checked day the dot takes the selection color.
            paint.setColor(checked ? selectionColor : primaryColor);
            canvas.drawCircle(cx, top + height + dot * 2, dot, paint);
        }
    }

    @Override
    public String toString() {
        return "DayView{" + date + "}";
    }
}
