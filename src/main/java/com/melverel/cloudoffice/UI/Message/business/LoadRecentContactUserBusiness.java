package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseNoHttpBusiness;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.LoadRecentContactUserEvent;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns recent contacts into user entries, in the sorted order of the recent list.
 */
public class LoadRecentContactUserBusiness extends BaseNoHttpBusiness {

    private boolean includeHidden;

    public LoadRecentContactUserBusiness(Context context) {
        super(context);
    }

    @Override
    protected void doWork() {
        LoadRecentContactUserEvent event = new LoadRecentContactUserEvent();
        // includeHidden has no setter here and stays false.
        List<RecentContact> items = RecentContactsDao.getInstance().queryContacts(context, includeHidden, null);
        // A null query result posts no event at all.
        if (items != null) {
            List<CloudContact> users = new ArrayList<>();
            Collections.sort(items);
            for (RecentContact item : items) {
                // The global contact lookup is tried first; the group scoped lookup is only a
                // fallback, and entries found by neither are dropped.
                CloudContact user = ContactHelper.getInstance().findContact(item.getFromId());
                if (user != null) {
                    users.add(user);
                } else {
                    user = ContactHelper.getInstance().findGroupContact(item.getGid(), item.getFromId());
                    if (user != null) {
                        users.add(user);
                    }
                }
            }
            event.setUser(users);
            EventBus.getDefault().post(event);
        }
    }

}
