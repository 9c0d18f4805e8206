package com.melverel.cloudoffice.UI.Calendar.Fragment;

/**
 * Concrete month fragment with no overrides, so ArgsBuilder has a class to instantiate.
 */
public class DefaultCalendarMonthFragment extends AbsCalendarMonthFragment {
}
