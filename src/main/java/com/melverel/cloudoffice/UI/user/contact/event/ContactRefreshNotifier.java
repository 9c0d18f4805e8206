package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Description: 联系人刷新通知事件（普通事件）
 */

public class ContactRefreshNotifier {

    private ContactRefreshNotifier() {
    }

    /**
     * The constructor is private, so instances only come from here, posted through EventBusUtil.
     */
    public static void notifyChanged() {
        MethodBeat.i(66472);
        EventBusUtil.post(new ContactRefreshNotifier());
        MethodBeat.o(66472);
    }


}
