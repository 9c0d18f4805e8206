/*
 * Looks up the group whose tid equals gid in the local TgroupManager and wraps whatever it returns
 * in a GroupLocalResult. No server request is made.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.model.GroupLocalResult;

/**
 * Looks up a chat group among the stored groups.
 */
public class GroupLocalTask extends LocalResultTask<GroupLocalResult> {

    private final String gid;

    public GroupLocalTask(Context context, String gid) {
        super(context);
        this.gid = gid;
    }

    @Override
    protected GroupLocalResult run() {
        return new GroupLocalResult(TgroupManager.getInstance().getTgroupByTid(gid));
    }
}
