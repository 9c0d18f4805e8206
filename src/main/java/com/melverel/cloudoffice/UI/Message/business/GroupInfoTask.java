/*
 * Builds the group info request for the gid given at construction. Its reply fills a
 * GroupInfoResult.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.GroupInfoResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the information of a chat group (the group info request of GroupInfoLoader).
 */
public class GroupInfoTask extends MessageTask<GroupInfoResult> {
    private String gid;

    public GroupInfoTask(RequestParams params, Context context, String gid) {
        super(params, context);
        this.gid = gid;
    }

    @Override
    public String getTitle() {
        // The address comes from buildKey with the r9 string resource.
        return buildKey(R.string.r9);
    }

    @Override
    protected GroupInfoResult createResult() {
        return new GroupInfoResult();
    }
}
