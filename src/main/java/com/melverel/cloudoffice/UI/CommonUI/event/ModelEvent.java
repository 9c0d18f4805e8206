package com.melverel.cloudoffice.UI.CommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Scanner login model event
 */
public class ModelEvent {
    /**
     * Holds the scan-login model that subscribers receive.
     */
    private ScanLoginModel data;

    public ScanLoginModel getData() {
        return data;
    }

    public void setData(ScanLoginModel data) {
        this.data = data;
    }

    /**
     * Converts the JSON before posting, so subscribers receive a model built by
     * ScanLoginModel.fromJson.
     */
    public static void postJson(JSONObject secretJson) {
        MethodBeat.i(74606);
        ModelEvent event = new ModelEvent();
        ScanLoginModel scanLoginModel = ScanLoginModel.fromJson(secretJson);
        event.setData(scanLoginModel);
        EventBus.getDefault().post(event);
        MethodBeat.o(74606);
    }


    /**
     * Posts the given model unchanged; a null model is posted as is.
     */
    public static void postData(ScanLoginModel model) {
        MethodBeat.i(74607);
        ModelEvent event = new ModelEvent();
        event.setData(model);
        EventBus.getDefault().post(event);
        MethodBeat.o(74607);
    }

}
