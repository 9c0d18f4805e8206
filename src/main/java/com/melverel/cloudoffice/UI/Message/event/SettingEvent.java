package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class SettingEvent {
    TypesettingResponse.TypesettingConfig setting;

    public SettingEvent(TypesettingResponse.TypesettingConfig setting) {
        this.setting = setting;
    }

    /**
     * Goes through EventBusUtil rather than the default bus, like the other settings and refresh
     * events.
     */
    public static void post(TypesettingResponse.TypesettingConfig setting) {
        MethodBeat.i(61980);
        EventBusUtil.post(new SettingEvent(setting));
        MethodBeat.o(61980);
    }

    public TypesettingResponse.TypesettingConfig getSetting() {
        return setting;
    }
}
