package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CombineGroup implements ContactItem {
    public String gid;// 组id
    public String combineId;// 分组id
    public String combineName;// 分组名称
    private String allCharacter;
    private String headerCharacter;
    private String firstCharacter;

    private List<CloudContact> contacts;
    private List<CloudGroup> groups;

    private boolean isAllGroup;

    public void setContacts(List<CloudContact> contacts) {
        this.contacts = contacts;
    }

    public void setGroups(List<CloudGroup> groups) {
        this.groups = groups;
    }

    public List<CloudContact> getContacts() {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        return contacts;
    }

    public List<CloudGroup> getGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    /**
     * A null pattern is built from text as a quoted, case-insensitive substring match. Given "ab",
     * it matches any name containing "ab" or "AB".
     */
    public boolean matches(Pattern pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (pattern == null) {
            pattern = Pattern.compile(".*" + Pattern.quote(text) + ".*", Pattern.CASE_INSENSITIVE);
        }
        return !TextUtils.isEmpty(text) && (matchesName(pattern)
                || matchesPinyin(pattern) || matchesHeader(pattern));

    }

    private boolean matchesName(Pattern pattern) {
        return !TextUtils.isEmpty(combineName)
                && pattern.matcher(combineName).find();
    }

    private boolean matchesPinyin(Pattern pattern) {
        return !TextUtils.isEmpty(allCharacter)
                && pattern.matcher(allCharacter).find();
    }

    private boolean matchesHeader(Pattern pattern) {
        return !TextUtils.isEmpty(headerCharacter)
                && pattern.matcher(headerCharacter).find();
    }

    public static CombineGroup fromJson(JSONObject json, String gid) {
        CombineGroup combineGroup = new CombineGroup();

        combineGroup.gid = gid;
        combineGroup.combineId = json.optString("combine_id");
        combineGroup.combineName = json.optString("combine_name");

        // allCharacter holds the full pinyin and headerCharacter holds the plain pinyin, so search
        // matches either form as well as the raw name.
        combineGroup.allCharacter = PinyinUtil.toPinyinSafe(combineGroup.combineName);
        combineGroup.firstCharacter = PinyinUtil.getFirstLetter(combineGroup.combineName);
        combineGroup.headerCharacter = PinyinUtil.toPinyinPlain(combineGroup.combineName);

        // 获取当前用户 uid
        String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();

        // 解析出联系人
        JSONArray users = json.optJSONArray("uids");
        if (users != null) {
            JSONArray userNames = json.optJSONArray("user_names");
            for (int i = 0; i < users.length(); i++) {
                String uid = users.optString(i);
                if (!TextUtils.isEmpty(uid)) {
                    CloudContact contact = new CloudContact();
                    // A cached contact is copied so the shared cache entry is not changed when
                    // this group's list is edited.
                    CloudContact dbContact = ContactCacheBusiness.getInstance().findContact(currentUid, gid, uid);

                    // 如果已经缓存该联系人信息，则使用缓存的数据，否则使用接口提供的名字
                    if (dbContact != null) {
                        contact = dbContact.copy();
                    } else {
                        contact.setUserId(uid);
                        // user_names is read by position in parallel with uids. A shorter array
                        // leaves the later contacts without a name.
                        if (userNames != null && userNames.length() > i) {
                            contact.setUserName(userNames.optString(i));
                            contact.setFirstCharacter(PinyinUtil.getFirstLetter(PinyinUtil.toPinyin(userNames.optString(i))));
                        }
                        contact.setGid(gid);
                    }
                    combineGroup.getContacts().add(contact);
                }
            }
        }

        // 解析出群组
        JSONArray cates = json.optJSONArray("cates");
        if (cates != null) {
            JSONArray cateNames = json.optJSONArray("cate_names");
            for (int i = 0; i < cates.length(); i++) {
                String cateId = cates.optString(i);
                // 只返回 -115 这一个群组 id 时，将 isAllGroup 设置为 true
                if (cates.length() == 1 && TextUtils.equals(cateId, "-115")) {
                    combineGroup.isAllGroup = true;
                }

                if (!TextUtils.isEmpty(cateId)) {
                    CloudGroup group = new CloudGroup();
                    group.setCateId(cateId);
                    if (cateNames != null && cateNames.length() > i) {
                        group.setCateName(cateNames.optString(i));
                    }
                    group.setGid(gid);
                    combineGroup.getGroups().add(group);
                }
            }

        }

        return combineGroup;
    }

    @Override
    public int getType() {
        // Fixed type 8 puts every combine group into one top-level bucket of a selection. getName4
        // returns combineId and getAvatarUrl returns gid, and these fill the inner keys.
        return 8;
    }

    @Override
    public String getName4() {
        return combineId;
    }

    @Override
    public String getAvatarUrl() {
        return gid;
    }

    @Override
    public String getSubtitle() {
        return combineName;
    }

    @Override
    public String getSearchKey() {
        return combineName;
    }

    public CombineGroup() {
        contacts = new ArrayList<>();
        groups = new ArrayList<>();
    }

    /**
     * Readies the group before use (also one restored from a parcel): fills the pinyin search
     * fields and replaces contacts by copies of their cached entries. Reads the contact cache, so
     * call it off the main thread.
     */
    public void prepare() {
        if (TextUtils.isEmpty(allCharacter) && !TextUtils.isEmpty(combineName)) {
            allCharacter = PinyinUtil.toPinyinSafe(combineName);
            firstCharacter = PinyinUtil.getFirstLetter(combineName);
            headerCharacter = PinyinUtil.toPinyinPlain(combineName);
        }
        String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        List<CloudContact> list = getContacts();
        for (int i = 0; i < list.size(); i++) {
            CloudContact dbContact = ContactCacheBusiness.getInstance().findContact(currentUid, gid, list.get(i).getUserId());
            if (dbContact != null) {
                list.set(i, dbContact.copy());
            }
        }
    }

    /**
     * Field read order must match writeToParcel exactly. The pinyin fields are not parcelled, so
     * search on a restored instance sees empty pinyin fields.
     */
    protected CombineGroup(Parcel in) {
        this();
        gid = in.readString();
        combineId = in.readString();
        combineName = in.readString();
        in.readList(contacts, CombineGroup.class.getClassLoader());
        in.readList(groups, CombineGroup.class.getClassLoader());
        isAllGroup = in.readInt() == 1;
    }

    public static final Creator<CombineGroup> CREATOR = new Creator<CombineGroup>() {
        @Override
        public CombineGroup createFromParcel(Parcel in) {
            return new CombineGroup(in);
        }

        @Override
        public CombineGroup[] newArray(int size) {
            return new CombineGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(combineId);
        dest.writeString(combineName);
        dest.writeList(contacts);
        dest.writeList(groups);
        dest.writeInt(isAllGroup?1:0);
    }

    /**
     * Despite the name, this joins user ids with commas and no trailing comma. For example, ids a,
     * b and c give "a,b,c". A null or empty list gives "".
     */
    public String joinContactNames(List<CloudContact> contactList) {
        StringBuilder builder = new StringBuilder();
        if (contactList != null && contactList.size() != 0) {
            for (int i = 0; i < contactList.size(); i++) {
                String userName = contactList.get(i).getUserId();
                if (i == contactList.size() - 1) {
                    builder.append(userName);
                } else {
                    builder.append(userName);
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Joins cate ids, not names, comma separated. A null or empty list gives "".
     */
    public String joinGroupNames(List<CloudGroup> groups) {
        StringBuilder builder = new StringBuilder();
        if (groups != null && groups.size() != 0) {
            for (int i = 0; i < groups.size(); i++) {
                String cateId = groups.get(i).getCateId();
                if (i == groups.size() - 1) {
                    builder.append(cateId);
                } else {
                    builder.append(cateId);
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }
}
