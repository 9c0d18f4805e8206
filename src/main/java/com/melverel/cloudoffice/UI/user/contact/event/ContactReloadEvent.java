/*
 * Field-less signal posted on the default EventBus; subscribers react to its type alone.
 */
package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人资料有变化，列表需要重新读取
 */
public class ContactReloadEvent {

    public static void post() {
        EventBus.getDefault().post(new ContactReloadEvent());
    }
}
