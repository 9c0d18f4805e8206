package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 天气列表模型
 */

public class WeatherListModel extends ApiResponse {

    HashMap<Long, WeatherModel> weatherMap;

    public WeatherListModel() {
        MethodBeat.i(45508);
        weatherMap = new HashMap<>();
        MethodBeat.o(45508);
    }

    public WeatherListModel(int state, String msg) {
        super(state, msg);
        MethodBeat.i(45509);
        weatherMap = new HashMap<>();
        MethodBeat.o(45509);
    }

    @Override
    protected void parseArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(45510);
        for (int i = 0; i < jsonArray.length(); i++) {
            WeatherModel weatherModel = new WeatherModel(jsonArray.getJSONObject(i));
            // Keyed by time, so a later entry with the same time replaces the earlier one.
            weatherMap.put(weatherModel.getTime(), weatherModel);
        }
        MethodBeat.o(45510);
    }

    /**
     * The lookup needs the exact time value stored; any other value returns null.
     */
    public WeatherModel getWeather(long time) {
        MethodBeat.i(45511);
        WeatherModel weatherModel = weatherMap.get(time);
        MethodBeat.o(45511);
        return weatherModel;
    }

}
