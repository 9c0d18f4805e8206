package com.melverel.cloudoffice.UI.Calendar.model;

import android.content.res.Resources;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the remind-or-repeat chooser: a remind preset (type 0, values of R.array.i), a
 * repeat preset (type 1, the RepeatRule types of R.array.h) or a header (type 2).
 */
public class CalendarRemindOption implements Serializable {
    public static final int TYPE_REMIND = 0;
    public static final int TYPE_REPEAT = 1;
    public static final int TYPE_HEADER = 2;

    public int type;
    public int value;
    public String message;

    public CalendarRemindOption(int type, int value, String message) {
        this.type = type;
        this.value = value;
        this.message = message;
    }

    /**
     * The remind presets when showRemind is set, the repeat presets otherwise; values are
     * 1-based like the arrays' callers expect.
     */
    public static List<CalendarRemindOption> createOptions(boolean showRemind) {
        Resources res = YYWCloudOfficeApplication.getInstance().getResources();
        String[] labels = res.getStringArray(showRemind ? R.array.i : R.array.h);
        int type = showRemind ? TYPE_REMIND : TYPE_REPEAT;
        List<CalendarRemindOption> options = new ArrayList<>(labels.length);
        for (int i = 0; i < labels.length; i++) {
            options.add(new CalendarRemindOption(type, i + 1, labels[i]));
        }
        return options;
    }
}
