package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactsResponse;
import com.melverel.cloudoffice.UI.Message.builder.UnreadRecentFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import java.util.List;

/**
 * Builds the recent contact response from local storage without any network call.
 */
public class ContactCacheLoader extends RxTaskBase {

    private int groupId;


    @Override
    public Validatable runTask() {
        MethodBeat.i(53766);
        RecentContactsResponse resp = loadContactCache();
        MethodBeat.o(53766);
        return resp;
    }

    public ContactCacheLoader(Context context, int groupId) {
        super(context);
        this.groupId = groupId;
    }

    public RecentContactsResponse loadContactCache() {
        MethodBeat.i(53765);
        List contacts = RecentContactManager.getInstance().loadRecentContacts();
        RecentContactsResponse resp = new RecentContactsResponse();
        // With a null or empty list the response stays unsuccessful and has no contacts, and it is
        // still cached.
        if (contacts != null && contacts.size() > 0) {

            RecentContactCache.getInstance().saveContacts(contacts);
            resp.setSuccess(true);
            // groupId is passed as the filter's limit.
            List recentModels = new UnreadRecentFilter().setContacts(contacts).setLimit(groupId).load();
            resp.setContacts(recentModels);
        }
        // The result is cached under "contact_cache" on every run, so an empty result replaces any
        // earlier one.
        MemoryCache.getInstance().put("contact_cache", resp);
        MethodBeat.o(53765);
        return resp;
    }
}
