package com.melverel.cloudoffice.event;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.Util.AccountUtil;

import org.json.JSONObject;

public class GroupExpireEvent {

    private boolean expired;
    private AccountGroup group;
    private String gid;

    public GroupExpireEvent() {
    }
    
    public boolean isExpired() {
        return expired;
    }
    
    public String getGid() {
        return gid;
    }

    public AccountGroup getGroup() {
        return group;
    }


    public static void handleExpireJson(JSONObject json) {
        if (json == null) {
            return;
        }

        String gid = json.optString("gid");
        // end_time is in seconds and is converted to milliseconds. A missing value gives 0, so the
        // group counts as expired.
        long endTime = json.optLong("end_time") * 1000l;
        boolean expired = endTime <= System.currentTimeMillis();
        AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (manager == null) {
            return;
        }
        AccountGroup group = manager.findGroup(gid);
        if (group == null) {
            return;
        }

        // Metadata is saved only when the archived flag changes.
        boolean save = false;
        // A pinned group that has expired is unarchived. An unpinned group that is still valid is
        // archived. The other two cases leave the flag as it is.
        if (group.isPinned()) {
            if (expired) {
                group.setArchived(false);
                save = true;
            }
        } else {
            if (!expired) {
                group.setArchived(true);
                save = true;
            }
        }
        if (save) {
            manager.saveMetadataAsync();
        }
            
        String sessionId = AccountUtil.getSessionUid();
        boolean isCurrent = TextUtils.equals(gid, sessionId);
        // For the current session, the group is left first and then ensureGroupJoin runs; this
        // order must be kept.
        if (expired && isCurrent) {
            Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
            AccountUtil.handleGroupLeave(context, gid);
            AccountUtil.ensureGroupJoin(context, gid);
        }

        // The event is sent even when nothing was saved, but only when a user and a matching group
        // exist.
        GroupExpireEvent event = new GroupExpireEvent();
        event.gid = gid;
        event.expired = expired;
        event.group = group;
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

}
