package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A group node as parsed from JSON or carried in a Parcel. Subgroups nest recursively, so one
 * instance can hold a whole tree.
 */
public class CrmGroup extends JsonResponse implements Parcelable {
    private List<CrmGroup> subGroups = new ArrayList<>();
    private String company_id;
    private String uid;
    private String gid;
    private String color;
    private String name;
    private List<String> lookCates = new ArrayList<>();
    private List<String> lookUids = new ArrayList<>();
    private List<ContactCard> contacts;
    private ArrayList<ContactCard.ContactInfo> feedInfos;
    private int show_jur;
    private int grade;
    private String pid;
    private int count;
    private boolean del;
    private boolean edit;
    private boolean jur; //是否隐性群组权限

    private List<CateItem> allow_groups;
    private List<UserItem> allow_uids;

    /**
     * Response-style constructor: it only forwards state, code and message and leaves every field
     * at its default.
     */
    public CrmGroup(boolean state, int retCode, String message) {
        super(state, retCode, message);
        MethodBeat.i(52786);
        MethodBeat.o(52786);
    }

    /**
     * Parcelable factory. It must read fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<CrmGroup> CREATOR;

    static {
        MethodBeat.i(52791);
        CREATOR = new Creator<CrmGroup>() {
            @Override
            public CrmGroup createFromParcel(Parcel in) {
                MethodBeat.i(52759);
                MethodBeat.i(52757);
                CrmGroup holder = new CrmGroup(in);
                MethodBeat.o(52757);
                MethodBeat.o(52759);
                return holder;
            }

            @Override
            public CrmGroup[] newArray(int size) {
                MethodBeat.i(52758);
                CrmGroup[] groups = new CrmGroup[size];
                MethodBeat.o(52758);
                return groups;
            }
        };
        MethodBeat.o(52791);
    }

    public CrmGroup() {
        MethodBeat.i(52785);
        MethodBeat.o(52785);

    }

    /**
     * Read order mirrors writeToParcel field by field. Inserting, removing or reordering a read on
     * one side shifts every later value.
     */
    protected CrmGroup(Parcel in) {
        MethodBeat.i(52790);
        company_id = in.readString();
        uid = in.readString();
        gid = in.readString();
        color = in.readString();
        name = in.readString();
        pid = in.readString();
        grade = in.readInt();
        show_jur = in.readInt();
        // readParcelableArray yields Parcelable[], so it is copied into a CrmGroup[] before
        // wrapping as a list.
        Parcelable[] parcelables = in.readParcelableArray(CrmGroup.class.getClassLoader());
        // Arrays.asList gives a fixed-size list, so add or remove on subGroups after unparcelling
        // throws UnsupportedOperationException.
        subGroups = Arrays.asList(Arrays.asList(parcelables).toArray(new CrmGroup[parcelables.length]));
        count = in.readInt();
        // Booleans travel as one byte each; any non-zero byte reads as true.
        del = in.readByte() != 0;
        edit = in.readByte() != 0;
        jur = in.readByte() != 0;
        lookCates = in.createStringArrayList();
        lookUids = in.createStringArrayList();
        contacts = in.createTypedArrayList(ContactCard.CREATOR);
        feedInfos = in.createTypedArrayList(ContactCard.ContactInfo.CREATOR);
        allow_groups = in.createTypedArrayList(CateItem.CREATOR);
        allow_uids = in.createTypedArrayList(UserItem.CREATOR);
        MethodBeat.o(52790);
    }

    public void setShowJur(int show_jur) {
        this.show_jur = show_jur;
    }

    public boolean isJur() {
        return jur;
    }

    public void setJur(boolean jur) {
        this.jur = jur;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public List<CrmGroup> getSubGroups() {
        return subGroups;
    }

    public void setSubGroups(List<CrmGroup> subGroups) {
        this.subGroups = subGroups;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getCompanyId() {
        return company_id;
    }

    public void setCompanyId(String company_id) {
        this.company_id = company_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getLookCates() {
        return lookCates;
    }

    public void setLookCates(List<String> lookCates) {
        this.lookCates = lookCates;
    }

    public List<String> getLookUids() {
        return lookUids;
    }

    public void setLookUids(List<String> lookUids) {
        this.lookUids = lookUids;
    }

    public List<ContactCard> getContacts() {
        return contacts;
    }

    public ArrayList<ContactCard.ContactInfo> getFeedInfos() {
        return feedInfos;
    }

    public void setFeedInfos(ArrayList<ContactCard.ContactInfo> feedInfos) {
        this.feedInfos = feedInfos;
    }


    public List<CateItem> getAllowGroups() {
        return allow_groups;
    }

    public List<UserItem> getAllowUids() {
        return allow_uids;
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(52787);
        JSONObject info = json.optJSONObject("info");
        // fromJson dereferences its argument directly, so it is only called when an "info"
        // object is present.
        if (info != null) {
            fromJson(info);
        }
        JSONArray infoArray;
        JSONObject infoItem;
        if (info != null) {
            // has() is true even for a non-array value, and optJSONArray then returns null, which
            // length() would dereference.
            if (info.has("feed_info")) {
                infoArray = info.optJSONArray("feed_info");
                int len = infoArray.length();
                ArrayList<ContactCard.ContactInfo> infos = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    try {
                        // A non-object entry throws ClassCastException, not JSONException, so the
                        // catch below does not skip it.
                        infoItem = (JSONObject) infoArray.get(i);
                        ContactCard.ContactInfo contactInfo = new ContactCard.ContactInfo();
                        contactInfo.setType(infoItem.optInt("type"));
                        contactInfo.setContent(infoItem.optString("content"));
                        infos.add(contactInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The list is replaced even when empty, so a present but empty feed_info clears
                // earlier feed infos.
                setFeedInfos(infos);
            }

            if (info.has("jur_info")) {
                // Both permission lists are reset whenever jur_info is present, even if its arrays
                // are missing. They stay null when it is absent.
                allow_groups = new ArrayList<>();
                JSONObject jur_info = info.optJSONObject("jur_info");
                JSONArray allowGroupsArray = jur_info.optJSONArray("allow_groups");
                if (allowGroupsArray != null) {
                    for (int i = 0; i < allowGroupsArray.length(); i++) {
                        // optJSONObject returns null for a non-object entry, and the next lines
                        // would then throw.
                        JSONObject groupObject = allowGroupsArray.optJSONObject(i);
                        CateItem cateItem = new CateItem();
                        cateItem.setCateId(groupObject.optString("cate_id"));
                        cateItem.setName(groupObject.optString("name"));
                        allow_groups.add(cateItem);
                    }
                }
                allow_uids = new ArrayList<>();
                JSONArray allowUids = jur_info.optJSONArray("allow_uids");
                if (allowUids != null) {
                    for (int i = 0; i < allowUids.length(); i++) {
                        JSONObject userObject = allowUids.optJSONObject(i);
                        UserItem userItem = new UserItem();
                        userItem.setUserId(userObject.optString("uid"));
                        userItem.setUserName(userObject.optString("user_name"));
                        userItem.setUserFace(userObject.optString("user_face"));
                        allow_uids.add(userItem);
                    }
                }
            }
        }
        MethodBeat.o(52787);
    }

    /**
     * Fills this instance from one group object and recurses into "subgroup". Absent keys become
     * "" or 0, and flags are true only for the exact value 1.
     */
    public CrmGroup fromJson(JSONObject jsonObject) throws JSONException {
        MethodBeat.i(52788);
        setName(jsonObject.optString("name"));
        setGid(jsonObject.optString("gid"));
        setUid(jsonObject.optString("uid"));
        setColor(jsonObject.optString("color"));
        setJur(jsonObject.optInt("is_jur") == 1);
        setCompanyId(jsonObject.optString("company_id"));
        setPid(jsonObject.optString("pid"));
        setGrade(jsonObject.optInt("grade"));
        setCount(jsonObject.optInt("count"));
        setEdit(jsonObject.optInt("is_edit") == 1);
        setDel(jsonObject.optInt("is_del") == 1);
        setShowJur(jsonObject.optInt("show_jur"));
        // Without a "subgroup" key the previous subGroups list is kept, an empty ArrayList for a
        // new instance.
        if (jsonObject.has("subgroup")) {
            JSONArray subArray = jsonObject.optJSONArray("subgroup");
            List<CrmGroup> subGroups = new ArrayList<>();
            for (int i = 0; i < subArray.length(); i++) {
                JSONObject object = subArray.getJSONObject(i);
                subGroups.add(new CrmGroup().fromJson(object));
            }
            setSubGroups(subGroups);
        }

        // Customer entries sit directly on the group object, not in a nested field.
        JSONObject contactCards = jsonObject;
        if (contactCards != null) {
            // 获取联系人列表
            if (contactCards.has("customer_info")) {
                contacts = new ArrayList<>();
                JSONArray contactList = contactCards.optJSONArray("customer_info");
                CustomerCardParser customerCardParser = new CustomerCardParser();
                for (int i = 0; i < contactList.length(); i++) {
                    JSONObject contactJsonObject = contactList.optJSONObject(i);
                    ContactCard contact = new ContactCard();
                    contacts.add(customerCardParser.fillCustomerCard(contactJsonObject, contact));
                }
            }

        }
        // 可见用户列表
        if (jsonObject.has("look_uids")) {
            // look_uids is read as a string and split by ListUtils.toStringList, not read as a
            // JSON array.
            setLookUids(ListUtils.toStringList(jsonObject.optString("look_uids")));
        }
        // 可见群组初始化
        if (jsonObject.has("look_cates")) {
            setLookCates(ListUtils.toStringList(jsonObject.optString("look_cates")));
        }
        MethodBeat.o(52788);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(52789);
        dest.writeString(company_id);
        dest.writeString(uid);
        dest.writeString(gid);
        dest.writeString(color);
        dest.writeString(name);
        dest.writeString(pid);
        dest.writeInt(grade);
        dest.writeInt(show_jur);
        // Throws if subGroups is null, for example after setSubGroups(null).
        CrmGroup[] subGroupsArray = subGroups.toArray(new CrmGroup[subGroups.size()]);
        dest.writeParcelableArray(subGroupsArray, flags);
        dest.writeInt(count);
        dest.writeByte(del ? (byte) 1 : (byte) 0);
        dest.writeByte(edit ? (byte) 1 : (byte) 0);
        dest.writeByte(jur ? (byte) 1 : (byte) 0);
        // Write order must match the reads in CrmGroup(Parcel).
        dest.writeStringList(lookCates);
        dest.writeStringList(lookUids);
        dest.writeTypedList(contacts);
        dest.writeTypedList(feedInfos);
        dest.writeTypedList(allow_groups);
        dest.writeTypedList(allow_uids);
        MethodBeat.o(52789);
    }
}
