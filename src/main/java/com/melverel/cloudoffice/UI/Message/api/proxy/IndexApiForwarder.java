package com.melverel.cloudoffice.UI.Message.api.proxy;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;

import rx.Observable;

/**
 * Forwards IndexApi calls to the wrapped instance unchanged, adding only MethodBeat enter/exit
 * marks.
 */
public class IndexApiForwarder implements IndexApi {
    private IndexApi delegate;

    public IndexApiForwarder(IndexApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ContactListModel> loadContactList(Context context, String contactId) {
        MethodBeat.i(53545);
        Observable<ContactListModel> contact_list_model = delegate.loadContactList(context, contactId);
        MethodBeat.o(53545);
        return contact_list_model;
    }

    @Override
    public Observable<GroupListModel> loadGroupList(Context context, String shareType, int startIndex, long endIndex, int shareLevel, int shareCount) {
        MethodBeat.i(53546);
        Observable<GroupListModel> group_list_model = delegate.loadGroupList(context, shareType, startIndex, endIndex, shareLevel, shareCount);
        MethodBeat.o(53546);
        return group_list_model;
    }
}
