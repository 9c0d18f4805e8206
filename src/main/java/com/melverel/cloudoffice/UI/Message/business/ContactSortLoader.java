package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Message.builder.UnreadRecentFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;

import java.util.List;

/**
 * 读取本地联系人，缓存后按参数筛选
 *
 */
public class ContactSortLoader extends AsyncPresenter<UnreadRecentContactListResponse> {

    private int sortType;

    public ContactSortLoader(Context context, int sortType) {
        super(context);
        this.sortType = sortType;
    }

    @Override
    protected UnreadRecentContactListResponse checkViewAttached() {
        return buildContactList();
    }

    /**
     * Loads special contacts locally, caches the full list, then filters it by sortType.
     */
    protected UnreadRecentContactListResponse buildContactList() {
        List<RecentContact> unreadList = RecentContactManager.getInstance().loadSpecialContacts();

        UnreadRecentContactListResponse response = new UnreadRecentContactListResponse();
        // size() >= 0 always holds, so any non-null list, even an empty one, is cached and marked
        // with state 1.
        if (unreadList != null && unreadList.size() >= 0) {
            RecentContactCache.getInstance().saveContacts(unreadList);

            response.setState(1);
            response.setContactList(new UnreadRecentFilter().setContacts(unreadList).setLimit(sortType).load());

        }
        return response;
    }

}
