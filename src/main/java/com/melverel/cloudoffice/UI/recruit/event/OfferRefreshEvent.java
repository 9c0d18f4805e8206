package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted after an offer was edited, so that an open offer detail reloads.
 */
public class OfferRefreshEvent {

    public static void post() {
        EventBusUtil.post(new OfferRefreshEvent());
    }
}
