package com.melverel.cloudoffice.UI.File.event;

import de.greenrobot.event.EventBus;

/**
 * The no-argument post leaves text null, so receivers must handle that.
 */
public class TextEvent {

    public String text;

    public static void post() {
        EventBus.getDefault().post(new TextEvent());
    }

    public static void post(String text) {
        TextEvent event=new TextEvent();
        event.text=text;
        EventBus.getDefault().post(event);
    }
}
