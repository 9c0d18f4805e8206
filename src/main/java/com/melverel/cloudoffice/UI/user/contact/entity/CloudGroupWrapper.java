package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组列表;
 */
public class CloudGroupWrapper extends ContactBaseModel {

    private List groups;

    private String userKey;

    private String userId;

    public CloudGroupWrapper() {
        super();
        userKey = YYWCloudOfficeApplication.getInstance().getAccount().getUserKey();
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserId();
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List getGroups() {
        if (groups == null) {
            groups = new ArrayList();
        }
        return groups;
    }

    /**
     * 找到组;
     */
    public CloudGroup findGroup(String theGroupId) {
        for (Object groupObj : getGroups()) {
            CloudGroup group = (CloudGroup) groupObj;
            if (group != null && group.getCateId() != null) {
                if (group.getCateId().equals(theGroupId)) {
                    return group;
                }
            }
        }
        return null;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 从json数据中解析出Group列表;
     */
    public static CloudGroupWrapper fromJson(String jsonStr) {
        CloudGroupWrapper wrapper = new CloudGroupWrapper();

        try {
            JSONObject json = new JSONObject(jsonStr);
            wrapper.parseFrom(json);
            if (json.has("data")) {
                JSONArray array = json.optJSONArray("data");
                CloudGroup rootGroup = new CloudGroup();
                // Top-level groups point to this root id, and flattenGroups uses it to find them.
                rootGroup.setCateId("0");
                CloudGroup.loadChildrenFromJson(array, rootGroup);
                flattenGroups(wrapper,rootGroup);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * Depth-first order: each parent is added before its subtree. For root, then A, then A1, then
     * B, the list is A, A1, B.
     */
    private static void flattenGroups(CloudGroupWrapper wrapper,CloudGroup rootGroup) {
        List<CloudGroup> subGroups = rootGroup.getSubGroups();
        if (subGroups != null) {
            for (CloudGroup subGroup : subGroups) {
                // Top-level groups lose their link to the made-up root. Those with group type 1
                // also get parent id "-1", so they are no longer seen as children of "0".
                if ("0".equals(subGroup.getParentId())){
                    subGroup.setParent((CloudGroup)null);
                    if(subGroup.getGrade() == 1) {
                        subGroup.setParentId("-1");
                    }
                }

                wrapper.getGroups().add(subGroup);
                flattenGroups(wrapper, subGroup);
            }
        }

    }

}
