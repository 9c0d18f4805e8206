package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AvatarUtils;

import org.json.JSONObject;

public class SupportUser {
    private String uid;
    private String userName;
    private String userFace;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    /**
     * 通过联系人id获取点赞人信息
     */
    public static SupportUser fromContactId(String contactId) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(contactId,
                currentUser.getAccountName());
        SupportUser model = new SupportUser();
        if (contact != null) {
            // uid, and the name and face fallbacks, come from the current account rather than from
            // the contact.
            model.setUid(currentUser.getAccountName());
            model.setUserName(contact.getUserName() == null ? currentUser.getSecondaryDomain() : contact.getUserName());
            model.setUserFace(contact.getFullFaceUrl() == null ? currentUser.getPrimaryDomain() : contact.getFullFaceUrl());
        }
        return model;
    }

    /**
     * 获取点赞人员
     */
    public static SupportUser fromJson(JSONObject object, String gid) {
        SupportUser model = new SupportUser();
        model.setUid(object.optString("uid"));
        String userName = object.optString("user_name");
        String userFace = AvatarUtils.getFaceUrl(
                object.optString("user_face"));
        model.setUserName(userName);
        model.setUserFace(userFace);
        return model;
    }
}
