package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;

public abstract class BaseContactLoader<T> extends NetPresenter<T> {

    /**
     * 圈子id 默认自己的
     */
    private String groupId;

    public BaseContactLoader(Context context,String groupId) {
        super(context);
        this.groupId = groupId;
    }


    /**
     * A null or empty groupId means the current user's own group, so requests always have a
     * target.
     */
    protected String getView() {
        return TextUtils.isEmpty(groupId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : groupId;
    }

    /**
     * Builds the path under the resolved group; every subclass title goes through this.
     */
    protected String resolveString(int... resIds) {
        return buildPath(getView(), resIds);
    }

}
