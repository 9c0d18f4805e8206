/*
 * Gives a few of the app's generated R ids new names under the picker library's package, so
 * library code can use R2 constants in place of the app's R.
 */
package com.melverel.ohdroid.timepickerlibrary;

import com.melverel.cloudoffice.R;

/**
 * Resource ids of the picker library, taken from the app's R.
 */
public final class R2 {

    private R2() {
    }

    public static final class Layout2 {
        public static final int date_picker_dialog_layout = R.layout.date_picker_dialog_layout;
        public static final int date_picker_view_layout = R.layout.date_picker_view_layout;
    }

    public static final class Id {
        public static final int date_picker = R.id.date_picker;
        /**
         * The names differ on the two sides: picker_year and picker_month point to the R ids
         * numpicker_year and numpicker_month.
         */
        public static final int picker_year = R.id.numpicker_year;
        public static final int picker_month = R.id.numpicker_month;
    }

    public static final class Styleable {
        /**
         * The styleable array, followed by two indexes into it for the divider and text color
         * attributes.
         */
        public static final int[] MNumberPicker = R.styleable.MNumberPicker;
        public static final int MNumberPicker_numSelectionDivider = R.styleable.MNumberPicker_numSelectionDivider;
        public static final int MNumberPicker_numTextColor = R.styleable.MNumberPicker_numTextColor;
    }
}
