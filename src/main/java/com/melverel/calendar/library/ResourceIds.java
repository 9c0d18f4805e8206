/*
 * Re-exports the resource ids that the calendar views use from this package's generated R. The ids
 * are grouped into nested holder classes by resource type, so other code can reach them through
 * one class. Each constant is read straight from the matching R field.
 */
package com.melverel.calendar.library;

/**
 * Resource ids that the calendar views use, from this package's R (a copy of the app's R).
 */
public final class ResourceIds {

    /**
     * The class only holds constants, so it is never instantiated.
     */
    private ResourceIds() {
    }

    public static final class ArrayIds {
        public static final int week_array = R.array.week_array;
    }

    public static final class DimenIds {
        public static final int calendar_event_item_corner = R.dimen.calendar_event_item_corner;
        public static final int calendar_event_item_height = R.dimen.calendar_event_item_height;
        public static final int calendar_event_item_space = R.dimen.calendar_event_item_space;
        public static final int calendar_event_start_rect_width = R.dimen.calendar_event_start_rect_width;
        public static final int calendar_event_text_left_space = R.dimen.calendar_event_text_left_space;
    }

    public static final class DrawableIds {
        public static final int linear_divider_horizontal = R.drawable.linear_divider_horizontal;
        public static final int linear_divider_vertical = R.drawable.linear_divider_vertical;
    }

    public static final class StringIds {
        public static final int calendar_more = R.string.calendar_more;
    }
}
