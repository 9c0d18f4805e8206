package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

public class CheckModel {

    public boolean checkable;
    public String name;


    @Override
    public String toString() {
        // Debug text only, showing both public fields.
        MethodBeat.i(83460);
        String string = "CheckModel{" +
                "checkable=" + checkable +
                ", name='" + name + '\'' +
                '}';
        MethodBeat.o(83460);
        return string;
    }
}
