package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;

import de.greenrobot.event.EventBus;

/**
 * Description: 清空群组缓存事件
 */
public class ContactCacheClearEvent {

    private String userId;

    public static void post(String userId) {
        MethodBeat.i(66474);
        // The dispatcher refresh and remote search run before the event is posted, so subscribers
        // run after both calls have returned.
        ContactChangeDispatcher.getInstance().refreshContacts(userId);
        ContactChangeDispatcher.getInstance().requestRemoteSearch(userId);
        ContactCacheClearEvent event = new ContactCacheClearEvent();
        event.userId = userId;
        EventBus.getDefault().post(event);
        MethodBeat.o(66474);
    }
}
