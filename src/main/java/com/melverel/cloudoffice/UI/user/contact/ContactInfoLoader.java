package com.melverel.cloudoffice.UI.user.contact;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Loads a contact for list rows: the cached one at once, else the one the detail request
 * returns, through CloudContactHelper.
 */
public class ContactInfoLoader {

    /**
     * Receives the loaded contact on the thread that delivers it.
     */
    public interface Callback {
        void onLoaded(CloudContact contact);
    }

    private static volatile ContactInfoLoader instance;

    public static ContactInfoLoader getInstance() {
        if (instance == null) {
            synchronized (ContactInfoLoader.class) {
                if (instance == null) {
                    instance = new ContactInfoLoader();
                }
            }
        }
        return instance;
    }

    private ContactInfoLoader() {
    }

    /**
     * The cached contact, or the one fetched when the cache does not hold it.
     */
    public CloudContact getContact(String gid, String uid) {
        return CloudContactHelper.getInstance().findOrFetchContact(gid, uid);
    }

    public void load(String gid, String uid, final Callback callback) {
        if (callback == null) {
            return;
        }
        CloudContactHelper.getInstance().fetchContact(gid, uid, contact -> callback.onLoaded(contact));
    }
}
