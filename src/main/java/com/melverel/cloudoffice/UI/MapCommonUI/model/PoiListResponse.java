package com.melverel.cloudoffice.UI.MapCommonUI.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Response holding the point-of-interest entries parsed from the "list" array; each entry becomes
 * a CityItem built with the true flag.
 */
public class PoiListResponse extends JsonResponse {

    private List<CityItem> items;

    public PoiListResponse() {
    }

    public PoiListResponse(boolean success, int code, String message) {
        super(success, code, message);
    }

    /**
     * Lazily creates the list, so callers and the parse callback never see null; with no data this
     * returns an empty list, not null.
     */
    public List<CityItem> getItems() {
        MethodBeat.i(78349);
        if (items == null) {
            items = new ArrayList<CityItem>();
        }
        List<CityItem> list = this.items;
        MethodBeat.o(78349);
        return list;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(78350);
        if(json==null){
            MethodBeat.o(78350);
            return;
        }
        // A missing or non-array "list" gives optJSONArray a null, which is handed to
        // dispatchArray as is.
        dispatchArray(json.optJSONArray("list"), new ArrayCallback() {
            @Override
            public void onItem(JSONObject json) {
                MethodBeat.i(78362);
                CityItem cityItem = new CityItem(json, true);
                getItems().add(cityItem);
                MethodBeat.o(78362);
            }
        });
        MethodBeat.o(78350);
    }

}
