package com.melverel.cloudoffice.UI.Message.api.proxy;


import android.content.Context;

import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;

import rx.Observable;

/**
 * Contact and group list loading; each call returns an rx Observable.
 */
public interface IndexApi {
    Observable<ContactListModel> loadContactList(Context context, String contactId);

    /**
     * The int and long arguments are passed on by position only.
     */
    Observable<GroupListModel> loadGroupList(Context context, String shareType, int index, long limit, int offset, int count);

    /**
     * The same call as loadContactList, under the name the topic presenter uses.
     */
    default Observable<ContactListModel> loadContactInfo(Context context, String contactId) {
        return loadContactList(context, contactId);
    }

    /**
     * The same call as loadGroupList, under the name the topic presenter uses.
     */
    default Observable<GroupListModel> loadIndexedFiles(Context context, String shareType, int index, long limit, int offset, int count) {
        return loadGroupList(context, shareType, index, limit, offset, count);
    }
}
