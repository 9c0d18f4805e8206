package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.RoleContactInfoResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the information of a chat contact in the role chat (contact_id, role=1).
 */
public class RoleContactInfoTask extends MessageTask<RoleContactInfoResult> {

    private static final String PATH = "/message/contact_info";

    private String source;

    public RoleContactInfoTask(RequestParams params, Context context, String tid, String source) {
        super(params, context);
        setKey(tid);
        this.source = source;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected RoleContactInfoResult createResult() {
        return new RoleContactInfoResult();
    }
}
