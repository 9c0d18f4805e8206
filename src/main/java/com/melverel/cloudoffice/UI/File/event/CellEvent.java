package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Row, column and text are set only through post; only row has a getter.
 */
public class CellEvent {
    private int row;
    private int column;
    private String text;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static void post(int row, int i, String value) {
        CellEvent event=new CellEvent();
        event.setRow(row);
        event.setColumn(i);
        event.setText(value);
        EventBusUtil.post(event);
    }
}
