package com.melverel.cloudoffice.event;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.Util.AccountUtil;

import org.json.JSONObject;

public class GroupForbidEvent {

    private boolean forbidden;
    private AccountGroup group;
    /**
     * The gid is static, so every call of handleForbidJson overwrites it. getGid returns the gid
     * of its own event.
     */
    public static String gid;
    private String eventGid;
    /**
     * Set when the current group is forbidden while the app is in the background, so the
     * no-authority screen can be shown later.
     */
    public static boolean pendingForbid = false;

    public GroupForbidEvent() {
    }
    
    public boolean isForbidden() {
        return forbidden;
    }
    
    public String getGid() {
        return eventGid;
    }

    public AccountGroup getGroup() {
        return group;
    }

    public static void handleForbidJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // The gid is stored before the null checks, so it changes even when no event is sent.
        gid = json.optString("gid");
        // Only is_forbid == 1 counts as forbidden. A missing key gives 0, meaning not forbidden.
        boolean forbidden = json.optInt("is_forbid") == 1;
        AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (manager == null) {
            return;
        }
        AccountGroup group = manager.findGroup(gid);
        if (group == null) {
            return;
        }

        // A forbidden group is hidden, and an allowed one is shown again. Metadata is saved on
        // every call.
        group.setHidden(forbidden);
        manager.saveMetadataAsync();
        
        String sessionId = AccountUtil.getSessionUid();
        boolean isCurrent = TextUtils.equals(gid, sessionId);
        // Only the group in the current session is marked expired and shown as no-authority.
        if (forbidden && isCurrent) {
            Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
            AccountUtil.markGroupExpired(context, gid);
            if (YYWCloudOfficeApplication.getInstance().isForeground()) {
                AccountUtil.showNoAuthorityOnMain(context, gid);
            } else {
                pendingForbid = true;
            }
        }

        GroupForbidEvent event = new GroupForbidEvent();
        // Each event keeps its own copy of the gid.
        event.eventGid = GroupForbidEvent.gid;
        event.forbidden = forbidden;
        event.group = group;
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

}
