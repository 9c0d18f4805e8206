package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupListResult extends BaseResponse {

    private List<ContactGroup> groups;

    public List<ContactGroup> getItems() {
        if (groups == null)
            groups = new ArrayList<>();
        return groups;
    }

    /**
     * Never throws; any parse failure is printed and a result with default state is returned.
     * Groups are read only when state equals 1.
     */
    public static GroupListResult parseGroups(String gid, boolean cross, String json) {
        GroupListResult result = new GroupListResult();
        try {
            JSONObject obj = new JSONObject(json);
            result.setState(obj.optInt("state") == 1);
            result.setErrorMessage(obj.optString("message"));
            result.setErrorCode(obj.optInt("code"));
            if (result.isState()) {
                JSONObject dataJson = obj.optJSONObject("data");
                if (dataJson != null) {
                    JSONArray ids = dataJson.optJSONArray("id_list");
                    if (ids != null) {
                        // id_list holds tids; each stored Tgroup is looked up by its tid
                        for (int i = 0; i < ids.length(); ++i) {
                            // Ids with no stored Tgroup are skipped.
                            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(ids.getString(i));
                            if (tgroup != null)
                                Logger.debug("ChatGroupWrapper gid=" + tgroup.getGid() + "  tid=" + tgroup.getTid() + " name=" + tgroup.getName()+" cross="+tgroup.isCross);
                            // With cross set, every known group is kept; otherwise only groups
                            // whose gid equals the given gid. The Tgroup's gid must not be null
                            // here.
                            if (tgroup != null && (cross || tgroup.getGid().equals(gid)))
                                result.getItems().add(new ContactGroup(null, tgroup));
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
