package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.UnreadRecentFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.a.http.RequestParams;

public class RecruitContactLoader extends TgroupBaseBusiness<UnreadRecentContactListResponse> {
    private String groupName;
    private int sortType;

    public RecruitContactLoader(RequestParams requestProperties, Context context, String groupName, int sortType) {
        super(requestProperties, context);
        this.groupName = groupName;
        // Up to 5 retries for this request.
        retryCount = 5;
        this.sortType = sortType;
    }

    @Override
    protected UnreadRecentContactListResponse parseResult(int state, String responseString) {
        UnreadRecentContactListResponse response = new UnreadRecentContactListResponse();
        // The group id is set before parsing, so the parsed response carries it.
        response.setGroupId(groupName);
        response.parse(responseString);

        if (response.isSuccess()) {
            // Any exception from caching or replacing the stored temporary contacts is swallowed,
            // so filtering and the return still go ahead.
            try {
                // The unfiltered server list goes to the memory cache and local store; only the
                // returned copy is filtered.
                MemoryCache.getInstance().put("recruit_contact_cache", response.getContactList());
                RecentContactManager.getInstance().replaceTemporaryContacts(response.getContactList());
            } catch (Exception e) {

            }
            // sortType is handed to the filter as its limit.
            response.setContactList(new UnreadRecentFilter().setContacts(response.getContactList()).setLimit(sortType).load());
        }
        return response;
    }

    @Override
    protected UnreadRecentContactListResponse buildResult(int state, String responseString) {
        return new UnreadRecentContactListResponse(false, state, responseString);
    }

    @Override
    public String getUrl() {
        return buildKey(R.string.can);
    }

    public int retryCount;
}
