package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

public class ModeCodeB extends NamedFileBase {

    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 11 gives "0" and mode 10 gives "1". Every other mode, including the default 0, gives an
     * empty string.
     */
    public String getModeValue() {
        MethodBeat.i(50357);
        if (getMode() == 11) {
            MethodBeat.o(50357);
            return "0";
        } else if (getMode() == 10) {
            MethodBeat.o(50357);
            return "1";
        }
        MethodBeat.o(50357);
        return "";
    }
}
