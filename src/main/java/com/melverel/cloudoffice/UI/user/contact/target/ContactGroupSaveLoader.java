/*
 * Submits a batch of phone contacts to an organisation's invite endpoint and returns an
 * InviteGroup. The constructor turns the contacts into two comma-joined parameters. onSuccess
 * parses the JSON reply into state, error fields, a label and the member list. onFailureResult
 * builds a failed InviteGroup from the status code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.InvitableContact;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一批手机联系人提交到组织（邀请），返回仍可邀请的联系人
 */
public class ContactGroupSaveLoader extends BaseContactLoader<InviteGroup> {

    public ContactGroupSaveLoader(Context context, String gid, ContactList2 contactList) {
        super(context, gid);
        List<String> mobiles = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (contactList != null && contactList.getList() != null) {
            // A null contact is skipped in both lists, so the nth name still pairs with the nth
            // mobile.
            for (InvitableContact contact : contactList.getList()) {
                if (contact == null) {
                    continue;
                }
                mobiles.add(contact.getMobile());
                names.add(contact.getName());
            }
        }
        params.put("mobiles", TextUtils.join(",", mobiles));
        params.put("names", TextUtils.join(",", names));
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("提交联系人success, statusCode:" + code + ", " + message);
        InviteGroup group = new InviteGroup();
        try {
            JSONObject root = new JSONObject(message);
            // Success is accepted as boolean true or the number 1. Example: {"state":1} gives
            // false from optBoolean but 1 from optInt, so the state is true.
            group.setState(root.optBoolean("state") || root.optInt("state") == 1);
            group.setErrorCode(root.optInt("code"));
            group.setErrorMessage(root.optString("message"));
            // data is optional. Without it the group keeps only the state and error fields.
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                group.label = data.optString("label");
                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        // Each list entry is appended in order to the group's members.
                        group.members.add(InvitableContact.fromJson(list.optJSONObject(i)));
                    }
                }
            }
        } catch (JSONException e) {
            // A body that is not valid JSON becomes a failed result carrying the parser's message
            // instead of an exception. Fields set before the error remain.
            group.setState(false);
            group.setErrorMessage(e.getMessage());
        }
        return group;
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("提交联系人fail, statusCode:" + code + ", " + message);
        // A failed InviteGroup is built by hand, so the caller gets the same type as on success.
        InviteGroup group = new InviteGroup();
        group.setState(false);
        group.setErrorCode(code);
        group.setErrorMessage(message);
        return group;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/mobiles";
    }
}
