package com.melverel.cloudoffice.UI.Me.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ServiceStatusModel extends BaseModel {
    private String leavingsDays;
    private String serviceDate;

    public ServiceStatusModel(boolean success, int code, String message) {
        super(success, code, message);
    }

    public ServiceStatusModel() {

    }

    public String getServiceDate() {
        return serviceDate;
    }


    public String getLeavingsDays() {
        return leavingsDays;
    }

    /**
     * Missing keys give empty strings, not null; a null object leaves both fields unchanged.
     */
    @Override
    protected void parseJson(JSONObject object) {
        MethodBeat.i(74883);
        if (object != null) {
            leavingsDays = object.optString("leavings_days");
            serviceDate = object.optString("service_date");
        }
        MethodBeat.o(74883);
    }
}
