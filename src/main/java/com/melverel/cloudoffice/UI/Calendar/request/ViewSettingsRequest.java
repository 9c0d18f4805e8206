package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;

/**
 * 日历设置
 */
public class ViewSettingsRequest extends CalendarRequest<CalendarSettings> {
    /**
     * Filled before sending so the result can carry the values asked for, since the response may
     * not echo them.
     */
    private int mode, firstWeek, titleRes;
    private boolean lunar, holiday, birthday;

    public ViewSettingsRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        // The requested values are set first and then parse runs, so fields present in the
        // response override them.
        CalendarSettings settings = new CalendarSettings(mode);
        settings.setBirthdayShown(birthday);
        settings.setHolidayShown(holiday);
        settings.setLunarShown(lunar);
        settings.setFirstWeekDay(firstWeek);
        onResult(settings.parse(message));
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        // On failure the result still holds the requested values so the UI can show or roll back
        // the change.
        CalendarSettings settings = new CalendarSettings(mode, state, result);
        settings.setBirthdayShown(birthday);
        settings.setHolidayShown(holiday);
        settings.setLunarShown(lunar);
        settings.setFirstWeekDay(firstWeek);
        onResult(settings);
    }

    @Override
    public String detach() {
        // Title depends on whether settings are being read or saved.
        return buildCalendarUrl(titleRes);
    }

    public void checkViewAttached() {
        titleRes = R.string.hp;
        super.executeRequest(HttpMethod.Get);
    }

    /**
     * Only the field for the given type is sent: 6 first week day, 1 birthday, 2 holiday, 3 lunar;
     * any other type sends none of them.
     */
    public void saveSettings(int type, boolean bb, boolean hh, boolean ll, int ww) {
        titleRes = R.string.i6;
        mode = type;
        birthday = bb;
        holiday = hh;
        lunar = ll;
        firstWeek = ww;
        switch (type) {
            case 6:
                params.putInt("first_week", firstWeek);
                break;
            case 1:
                params.putInt("birthday", bb ? 1 : 0);
                break;
            case 2:
                params.putInt("holiday", hh ? 1 : 0);
                break;
            case 3:
                params.putInt("lunar", ll ? 1 : 0);
                break;
        }
        super.executeRequest(HttpMethod.Post);
    }

    /**
     * Mode 5 marks a view change, which goes into the result through CalendarSettings.
     */
    public void saveView(int v) {
        titleRes = R.string.i6;
        mode = 5;
        params.putInt("view", v);
        super.executeRequest(HttpMethod.Post);
    }
}
