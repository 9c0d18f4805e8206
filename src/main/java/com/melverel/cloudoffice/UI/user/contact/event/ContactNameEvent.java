package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人组名发生变化事件
 */
public class ContactNameEvent {
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Posts an event whose name is null. Receivers treat that as the clear signal, and visible
     * keeps its default of true.
     */
    public static void postClear() {
        MethodBeat.i(66512);
        ContactNameEvent.post(null);
        MethodBeat.o(66512);
    }

    /**
     * Defaults to true, so post and postClear always deliver visible events.
     */
    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public static void post(String name) {
        MethodBeat.i(66513);
        ContactNameEvent event = new ContactNameEvent();
        event.name = name;
        EventBus.getDefault().post(event);
        MethodBeat.o(66513);
    }

    /**
     * The only factory that can post an event with visible set to false.
     */
    public static void postWithVisible(String name, boolean visible) {
        MethodBeat.i(66514);
        ContactNameEvent event = new ContactNameEvent();
        event.name = name;
        event.setVisible(visible);
        EventBus.getDefault().post(event);
        MethodBeat.o(66514);
    }
}
