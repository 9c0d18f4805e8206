package com.melverel.cloudoffice.UI.clock_in.model2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Member list reply built from the array form of data; the object form is ignored.
 */
public class ClockMemberList extends ClockApiResponse {
    private List<ClockMemberItem> members;

    /**
     * Never returns null: an empty list is created on first access if parsing added nothing.
     */
    public List<ClockMemberItem> getMembers() {
        MethodBeat.i(84193);
        if (members == null) {
            members = new ArrayList<>();
        }
        List<ClockMemberItem> r = members;
        MethodBeat.o(84193);
        return r;
    }

    public void setMembers(List<ClockMemberItem> members) {
        this.members = members;
    }

    @Override
    protected void parseJson(JSONObject data) {
    }

    @Override
    protected void parseArray(JSONArray jsonArray) {
        MethodBeat.i(84194);
        super.parseArray(jsonArray);
        // An empty array leaves any earlier members list in place instead of clearing it.
        if (jsonArray != null && jsonArray.length() > 0) {
            List<ClockMemberItem> result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                // Non-object elements are skipped, so the result may be shorter than the array.
                if (json == null) {
                    continue;
                }
                ClockMemberItem item = new ClockMemberItem();
                item.setUid(json.optString("uid"));
                item.setShiftId(json.optString("shift_id"));
                item.setShiftName(json.optString("shift_name"));
                item.setResult(json.optString("result"));

                // Contact lookup runs for each member during parsing; when it returns null,
                // avatar, name and category stay null.
                CloudContact c = CloudContactHelper.getInstance().findOrFetchContact(AccountUtil.getSessionUid(), json.optString("uid"));
                if (c != null) {
                    item.setAvatar(c.getAvatar());
                    item.setUserName(c.getUserName());
                    item.setCateName(c.getCateName());
                }
                result.add(item);
            }
            this.setMembers(result);
        }
        MethodBeat.o(84194);
    }

    public static class ClockMemberItem {
        private String uid;
        private String shiftId;
        private String shiftName;
        private String result;

        private String avatar;
        private String userName;
        private String cateName;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setShiftId(String shiftId) {
            this.shiftId = shiftId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUid() {
            return uid;
        }

        public String getShiftId() {
            return shiftId;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
    }
}
