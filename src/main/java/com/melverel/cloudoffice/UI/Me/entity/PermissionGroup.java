package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 权限组
 */
public class PermissionGroup {

    public String power;
    public String name;
    public String desc;
    public int contactCount;
    private List<CloudContact> contacts;
    private ContactSelection contactSet;
    private List<String> keys;
    private PowerList subItems;


    /**
     * The getters below create their collections on first use, so callers never get null.
     */
    public List<CloudContact> getContacts() {
        MethodBeat.i(76705);
        if (contacts == null)
            contacts = new ArrayList<CloudContact>();
        MethodBeat.o(76705);
        return contacts;
    }

    public ContactSelection getContactSet() {
        MethodBeat.i(76706);
        if (contactSet == null)
            contactSet = new ContactSelection();
        MethodBeat.o(76706);
        return contactSet;
    }

    public List<String> getKeys() {
        MethodBeat.i(76707);
        if (keys == null)
            keys = new ArrayList<String>();
        MethodBeat.o(76707);
        return keys;
    }


    public void setSubItems(PowerList subItems) {
        this.subItems = subItems;
    }

    public PowerList getSubItems() {

        return subItems;
    }

    /**
     * Reads one power group. Contacts are looked up one id at a time, which may fetch them, so
     * this can be slow for long lists.
     */
    public static PermissionGroup fromJson(JSONObject json, String userId, String gid) {
        MethodBeat.i(76708);
        PermissionGroup group = new PermissionGroup();
        group.power = json.optString("power");
        group.name = json.optString("name");
        group.desc = json.optString("desc");

        JSONArray items = json.optJSONArray("list");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                String id = items.optString(i);
                // Every id is kept, even ones whose contact cannot be found, so keys can be longer
                // than contacts.
                group.getKeys().add(id);

                CloudContact contact = CloudContactHelper.getInstance()
                        .findOrFetchContact(gid, id);
                if (contact != null) {
                    group.getContacts()
                            .add(contact);
                    group.getContactSet()
                            .select(contact);
                }
            }
        }

        //子权限
        JSONArray subItems = json.optJSONArray("subitem");
        if (subItems != null) {
            group.setSubItems(PowerList.fromJsonArray(subItems));
        }

        // 该用户总是显示在列表中第一位
        CloudContact contact = CloudContactHelper.getInstance()
                .findOrFetchContact(gid, userId);
        // The user is put at the front only when found and not already in the list. The user is
        // not added to the selection or to the keys.
        if (contact != null && !group.getContacts()
                .contains(contact)) {
            group.getContacts()
                    .add(0, contact);
        }
        // Counts the contacts resolved after the user was inserted, not the raw ids.
        group.contactCount = group.getContacts()
                .size();
        MethodBeat.o(76708);
        return group;
    }
}
