package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted when a resume was changed on its detail screen, so that the lists reload.
 */
public class ResumeChangedEvent {

    public static void post() {
        EventBusUtil.post(new ResumeChangedEvent());
    }
}
