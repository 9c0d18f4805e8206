package com.melverel.cloudoffice.UI.Attend.view.calendar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.DayEventInfo;
import com.melverel.calendar.library.format.DayTextFormatter;
import com.melverel.cloudoffice.R;

/**
 * The only constructor needs a CalendarDay, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class DayView extends FrameLayout {

    private final static int LIGHT_TEXT_COLOR;
    private final static int LIGHT_BORDER_COLOR;
    private static int DEFAULT_PRIMARY_COLOR;

    static {
        MethodBeat.i(70140);
        LIGHT_TEXT_COLOR = Color.parseColor("#FFDDDDDD");
        LIGHT_BORDER_COLOR = Color.parseColor("#FFCCCCCC");
        DEFAULT_PRIMARY_COLOR = 0xFF5E5E5E;
        MethodBeat.o(70140);
    }

    private final int animTime;

    private CalendarDay date;

    private int selectionColor = Color.GRAY;
    private int todayColor = Color.TRANSPARENT;
    private int primaryColor = Color.BLACK;

    private Drawable selectionDrawable;
    private Drawable customBackground = null;
    private DayTextFormatter dayFormatter = DayTextFormatter.DEFAULT_FORMATTER;

    TextView solarText;
    TextView lunarText;
    View backgroundLayout;

    public boolean visible = true;
    private boolean enabled = false;
    private boolean disabled = false;
    private boolean today = false;
    private boolean hasDayEvent = false;

    private DayEventInfo dayEvent = null;
    private final Rect clipBounds = new Rect();

    public DayView(Context context, CalendarDay day) {
        super(context);
        MethodBeat.i(70108);
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.ab4, this, true);

        lunarText = (TextView) findViewById(R.id.lunar_text);
        solarText = (TextView) findViewById(R.id.solar_text);
        backgroundLayout = findViewById(R.id.bg_layout);
        animTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        setSelectionColor(selectionColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // setDay runs last because it writes to the text views and the background found above.
        setDay(day);
        MethodBeat.o(70108);
    }

    public void setDay(CalendarDay date) {
        MethodBeat.i(70109);
        this.date = date;
        // "today" is fixed when the date is set. updateToday checks it again later.
        today = CalendarDay.today().equals(date);
        setSolarText(getSolarLabel());
        setLunarText(getLunarLabel());
        updateAppearance(today, false, this.visible);
        MethodBeat.o(70109);
    }


    public void setLunarText(String title) {
        MethodBeat.i(70110);
        // Skips setText when the text is unchanged. title must not be null.
        if (!title.equals(lunarText.getText())) {
            lunarText.setText(title);
        }
        MethodBeat.o(70110);
    }

    public void setSolarText(String label) {
        MethodBeat.i(70111);
        if (!label.equals(solarText.getText())) {
            solarText.setText(label);
        }
        MethodBeat.o(70111);
    }

    /**
     * The selected state drives the state-list backgrounds and text color lists built below.
     */
    public void setChecked(boolean checked) {
        MethodBeat.i(70112);
        setSelected(checked);
        updateToday();
        MethodBeat.o(70112);
    }


    public void setDayFormatter(DayTextFormatter formatter) {
        MethodBeat.i(70113);
        // A null formatter falls back to the default one.
        dayFormatter = formatter == null ? DayTextFormatter.DEFAULT_FORMATTER : formatter;
        Object[] spans = null;
        if ((Object) "" instanceof Spanned) {
            spans = ((Spanned) (Object) "").getSpans(0, "".length(), Object.class);
        }
        SpannableString newText = new SpannableString(getSolarLabel());
        if (spans != null) {
            for (Object span : spans) {
                newText.setSpan(span, 0, newText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        MethodBeat.o(70113);
    }

    @NonNull
    public String getSolarLabel() {
        MethodBeat.i(70114);
        String text = dayFormatter.formatText(date);
        MethodBeat.o(70114);
        return text;
    }

    /**
     * Stores the selection color.
     *
     * @param color selection color
     */
    public void setSelectionColor(int color) {
        MethodBeat.i(70115);
        this.selectionColor = color;
        refreshSelection();
        MethodBeat.o(70115);
    }

    public void setTodayColor(int color) {
        MethodBeat.i(70116);
        updateToday();
        MethodBeat.o(70116);
    }


    public void setPrimaryColor(int primaryColor) {
        MethodBeat.i(70117);
        // The same color needs no rebuild, so return early.
        if (this.primaryColor == primaryColor) {
            MethodBeat.o(70117);
            return;
        }
        this.primaryColor = primaryColor;
        // animate=true makes the highlighted branches rebuild with the new color even when their
        // tag says they are already applied. The other branches still skip when their tag matches.
        updateAppearance(today, true, this.visible);
        MethodBeat.o(70117);
    }

    public void updateToday() {
        MethodBeat.i(70118);
        // Redraws only when the day's today status changes, for example once the date rolls over.
        boolean newToday = CalendarDay.today().equals(date);
        if (today != newToday) {
            today = newToday;
            updateAppearance(today, false, visible);
        }
        MethodBeat.o(70118);
    }

    /**
     * Stores a copy of the drawable for the selected state.
     *
     * @param drawable drawable for the selected state
     */
    public void setSelectionDrawable(Drawable drawable) {
        MethodBeat.i(70119);
        if (drawable == null) {
            this.selectionDrawable = null;
        } else {
            // A new instance from the constant state is stored, so bounds and state set here act
            // on this view's own copy. The drawable must provide a constant state.
            this.selectionDrawable = drawable.getConstantState().newDrawable(getResources());
        }
        refreshSelection();
        MethodBeat.o(70119);
    }

    private void refreshSelection() {
    }

    public void setCustomBackground(Drawable drawable) {
        MethodBeat.i(70120);
        if (drawable == null) {
            customBackground = null;
        } else {
            customBackground = drawable.getConstantState().newDrawable(getResources());
        }
        invalidate();
        MethodBeat.o(70120);
    }

    public CalendarDay getDate() {
        return date;
    }

    private void applyEnabledState() {
        MethodBeat.i(70121);
        // The view is enabled only when enabled and not disabled. It becomes INVISIBLE, keeping
        // its space, only when it is neither visible nor enabled.
        super.setEnabled(enabled && !disabled);
        setVisibility(!visible && !enabled ? INVISIBLE : VISIBLE);
        MethodBeat.o(70121);
    }

    /**
     * The selected argument is stored as the enabled flag, and the visible flag becomes enabled &&
     * visible. When both already match, nothing is redrawn.
     */
    protected void updateState(boolean selected, boolean enabled, boolean visible) {
        MethodBeat.i(70122);
        if (this.enabled  == selected && this.visible == (enabled && visible)) {
            MethodBeat.o(70122);
            return;
        }
        this.enabled = selected;
        this.visible = (enabled && visible);
        applyEnabledState();
        updateAppearance(today, false, this.visible);
        MethodBeat.o(70122);
    }

    protected void setHasDayEvent(boolean hasDayEvent) {
        this.hasDayEvent = hasDayEvent;
    }

    protected void setDayEvent(DayEventInfo dayEvent) {
        MethodBeat.i(70123);
        this.dayEvent = dayEvent;
        if (dayEvent != null) {
            // An event label replaces the lunar text only for all-day events with a non-empty
            // label. Otherwise the lunar label is shown.
            if (dayEvent.isAllDay() && !TextUtils.isEmpty(dayEvent.getLabel())) {
                setLunarText(dayEvent.getLabel());
            } else {
                setLunarText(getLunarLabel());
            }
        } else {
            setLunarText(getLunarLabel());
        }
        MethodBeat.o(70123);
    }

    public String getLunarLabel() {
        return "";
    }
    /**
     * In each helper, today picks the highlighted branch and visible picks normal over light
     * colors. The last step resets the lunar text, replacing any label set by setDayEvent or
     * applyStyle.
     */
    public void updateAppearance(boolean today, boolean animate, boolean visible) {
        MethodBeat.i(70124);
        updateBackground(today, visible, animate);
        updateSolarText(today, visible, animate);
        updateLunarText(today, visible, animate);
        setLunarText(getLunarLabel());
        MethodBeat.o(70124);
    }

    /**
     * The setters below ignore a color of 0, so a style with 0 keeps the current color for that
     * part. The label is always replaced.
     */
    public void applyStyle(CalendarDayDecoration style) {
        MethodBeat.i(70125);
        setLunarText(style.getLabel());
        setDayViewBackgroundColor(style.getBackgroundColor());
        setSolarTextColor(style.getSolarTextColor());
        setLunarTextColor(style.getLunarTextColor());
        MethodBeat.o(70125);
    }

    /**
     * Returns -1 when no Integer tag is set. -1 matches none of the branch tags 1 to 3, so the
     * first update always applies.
     */
    private int getTagValue(View view) {
        MethodBeat.i(70126);
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            MethodBeat.o(70126);
            return (Integer) tag;
        }
        MethodBeat.o(70126);
        return -1;
    }

    /**
     * The tag records which branch last applied: 1 no background, 2 highlighted, 3 default. A
     * branch whose tag already matches is skipped, and only animate forces the highlighted one to
     * rebuild.
     */
    private void updateBackground(boolean selected, boolean enabled, boolean animate) {
        MethodBeat.i(70127);
        final int oldTag = getTagValue(backgroundLayout);
        if (!enabled) {
            // 不显示背景图片
            if (oldTag != 1) {
                backgroundLayout.setBackgroundResource(0);
                backgroundLayout.setTag(1);
            }
        } else if (selected) {
            if (oldTag != 2 || animate) {
                // 选中, 画圆
                setBackgroundCompat(backgroundLayout, createStateDrawable(primaryColor, animTime));
                backgroundLayout.setTag(2);
            }
        } else {
            // 恢复默认背景
            if (oldTag != 3) {
                setBackgroundCompat(backgroundLayout, createStateDrawable(DEFAULT_PRIMARY_COLOR, animTime));
                backgroundLayout.setTag(3);
            }
        }
        MethodBeat.o(70127);
    }

    private void setDayViewBackgroundColor(int color) {
        MethodBeat.i(70128);
        // 0 means no color. The tag is left unchanged, so a later updateBackground keeps this
        // drawable while its branch tag still matches.
        if (color != 0) {
            setBackgroundCompat(backgroundLayout, createSelectionStateDrawable(color, animTime));
        }
        MethodBeat.o(70128);
    }

    private void updateSolarText(boolean selected, boolean enabled, boolean animate) {
        MethodBeat.i(70129);
        // Same tag scheme as updateBackground: 1 light, 2 highlighted, 3 default.
        int oldTag = getTagValue(solarText);
        if (!enabled) {
            if (oldTag != 1) {
                solarText.setTextColor(LIGHT_TEXT_COLOR);
                solarText.setTag(1);
            }
        } else if (selected) {
            // 选中， 改为白色
            if (oldTag != 2 || animate) {
                solarText.setTextColor(createTextColorList(Color.WHITE, primaryColor));
                solarText.setTypeface(Typeface.DEFAULT_BOLD);
                solarText.setTag(2);
            }
        } else {
            // 恢复默认
            if (oldTag != 3) {
                solarText.setTextColor(getResources().getColorStateList(R.color.br));
                solarText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                solarText.setTag(3);
            }
        }
        MethodBeat.o(70129);
    }

    private void setSolarTextColor(int color) {
        MethodBeat.i(70130);
        if (color != 0) {
            solarText.setTextColor(createTextColorList(Color.WHITE, color));
        }
        MethodBeat.o(70130);
    }

    private void updateLunarText(boolean selected, boolean enabled, boolean animate) {
        MethodBeat.i(70131);
        // Same tag scheme as updateSolarText.
        int oldTag = getTagValue(lunarText);
        if (!enabled) {
            if (oldTag != 1) {
                lunarText.setTextColor(LIGHT_TEXT_COLOR);
                lunarText.setTag(1);
            }
        } else if (selected) {
            if (oldTag != 2 || animate) {
                lunarText.setTextColor(createTextColorList(Color.WHITE, this.primaryColor));
                lunarText.setTag(2);
            }
        } else {
            if (oldTag != 3) {
                ColorStateList list = getResources().getColorStateList(R.color.bn);
                lunarText.setTag(3);
                lunarText.setTextColor(list);
            }
        }
        MethodBeat.o(70131);
    }

    private void setLunarTextColor(int color) {
        MethodBeat.i(70132);
        if (color != 0) {
            lunarText.setTextColor(createTextColorList(Color.WHITE, color));
        }
        MethodBeat.o(70132);
    }

    public CalendarDay getViewDay() {
        return date;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        MethodBeat.i(70133);
        if (customBackground != null) {
            // The custom background covers the current clip area and follows this view's drawable
            // state. It is drawn before super.onDraw so it lies underneath.
            canvas.getClipBounds(clipBounds);
            customBackground.setBounds(clipBounds);
            customBackground.setState(getDrawableState());
            customBackground.draw(canvas);
        }
        super.onDraw(canvas);
        MethodBeat.o(70133);
    }

    /**
     * StateListDrawable uses the first matching entry, so the wildcard must stay last. Checked,
     * selected and focused show a filled oval, and pressed shows a ripple (an oval before API 21).
     * Any other state shows a transparent oval.
     */
    private static Drawable createStateDrawable(int color, int animTime) {
        MethodBeat.i(70134);
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(animTime);
        drawable.addState(new int[]{android.R.attr.state_checked}, createOvalDrawable(color));
        drawable.addState(new int[]{android.R.attr.state_selected}, createOvalDrawable(color));
        drawable.addState(new int[]{android.R.attr.state_focused}, createOvalDrawable(color));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createRippleDrawable(color));
        } else {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createOvalDrawable(color));
        }
        drawable.addState(StateSet.WILD_CARD, createOvalDrawable(Color.TRANSPARENT));
        MethodBeat.o(70134);
        return drawable;
    }

    /**
     * This is the reverse of createStateDrawable. Checked, selected and pressed use
     * DEFAULT_PRIMARY_COLOR, and every other state shows the given color.
     */
    private static Drawable createSelectionStateDrawable(int color, int animTime) {
        MethodBeat.i(70135);
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(animTime);
        drawable.addState(new int[]{android.R.attr.state_checked}, createOvalDrawable(DEFAULT_PRIMARY_COLOR));
        drawable.addState(new int[]{android.R.attr.state_selected}, createOvalDrawable(DEFAULT_PRIMARY_COLOR));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createRippleDrawable(DEFAULT_PRIMARY_COLOR));
        } else {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createOvalDrawable(DEFAULT_PRIMARY_COLOR));
        }
        drawable.addState(StateSet.WILD_CARD, createOvalDrawable(color));
        MethodBeat.o(70135);
        return drawable;
    }

    private static Drawable createOvalDrawable(final int color) {
        MethodBeat.i(70136);
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                MethodBeat.i(70107);
                // Both gradient colors are equal, so the oval is filled with one solid color at
                // any size.
                Shader shader = new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.REPEAT);
                MethodBeat.o(70107);
                return shader;
            }
        });
        MethodBeat.o(70136);
        return drawable;
    }

    /**
     * Only reached on API 21 and above. It draws a ripple in the given color over a white oval.
     */
    @TargetApi(21)
    private static Drawable createRippleDrawable(int color) {
        MethodBeat.i(70137);
        ColorStateList rippleColors = ColorStateList.valueOf(color);
        Drawable drawable = createOvalDrawable(Color.WHITE);

        RippleDrawable ripple = new RippleDrawable(rippleColors, null, drawable);
        MethodBeat.o(70137);
        return ripple;
    }

    private static ColorStateList createTextColorList(int selectedColor, int primaryColor) {
        MethodBeat.i(70138);
        // Entries match in order. Selected views get selectedColor, and the {0} entry matches any
        // other state and gives primaryColor.
        ColorStateList list = new ColorStateList(
                new int[][]{
                        new int[]{ 
                                android.R.attr.state_selected
                        },
                        new int[]{
                                0
                        }
                },
                new int[]{
                        selectedColor,
                        primaryColor
                }
        );
        MethodBeat.o(70138);
        return list;
    }

    @SuppressWarnings("deprecation")
    public void setBackgroundCompat(View view, Drawable drawable) {
        MethodBeat.i(70139);
        // setBackground exists from API 16. Older versions use the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
        MethodBeat.o(70139);
    }

    public int getTopLayoutHeight() {
        return 0;
    }
}
