package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * A label wrapped as a response. isSelectable always returns false.
 */
public class CalendarLabelModel extends BaseResponse implements com.melverel.cloudoffice.Base.Validatable {
    public CalendarLabelModel(String label) {
        this.label = label;
    }

    /**
     * 异常构造
     */
    public CalendarLabelModel(int state, String message,String label) {
        // Failure state and message, with the label kept alongside them.
        super(state, message);
        this.label = label;
    }
    String label;

    @Override
    public boolean isSelectable() {
        return false;
    }
}
