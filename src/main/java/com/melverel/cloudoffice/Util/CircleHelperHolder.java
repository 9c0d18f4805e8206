package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.utils.ActionMenu;

public class CircleHelperHolder {

    private ActionMenu helper;

    public boolean isHelperActive() {
        MethodBeat.i(89766);
        boolean isShowing = helper != null && helper.isShowing();
        MethodBeat.o(89766);
        return isShowing;
    }

    /**
     * dismiss does not clear the field; isHelperActive then depends on isShowing.
     */
    public void releaseHelper() {
        MethodBeat.i(89767);
        if (helper != null) {
            helper.dismiss();
        }
        MethodBeat.o(89767);
    }

}
