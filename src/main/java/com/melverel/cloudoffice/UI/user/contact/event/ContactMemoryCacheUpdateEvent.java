package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人内存缓存更新事件
 */
public class ContactMemoryCacheUpdateEvent {

    public static void post() {
        MethodBeat.i(66527);
        // The warning is logged every time the event is sent, so each cache update shows in the
        // log.
        CloudContactHelper.logWarn("发送ContactMemoryCacheUpdateEvent");
        ContactMemoryCacheUpdateEvent event = new ContactMemoryCacheUpdateEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(66527);
    }

}
