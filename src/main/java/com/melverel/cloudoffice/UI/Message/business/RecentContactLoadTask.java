package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.UI.user.contact.ContactHelper;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncTaskRunner;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.ValueHolder;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentContactLoadTask extends AsyncTaskRunner {
    private boolean filterFlag;

    public RecentContactLoadTask(Context context) {
        super(context);
    }

    /**
     * Recent contacts are resolved to full contacts in sorted order; an entry is dropped when
     * neither the global lookup nor the group-scoped lookup finds it.
     */
    @Override
    protected void resetSession() {

        ValueHolder holder = new ValueHolder();
        // filterFlag is never assigned here, so it stays false.
        List<RecentContact> recentContacts = RecentContactManager.getInstance().loadContactsByType(filterFlag, null);
        List<CloudContact> data = null;
        // When the manager returns null, no event is posted at all, which differs from an empty
        // list that posts an empty result.
        if (recentContacts != null) {
            data = new ArrayList<>();
            Collections.sort(recentContacts);
            for (RecentContact recentContact : recentContacts) {
                CloudContact contact = ContactHelper.getInstance().findContact(recentContact.getTid());

                if (contact != null) {
                    data.add(contact);
                } else {
                    contact = ContactHelper.getInstance().findContactInGroup(recentContact.getGid(), recentContact.getTid());
                    if (contact != null) {
                        data.add(contact);
                    }
                }
            }

            holder.setValue(data);
            EventBus.getDefault().post(holder);
        }

    }

}
