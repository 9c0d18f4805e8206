package com.melverel.cloudoffice.Util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.tencent.matrix.trace.core.MethodBeat;

public class DrawableUtils {

    /**
     * Order matters because the first matching state set wins. Pressed+enabled must come before
     * enabled, and the empty set comes last to catch disabled states.
     */
    public static StateListDrawable createPressedStateDrawable(Drawable drawable, Drawable pressedDrawable) {
        MethodBeat.i(89437);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable);
        stateListDrawable.addState(new int[]{}, drawable);
        MethodBeat.o(89437);
        return stateListDrawable;
    }
}
