package com.melverel.cloudoffice.UI.Message.api.proxy;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.data.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.data.model.GroupListModel;

import rx.f_2;

/**
 * Contact and group list loading; each call returns an rx f_2.
 */
public interface IndexApi {
    f_2<ContactListModel> loadContactList(Context context, String contactId);

    /**
     * The int and long arguments are passed on by position only.
     */
    f_2<GroupListModel> loadGroupList(Context context, String shareType, int index, long limit, int offset, int count);
}
