package com.melverel.cloudoffice.event;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.request.GroupIdRequest;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.UI.user.contact.activity.GroupNoAuthorityActivity;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactSetLoader;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import org.json.JSONObject;

public class GroupForbidHandler {

    private String gid;
    private boolean forbidden = false;
    private boolean current = false;

    private GroupForbidHandler(String gid, boolean forbidden) {
        this.gid = gid;
        this.forbidden = forbidden;
    }

    public String getGid() {
        return gid;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public boolean isCurrent() {
        return current;
    }

    private static GroupForbidHandler parseForbidJson(JSONObject json) {
        String gid = json.optString("gid");
        boolean forbidden = json.optInt("is_forbid") == 1;
        return new GroupForbidHandler(gid, forbidden);
    }

    /**
     * The method is synchronized, so concurrent forbid messages do not switch groups at the same
     * time.
     */
    private synchronized static void handleForbid(GroupForbidHandler h) {
        AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (manager == null) {
            return;
        }

        String sessionId = AccountUtil.getSessionUid();
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        ContactSetLoader contactSetLoader = new ContactSetLoader(context);
        contactSetLoader.getView();

        // current is set here, so it is valid only after handleForbid has run.
        h.current = TextUtils.equals(h.gid, sessionId);
        if (h.forbidden && h.current) {
            // switch to the first usable group
            for (AccountGroup ag : manager.getGroups()) {
                // Only pinned, non-archived groups other than the forbidden one qualify. If none qualify, no switch happens.
                if (ag == null || !ag.isPinned() || ag.isArchived() || TextUtils.equals(ag.getName(), h.gid)) {
                    continue;
                }
                ag.setCurrent(true);
                manager.setCurrentGid(ag.getName());
                ThemeHelper.saveAccountInfo(ag);
                new GroupIdRequest(context).toTestDomain(ag.getName());
                AppManager.getInstance().finishAllExcept(MainActivity.class, GroupNoAuthorityActivity.class, JoinGroupActivity.class);
                de.greenrobot.event.EventBus.getDefault().post(new AccountEvent("handleGroupChangeWhenForbid", ag));
                // Switches to the first qualifying group only.
                break;
            }
        }
    }

    public static void onForbidJson(JSONObject json) {
        GroupForbidHandler h = parseForbidJson(json);
        // The handler runs before posting, so subscribers see current already filled in.
        handleForbid(h);
        EventBusUtil.post(h);
    }

    /**
     * Simulates a forbid message for the gid. JSON errors are swallowed, and nothing is sent if
     * the put calls fail.
     */
    public static void forbidGroup(String gid) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", gid);
            json.put("is_forbid", 1);
            onForbidJson(json);
        } catch (Exception e) {
        }
    }

}
