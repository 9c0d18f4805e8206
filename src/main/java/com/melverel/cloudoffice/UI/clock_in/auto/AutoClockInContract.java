package com.melverel.cloudoffice.UI.clock_in.auto;

/**
 * Entry point for auto clock-in: call canClockIn before performClockIn.
 */
public interface AutoClockInContract {

    boolean canClockIn();

    void reset();

    /**
     * Calls exactly one method on the callback, possibly later from a location callback.
     */
    void performClockIn(AutoClockInCallback contract);
}
