package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 天气数据模型
 */

public class WeatherModel {

    long time;

    //天气
    String weather;

    //地区
    String areaId;

    //空气
    String air;

    String url;

    public WeatherModel(JSONObject jsonObject) {
        MethodBeat.i(45442);
        // Missing time defaults to 0, and this value becomes the map key in WeatherListModel.
        time = jsonObject.optLong("time");
        weather = jsonObject.optString("weather");
        areaId = jsonObject.optString("areaid");
        air = jsonObject.optString("air");
        url = jsonObject.optString("url");
        MethodBeat.o(45442);
    }

    public long getTime() {
        return time;
    }

    public String getWeather() {
        return weather;
    }

    public String getAreaId() {
        // Null is replaced with an empty string and stored, so later calls return the same value.
        if (areaId == null) {
            areaId = "";
        }
        return areaId;
    }

    public String getAir() {
        return air;
    }

    // Card lines of a day card: the weather is the title, the air quality the description.
    public String getTitle() {
        return weather;
    }

    public String getDescription() {
        return air;
    }
}
