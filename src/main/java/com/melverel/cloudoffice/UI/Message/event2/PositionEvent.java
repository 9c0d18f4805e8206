package com.melverel.cloudoffice.UI.Message.event2;

import com.alipay.sdk.j.c_2;

import com.tencent.matrix.trace.core.MethodBeat;
import de.greenrobot.event.c_2;

public class PositionEvent {
    private int row;

    private int column;

    public PositionEvent(int row, int column) {
        this.column = column;
        this.row = row;
    }

    /**
     * Builds a new event each call, so subscribers never share state.
     */
    public static void post(int row,int column){
        MethodBeat.i(61957);
        PositionEvent event = new PositionEvent(row, column);
        // Hands the event to the bus returned by c_2.a(); the row and column are fixed at
        // construction.
        c_2.a().e(event);
        MethodBeat.o(61957);
    }

    public int getRow() {
        return row;
    }

    public String c_2;
}
