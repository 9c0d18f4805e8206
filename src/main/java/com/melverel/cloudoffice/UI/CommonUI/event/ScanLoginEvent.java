/*
 * Event for a scanned login request, built either from a server reply by fromJson or from a kept
 * model by post, which sends it on the default EventBus at once. code and message have setters but
 * no getters here, so subscribers can read only state and the model.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class ScanLoginEvent {
    private int code;
    private int state;
    private String message;
    private ScanLoginModel data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ScanLoginModel getData() {
        return data;
    }

    /** The scanned login, same as getData. */
    public ScanLoginModel getModel() {
        return data;
    }

    public void setData(ScanLoginModel data) {
        this.data = data;
    }

    /**
     * Posts a scan login that was kept while the app was in the background, so it is shown again.
     */
    public static void post(ScanLoginModel model) {
        // An event built here leaves state and code at 0, unlike one parsed from a reply.
        ScanLoginEvent event = new ScanLoginEvent();
        event.setData(model);
        EventBus.getDefault().post(event);
    }

    public static ScanLoginEvent fromJson(JSONObject obj) {
        ScanLoginEvent event = new ScanLoginEvent();
        event.setState(obj.optInt("state"));
        event.setCode(obj.optInt("code"));
        event.setMessage(obj.optString("message"));
        // A missing or non-object data value passes null into ScanLoginModel.fromJson.
        event.setData(ScanLoginModel.fromJson(obj.optJSONObject("data")));
        return event;
    }
}
