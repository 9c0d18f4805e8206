package com.melverel.ohdroid.timepickerlibrary;

import com.melverel.cloudoffice.R;

/**
 * Resource ids of the picker library, taken from the app's R. The app's res/ declares no
 * date_picker_dialog_layout and date_picker_view_layout layouts, no date_picker id and no
 * MNumberPicker styleable: those members are 0 (the styleable holds 0 attribute ids, so its values
 * fall back to their defaults) until res/ declares them.
 */
public final class R2 {

    private R2() {
    }

    public static final class Layout2 {
        public static final int date_picker_dialog_layout = 0;
        public static final int date_picker_view_layout = 0;
    }

    public static final class Id {
        public static final int date_picker = 0;
        public static final int picker_year = R.id.numpicker_year;
        public static final int picker_month = R.id.numpicker_month;
    }

    public static final class Styleable {
        public static final int[] MNumberPicker = {0, 0};
        public static final int MNumberPicker_numSelectionDivider = 0;
        public static final int MNumberPicker_numTextColor = 1;
    }
}
