package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 复选框前面的小图标
 */
public class ThemeCheckViewMap extends ImageView {

    public ThemeCheckViewMap(Context context) {
        this(context, null);
    }

    public ThemeCheckViewMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCheckViewMap(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94111);
        initAttributes(context, attrs, defStyle);
        MethodBeat.o(94111);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(94112);
        TypedArray a = context.obtainStyledAttributes(attrs,
                AttrGroups.StyleableAttrs.ThemeCheckView, defStyleAttr, 0);
        Drawable checkedDrawable = a
                .getDrawable(1);
        Drawable uncheckedDrawable = a
                .getDrawable(4);

        Drawable stateDrawable = createStateDrawable(context, checkedDrawable, uncheckedDrawable);

        // The attribute at index 0 replaces the generated background completely when it is set.
        Drawable bgDrawable = a.hasValue(0) ?
                a.getDrawable(0) :
                createBackgroundDrawable(context);

        a.recycle();
        setImageDrawable(stateDrawable);
        setBackgroundDrawable(bgDrawable);
        MethodBeat.o(94112);
    }

    private Drawable createStateDrawable(Context context, Drawable cd, Drawable uncd) {
        MethodBeat.i(94113);
        // The unchecked default here differs from the one used by ThemeCheckView.
        cd = cd == null ? context.getResources().getDrawable(R.drawable.a2d) : cd;
        uncd = uncd == null ? context.getResources().getDrawable(R.drawable.a2i) : uncd;

        StateListDrawable checkable = new StateListDrawable();
        // SELECTED_STATE_SET has to come before EMPTY_STATE_SET, because the empty set matches
        // every state.
        checkable.addState(SELECTED_STATE_SET, cd);
        checkable.addState(EMPTY_STATE_SET, uncd);
        MethodBeat.o(94113);
        return checkable;
    }

    @SuppressWarnings("deprecation")
    private Drawable createBackgroundDrawable(Context context) {
        MethodBeat.i(94114);
        int color = DisplayUtil.themeColor(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setDither(true);

        GradientDrawable disable = new GradientDrawable();
        disable.setShape(GradientDrawable.OVAL);
        disable.setColor(context.getResources().getColor(R.color.sr));
        disable.setDither(true);

        ColorDrawable empty = new ColorDrawable(Color.TRANSPARENT);
        StateListDrawable bg = new StateListDrawable();
        // Selected with no other state given falls through to the transparent entry.
        bg.addState(new int[]{android.R.attr.state_selected, -android.R.attr.state_enabled}, disable);
        bg.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, circle);
        bg.addState(StateSet.WILD_CARD, empty);
        MethodBeat.o(94114);
        return bg;
    }

    /**
     * Checked maps to the selected state, which both the image and the background states key on.
     */
    public void setChecked(boolean checked) {
        MethodBeat.i(94115);
        setSelected(checked);
        refreshDrawableState();
        MethodBeat.o(94115);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodBeat.i(94116);
        super.setEnabled(enabled);
        refreshDrawableState();
        MethodBeat.o(94116);
    }

    public boolean isChecked() {
        MethodBeat.i(94117);
        boolean isChecked = isSelected();
        MethodBeat.o(94117);
        return isChecked;
    }
}
