package com.melverel.cloudoffice.UI.Message.api;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.api.proxy.IndexApi;
import com.melverel.cloudoffice.UI.Message.b.requests.GetListRequest;
import com.melverel.cloudoffice.UI.Message.b.requests.GetSearchRequest;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;

import rx.Observable;

/**
 * The index remote data source of the chat part: the chats that records can be exported from,
 * loaded from the server.
 */
public class IndexRemoteDataSource implements IndexApi {

    public IndexRemoteDataSource() {
    }

    /**
     * The single chats under the given user (the current user when empty).
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable<ContactListModel> loadContactList(Context context, String contactId) {
        GetListRequest request = new GetListRequest(context, contactId);
        return (Observable<ContactListModel>) request.toObservable();
    }

    /**
     * One page of the group chats under the folder pid, for the current user.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable<GroupListModel> loadGroupList(Context context, String pid, int type, long offset, int limit, int from) {
        GetSearchRequest request = new GetSearchRequest(context, null);
        request.addParam("pid", pid);
        request.putParam("type", type);
        request.putParam("offset", offset);
        request.putParam("limit", limit);
        request.putParam("from", from);
        return (Observable<GroupListModel>) request.toObservable();
    }
}
