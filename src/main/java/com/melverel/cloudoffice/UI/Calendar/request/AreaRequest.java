package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;

public class AreaRequest extends CalendarRequest<WeatherListModel> {

    private static WeatherListModel cachedResult;
    private static String cachedArea;
    private String area;

    public static void clearCache() {
        cachedResult = null;
    }

    public AreaRequest(Context context, String user) {
        super(context, user);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43570);
        WeatherListModel result = new WeatherListModel();
        cachedResult = (WeatherListModel) result.parse(json);
        cachedArea = area;
        onResult(cachedResult);
        MethodBeat.o(43570);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43571);
        WeatherListModel result = new WeatherListModel(code, msg);
        onResult(result);
        MethodBeat.o(43571);
    }

    @Override
    public String detach() {
        MethodBeat.i(43572);
        String s = buildCalendarUrl(R.string.hs);
        MethodBeat.o(43572);
        return s;
    }


    public void addAreaParams(String code, String areacode, String countyname, boolean useCache) {
        MethodBeat.i(43573);
        area = code;
        // deliver the last result loaded for the same area instead of requesting again
        if (useCache && cachedResult != null && TextUtils.equals(area, cachedArea)) {
            onResult(cachedResult);
            MethodBeat.o(43573);
            return;
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("areaid", code);
        } else {
            params.put("city", areacode);
            params.put("code", countyname);
        }
        executeRequest(HttpMethod.Get);
        MethodBeat.o(43573);
    }

}
