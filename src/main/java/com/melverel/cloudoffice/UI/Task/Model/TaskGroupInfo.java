package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集团信息
 *
 */
public class TaskGroupInfo implements Validatable, Serializable {
    /**
     * Parses a response envelope into this instance and returns it for chaining. "state" counts as
     * true when it is either the boolean true or the integer 1. Unparseable text does not throw:
     * state and code are reset and a localized fallback message is used.
     */
    public TaskGroupInfo parse(String resultDescribe) {
        MethodBeat.i(83340);
        try {
            JSONObject json = new JSONObject(resultDescribe);
            state = json.optBoolean("state") || json.optInt("state") == 1;
            code = json.optInt("code");
            message = json.optString("message");
            // "data" is tried as an object here and as an array below. Each opt call returns null
            // for the other type, so at most one branch runs.
            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson != null) {
                parseData(dataJson);
            }
            JSONArray dataArray = json.optJSONArray("data");
            if (dataArray != null) {
                parseArray(dataArray);
            }
        } catch (JSONException e) {
            state = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        MethodBeat.o(83340);
        return this;
    }

    /**
     * Reads bloc membership, the cross-bloc flag and the group list. A non-empty "group_list"
     * replaces groups with a new list on every call, while groupIds only ever grows.
     */
    protected void parseData(JSONObject dataJson) {
        MethodBeat.i(83341);
        if (dataJson != null) {
            inBloc = dataJson.optInt("in_bloc") == 1;
            // The key is read exactly as spelled here, so the server field name must match it
            // character for character.
            forbidCross = (dataJson.optInt("forbid_corss") == 1);
            JSONObject groupListJson = dataJson.optJSONObject("group_list");
            if (groupListJson != null) {
                groups = new ArrayList<>();
                // "group_list" is an object keyed by strings. Only its values are used, in the
                // JSONObject's key iteration order.
                Iterator<String> itor = groupListJson.keys();
                while (itor.hasNext()) {
                    JSONObject groupJson = groupListJson.optJSONObject(itor.next());
                    GroupMember member = new GroupMember();
                    member.setGid(groupJson.optString("gid"));
                    member.setName(groupJson.optString("gp_name"));
                    member.setBizId(groupJson.optString("b_id"));
                    member.setMaster(groupJson.optInt("is_master") == 1);
                    member.setEndTime(groupJson.optString("gp_end_time"));
                    member.setAvatar(groupJson.optString("avatar"));
                    // Records the gid so hasGroupId can answer with a set lookup instead of
                    // scanning groups.
                    addGroupId(member.getGid());
                    groups.add(member);
                }
            }
        }
        MethodBeat.o(83341);
    }

    /**
     * Hook for subclasses whose "data" is an array. It does nothing here.
     */
    protected void parseArray(JSONArray dataArray) {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    private boolean state;
    private int code;
    private String message;
    private boolean inBloc;

    private Set<String> groupIds;
    private List<GroupMember> groups;
    private boolean forbidCross;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GroupMember> getGroups() {
        return groups;
    }


    private void addGroupId(String gid) {
        MethodBeat.i(83337);
        if (groupIds == null) {
            groupIds = new HashSet<>();
        }
        groupIds.add(gid);
        MethodBeat.o(83337);
    }

    /**
     * Creating the set lazily means a lookup before any parse returns false instead of failing on
     * null.
     */
    public boolean hasGroupId(String gid) {
        MethodBeat.i(83338);
        if (groupIds == null) {
            groupIds = new HashSet<>();
        }
        boolean contains = groupIds.contains(gid);
        MethodBeat.o(83338);
        return contains;
    }

    /**
     * 判断集团日程可分享的条件：必须在集团内且集团设置允许被跨集团同步
     *
     * @return 是否可分享
     */
    public boolean isBlocShareable() {
        MethodBeat.i(83339);
        // Both conditions must hold: "in_bloc" was 1 and "forbid_corss" was not 1. A missing key
        // reads as 0 on either side.
        boolean shareable = inBloc && !isForbidCross();
        MethodBeat.o(83339);
        return shareable;
    }

    public boolean isForbidCross() {
        return forbidCross;
    }

    public static class GroupMember implements Serializable {
        private String gid;
        private String name;
        private String bizId;
        private boolean master;
        private String endTime;
        private String avatar;


        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setMaster(boolean master) {
            this.master = master;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Converts this member to an account group that is always marked private. bizId and master
         * are not carried over.
         */
        public AccountManager2.AccountGroup toEntity() {
            MethodBeat.i(83461);
            AccountManager2.AccountGroup accountGroup = new AccountManager2.AccountGroup.AccountGroupBuilder()
                .withGid(gid)
                .withName(name)
                .withAvatar(avatar)
                .withGpEndTime(endTime)
                .withPrivate(true).build();
            MethodBeat.o(83461);
            return accountGroup;
        }
    }
}
