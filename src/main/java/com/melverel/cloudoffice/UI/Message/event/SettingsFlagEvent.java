package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class SettingsFlagEvent extends JsonResponse {
    /**
     * A boxed Boolean is used, so optional can be null as a third state apart from true or false.
     */
    private Boolean optional;
    private boolean enabled;

    public Boolean getOptional() {
        return optional;
    }

    public void setOptional(Boolean optional) {
        this.optional = optional;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Posts the given instance itself, so subscribers see any changes made to it later.
     */
    public static void post(SettingsFlagEvent settingsFlagEvent) {
        MethodBeat.i(61918);
        EventBus.getDefault().post(settingsFlagEvent);
        MethodBeat.o(61918);
    }

    /**
     * Does nothing, so no field is filled from the response JSON.
     */
    @Override
    protected void parseJson(JSONObject json) {

    }

    private String text3;
    private String text4;

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }
}
