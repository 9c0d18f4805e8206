package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SyncApiTask;

/**
 * Unlike ContactBaseRequest, getView here has no "0" fallback and may return an empty value.
 */
public abstract class ContactNewBase extends SyncApiTask {

    private String groupId;

    public ContactNewBase(Context context, String gid) {
        super(context);
        groupId = gid;
    }

    protected String getView() {
        String result = groupId;
        if (TextUtils.isEmpty(result)) {
            result = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return result;
    }

    protected String getStringRes(int... res) {
        return formatString(getView(), res);
    }
}
