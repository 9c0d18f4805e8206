package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

public class ModeCodeA extends NamedFileBase {

    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Turns mode codes into request values: 10 gives "1", 12 gives "2", 11 gives "4". Any other
     * mode gives an empty string.
     */
    public String getModeValue() {
        MethodBeat.i(50310);
        if (getMode() == 10) {
            MethodBeat.o(50310);
            return "1";
        } else if (getMode() == 12) {
            MethodBeat.o(50310);
            return "2";
        } else if (getMode() == 11) {
            MethodBeat.o(50310);
            return "4";
        }
        MethodBeat.o(50310);
        return "";
    }
}
