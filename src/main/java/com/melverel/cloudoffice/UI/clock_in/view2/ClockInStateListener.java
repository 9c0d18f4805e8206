package com.melverel.cloudoffice.UI.clock_in.view2;

/**
 * Reports whether clock-in has happened, together with its clock-in type.
 */
public interface ClockInStateListener {
    void onStateChanged(boolean hasClockIn,int clockInType);
}
