/*
 * Parses a group's member list and each member's permission strings from a JSON response. It keeps
 * three views of the same members: their ids in memberIds, one MemberPower per id in powerList,
 * and the contacts that were found in contacts. parseJson is the JsonResponse hook that fills
 * these, and both constructors start them empty.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成员列表及各成员的权限
 */
public class MemberListModel extends JsonResponse {
    private final String groupId;
    private List<MemberPower> powerList;
    private ContactSelection contacts;
    private List<String> memberIds;

    public MemberListModel(String groupId) {
        MethodBeat.i(74562);
        this.powerList = new ArrayList<>();
        this.contacts = new ContactSelection();
        this.memberIds = new ArrayList<>();
        this.groupId = groupId;
        MethodBeat.o(74562);
    }

    public MemberListModel(String groupId, boolean state, int errorCode, String message) {
        super(state, errorCode, message);
        MethodBeat.i(74563);
        this.powerList = new ArrayList<>();
        this.contacts = new ContactSelection();
        this.memberIds = new ArrayList<>();
        this.groupId = groupId;
        MethodBeat.o(74563);
    }

    /**
     * Both list and powers must be present, and if either is missing nothing is added. Every id
     * gets a MemberPower even when no contact is found or it has no powers entry, so memberIds and
     * powerList stay the same length and index-aligned, while contacts holds only found contacts.
     * For example, list [u1,u2] with powers {u1:[a,b]} gives two ids and two MemberPowers with
     * [a,b] and []. The lists are never cleared, so a second parse appends.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(74564);
        JSONArray array = json.optJSONArray("list");
        if (array == null) {
            MethodBeat.o(74564);
            return;
        }
        JSONObject powerJson = json.optJSONObject("powers");
        if (powerJson == null) {
            MethodBeat.o(74564);
            return;
        }
        String userId;
        for (int i = 0; i < array.length(); i++) {
            userId = array.optString(i);
            memberIds.add(userId);
            // The contact lookup runs once per member while parsing, and a repeated id is added
            // again to every list.
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, userId);
            MemberPower power = new MemberPower();
            if (contact != null) {
                power.setCloudContact(contact);
                contacts.addChoice(contact);
            }
            JSONArray jsonObject = powerJson.optJSONArray(userId);
            for (int j = 0; jsonObject != null && j < jsonObject.length(); j++) {
                power.getPowers().add(jsonObject.getString(j));
            }
            powerList.add(power);
        }
        MethodBeat.o(74564);
    }

    public List<MemberPower> getPowerList() {
        return powerList;
    }

    public ContactSelection getContacts() {
        return contacts;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }
}
