package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

import de.greenrobot.event.EventBus;

/**
 * Event that pairs a CrmGroup with some text.
 */
public class CustomerEvent {
    public CrmGroup card;
    public String text;

    /**
     * When card is null nothing is posted and the call is a silent no-op. A null text is still
     * posted.
     */
    public static void post(CrmGroup card, String text) {
        MethodBeat.i(52945);
        CustomerEvent event = new CustomerEvent();
        if (card != null) {
            event.card = card;
            event.text = text;
            EventBus.getDefault().postSticky(event);
        }
        MethodBeat.o(52945);
    }
}
