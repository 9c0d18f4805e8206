package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted when the detail of a resume could not be loaded.
 */
public class ResumeLoadFailedEvent {

    public static void post() {
        EventBusUtil.post(new ResumeLoadFailedEvent());
    }
}
