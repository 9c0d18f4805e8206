package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

public class CalendarPrefs extends PreferenceStore {
    public CalendarPrefs(String namespace) {
        super(namespace);
    }

    public void saveCalendarOptions(boolean enableWeather, boolean enableColor, boolean autoGenerate, int weekFirstDay) {
        MethodBeat.i(90277);
        // Packs the three flags into bits 0..2; all true gives 7, weather only gives 1.
        int value = (enableWeather ? 1 : 0) << 0;
        value |= (enableColor ? 1 : 0) << 1;
        value |= (autoGenerate ? 1 : 0) << 2;
        editor.putInt(isAdminOf("calendar_options"), value);
        editor.putInt(isAdminOf("calendar_week_first_day"), weekFirstDay);
        editor.commit();
        MethodBeat.o(90277);
    }

    public int getCalendarOptions() {
        MethodBeat.i(90278);
        // With nothing saved, the default 0x07 reports all three options as on.
        int options = prefs.getInt(isAdminOf("calendar_options"), 0x07);
        MethodBeat.o(90278);
        return options;
    }

    public int getWeekFirstDay() {
        MethodBeat.i(90279);
        int weekFirstDay = prefs.getInt(isAdminOf("calendar_week_first_day"), 0);
        MethodBeat.o(90279);
        return weekFirstDay;
    }

    /**
     * @return true if option flag 0x04 is set
     */
    public boolean isOptionBit4Set() {
        MethodBeat.i(90280);
        // Mask 0x04 is bit 2, the autoGenerate flag written by saveCalendarOptions.
        boolean bit4Enabled = (getCalendarOptions() & 0x04) == 0x04;
        MethodBeat.o(90280);
        return bit4Enabled;
    }

    /**
     * @return true if option flag 0x01 is set
     */
    public boolean isOptionBit1Set() {
        MethodBeat.i(90281);
        // Mask 0x01 is bit 0, the enableWeather flag.
        boolean bit1Enabled = (getCalendarOptions() & 0x01) == 0x01;
        MethodBeat.o(90281);
        return bit1Enabled;
    }

    public void setWeatherId(String locationId) {
        MethodBeat.i(90282);
        editor.putString(isAdminOf("calendar_weather_id"), locationId);
        editor.commit();
        MethodBeat.o(90282);
    }

    public String getWeatherId() {
        MethodBeat.i(90283);
        String wId = prefs.getString(isAdminOf("calendar_weather_id"), "");
        MethodBeat.o(90283);
        return wId;
    }

    public void setH5EditorEnabled(String cid, boolean enabled) {
        MethodBeat.i(90284);
        // Keyed by user and company, so each company keeps its own setting.
        editor.putBoolean(buildQualifiedKey("calendar_h5_editor", cid), enabled);
        editor.commit();
        MethodBeat.o(90284);
    }

    public boolean isH5EditorEnabled(String cid) {
        MethodBeat.i(90285);
        boolean enabled = prefs.getBoolean(buildQualifiedKey("calendar_h5_editor", cid), false);
        MethodBeat.o(90285);
        return enabled;
    }
}
