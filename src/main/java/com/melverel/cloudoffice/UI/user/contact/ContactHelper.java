package com.melverel.cloudoffice.UI.user.contact;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Contact look-ups for the chat screens: every call reads the local contact cache of
 * CloudContactHelper, either in the current organization or in a named one.
 */
public class ContactHelper {

    private static volatile ContactHelper instance;

    public static ContactHelper getInstance() {
        if (instance == null) {
            synchronized (ContactHelper.class) {
                if (instance == null) {
                    instance = new ContactHelper();
                }
            }
        }
        return instance;
    }

    private ContactHelper() {
    }

    /**
     * The contact of the current organization.
     */
    public CloudContact findContact(String uid) {
        return CloudContactHelper.getInstance().getCurrentContact(uid);
    }

    public CloudContact findContact(String gid, String uid) {
        return CloudContactHelper.getInstance().findContact(gid, uid);
    }

    public CloudContact findContactById(String uid) {
        return findContact(uid);
    }

    public CloudContact findCurrentContact(String uid) {
        return findContact(uid);
    }

    public CloudContact findContactInGroup(String gid, String uid) {
        return findContact(gid, uid);
    }

    public CloudContact findGroupContact(String gid, String uid) {
        return findContact(gid, uid);
    }

    /**
     * The cached contact, or the one fetched when the cache does not hold it.
     */
    public CloudContact getContact(String gid, String uid) {
        return CloudContactHelper.getInstance().findOrFetchContact(gid, uid);
    }
}
