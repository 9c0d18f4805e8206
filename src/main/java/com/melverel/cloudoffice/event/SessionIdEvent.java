package com.melverel.cloudoffice.event;

public class SessionIdEvent {

    private String sessionId;
    
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the field directly, because the class has no setter or constructor argument.
     */
    public static void post(String sessionId) {
        SessionIdEvent event = new SessionIdEvent();
        event.sessionId = sessionId;
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

}
