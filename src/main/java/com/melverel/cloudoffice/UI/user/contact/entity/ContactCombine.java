package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A saved combination of contacts and groups offered as a single choice. getChoiceType always reports kind
 * 4 for it.
 */
public class ContactCombine implements IChoice {
    public String combineId;
    public String combineName;

    private List contacts = new ArrayList();

    private List groups = new ArrayList();

    public ContactCombine() {
    }

    /**
     * Recreates the list if it is null, so callers can always add to the result.
     */
    public List getContacts() {
        if (contacts == null)
            contacts = new ArrayList();
        return contacts;
    }

    public List getGroups() {
        if (groups == null)
            groups = new ArrayList();
        return groups;
    }

    /**
     * uids and user_names are parallel arrays matched by index. A missing or shorter name array
     * leaves those names unset. Empty ids are skipped, so the result can be shorter than uids.
     * Every entry gets the given viewId as its gid.
     */
    public static ContactCombine fromJson(JSONObject json, String viewId) {
        ContactCombine combine = new ContactCombine();
        combine.combineId = json.optString("combine_id");
        combine.combineName = json.optString("combine_name");
        JSONArray uids = json.optJSONArray("uids");

        // 联系人
        if (uids != null) {
            JSONArray users = json.optJSONArray("user_names");

            for (int i = 0; i < uids.length(); i++) {
                String userId = uids.optString(i);

                if (!TextUtils.isEmpty(userId)) {
                    CloudContact contact = new CloudContact();
                    contact.setUserId(userId);

                    if (users != null && users.length() > i) {
                        contact.setUserName(users.optString(i));
                    }

                    contact.setGid(viewId);
                    combine.getContacts().add(contact);
                }
            }
        }

        // 群组
        JSONArray cateIds = json.optJSONArray("cates");
        // Groups are paired the same way: cates with cate_names by index.
        if (cateIds != null) {
            JSONArray cateNames = json.optJSONArray("cate_names");

            for (int i = 0; i < cateIds.length(); i++) {
                String cateId = cateIds.optString(i);

                if (!TextUtils.isEmpty(cateId)) {
                    CloudGroup group = new CloudGroup();
                    group.setCateId(cateId);

                    if (cateNames != null && cateNames.length() > i) {
                        group.setCateName(cateNames.optString(i));
                    }

                    group.setGid(viewId);
                    combine.getGroups().add(group);
                }
            }
        }

        return combine;
    }

    @Override
    public String getName() {
        // This returns the id, not the name. The readable text comes from getDisplayValue.
        return combineId;
    }

    @Override
    public int getChoiceType() {
        return 4;
    }

    @Override
    public String getDisplayValue() {
        return combineName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in ContactCombine(Parcel).
        dest.writeString(this.combineId);
        dest.writeString(this.combineName);
        dest.writeList(this.contacts);
        dest.writeList(this.groups);
    }

    public static final Parcelable.Creator<ContactCombine> CREATOR = new Parcelable.Creator<ContactCombine>() {
        public ContactCombine createFromParcel(Parcel source) {
            return new ContactCombine(source);
        }

        public ContactCombine[] newArray(int size) {
            return new ContactCombine[size];
        }
    };

    protected ContactCombine(Parcel in) {
        this.combineId = in.readString();
        this.combineName = in.readString();

        // readList appends into the lists made by the field initializers, which run before this
        // constructor body.
        in.readList(this.contacts, ContactCombine.class.getClassLoader());
        in.readList(this.groups, ContactCombine.class.getClassLoader());
    }
}
