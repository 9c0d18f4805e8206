package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicAllowModel {

    private List<DynamicAllowGroupModel> groups;
    private List<DynamicAllowUserModel> users;
    private int maxCount;
    public StringBuilder groupText;
    public StringBuilder userText;

    private StringBuffer summary;

    public DynamicAllowModel() {
        MethodBeat.i(52855);
        groupText = new StringBuilder();
        userText = new StringBuilder();
        summary = new StringBuffer();
        maxCount = 0;
        MethodBeat.o(52855);
    }

    /**
     * Null or empty arrays give empty lists, so groups and users are never null after this call.
     * Users are parsed before groups, so the summary lists the user count first, e.g. 2 users and
     * 3 groups give "2" + aq7 + "," + "3" + aq6.
     */
    public static DynamicAllowModel parseAllow(JSONArray groupArray, JSONArray userArray) {
        MethodBeat.i(52856);
        DynamicAllowModel model = new DynamicAllowModel();
        List<DynamicAllowGroupModel> groups = new ArrayList<>();
        List<DynamicAllowUserModel> users = new ArrayList<>();

        StringBuffer summary = new StringBuffer();
        StringBuilder groupText = new StringBuilder();
        StringBuilder userText = new StringBuilder();

        if (userArray != null && userArray.length() > 0) {
            for (int i = 0; i < userArray.length(); i++) {
                JSONObject userJson = userArray.optJSONObject(i);
                DynamicAllowUserModel userModel = new DynamicAllowUserModel(userJson);
                users.add(userModel);
                // userText and groupText keep a trailing comma, e.g. "12,34,"; getUserIds and
                // getGroupIds return the same ids without it.
                userText.append(userModel.getUserId()).append(",");
            }
            summary.append(users.size()).append(YYWCloudOfficeApplication.getInstance().getString(R.string.aq7));
        }
        if (groupArray != null && groupArray.length() > 0) {
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject groupJson = groupArray.optJSONObject(i);
                DynamicAllowGroupModel groupModel = new DynamicAllowGroupModel(groupJson);
                groups.add(groupModel);
                groupText.append(groupModel.getCateId()).append(",");
            }
            // The separator is added only when both parts are present, so a lone group count has
            // no leading comma.
            if (users.size() > 0) {
                summary.append(",");
            }
            summary.append(groups.size()).append(YYWCloudOfficeApplication.getInstance().getString(R.string.aq6));
        }
        model.setSummary(summary);

        model.setGroups(groups);
        model.setUsers(users);
        model.groupText = groupText;
        model.userText = userText;
        MethodBeat.o(52856);
        return model;
    }

    /**
     * 构建List item
     */
    public List<CRMDynamicItem> buildItems() {
        MethodBeat.i(52857);
        List<CRMDynamicItem> items = new ArrayList<>();
        // Requires groups and users to be non-null, as parseAllow leaves them. The no-argument
        // constructor leaves both lists null.
        if (groups.size() > 0) {
            // Each section starts with a type-0 title row, followed by type-1 rows for its
            // entries. Groups come before users.
            CRMDynamicItem groupTitle = new CRMDynamicItem(0, YYWCloudOfficeApplication.getInstance().getString(R.string.at1), "", "", null, false);
            items.add(groupTitle);
            for (int i = 0; i < groups.size(); i++) {
                DynamicAllowGroupModel groupModel = groups.get(i);
                CRMDynamicItem item = new CRMDynamicItem(1, groupModel.getName(), String.valueOf(groupModel.getCateId()), "", groupModel.getSpannableName(), false);
                // Group rows always start checked. User rows are not set checked here and carry
                // their deleted flag instead.
                item.setChecked(true);
                items.add(item);
            }
        }
        if (users.size() > 0) {
            CRMDynamicItem userTitle = new CRMDynamicItem(0, YYWCloudOfficeApplication.getInstance().getString(R.string.ase), "", "", null, false);
            items.add(userTitle);
            for (int i = 0; i < users.size(); i++) {
                DynamicAllowUserModel userModel = users.get(i);
                CRMDynamicItem item = new CRMDynamicItem(1, userModel.getUserName(), userModel.getUserId(), userModel.getUserFace(), userModel.getSpannableName(), userModel.isDeleted());
                items.add(item);
            }
        }

        MethodBeat.o(52857);
        return items;
    }

    public StringBuffer getSummary() {
        return summary;
    }

    public void setSummary(StringBuffer summary) {
        this.summary = summary;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public List<DynamicAllowGroupModel> getGroups() {
        return groups;
    }

    public void setGroups(List<DynamicAllowGroupModel> groups) {
        this.groups = groups;
    }

    public List<DynamicAllowUserModel> getUsers() {
        return users;
    }

    public void setUsers(List<DynamicAllowUserModel> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        MethodBeat.i(52858);
        String string = "DynamicAllowModel{" +
                "allowGroupModels=" + groups +
                ", allowUserModels=" + users +
                ", maxCount=" + maxCount +
                '}';
        MethodBeat.o(52858);
        return string;
    }

    /**
     * A null list gives "". Otherwise the ids are joined with commas and the last comma is
     * dropped, e.g. 5 and 7 give "5,7", and an empty list gives "".
     */
    public String getGroupIds() {
        MethodBeat.i(52859);
        if (groups == null) {
            MethodBeat.o(52859);
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (DynamicAllowGroupModel model : groups) {
            builder.append(model.getCateId()).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String string = builder.toString();
        MethodBeat.o(52859);
        return string;
    }

    public String getUserIds() {
        MethodBeat.i(52860);
        if (users == null) {
            MethodBeat.o(52860);
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (DynamicAllowUserModel model : users) {
            builder.append(model.getUserId()).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String string = builder.toString();
        MethodBeat.o(52860);
        return string;
    }
}
