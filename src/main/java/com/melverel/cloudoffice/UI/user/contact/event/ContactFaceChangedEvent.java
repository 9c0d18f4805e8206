/*
 * Carries an avatar change for one user in one organisation, with the new image address and a
 * forbidden flag, to subscribers of the default greenrobot EventBus.
 */
package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人头像已修改事件
 */
public class ContactFaceChangedEvent {

    public final String gid;
    public final String userId;
    public final String faceUrl;
    public final boolean forbidden;

    public ContactFaceChangedEvent(String gid, String userId, String faceUrl, boolean forbidden) {
        this.gid = gid;
        this.userId = userId;
        this.faceUrl = faceUrl;
        this.forbidden = forbidden;
    }

    /**
     * Builds the event and posts it to the default bus in one call, so callers need no EventBus
     * reference.
     */
    public static void post(String gid, String userId, String faceUrl, boolean forbidden) {
        EventBus.getDefault().post(new ContactFaceChangedEvent(gid, userId, faceUrl, forbidden));
    }
}
