package com.melverel.calendar.library.month_dialog;

/**
 * Told whether the month grid is scrolled up or down by the user.
 */
public interface OnMonthScrollListener {

    /** @param visible whether the whole month is shown (true) or only the selected week (false) */
    void onScrollVertical(boolean visible);
}
