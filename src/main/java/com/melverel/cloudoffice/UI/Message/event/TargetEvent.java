package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.model.AtMessageList;

import de.greenrobot.event.EventBus;

public class TargetEvent {
    public AtMessageList target;

    public TargetEvent(AtMessageList target) {
        this.target = target;
    }

    /**
     * Posts the list object by reference; subscribers share it with the caller.
     */
    public static void post(AtMessageList target) {
        MethodBeat.i(62001);
        EventBus.getDefault().post(new TargetEvent(target));
        MethodBeat.o(62001);
    }

    private java.util.List models;
}
