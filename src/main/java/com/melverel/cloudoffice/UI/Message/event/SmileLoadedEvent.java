package com.melverel.cloudoffice.UI.Message.event;

import de.greenrobot.event.EventBus;

/**
 * The smile loaded event of the chat part: a smile's file has been downloaded, so rows showing
 * its url can redraw.
 */
public class SmileLoadedEvent {

    private String url;

    public SmileLoadedEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static void post(String url) {
        EventBus.getDefault().post(new SmileLoadedEvent(url));
    }
}
