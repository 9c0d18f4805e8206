package com.melverel.cloudoffice.UI.Me.event;

import de.greenrobot.event.EventBus;

/**
 * Tells listeners that the application's tag list (the gids of the industry list) has been
 * replaced.
 */
public class TagsUpdateEvent {

    public static void send() {
        EventBus.getDefault().post(new TagsUpdateEvent());
    }
}
