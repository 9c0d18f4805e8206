package com.melverel.calendar.library.week;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.calendar.library.R;

/**
 * One day cell in week mode: a title with date and lunar or holiday subtitle, a work or rest tag,
 * and the event list below.
 */
public class WeekModeItemLayout extends LinearLayout implements View.OnClickListener {

    private final int defaultBackgroundColor = 0xFFF7F7F7;
    private final int normalTextColor = 0xFF666666;
    private final int grayTextColor = 0xFF999999;

    View dayTitleLayout;
    TextView dateInfo;
    TextView holidayInfo;
    CalendarDay day;
    private WeekModeItemContentView contentView;
    /**
     * This object is reused across days; callers fill it through getDayEvent and then call
     * refreshEvents to show it.
     */
    private DayEvent dayEvent = new DayEvent();
    private OnDayClickListener onDayClickListener;
    TextView workOrRestView;
    int currentBackgroundColor = defaultBackgroundColor;
    private boolean selected;
    private int selectedColor;
    boolean showLunar = true;
    private boolean isWorkday = false;

    public WeekModeItemLayout(Context context) {
        super(context);
    }

    public WeekModeItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_of_calendar_week_mode_item, this, true);

        dayTitleLayout = findViewById(R.id.day_title_layout);
        dateInfo = (TextView) findViewById(R.id.date_info);
        holidayInfo = (TextView) findViewById(R.id.holiday_info);
        workOrRestView = (TextView) findViewById(R.id.tv_work_or_rest);
        contentView = (WeekModeItemContentView) findViewById(R.id.day_content_view);
        setOnClickListener(this);
    }

    public WeekModeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        if (onDayClickListener != null) {
            onDayClickListener.onClick(v, day);
        }
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        onDayClickListener = listener;
    }

    /**
     * The month is written out when a day-1 cell is not the first cell, so a month change inside
     * the week stands out. week_array_2 is indexed by DAY_OF_WEEK minus one, so it must start on
     * Sunday.
     */
    public void setDay(CalendarDay calendarDay, boolean firstDay) {
        this.day = calendarDay;
        Resources resources = getContext().getResources();
        String[] weekArray2 = resources.getStringArray(R.array.week_array_2);
        String dayWeekName = weekArray2[calendarDay.getDayOfWeek() - 1];
        String monthOfDay = calendarDay.getDay() + " " + dayWeekName;
        if (!firstDay) {
            if (calendarDay.getDay() == 1) {
                // getMonth looks zero-based here, hence the +1 for display.
                monthOfDay = getContext().getString(R.string.calendar_event_month_day, calendarDay.getMonth() + 1, calendarDay.getDay()) + " " + dayWeekName;
            }
        }
        dateInfo.setText(monthOfDay);
        holidayInfo.setText(buildSubtitle(calendarDay));
    }

    public CalendarDay getDay() {
        return day;
    }

    public void refreshEvents() {
        holidayInfo.setText(buildSubtitle(day));
        contentView.setEvents(dayEvent.getEvents());
        contentView.invalidate();
    }

    /**
     * Styles are rewritten only when the background colour changes, so a second call with a new
     * selectedColor but the same state keeps the old colours in place.
     */
    public void applySelection(boolean selected, int selectedColor) {
        this.selected = selected;
        this.selectedColor = selectedColor;
        int targetColor = selected ? selectedColor : defaultBackgroundColor;
        if (currentBackgroundColor != targetColor) {
            currentBackgroundColor = targetColor;
            dayTitleLayout.setBackgroundColor(currentBackgroundColor);
            int normalTxtColor = selected ? 0xFFFFFFFF : normalTextColor;
            int grayTxtColor = selected ? 0xFFFFFFFF : grayTextColor;

            dateInfo.setTextColor(normalTxtColor);
            dateInfo.setTextSize(selected ? 13 : 12);
            dateInfo.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
            holidayInfo.setTextColor(grayTxtColor);
            holidayInfo.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
            holidayInfo.setTextSize(selected ? 11 : 10);
            if (selected) {
                // An alpha of 17 out of 255 gives a very faint tint of the selection colour.
                contentView.setBackgroundColor(ColorUtils.setAlphaComponent(selectedColor, 17));
            } else {
                contentView.setBackgroundResource(0);
            }
        }
    }

    public void showWorkday() {
        workOrRestView.setText("班");
        isWorkday = true;
        updateWorkTextColor();
    }

    public void showRest() {
        workOrRestView.setText("休");
        isWorkday = false;
        updateWorkTextColor();
    }

    /**
     * The text colour is left unchanged, and the next showWorkday or showRest sets it again.
     */
    public void clearWorkStatus() {
        workOrRestView.setText("");
        isWorkday = false;
    }

    /**
     * Selection wins over the work or rest colour; the colour is worked out only when a tag is
     * shown, so toggling selection does not refresh it.
     */
    private void updateWorkTextColor() {
        if (selected) {
            workOrRestView.setTextColor(0xFFFFFFFF);
        } else if (isWorkday) {
            workOrRestView.setTextColor(selectedColor);
        } else {
            workOrRestView.setTextColor(Color.parseColor("#801A2535"));
        }
    }

    public void setShowLunar(boolean showLunar) {
        if (this.showLunar != showLunar) {
            this.showLunar = showLunar;
            holidayInfo.setText(buildSubtitle(day));
        }
    }

    public DayEvent getDayEvent() {
        return dayEvent;
    }

    public void clearEvents() {
        dayEvent.clear();
    }

    public interface OnDayClickListener {
        void onClick(View config, CalendarDay currentDay);
    }

    /**
     * A lunar text set on the DayEvent takes priority over the showLunar setting; otherwise the
     * lunar date is built from the day. Requires day to be set first.
     */
    private String buildSubtitle(CalendarDay day) {
        String lunar = dayEvent.getLunar();
        if (!TextUtils.isEmpty(lunar)) {
            return lunar;
        }
        if (!showLunar) {
            return "";
        }
        return LunarFormatter.getMonthName(getContext(), day.getLunarMonth()) + LunarFormatter.getDayName(getContext(), day.getLunarDay());
    }
}
