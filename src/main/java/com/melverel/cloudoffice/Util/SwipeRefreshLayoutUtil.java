package com.melverel.cloudoffice.Util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sets up the pull-to-refresh spinners of the lists in the theme colour, and switches them on and
 * off safely after layout.
 */
public class SwipeRefreshLayoutUtil {

    public static void init(SwipeRefreshLayout layout) {
        if (layout != null) {
            layout.setColorSchemeColors(ThemeDrawableUtils.themePrimaryColor(layout.getContext()));
        }
    }

    public static void setup(SwipeRefreshLayout layout) {
        init(layout);
    }

    /** Shows or hides the spinner; done after layout, as a spinner set before it would not show. */
    public static void setRefreshing(final boolean refreshing, final SwipeRefreshLayout layout) {
        if (layout != null) {
            layout.post(() -> layout.setRefreshing(refreshing));
        }
    }
}
