package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * Check box whose button is a state list built from the ThemeCheckView attributes, with built-in
 * defaults for any drawable left unset.
 */
public class ThemeCheckBox extends AppCompatCheckBox {

    public ThemeCheckBox(Context context) {
        this(context, null);
    }

    public ThemeCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(93952);
        initAttributes(context, attrs, defStyle);
        MethodBeat.o(93952);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(93953);
        // Indices 1 and 4 are the checked and unchecked drawables; 2 and 3 are read as flags with
        // default true.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.ThemeCheckView, defStyleAttr, 0);

        Drawable checkedDrawable = a.getDrawable(1);
        Drawable uncheckedDrawable = a.getDrawable(4);
        boolean colorable = a.getBoolean(2, true);

        boolean uncheckedTint = a.getBoolean(3, true);
        Drawable stateDrawable = createStateDrawable(context, checkedDrawable, uncheckedDrawable, colorable, uncheckedTint);

        // Recycled only after every value is read; the TypedArray must not be touched afterwards.
        a.recycle();
        setButtonDrawable(stateDrawable);
        MethodBeat.o(93953);
    }

    public void resetButtonDrawable() {
        MethodBeat.i(93954);
        // Drops any drawables set from XML and goes back to the two built-in defaults.
        setButtonDrawable(createStateDrawable(getContext(), null, null, true, true));
        MethodBeat.o(93954);
    }

    /**
     * The colorable and uncheckedTint flags are taken in but have no effect on the result.
     */
    private Drawable createStateDrawable(Context context, Drawable cd, Drawable uncd, boolean colorable, boolean uncheckedTint) {
        MethodBeat.i(93955);
        if (null == cd) {
            cd = ContextCompat.getDrawable(context, R.drawable.a2d);
        }
        if (null == uncd) {
            uncd = ContextCompat.getDrawable(context, R.drawable.aa8);
        }

        StateListDrawable stateDrawable = new StateListDrawable();
        // The checked drawable needs both selected and checked at once, which is why setChecked
        // also sets selected.
        stateDrawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_checked}, cd);
        // The wildcard entry must stay last, since a state list uses the first entry that matches.
        stateDrawable.addState(StateSet.WILD_CARD, uncd);
        MethodBeat.o(93955);
        return stateDrawable;
    }

    @Override
    public void setChecked(boolean checked) {
        MethodBeat.i(93956);
        super.setChecked(checked);
        // Keeps the selected state in step with checked so the selected-and-checked entry can
        // match.
        setSelected(checked);
        MethodBeat.o(93956);
    }
}
