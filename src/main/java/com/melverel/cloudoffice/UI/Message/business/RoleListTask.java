package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.RoleListResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the role list of the current user (role=1).
 */
public class RoleListTask extends MessageTask<RoleListResult> {

    private static final String PATH = "/message/role_list";

    public RoleListTask(RequestParams params, Context context, String tid) {
        super(params, context);
        setKey(tid);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected RoleListResult createResult() {
        return new RoleListResult();
    }
}
