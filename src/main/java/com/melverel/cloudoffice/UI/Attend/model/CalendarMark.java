package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One calendar mark: a date string, a type and two colour strings. It also reads the header,
 * though the entries normally lack one, leaving success false.
 */
public class CalendarMark extends BaseResponse {

    private String date;
    private int type;
    private String bgColor;
    private String color;

    /**
     * Invalid JSON returns a mark with all fields unset rather than null.
     */
    public static CalendarMark parse(String json) {
        MethodBeat.i(69970);
        CalendarMark mark = new CalendarMark();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(mark, object);

            mark.setDate(object.optString("date"));
            mark.setType(object.optInt("type"));
            mark.setBgColor(object.optString("bg_color"));
            mark.setColor(object.optString("color"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69970);
        return mark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
