/*
 * Reads the phone's own address book, with no server call, and posts it as a
 * LocalBriefContactWrapper. The work runs in doWork of ContactBaseNoHttpBusiness. The wrapper is
 * signed before it is posted so the caller can recognise its reply.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.platform.ContactManager;

/**
 * 读取手机通讯录
 *
 */
public class ContactLocalListBusiness extends ContactBaseNoHttpBusiness {

    public ContactLocalListBusiness(Context context) {
        super(context);
    }

    @Override
    protected void doWork() {
        // No HTTP call is made; success follows whether the phone's contacts could be read.
        LocalBriefContactWrapper wrapper = ContactManager.loadLocalContacts(context);
        wrapper.success = wrapper.loaded;
        ContactHelper.log("读取手机通讯录:" + wrapper.getContacts().size());
        fillSignature(wrapper);
        wrapper.postEvent();
    }
}
