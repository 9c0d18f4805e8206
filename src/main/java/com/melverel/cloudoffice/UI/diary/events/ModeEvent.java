package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Event with a value and a type; postTypeOne and postTypeTwo fix the type at 1 or 2.
 */
public class ModeEvent {
    int value;
    int type;

    public ModeEvent(int value,int type){
        this.value = value;
        this.type = type;
    }

    /**
     * The argument named type becomes the event's value, while the type field is always 1 here.
     */
    public static void postTypeOne(int type){
        MethodBeat.i(88984);
        EventBusUtil.post(new ModeEvent(type,1));
        MethodBeat.o(88984);
    }

    /**
     * Same as postTypeOne, but the type field is always 2.
     */
    public static void postTypeTwo(int type){
        MethodBeat.i(88985);
        EventBusUtil.post(new ModeEvent(type,2));
        MethodBeat.o(88985);
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
