package com.melverel.cloudoffice.UI.Message.event2;


import com.tencent.matrix.trace.core.MethodBeat;
import de.greenrobot.event.EventBus;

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
        // Hands the event to the bus returned by EventBus.getDefault(); the row and column are fixed at
        // construction.
        EventBus.getDefault().post(event);
        MethodBeat.o(61957);
    }

    public int getRow() {
        return row;
    }

}
