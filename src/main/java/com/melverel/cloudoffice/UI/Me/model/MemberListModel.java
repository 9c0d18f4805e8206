package com.melverel.cloudoffice.UI.Me.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockApiResponse;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberListModel extends ClockApiResponse {

    private List<AccountManager2.AccountGroup> members;

    public List<AccountManager2.AccountGroup> getMembers() {
        return members;
    }

    /**
     * Builds the group list with the current group at the front, then saves it on the current user
     * and in settings.
     */
    @Override
    protected void parseJson(JSONObject object) {
        MethodBeat.i(74882);
        if (object != null && object.length() > 0) {
            JSONArray contents = object.optJSONArray("list");
            if (contents != null) {
                members = new ArrayList<>();
                AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                // A null current gid switches off both checks below, so each group keeps the flag
                // sent by the server.
                String currentGid = currentUser.resolveCurrentGid();
                int size = contents.length();
                for (int i = 0; i < size; i++) {
                    JSONObject info = contents.optJSONObject(i);
                    if (info != null) {
                        AccountManager2.AccountGroup accountGroup = new AccountManager2.AccountGroup(info);
                        // The server's current flag is dropped when the group name differs from
                        // the user's current gid.
                        if (accountGroup.isCurrent()
                                && accountGroup.getName() != null
                                && currentGid != null
                                && !currentGid.equals(accountGroup.getName())) {
                            accountGroup.setCurrent(false);
                        }

                        // A null group name never matches the current gid, as in the check above.
                        if (currentGid != null && currentGid.equals(accountGroup.getName())) {
                            accountGroup.setCurrent(true);
                        }
                        // The current group is kept at the head of the list
                        if (accountGroup.isCurrent()) {
                            // Inserting at index 0 means that if several groups are current, the
                            // last one read ends up first.
                            members.add(0, accountGroup);
                        } else {
                            members.add(accountGroup);
                        }
                    }
                }
                // Groups are stored only when "list" is an array; an empty or absent object leaves
                // saved groups unchanged.
                currentUser.setGroups(members);
                SettingManager.getInstance().getOrgSettings().save(object.toString());
            }
        }

        MethodBeat.o(74882);
    }
}
