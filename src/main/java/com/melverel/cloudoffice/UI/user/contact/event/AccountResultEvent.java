package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class AccountResultEvent {

    public AccountManager2.AccountDetail account;

    /**
     * Builds the event without posting it; callers post it separately. A JSON parse failure
     * propagates from the AccountDetail constructor.
     */
    public static AccountResultEvent fromJson(JSONObject json) {
        MethodBeat.i(66516);
        AccountResultEvent event = new AccountResultEvent();
        event.account = new AccountManager2.AccountDetail(json);
        MethodBeat.o(66516);
        return event;
    }

    /**
     * The event is posted as given; a null event is not guarded here.
     */
    public static void post(AccountResultEvent event) {
        MethodBeat.i(66517);
        EventBus.getDefault().post(event);
        MethodBeat.o(66517);
    }
}
