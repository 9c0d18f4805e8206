package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Icon and label pair. The two labels recognised by isToggleable swap icon and text with the
 * toggled state. Any other pair always returns its stored values.
 */
public class ToggleIcon {

    private int icon;
    private int text;
    private boolean toggled;

    /**
     * Starts toggled on.
     */
    public ToggleIcon(int icon, int text) {
        this.toggled = true;
        this.icon = icon;
        this.text = text;
    }

    private boolean isToggleable() {
        return this.text == R.string.d95 || this.text == R.string.d8y;
    }

    /**
     * Flips the state and returns the value from before the flip.
     */
    public boolean toggle() {
        boolean previous = this.toggled;
        this.toggled = !this.toggled;
        return previous;
    }

    public int getIcon() {
        MethodBeat.i(56611);
        // A toggleable entry ignores the stored icon and picks one of two fixed icons from its
        // state.
        if (isToggleable()) {
            if (this.toggled) {
                MethodBeat.o(56611);
                return R.mipmap.rl;
            }

            MethodBeat.o(56611);
            return R.mipmap.rs;
        }

        MethodBeat.o(56611);
        return this.icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getText() {
        MethodBeat.i(56612);
        // Returns d95 when toggled and d8y when not, whichever of the two was passed in, so the
        // label follows the state.
        if (isToggleable()) {
            if (this.toggled) {
                MethodBeat.o(56612);
                return R.string.d95;
            }

            MethodBeat.o(56612);
            return R.string.d8y;
        }

        MethodBeat.o(56612);
        return this.text;
    }

    public void setText(int text) {
        this.text = text;
    }
}
