package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the group choices from a "data" array, keeping only entries whose gid matches one of the
 * current user's groups.
 */
public class GroupSelection extends ListResponse<GroupSelection> implements Parcelable {
    private String gid;
    private String qid;
    private AccountManager2.AccountGroup group;


    public GroupSelection(){}
    @Override
    protected void parseArray(JSONArray array) {
        MethodBeat.i(87709);
        List<AccountManager2.AccountGroup> accountGroups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        for (int i = 0; i < array.length(); i++) {
            JSONObject group = array.optJSONObject(i);
            // optString gives an empty string for a missing key, so the lookup still runs. A null
            // element in the array throws.
            String gid = group.optString("gid");
            String qid = group.optString("qid");
            for (AccountManager2.AccountGroup accountGroup : accountGroups) {
                // Sends a report event for every group compared, not only the one that matches.
                CalendarUtils.reportEvent("",
                        " group " + accountGroup.getAvatar() + " gid " + accountGroup.getName() + "  model " + gid);
                // The gid is compared against the group's name value; the first match wins and
                // ends the inner loop.
                if (accountGroup.getName().equals(gid)) {
                    GroupSelection groupSelection = new GroupSelection();
                    groupSelection.setGid(gid);
                    groupSelection.setQid(qid);
                    groupSelection.setGroup(accountGroup);
                    items.add(groupSelection);
                    break;
                }
            }
        }
        MethodBeat.o(87709);
    }

    /**
     * Reads gid, qid, then the group, in the order writeToParcel writes them. The list fields
     * inherited from ListResponse are not sent.
     */
    protected GroupSelection(Parcel in) {
        MethodBeat.i(87708);
        gid = in.readString();
        qid = in.readString();
        group = in.readParcelable(AccountManager2.AccountGroup.class.getClassLoader());
        MethodBeat.o(87708);
    }



    public static final Creator<GroupSelection> CREATOR = new Creator<GroupSelection>() {
        @Override
        public GroupSelection createFromParcel(Parcel in) {
            return new GroupSelection(in);
        }

        @Override
        public GroupSelection[] newArray(int size) {
            return new GroupSelection[size];
        }
    };

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public AccountManager2.AccountGroup getGroup() {
        return group;
    }

    public void setGroup(AccountManager2.AccountGroup group) {
        this.group = group;
    }

    @Override
    public boolean isValid() {
        MethodBeat.i(87710);
        // Valid is the opposite of the state flag, so a response with state true counts as not
        // valid here.
        boolean result = !isState();
        MethodBeat.o(87710);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87711);
        dest.writeString(gid);
        dest.writeString(qid);
        dest.writeParcelable(group, flags);
        MethodBeat.o(87711);
    }
}
