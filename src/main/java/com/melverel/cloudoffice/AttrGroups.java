/*
 * Holds the attribute index arrays that custom views read their XML attributes through. Two
 * entries point at real R.styleable arrays, and all the others are zero-filled arrays from
 * group(n). Each group(n) array's length matches the number of attributes that view reads, so
 * index lookups stay in range. The two nested classes are separate holders of such arrays.
 */
package com.melverel.cloudoffice;

/**
 * 自定义控件的属性组（declare-styleable），以控件名为键；下标为组内属性的位置。
 */
public final class AttrGroups {

    /**
     * Only static members; never instantiated.
     */
    private AttrGroups() {
    }

    public static final class StyleableAttrs {
        /**
         * A real declared group resolved from R.styleable, unlike the group(n) entries.
         */
        public static final int[] AlertDialog = R.styleable.AlertDialog;
        public static final int[] AttendEmptyRecycleView = group(1);
        public static final int[] AutofitTextView = group(3);
        public static final int[] CircleProgressBar = group(9);
        public static final int[] CommonView = group(17);
        public static final int[] CropImageView = group(4);
        public static final int[] EmptyView = group(4);
        public static final int[] EmptyViewStub = group(3);
        public static final int[] ExpandableTextView = group(7);
        public static final int[] FloatWindowLowerRightView = group(3);
        public static final int[] GifTextView = group(1);
        public static final int[] IconTextCheckView = group(7);
        public static final int[] MaxHeightNestedScrollView = group(1);
        public static final int[] MsgReplyEditText = group(1);
        public static final int[] noArrowFrameView = group(2);
        public static final int[] PagerSlidingIndicator = group(9);
        public static final int[] RadarScanView = group(3);
        /**
         * Also a real R.styleable group.
         */
        public static final int[] RangeSeekBar = R.styleable.RangeSeekBar;
        public static final int[] RightCharacterListViewStyle = group(1);
        public static final int[] RoundedButton = group(11);
        public static final int[] RoundedImageView = group(1);
        public static final int[] RoundedRelativeLayout = group(5);
        public static final int[] TaskBatchManagementProgressDialog = group(3);
        public static final int[] ThemeCheckView = group(5);
        public static final int[] ThemeImageView = group(6);
        public static final int[] TransitionTextView = group(2);
        public static final int[] TransitionTextViewWithDot = group(3);
        public static final int[] UserInfoMessageView = group(4);
        public static final int[] XMultiSizeEditText = group(2);
        public static final int[] XQuickClearLayout = group(2);
    }

    public static final class Styleable {
        public static final int[] BatchRenameTextItemView = group(12);
        public static final int[] DeletableEditText = group(5);
    }

    /**
     * An attribute group of n entries. src/main/res declares no such declare-styleable yet, so its
     * attributes are unset (id 0) and every read falls back to the caller's default value.
     */
    public static int[] group(int n) {
        // Each call returns a new array, so equal-sized groups share nothing. For example,
        // group(9) for CircleProgressBar allows indices 0 to 8, and a negative n throws
        // NegativeArraySizeException.
        return new int[n];
    }
}
