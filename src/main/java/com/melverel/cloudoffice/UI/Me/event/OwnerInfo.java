package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class OwnerInfo {
    private String name;
    private int owner;

    public String getName() {
        return name;
    }

    public int getOwner() {
        return owner;
    }

    public OwnerInfo(String name, int owner) {
        this.name = name;
        this.owner = owner;
    }

    public static void post(String name, int id) {
           MethodBeat.i(78165);
        OwnerInfo t = new OwnerInfo(name, id);
        EventBus.getDefault().post(t);
        MethodBeat.o(78165);
    }

    public static OwnerInfo parse(JSONObject o) {
           MethodBeat.i(78166);
        final String NAME = "";
        final String IS_OWNER = "is_owner";
        String name1 = o.optString(NAME);
        int id = o.optInt(IS_OWNER);
        OwnerInfo info = new OwnerInfo(name1, id);
        MethodBeat.o(78166);
        return info;
    }



}
