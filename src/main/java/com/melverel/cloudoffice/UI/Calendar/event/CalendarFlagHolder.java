package com.melverel.cloudoffice.UI.Calendar.event;

/**
 * flag has no setter and stays false unless set within the package.
 */
public class CalendarFlagHolder {

    boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
