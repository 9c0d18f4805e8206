/*
 * Gathers resource ids by kind under nested classes; each named constant has the value of the R
 * field it copies, and the styleable arrays come from AttrGroups.group.
 */
package com.melverel.cloudoffice;

/**
 * 按类型分组的资源号。
 */
public final class ResourceIds {

    /**
     * Only the nested classes hold values, so no instance is made.
     */
    private ResourceIds() {
    }

    public static final class Styleable {
        /**
         * Built by AttrGroups.group with the counts 6, 21 and 12; their contents are decided
         * there.
         */
        public static final int[] CircleProgressButton = group(6);
        public static final int[] MaterialRippleItem = group(21);
        public static final int[] MaterialRippleThemeButton = group(12);
    }

    public static final class DimenIds {
        public static final int calendar_event_text_left_space = R.dimen.calendar_event_text_left_space;
        public static final int calendar_event_start_rect_width = R.dimen.calendar_event_start_rect_width;
        public static final int calendar_event_item_space = R.dimen.calendar_event_item_space;
        public static final int calendar_event_item_height = R.dimen.calendar_event_item_height;
        public static final int calendar_event_item_corner = R.dimen.calendar_event_item_corner;
    }

    public static final class StringIds {
        public static final int calendar_more = R.string.calendar_more;
    }

    public static final class DrawableIds {
        public static final int linear_divider_vertical = R.drawable.linear_divider_vertical;
        public static final int linear_divider_horizontal = R.drawable.linear_divider_horizontal;
    }

    public static final class ArrayIds {
        public static final int week_array = R.array.week_array;
    }

    /**
     * Passes n straight to AttrGroups.group, so Styleable needs no reference to that class.
     */
    static int[] group(int n) {
        return AttrGroups.group(n);
    }
}
