package com.melverel.cloudoffice.UI.Attend.model;

/**
 * Holds a punch status together with its outside-punch permission setting.
 */
public class AttendPair {
    public PunchStatus left;
    public OutsidePowerSetting right;

    public AttendPair(PunchStatus left, OutsidePowerSetting right) {
        this.left = left;
        this.right = right;
    }
}
