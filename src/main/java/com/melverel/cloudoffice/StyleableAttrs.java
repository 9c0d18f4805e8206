/*
 * Collects the attribute arrays of the app's custom views, one public constant per view, each
 * produced by group from a per-view integer; code reads a view's attribute by its position within
 * that view's array.
 */
package com.melverel.cloudoffice;

/**
 * 自定义控件的属性组（declare-styleable），以控件名为键；下标为组内属性的位置。
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    public static final int[] AttendFloatingActionButton = group(8);
    public static final int[] CircleProgressButton = group(6);
    public static final int[] DragTopLayout = group(6);
    public static final int[] FindjobTextView = group(11);
    public static final int[] MsgRoundCircleImageView = group(4);
    public static final int[] MultiInputSizeEditText = group(4);
    public static final int[] PagerSlidingTabStrip = group(17);
    public static final int[] StickHeadWithRecyclerStyle = group(1);

    static int[] group(int n) {
        return AttrGroups.group(n);
    }
}
