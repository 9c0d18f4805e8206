package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ApiResult;

/**
 * Description: 联系人成员信息更新事件
 */
public class ContactMemberEvent extends ContactEventBase {

    /**
     * The signature lets a receiver tell its own request's result apart from others. Delivery goes
     * through the base class emit.
     */
    public static void post(ApiResult result, String signature) {
        MethodBeat.i(66510);
        ContactMemberEvent event = new ContactMemberEvent();
        event.signature = signature;
        event.contact = result;
        event.emit();
        MethodBeat.o(66510);
    }

}
