package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicResponseModel;

/**
 * Base class for typed CRM loaders. Paths are built under a group id that falls back to the
 * current user's code.
 */
public abstract class CrmTypedLoader<T extends DynamicResponseModel> extends NetPresenter<T> {
    private String groupId;

    public CrmTypedLoader(Context context, String gid) {
        super(context);
        groupId = gid;
    }

    /**
     * A null or empty group id means the current user's code is used.
     */
    protected String getGroupId() {
        String gid = groupId;
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return gid;
    }

    protected String getStringByIds(int... ids) {
        return buildPath(getGroupId(), ids);
    }

}
