package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Message.builder.UnreadRecentFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;

import java.util.List;

/**
 * 读取本地最近联系人，缓存后按参数筛选
 *
 */
public class RecentContactCountLoader extends AsyncPresenter<RecentContactListResponse> {

    /**
     * Passed to the filter as its limit, not used as a bucket selector.
     */
    private int filterType;

    public RecentContactCountLoader(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    @Override
    protected RecentContactListResponse checkViewAttached() {
        // Runs the local load and filter as the async task body.
        return buildCount();
    }

    protected RecentContactListResponse buildCount() {
        List<RecentContact> recentContacts = RecentContactManager.getInstance().loadRecentContacts();

        RecentContactListResponse response = new RecentContactListResponse();
        // An empty or missing list leaves the cache unchanged and returns a response with no state
        // set and no contacts.
        if (recentContacts != null && recentContacts.size() > 0) {
            // The full unfiltered list is cached before filtering, so the cache keeps every
            // contact, not only the filtered subset.
            RecentContactCache.getInstance().saveContacts(recentContacts);

            response.setState(1);
            response.setRecentContacts(new UnreadRecentFilter().setContacts(recentContacts).setLimit(filterType).load());

        }
        return response;
    }

}
