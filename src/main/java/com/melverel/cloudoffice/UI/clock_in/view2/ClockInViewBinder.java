package com.melverel.cloudoffice.UI.clock_in.view2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;

/**
 * Fills clock-in list views from a day and its records; implementations decide the styling.
 */
public interface ClockInViewBinder {
    void bindStatusIcon(Context context, ImageView bgView, TextView clockStatus, TextView clockSummary);

    void bindHeader(LinearLayout topLayout, ImageView iconView, TextView titleView, ClockDayInfo clockInDay);

    /**
     * Shows a record's time text; the flags control free attendance, time-range and contact
     * display.
     */
    void bindTime(TextView timeTextView, ClockDayInfo clockInDay, ClockDayInfo.ClockRecord record, int position, boolean inFreeAttendance, boolean curTimeIsInCheckedClockTimeRange, boolean hasTvContactText);

    /**
     * Binds one day item; bgResId is the background resource applied to the item.
     */
    void bindItem(Context context, int bgResId, ClockDayInfo clockInDay, LinearLayout body,LinearLayout clockRecordTopLayout,RelativeLayout timeViewParent,TextView timeTextView,
                  ImageView statusIcon, TextView clockStatus, boolean freeAttendance, boolean alwaysFreeAttendance);

    void bindLayout(ClockDayInfo.ClockRecord record, LinearLayout tvPlaceContainer, LinearLayout contentRight, RelativeLayout place, LinearLayout photoContainer);

    /**
     * The open flag switches the text style between its enabled and disabled look.
     */
    void setTextStyle(TextView view, boolean open);

    /**
     * Shows place, photo, person and face labels for a record in the given colour.
     */
    void bindDetails(ClockDayInfo.ClockRecord record, TextView tvPlaceLabel, TextView photoLabel, TextView tvPerson, TextView tvFaceLabel, TextView tvPlace, String color, boolean fl);

    void bindRemark(ClockDayInfo clockInDay, ClockDayInfo.ClockRecord record, TextView remark, String mColor);


    void bindText(String text, TextView view);
}
