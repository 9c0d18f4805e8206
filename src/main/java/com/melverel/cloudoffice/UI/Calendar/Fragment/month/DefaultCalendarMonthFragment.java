package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

/**
 * Uses the base month behaviour unchanged; exists as a concrete class that the builder can
 * instantiate.
 */
public class DefaultCalendarMonthFragment extends AbsCalendarMonthFragment {
}
