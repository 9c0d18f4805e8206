package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice;

import de.greenrobot.event.EventBus;

/**
 * The rating float passes through unchecked, so any range, including NaN, reaches subscribers.
 */
public class RatingEvent {

    public float rating;
    public ContactChoice item;

    public static void post(ContactChoice item, float rating) {
        MethodBeat.i(66490);
        RatingEvent e = new RatingEvent();
        e.rating = rating;
        e.item = item;
        EventBus.getDefault().post(e);
        MethodBeat.o(66490);
    }
}
