/*
 * Stand-in for a Xiaomi push SDK statistics class (com.xiaomi.perf.model.WeekRow, a decompiler's name),
 * which no registry serves: one performance counter (type, name, level, code) with its count and total.
 * serialize() gives the JSON text of the record.
 */
package com.xiaomi.perf.model;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekRow extends CalendarEvents {

    public int type;
    public String name;
    public int level;
    public int code;
    public long count;
    public long total;

    public static WeekRow obtain() {
        return new WeekRow();
    }

    @Override
    public String serialize() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("name", name);
            json.put("level", level);
            json.put("code", code);
            json.put("count", count);
            json.put("total", total);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
