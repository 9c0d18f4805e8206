package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted after a customer was saved or deleted, so screens that show customer counts refresh.
 */
public class CustomerChangedEvent {

    private final String customerId;

    public CustomerChangedEvent(String customerId) {
        this.customerId = customerId;
    }

    public static void post(String customerId) {
        EventBusUtil.post(new CustomerChangedEvent(customerId));
    }
}
