package com.melverel.cloudoffice.UI.app.event;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class BackgroundStatusEvent {

    private boolean background;

    /**
     * Only a "background_statu" value of 1 counts as background; a missing or other value posts
     * false.
     */
    public static void postBackgroundStatus(JSONObject jsonObject) {
        MethodBeat.i(46429);
        BackgroundStatusEvent event = new BackgroundStatusEvent();
        event.setBackground(jsonObject.optInt("background_statu") == 1);
        EventBus.getDefault().post(event);
        MethodBeat.o(46429);
    }

    /**
     * Always posts true, without reading any response.
     */
    public static void postBackgroundEnabled() {
        MethodBeat.i(46430);
        BackgroundStatusEvent event = new BackgroundStatusEvent();
        event.setBackground(true);
        EventBus.getDefault().post(event);
        MethodBeat.o(46430);
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

}
