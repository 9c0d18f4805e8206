package com.melverel.cloudoffice.UI.Me.e;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.View.materialcalendarview.DayDecorator;
import com.melverel.cloudoffice.View.materialcalendarview.DayViewFacade;

/**
 * 日期选择器今天装饰器
 */
public class TodayDecorator implements DayDecorator {
    private final int themeColor;
    private final int accentColor;
    private final Drawable selector;
    private CalendarDay today;

    /**
     * Decorate the current day
     */
    public TodayDecorator(Activity activity) {
        MethodBeat.i(78141);
        // Taken once at construction time. If the view lives past midnight, the old day stays
        // highlighted.
        today = CalendarDay.today();

        themeColor = ThemeDrawableUtils.themePrimaryColor(activity);
        accentColor = activity.getResources().getColor(R.color.ec);
        selector = createStateSelector(themeColor, accentColor, 100);
        MethodBeat.o(78141);
    }

    /**
     * A press shows the accent color; the empty state set must be added last, since any state
     * matches it.
     */
    private static Drawable createStateSelector(int color, int pressed, int animationMs) {
        MethodBeat.i(78142);
        StateListDrawable selector = new StateListDrawable();
        // Fades the old image out over animationMs (100 here) when the state changes.
        selector.setExitFadeDuration(animationMs);
        selector.addState(new int[]{android.R.attr.state_checked}, createGradientCircle(color));
        selector.addState(new int[]{android.R.attr.state_pressed}, createGradientCircle(pressed));
        // Days that are neither checked nor pressed also use the accent color, so today stands out
        // even when it is not selected.
        selector.addState(new int[]{}, createGradientCircle(pressed));
        MethodBeat.o(78142);
        return selector;
    }

    /**
     * @param color the color of the circle
     * @return a new drawable with certain color
     */
    private static Drawable createGradientCircle(final int color) {
        MethodBeat.i(78143);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                MethodBeat.i(78146);
                LinearGradient gradient = new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.REPEAT);
                MethodBeat.o(78146);
                return gradient;
            }
        });
        MethodBeat.o(78143);
        return shapeDrawable;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        MethodBeat.i(78144);
        // A null day would throw here.
        boolean result = today != null && day.equals(today);
        MethodBeat.o(78144);
        return result;
    }

    @Override
    public void decorate(DayViewFacade view) {
        MethodBeat.i(78145);
        // White text so it can be read on the filled circle.
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        view.setSelectionDrawable(selector);
        MethodBeat.o(78145);
    }
}
