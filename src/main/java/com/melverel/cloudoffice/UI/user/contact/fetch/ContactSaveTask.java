package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGidEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;

/**
 * Saves contact group info to the local cache and posts the result
 *
 */
public class ContactSaveTask extends ContactBaseTask {
    /**
     * Task that saves one contact group to the cache and reports the outcome.
     */
    private ContactDetail4 group;

    public ContactSaveTask(Context context, ContactDetail4 info) {
        super(context);
        group = info;
    }

    @Override
    protected void resetSession() {
        MethodBeat.i(63724);
        // The event is posted whether or not saving worked; the memory cache is cleared and a
        // refresh is announced only after success.
        boolean ret = ContactCacheBusiness.getInstance().saveGroupInfo(group);
        ContactGidEvent event = new ContactGidEvent();
        event.state = ret;
        event.succeeded = ret;
        event.contact = group;
        ContactGroupEvent.post(event, getSignature());
        if (ret) {
            CloudContactHelper.getInstance().clearCache(group.getContact().getGid());
            ContactMemoryCacheUpdateEvent.post();
        }
        MethodBeat.o(63724);
    }

}
