package com.melverel.calendar.library.month;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.R;
import com.melverel.calendar.library.format.DayTextFormatter;

import java.util.List;

/**
 * A view that represents a calendar day.
 */
@SuppressLint("ViewConstructor")
class DayView extends FrameLayout {

    /**
     * The colors are parsed once and shared by every cell.
     */
    private final static int blackAlpha50;

    private static final int COLOR_TEXT_NORMAL;
    private static final int COLOR_TEXT_SUB;
    private static final int COLOR_TEXT_DISABLED;

    static {
        MethodBeat.i(31211);
        COLOR_TEXT_NORMAL = Color.parseColor("#FF777777");
        COLOR_TEXT_SUB = Color.parseColor("#FF999999");
        COLOR_TEXT_DISABLED = Color.parseColor("#FFDDDDDD");
        blackAlpha50 = Color.parseColor("#801A2535");
        MethodBeat.o(31211);
    }


    View topLayout;
    TextView solarText;
    TextView holidayText;
    private CalendarDay day;
    private final int animDuration;

    private int tintColor = Color.GRAY;

    private Drawable backgroundDrawable;
    private int strokeColor = 0x00000000;
    private int accentColor = Color.BLACK;
    private Drawable overlayDrawable = null;

    private DayTextFormatter labelFormatter = DayTextFormatter.DEFAULT_FORMATTER;

    /**
     * Whether this day is shown in its active state.
     */
    public boolean active = true;
    private boolean selected;
    private boolean workDay;

    /**
     * If marked as enabled by the owning component. How this affects the view state depends on other
     * properties as well. A day marked as disabled is never enabled.
     *
     * @see #disabledFlag
     */
    private boolean enabledFlag = false;

    /**
     * If marked as disabled by the owner. Supersedes the enabled state and
     * causes {@code enabledFlag} to be ignored.
     *
     * @see #enabledFlag
     */
    private boolean disabledFlag = false;

    /**
     * Clip bounds used when drawing the overlay drawable.
     */
    private final Rect clipRect;

    public DayView(Context context, CalendarDay day) {
        super(context);
        MethodBeat.i(31188);
        clipRect = new Rect();
        // The layout is attached to this view, so the child lookups below find its views.
        LayoutInflater.from(context).inflate(R.layout.layout_of_day_view_month, this, true);
        solarText = findViewById(R.id.solar_text);
        holidayText = findViewById(R.id.tv_holiday);
        topLayout = findViewById(R.id.top_layout);

        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        setTintColor(tintColor);
        // setTextAlignment exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }

        // setDay runs last because it needs the text views and the formatter set up.
        setDay(day);
        MethodBeat.o(31188);
    }

    public int measureTopHeight() {
        MethodBeat.i(31189);
        // measure(0, 0) passes UNSPECIFIED for both sides, giving the natural height whatever the
        // parent's size.
        topLayout.measure(0, 0);
        int measuredHeight = topLayout.getMeasuredHeight();
        MethodBeat.o(31189);
        return measuredHeight;
    }


    public void setDay(CalendarDay day) {
        MethodBeat.i(31190);
        this.day = day;
        setSolarText(getSolarLabel());
        applyDayStyle(day);
        MethodBeat.o(31190);
    }

    public void setSolarText(String solarText) {
        MethodBeat.i(31191);
        this.solarText.setText(solarText);
        MethodBeat.o(31191);
    }

    public void setDaySelected(boolean isSelected) {
        MethodBeat.i(31192);
        // This sets the View selected state used by drawable selectors, not the selected field
        // used for the holiday label color.
        setSelected(isSelected);
        MethodBeat.o(31192);
    }

    public void setLabelFormatter(DayTextFormatter dayFormatter) {
        MethodBeat.i(31193);
        // A null formatter falls back to the default formatter.
        labelFormatter = dayFormatter == null ? DayTextFormatter.DEFAULT_FORMATTER : dayFormatter;
        CharSequence text = "";
        Object[] spans = null;
        if (text instanceof Spanned) {
            spans = ((Spanned) text).getSpans(0, text.length(), Object.class);
        }
        final SpannableString spanned = new SpannableString(getSolarLabel());
        if (spans != null) {
            for (Object span : spans) {
                spanned.setSpan(span, 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        MethodBeat.o(31193);
    }

    /**
     * @return The label to display for this day
     * @see #labelFormatter
     */
    @NonNull
    public String getSolarLabel() {
        MethodBeat.i(31194);
        String string = labelFormatter.formatText(day);
        MethodBeat.o(31194);
        return string;
    }

    /**
     * Set the tint color.
     *
     * @param color color to use
     */
    public void setTintColor(int color) {
        MethodBeat.i(31195);
        this.tintColor = color;
        refresh();
        MethodBeat.o(31195);
    }


    public void setStrokeColor(int color) {
        MethodBeat.i(31196);
        this.strokeColor = color;

        // Restyles at once with the current day so the new color shows.
        applyDayStyle(this.day);

        MethodBeat.o(31196);
    }

    public void setAccentColor(int color) {
        MethodBeat.i(31197);
        this.accentColor = color;

        applyDayStyle(this.day);

        MethodBeat.o(31197);
    }


    /**
     * @param drawable new drawable to use as background
     */
    public void setCustomBackground(Drawable drawable) {
        MethodBeat.i(31198);
        if (drawable == null) {
            this.backgroundDrawable = null;
        } else {
            // A new instance from the constant state keeps bounds and state changes here from
            // reaching other users of the same drawable.
            this.backgroundDrawable = drawable.getConstantState().newDrawable(getResources());
        }
        refresh();
        MethodBeat.o(31198);
    }

    /**
     * @param drawable new drawable to draw over any other decorations
     */
    public void setOverlayDrawable(Drawable drawable) {
        MethodBeat.i(31199);
        if (drawable == null) {
            this.overlayDrawable = null;
        } else {
            this.overlayDrawable = drawable.getConstantState().newDrawable(getResources());
        }
        invalidate();
        MethodBeat.o(31199);
    }

    /**
     * @return day representing this view
     */
    public CalendarDay getDay() {
        return day;
    }

    private void refresh() {

    }

    private void updateEnabledState() {
        MethodBeat.i(31200);
        // The cell is enabled only when the owner enables it and it is not disabled. It stays
        // visible when active or enabled, otherwise INVISIBLE, which keeps its space in the row.
        super.setEnabled(enabledFlag && !disabledFlag);
        setVisibility(active || enabledFlag ? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(31200);
    }

    protected void updateState(boolean enabled, boolean showIfOutOfRange,
                               boolean enableIfOutOfRange) {
        MethodBeat.i(31201);
        this.enabledFlag = enabled;
        // Active only when both out-of-range flags are true.
        this.active = enableIfOutOfRange && showIfOutOfRange;

        updateEnabledState();
        MethodBeat.o(31201);
    }

    /**
     * The day must not be null. The cell matching today's date gets the selected style.
     */
    private void applyDayStyle(CalendarDay day) {
        MethodBeat.i(31202);

        CalendarDay today = CalendarDay.today();

        boolean isSelected = today.equals(day);
        boolean isWeekend = day.getDayOfWeek() == 1;
        boolean isPassed = today.isLaterThan(day);

        applyBackground(isSelected);

        applySolarStyle(isSelected, isWeekend, isPassed);

        MethodBeat.o(31202);
    }


    private void applyBackground(boolean isSelected) {
        MethodBeat.i(31203);

        // The inactive check comes first, so it overrides the today style.
        if (!this.active) {
            setBackgroundResource(0);
        } else if (isSelected) {
            // An alpha of 17 out of 255 gives about a 7% tint of the accent color.
            setBackgroundColor(ColorUtils.setAlphaComponent(this.accentColor, 17));
        } else {

            setBackgroundResource(R.drawable.selector_day_view_backgroup);
        }

        MethodBeat.o(31203);
    }

    private void applySolarStyle(boolean isSelected, boolean isWeekend, boolean isPassed) {
        MethodBeat.i(31204);
        this.selected = isSelected;
        if (!this.active) {
            solarText.setTextColor(COLOR_TEXT_DISABLED);
            solarText.setBackgroundResource(0);
        } else if (isSelected) {
            solarText.setTextColor(0xFFFFFFFF);
            // Text sizes are in sp: 15 when selected, 14 otherwise.
            solarText.setTextSize(15);
            solarText.setBackgroundColor(this.accentColor);
            solarText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            solarText.setTextColor(COLOR_TEXT_NORMAL);
            solarText.setTextSize(14);
            solarText.setBackgroundResource(0);
            solarText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        MethodBeat.o(31204);
    }

    public void setWorkLabel() {
        MethodBeat.i(31205);
        this.holidayText.setText("班");
        this.workDay = true;
        // The color depends on the selected flag left by the last applySolarStyle, so the style
        // must be applied before the label.
        applyHolidayColor();
        MethodBeat.o(31205);
    }

    public void setRestLabel() {
        MethodBeat.i(31206);
        this.holidayText.setText("休");
        this.workDay = false;
        applyHolidayColor();
        MethodBeat.o(31206);
    }


    public void clearLabel() {
        MethodBeat.i(31207);
        this.holidayText.setText("");
        this.workDay = false;
        MethodBeat.o(31207);
    }

    private void applyHolidayColor() {
        MethodBeat.i(31208);
        // Priority: inactive, then selected, then work day, then rest.
        if (!this.active) {
            holidayText.setTextColor(blackAlpha50);
        } else if (selected) {
            holidayText.setTextColor(0xFFFFFFFF);
        } else if (workDay) {
            holidayText.setTextColor(this.accentColor);
        } else {
            holidayText.setTextColor(blackAlpha50);
        }
        MethodBeat.o(31208);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        MethodBeat.i(31209);
        if (overlayDrawable != null) {
            // The overlay is sized to the current clip area and follows the view's drawable state.
            canvas.getClipBounds(clipRect);
            overlayDrawable.setBounds(clipRect);
            overlayDrawable.setState(getDrawableState());
            overlayDrawable.draw(canvas);
        }
        // The overlay is drawn before the view's own content and before the children.
        super.onDraw(canvas);
        MethodBeat.o(31209);
    }

    void applyDecoration(DayDecoration facade) {
        MethodBeat.i(31210);
        // A holiday disables the cell. Both drawables are replaced, and a null value clears them.
        disabledFlag = facade.isHoliday();
        updateEnabledState();
        setOverlayDrawable(facade.getPrimaryDrawable());
        setCustomBackground(facade.getSecondaryDrawable());

        List<DayDecoration.Span> spans = facade.getSpans();
        if (!spans.isEmpty()) {
            String text = getSolarLabel();
            final SpannableString spanned = new SpannableString(getSolarLabel());
            for (DayDecoration.Span span : spans) {
                spanned.setSpan(span.span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        MethodBeat.o(31210);
    }
}
