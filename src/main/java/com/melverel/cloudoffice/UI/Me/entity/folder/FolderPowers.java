/*
 * Builds a folder's two power lists from a server reply. Each user and contact group under
 * "managers" or "relevancers" becomes a FolderPower in that side's list, and is also marked in
 * that side's ContactSelection. The constructor reads both sides through readPowers and then sorts
 * the lists, so contacts come before groups and each part runs by name without regard to case. The
 * selections keep the order of the reply.
 */
package com.melverel.cloudoffice.UI.Me.entity.folder;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The powers of one folder: its managers and its relevancers (members and contact groups), each
 * also held as a contact selection so that the contact chooser opens with the current members.
 */
public class FolderPowers {

    /**
     * The getters hand out these same lists, so a caller's changes show up here too; readPowers
     * fills them with contact and group entries.
     */
    private final List<FolderPower> managers = new ArrayList<>();
    private final List<FolderPower> relevancers = new ArrayList<>();
    private final ContactSelection managersSelection = new ContactSelection();
    private final ContactSelection relevancersSelection = new ContactSelection();

    public FolderPowers() {
    }

    /**
     * Reads the "data" object of the reply: "managers" and "relevancers", each with "users"
     * (user_id, user_name, face_l) and "groups" (cate_id, cate_name).
     */
    public FolderPowers(String gid, String json) throws Exception {
        // A reply without "data" leaves all four collections empty, while malformed JSON throws
        // from this line.
        JSONObject data = new JSONObject(json).optJSONObject("data");
        if (data != null) {
            readPowers(gid, data.optJSONObject("managers"), true, managers, managersSelection);
            readPowers(gid, data.optJSONObject("relevancers"), false, relevancers, relevancersSelection);
        }
        // Sorts by FolderPower's natural order: for example, contacts "bob" and "Al" and group
        // "Admins" end up as "Al", "bob", "Admins".
        Collections.sort(managers);
        Collections.sort(relevancers);
    }

    private static void readPowers(String gid, JSONObject object, boolean manager, List<FolderPower> list, ContactSelection selection) throws org.json.JSONException {
        if (object == null) {
            return;
        }
        JSONArray users = object.optJSONArray("users");
        // The null check in the loop condition makes a missing "users" or "groups" array mean no
        // entries; an element that is not an object makes getJSONObject throw.
        for (int i = 0; users != null && i < users.length(); i++) {
            CloudContact contact = new CloudContact(users.getJSONObject(i));
            contact.setGid(gid);
            list.add(new FolderPower(contact, manager));
            selection.selectContact(gid, contact.getUserId(), contact.getUserName(), contact.getFaceUrl());
        }
        JSONArray groups = object.optJSONArray("groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject item = groups.getJSONObject(i);
            CloudGroup group = new CloudGroup();
            group.setGid(gid);
            // A missing key gives an empty string from optString, so a group without cate_id is
            // still added and selected.
            group.setCateId(item.optString("cate_id"));
            group.setCateName(item.optString("cate_name"));
            list.add(new FolderPower(group, manager));
            selection.selectGroup(gid, group.getCateId(), group.getCateName());
        }
    }

    public List<FolderPower> getManagers() {
        return managers;
    }

    public List<FolderPower> getRelevancers() {
        return relevancers;
    }

    public ContactSelection getManagersSelection() {
        return managersSelection;
    }

    public ContactSelection getRelevancersSelection() {
        return relevancersSelection;
    }
}
