package com.melverel.cloudoffice.UI.Message.api.proxy;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;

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

    void loadContactInfo(Context arg0, String arg1);
    void loadIndexedFiles(Context arg0, String arg1, int arg2, long arg3, int arg4, int arg5);
}
