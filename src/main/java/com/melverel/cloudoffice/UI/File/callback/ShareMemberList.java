package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.fragment.FileAllOtherShareListFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the current user's groups, marking which ones appear among the shared ids from the
 * response.
 */
public class ShareMemberList extends BaseFileResult {

    private ArrayList<String> sharedGroupIds = new ArrayList<>();
    private ArrayList<SortableEntry> members;

    public ShareMemberList() {
        MethodBeat.i(50381);
        MethodBeat.o(50381);
    }

    @Override // com.melverel.cloudoffice.UI.File.callback.BaseFileResult
    protected void parseObject(JSONObject jSONObject) {
        MethodBeat.i(50382);
        // Ids are read in server order, and that position later becomes each shared group's sort
        // rank.
        JSONArray optJSONArray = jSONObject.optJSONArray("gid");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                this.sharedGroupIds.add(optJSONArray.optString(i));
            }
        }
        MethodBeat.o(50382);
    }

    public ArrayList<SortableEntry> getShareMembers() {
        return this.members;
    }

    /**
     * Call after parseObject; before that, sharedGroupIds is empty and every other group sorts as
     * unshared. The given name is the group to pin first, and it must not be null.
     */
    public void loadMembers(String str) {
        MethodBeat.i(50383);
        this.members = new ArrayList<>();
        List<AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            AccountGroup accountGroup = groups.get(i);
            if (!str.equals(accountGroup.getName())) {
                // Shared status and rank both match the group's name against the ids from "gid",
                // not any separate id field.
                SortableEntry sortableEntry = new SortableEntry(accountGroup, this.sharedGroupIds.contains(accountGroup.getName()));
                int indexOf = this.sharedGroupIds.indexOf(accountGroup.getName());
                // groups that are not shared sort after all shared ones
                if (indexOf == -1) {
                    indexOf = size;
                }
                sortableEntry.setSortOrder(indexOf);
                this.members.add(sortableEntry);
            } else {
                // The named group is never marked shared. It gets rank -1 to sort ahead of
                // everything only when not all groups are shown; otherwise it keeps the entry's
                // default order.
                SortableEntry sortableEntry2 = new SortableEntry(accountGroup, false);
                if (!FileAllOtherShareListFragment.showAllGroups) {
                    sortableEntry2.setSortOrder(-1);
                }
                this.members.add(0, sortableEntry2);
            }
        }
        // The sort decides the final order, so inserting at index 0 above matters only if the sort
        // keeps equal ranks in place.
        Collections.sort(this.members);
        MethodBeat.o(50383);
    }
}
