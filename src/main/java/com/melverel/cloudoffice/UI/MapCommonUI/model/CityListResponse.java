package com.melverel.cloudoffice.UI.MapCommonUI.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListResponse extends JsonResponse {
    private List<CityItem> cities;
    private int version = 0;
    /**
     * Holds the parsed source JSON so toJsonString can output it again.
     */
    private JSONObject json;

    public CityListResponse() {
        super();
    }

    public CityListResponse(boolean success, int code, String message) {
        super(success, code, message);
    }

    public List<CityItem> getCities() {
        MethodBeat.i(78363);
        // Created lazily, so callers get an empty list rather than null when nothing was parsed.
        if (cities == null) {
            cities = new ArrayList<>();
        }
        MethodBeat.o(78363);
        return cities;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(78364);
        // A null payload leaves version at 0, the city list empty and json null.
        if (json == null) {
            MethodBeat.o(78364);
            return;
        }
        this.json = json;
        // A missing "version" key gives 0, the same as the default.
        setVersion(json.optInt("version"));
        dispatchArray(json.optJSONArray("list"), new ArrayCallback() {
            @Override
            public void onItem(JSONObject json) {
                MethodBeat.i(78377);
                CityItem item = new CityItem(json, false);
                getCities().add(item);
                MethodBeat.o(78377);
            }
        });
        MethodBeat.o(78364);
    }

    /**
     * Cities are appended to the existing list, so parsing twice into the same object duplicates
     * them.
     */
    public CityListResponse parseJson(String json) throws JSONException {
        MethodBeat.i(78365);
        JSONObject obj = new JSONObject(json);
        this.json = obj;
        setVersion(obj.optInt("version"));
        dispatchArray(obj.optJSONArray("list"), new ArrayCallback() {
            @Override
            public void onItem(JSONObject json) {
                MethodBeat.i(78372);
                CityItem item = new CityItem(json, false);
                getCities().add(item);
                MethodBeat.o(78372);
            }
        });
        MethodBeat.o(78365);
        return this;
    }

    /**
     * Call parseData or parseJson with non-null data first; json is null until then.
     */
    public String toJsonString() {
        MethodBeat.i(78366);
        String jsonString = json.toString();
        MethodBeat.o(78366);
        return jsonString;
    }
}
