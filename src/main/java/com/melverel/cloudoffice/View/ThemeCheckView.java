package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 复选框前面的小图标
 */
public class ThemeCheckView extends AppCompatImageView {
    /**
     * When true, the selected icon comes from a themed resource instead of the plain default.
     */
    private boolean alternateSelected;

    public ThemeCheckView(Context context) {
        this(context, null);
    }

    public ThemeCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(93053);
        initAttributes(context, attrs, defStyle);
        MethodBeat.o(93053);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(93054);
        // Only the flag at index 2 is kept; the checked drawable is tinted but never shown, and
        // index 4 is read and dropped.
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.ThemeCheckView, defStyleAttr, 0);


        Drawable checkedDrawable = a.getDrawable(1);
        a.getDrawable(4);

        alternateSelected = a.getBoolean(2, false);

        if (null != checkedDrawable) {
            ThemeDrawableUtils.tintWithThemeColor(context, checkedDrawable);
        }
        a.recycle();
        // Called even when already enabled, because the overridden setEnabled is what installs the
        // first image.
        setEnabled(true);
        MethodBeat.o(93054);
    }

    /**
     * Callers here always pass null, so the images always come from the built-in resources chosen
     * by alternateSelected.
     */
    private Drawable createStateDrawable(Context context, Drawable cd, Drawable uncd) {
        MethodBeat.i(93055);
        if (null == cd) {
            if (alternateSelected) {
                cd = ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.abj).mutate();
            } else {
                cd = ContextCompat.getDrawable(getContext(), R.drawable.a2d).mutate();
            }
        }
        // Each drawable is mutated so tinting or state changes don't carry over to other users of
        // the same resource.
        cd = cd.mutate();
        uncd = null == uncd ? ContextCompat.getDrawable(context, R.drawable.aa8).mutate() : uncd.mutate();
        final Drawable disable = ContextCompat.getDrawable(context, R.drawable.a2e);

        final StateListDrawable checkable = new StateListDrawable();

        Drawable selected = new LayerDrawable(new Drawable[]{
                ContextCompat.getDrawable(context, R.drawable.abh),
                cd
        });

        // Selected and enabled draws the check over a base layer; any disabled state shows the
        // disabled icon.
        checkable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, selected);
        checkable.addState(new int[]{android.R.attr.state_selected, -android.R.attr.state_enabled}, disable);
        checkable.addState(new int[]{-android.R.attr.state_selected, -android.R.attr.state_enabled}, disable);
        checkable.addState(StateSet.WILD_CARD, uncd);
        MethodBeat.o(93055);
        return checkable;
    }

    /**
     * Picks a single fixed image from the current state for API levels below 21, where no state
     * list is installed.
     */
    private Drawable getDrawableAPI21() {
        MethodBeat.i(93056);
        Drawable drawableAPI21 = null;
        // Disabled wins over selected, matching the order of the entries in the state list.
        if (!isEnabled()) {
            drawableAPI21 = ContextCompat.getDrawable(getContext(), R.drawable.a2e).mutate();
        } else if (isSelected()) {
            drawableAPI21 = alternateSelected ? ThemeDrawableUtils.loadThemedDrawable(getContext(), R.drawable.abj).mutate() : ContextCompat.getDrawable(getContext(), R.drawable.a2d).mutate();
        } else if (isEnabled()) {
            drawableAPI21 = ContextCompat.getDrawable(getContext(), R.drawable.aa8).mutate();
        }
        MethodBeat.o(93056);
        return drawableAPI21;
    }

    public void setChecked(boolean checked) {
        MethodBeat.i(93057);
        setSelected(checked);
        updateCheckedDrawable();
        MethodBeat.o(93057);
    }

    private void updateCheckedDrawable() {
        MethodBeat.i(93058);
        // From API 21 the installed state list follows the new state; below it, the image has to
        // be swapped by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            refreshDrawableState();
        } else {
            setImageDrawable(getDrawableAPI21());
        }
        MethodBeat.o(93058);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodBeat.i(93059);
        super.setEnabled(enabled);
        updateEnabledDrawable();
        MethodBeat.o(93059);
    }

    private void updateEnabledDrawable() {
        MethodBeat.i(93060);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A new state list is built on every enabled change, so alternateSelected is read
            // again each time.
            setImageDrawable(createStateDrawable(getContext(), null, null));
        } else {
            setImageDrawable(getDrawableAPI21());
        }
        MethodBeat.o(93060);
    }

    /**
     * Checked is stored as the selected state; there is no separate field.
     */
    public boolean isChecked() {
        MethodBeat.i(93061);
        boolean isChecked = isSelected();
        MethodBeat.o(93061);
        return isChecked;
    }
}
