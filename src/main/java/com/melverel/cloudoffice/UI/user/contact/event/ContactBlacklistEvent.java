package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;

/**
 * Description: 黑名单事件
 */
public class ContactBlacklistEvent extends ContactEventBase {

    /**
     * The modify result travels as the event payload. Subscribers match it by signature.
     */
    public static void post(ContactModifyResult result, String signature) {
        MethodBeat.i(66524);
        ContactBlacklistEvent event = new ContactBlacklistEvent();
        event.signature = signature;
        event.contact = result;
        event.emit();
        MethodBeat.o(66524);
    }

}
