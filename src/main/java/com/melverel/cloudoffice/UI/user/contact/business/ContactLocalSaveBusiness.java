package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactPush;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLocalSaveResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactLocalSaveEvent;

/**
 * 从推送保存联系人到本地缓存消息
 *
 */
public class ContactLocalSaveBusiness extends ContactBaseNoHttpBusiness {

    private CloudContactPush contactPush;

    public ContactLocalSaveBusiness(Context context, CloudContactPush contactPush) {
        super(context);
        this.contactPush = contactPush;
    }

    @Override
    protected void doWork() {
        // The cache's return value is the only outcome signal; no HTTP call is made, so a failed
        // save surfaces as success=false.
        boolean success = ContactCacheBusiness.getInstance().saveContact(contactPush.getContact());
        ContactLocalSaveResult localSaveResult = new ContactLocalSaveResult();
        localSaveResult.success = success;
        // changed mirrors success, since a local save from a push only counts as a change when it
        // was written.
        localSaveResult.changed = success;
        localSaveResult.contactPush = contactPush;
        // Posting with this task's signature lets listeners match the result to the request that
        // started it.
        ContactLocalSaveEvent.postLocalSave(localSaveResult, getSignature());
    }
}
