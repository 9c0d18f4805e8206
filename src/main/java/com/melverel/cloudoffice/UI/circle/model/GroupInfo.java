package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The object is filled either by parseJson from a server response or from a Parcel. Every field
 * added to the class needs a matching write and read in both Parcel methods.
 */
public class GroupInfo extends JsonResponse implements Parcelable {
    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
    public Diamond diamond;
    private String gid;
    private String name;
    private String avatar;
    private String desc;
    private int members;
    private long topics;
    private long views;
    private int limits;
    private String create_platform;
    private String sid;
    private int access_type;
    private int status;
    private int cate_id;
    private int parent_cate_id;
    private String cate_name;
    private String parent_cate_name;
    private String owner_uid;
    private String owner_username;
    private int is_owner;
    private int is_assistant;
    private int is_manager;
    private int is_member;
    private int is_unaudited;
    private int is_guest;
    private int is_allow_view_members;
    private boolean isBasics;
    private boolean isTopics;
    private boolean isMembers;
    private boolean isFiles;
    private boolean isNameAuditing;
    private boolean isResume;
    private boolean isReport;
    private boolean isCommend;
    private boolean isPower = false;
    private String newName;
    private String tradeName;
    private int istop;
    private int alias_name;
    private int privacy;
    private String qrcode;
    private int allow_view_members;
    private String reply_allow_cates;
    private String topic_allow_cates;
    private boolean is_allow_tweet;
    private long service_expire;// 群组服务到期时间，单位是ms
    private String area_id;
    private int has_topic;
    private int has_commend;
    private int unread_resume;
    private int has_recruit;
    private List<String> org_addr = new ArrayList<>();
    private List<ProfileItem> org_addr_arr = new ArrayList<>();
    private int org_scale;//群组规模
    private int org_character;//组织性质
    private String org_name;
    private String email;
    private String telephone;

    public GroupInfo() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read and corrupts the
     * object.
     */
    protected GroupInfo(Parcel in) {
        diamond = in.readParcelable(Diamond.class.getClassLoader());
        gid = in.readString();
        name = in.readString();
        avatar = in.readString();
        desc = in.readString();
        members = in.readInt();
        topics = in.readLong();
        views = in.readLong();
        limits = in.readInt();
        create_platform = in.readString();
        sid = in.readString();
        access_type = in.readInt();
        status = in.readInt();
        cate_id = in.readInt();
        parent_cate_id = in.readInt();
        cate_name = in.readString();
        parent_cate_name = in.readString();
        owner_uid = in.readString();
        owner_username = in.readString();
        is_owner = in.readInt();
        is_assistant = in.readInt();
        is_manager = in.readInt();
        is_member = in.readInt();
        is_unaudited = in.readInt();
        is_guest = in.readInt();
        is_allow_view_members = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        isBasics = in.readByte() != 0;
        isTopics = in.readByte() != 0;
        isMembers = in.readByte() != 0;
        isFiles = in.readByte() != 0;
        isNameAuditing = in.readByte() != 0;
        isResume = in.readByte() != 0;
        isReport = in.readByte() != 0;
        isCommend = in.readByte() != 0;
        isPower = in.readByte() != 0;
        newName = in.readString();
        tradeName = in.readString();
        istop = in.readInt();
        alias_name = in.readInt();
        privacy = in.readInt();
        qrcode = in.readString();
        allow_view_members = in.readInt();
        reply_allow_cates = in.readString();
        topic_allow_cates = in.readString();
        is_allow_tweet = in.readByte() != 0;
        service_expire = in.readLong();
        area_id = in.readString();
        has_topic = in.readInt();
        has_commend = in.readInt();
        unread_resume = in.readInt();
        has_recruit = in.readInt();
        // This list is rebuilt from the parcel, which replaces the list created by the field
        // initializer.
        org_addr = in.createStringArrayList();
        org_addr_arr = new ArrayList<>();
        // readList appends into an existing list, so a fresh empty list is made first.
        // ProfileItem's class loader is passed because the items are read back as Parcelable
        // objects.
        in.readList(org_addr_arr, ProfileItem.class.getClassLoader());
        org_scale = in.readInt();
        org_character = in.readInt();
        org_name = in.readString();

        email = in.readString();
        telephone = in.readString();
    }

    public int getOrgScale() {
        return org_scale;
    }

    public void setOrgScale(int org_scale) {
        this.org_scale = org_scale;
    }

    public int getOrgCharacter() {
        return org_character;
    }

    public void setOrgCharacter(int org_character) {
        this.org_character = org_character;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCreatePlatform() {
        return this.create_platform;
    }

    public List<ProfileItem> getOrgAddrArr() {
        return org_addr_arr;
    }

    public void setOrgAddrArr(List<ProfileItem> org_addr_arr) {
        this.org_addr_arr = org_addr_arr;
    }

    @Override
    protected void parseJson(JSONObject data) throws JSONException {
        // With response code 10064 nothing is parsed, so every field keeps its default: null
        // strings, zero numbers, false flags and empty lists.
        if (code == 10064) {
            return;
        }
        this.gid = data.optString("gid");
        this.name = data.optString("name");
        this.avatar = data.optString("avatar");
        this.owner_uid = data.optString("owner_uid");
        this.owner_username = data.optString("owner_username");
        this.desc = data.optString("desc");
        this.members = data.optInt("members");
        this.topics = data.optLong("topics");
        this.views = data.optLong("views");
        this.limits = data.optInt("limits");
        this.access_type = data.optInt("access_type");
        this.status = data.optInt("status");
        this.cate_id = data.optInt("cate_id");
        this.area_id = data.optString("area_id");
        this.parent_cate_id = data.optInt("parent_cate_id");
        this.cate_name = data.optString("cate_name");
        this.tradeName = data.optString("trade_name");
        this.parent_cate_name = data.optString("parent_cate_name");

        if (data.has("purviews")) {
            JSONObject purviews = data.optJSONObject("purviews");

            if (purviews != null) {
                this.is_owner = purviews.optInt("is_owner");
                this.is_assistant = purviews.optInt("is_assistant");
                this.is_manager = purviews.optInt("is_manager");
                this.is_member = purviews.optInt("is_member");
                this.is_unaudited = purviews.optInt("is_unaudited");
                this.is_guest = purviews.optInt("is_guest");
                this.is_allow_view_members = purviews.optInt("is_allow_view_members");
                // isPower only records that the key power_list is present. If its value is not a
                // JSON object, isPower is still true, but the individual power flags keep their
                // earlier values.
                if (purviews.has("power_list")) {
                    JSONObject power_list = purviews.optJSONObject("power_list");
                    this.isPower = true;
                    if (power_list != null) {
                        // Each power flag is true only when the server sends exactly that key's
                        // value. For example, topics must equal 32 and commend must equal 524288.
                        // Any other number, including a combined value, leaves the flag false.
                        this.isBasics = power_list.optInt("basic") == 1 ? true : false;
                        this.isTopics = power_list.optInt("topics") == 32 ? true : false;
                        this.isMembers = power_list.optInt("members") == 64 ? true : false;
                        this.isFiles = power_list.optInt("files") == 256 ? true : false;
                        this.isReport = power_list.optInt("report") == 65536 ? true : false;
                        this.isResume = power_list.optInt("resume") == 262144 ? true : false;
                        this.isCommend = power_list.optInt("commend") == 524288 ? true : false;

                    }
                } else {
                    this.isPower = false;
                }

            }
        }

        this.qrcode = data.optString("qrcode");
        this.isNameAuditing = data.optInt("name_auditing") == 1 ? true : false;
        this.newName = data.optString("new_name");
        // optJSONObject returns null when member_info is missing or not an object, and the block
        // is then skipped. The same applies to topic_allow_cates, diamond
        // and reply_allow_cates below.
        if (data.optJSONObject("member_info") != null) {
            JSONObject json = data.optJSONObject("member_info");
            this.istop = json.optInt("istop");
            this.alias_name = json.optInt("alias_name");
            this.privacy = json.optInt("privacy");
        }
        this.allow_view_members = data.optInt("allow_view_members");

        if (data.optJSONObject("topic_allow_cates") != null) {
            topic_allow_cates = data.optJSONObject("topic_allow_cates").optString("name");
        }
        if (data.optJSONObject("diamond") != null) {
            JSONObject json = data.optJSONObject("diamond");
            // A new Diamond is created on each parse, so score and isSend always start at their
            // defaults and are not taken from the JSON.
            diamond = new Diamond();
            diamond.icon = json.optString("icon");
            diamond.url = json.optString("url");
        }
        if (data.optJSONObject("reply_allow_cates") != null) {
            this.reply_allow_cates = data.optJSONObject("reply_allow_cates").optString("name");
        }
        this.is_allow_tweet = data.optBoolean("is_allow_tweet");
        // The server sends seconds and the field stores milliseconds. For example, 1500000000
        // becomes 1500000000000. A missing key gives 0.
        this.service_expire = data.optLong("service_expire") * 1000;

        this.has_topic = data.optInt("has_topic");
        this.has_commend = data.optInt("has_commend");
        this.unread_resume = data.optInt("unread_resume");
        this.has_recruit = data.optInt("has_recruit");
        this.create_platform = data.optString("create_platform");
        // This must be read before the loop at 307. If org_addr is missing or is not an array, the
        // value is null and that loop adds nothing.
        JSONArray org_addr = data.optJSONArray("org_addr");

        if (data.has("org_addr_arr")) {
            JSONArray addrArray = data.optJSONArray("org_addr_arr");

            // Items are appended to the existing org_addr_arr list and it is never cleared.
            // Parsing into the same instance twice therefore duplicates the addresses.
            for (int i = 0; i < addrArray.length(); i++) {
                ProfileItem profileItem = new ProfileItem();
                // The area code is kept as it arrives. The title is the display name that
                // DisplayUtil looks up for that code.
                String code = addrArray.optJSONObject(i).optString("code");
                profileItem.setTitle(DisplayUtil.getAreaName(code));
                profileItem.setSubtitle(addrArray.getJSONObject(i).optString("detail"));
                profileItem.setCode(code);
                org_addr_arr.add(profileItem);
            }
        }
        this.org_character = data.optInt("org_character");
        this.org_scale = data.optInt("org_scale");
        this.org_name = data.optString("org_name");

        this.setEmail(data.optString("email"));
        // Unlike the other fields, telephone uses getString. A missing telephone key throws a
        // JSONException and aborts the parse, after org_addr_arr and the earlier fields have
        // already been set.
        this.setTelephone(data.getString("telephone"));

        // A fresh list is built and swapped in at the end, so the old org_addr stays in place if
        // getString throws partway through.
        List<String> orgAddrStr = new ArrayList<>();

        // getString converts non-string entries to text, but a JSON null entry throws.
        for (int i = 0; org_addr != null && i < org_addr.length(); i++) {
            orgAddrStr.add(org_addr.getString(i));
        }
        this.org_addr = orgAddrStr;
        this.sid = data.optString("sid");
    }

    public String getOrgName() {
        return this.org_name;
    }

    public void setOrgName(String org_name) {
        this.org_name = org_name;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMembers() {
        return members;
    }

    public long getTopics() {
        return topics;
    }

    public long getViews() {
        return views;
    }

    public int getCateId() {
        return cate_id;
    }

    public void setCateId(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getParentCateId() {
        return parent_cate_id;
    }

    public void setParentCateId(int parent_cate_id) {
        this.parent_cate_id = parent_cate_id;
    }

    public String getCateName() {
        return cate_name;
    }

    public void setCateName(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setParentCateName(String parent_cate_name) {
        this.parent_cate_name = parent_cate_name;
    }

    public String getOwnerUid() {
        return owner_uid;
    }

    public String getOwnerUsername() {
        return owner_username;
    }

    /**
     * The role and flag getters below treat only the value 1 as true. Any other number, including
     * 0 when the key is missing, counts as false.
     */
    public boolean isOwner() {
        return is_owner == 1;
    }

    /**
     * Unlike the role checks around it, this returns the raw number rather than a boolean.
     */
    public int getAssistant() {
        return is_assistant;
    }

    public boolean isManager() {
        return is_manager == 1;
    }

    public boolean isMember() {
        return is_member == 1;
    }

    public boolean isBasicsPower() {
        return isBasics;
    }

    public boolean isMembersPower() {
        return isMembers;
    }

    public boolean isNameAuditing() {
        return isNameAuditing;
    }

    public void setNameAuditing(boolean isNameAuditing) {
        this.isNameAuditing = isNameAuditing;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public boolean isTop() {
        return istop == 1;
    }

    /**
     * This takes the raw flag value. isTop reports true only when it is set to 1.
     */
    public void setTop(int istop) {
        this.istop = istop;
    }

    public boolean isPrivacy() {
        return privacy == 1;
    }

    /**
     * This takes the raw flag value. isPrivacy reports true only when it is set to 1.
     */
    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    /**
     * The value is in milliseconds, already converted from the server's seconds in parseJson.
     */
    public long getServiceExpire() {
        return service_expire;
    }

    public String getAreaId() {
        return area_id;
    }

    public void setAreaId(String area_id) {
        this.area_id = area_id;
    }

    public void setHasTopic(int has_topic) {
        this.has_topic = has_topic;
    }

    public void setHasCommend(int has_commend) {
        this.has_commend = has_commend;
    }

    public boolean isRecommendEnabled() {
        return has_commend == 1;
    }

    public boolean isTopicEnabled() {
        return has_topic == 1;
    }

    public boolean hasCommend() {
        return has_commend == 1;
    }

    public boolean hasTopic() {
        return has_topic == 1;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must match a read in the Parcel constructor, in the same position and
        // with the same type.
        dest.writeParcelable(diamond, flags);
        dest.writeString(gid);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(desc);
        dest.writeInt(members);
        dest.writeLong(topics);
        dest.writeLong(views);
        dest.writeInt(limits);
        dest.writeString(create_platform);
        dest.writeString(sid);
        dest.writeInt(access_type);
        dest.writeInt(status);
        dest.writeInt(cate_id);
        dest.writeInt(parent_cate_id);
        dest.writeString(cate_name);
        dest.writeString(parent_cate_name);
        dest.writeString(owner_uid);
        dest.writeString(owner_username);
        dest.writeInt(is_owner);
        dest.writeInt(is_assistant);
        dest.writeInt(is_manager);
        dest.writeInt(is_member);
        dest.writeInt(is_unaudited);
        dest.writeInt(is_guest);
        dest.writeInt(is_allow_view_members);
        dest.writeByte((byte) (isBasics ? 1 : 0));
        dest.writeByte((byte) (isTopics ? 1 : 0));
        dest.writeByte((byte) (isMembers ? 1 : 0));
        dest.writeByte((byte) (isFiles ? 1 : 0));
        dest.writeByte((byte) (isNameAuditing ? 1 : 0));
        dest.writeByte((byte) (isResume ? 1 : 0));
        dest.writeByte((byte) (isReport ? 1 : 0));
        dest.writeByte((byte) (isCommend ? 1 : 0));
        dest.writeByte((byte) (isPower ? 1 : 0));
        dest.writeString(newName);
        dest.writeString(tradeName);
        dest.writeInt(istop);
        dest.writeInt(alias_name);
        dest.writeInt(privacy);
        dest.writeString(qrcode);
        dest.writeInt(allow_view_members);
        dest.writeString(reply_allow_cates);
        dest.writeString(topic_allow_cates);
        dest.writeByte((byte) (is_allow_tweet ? 1 : 0));
        dest.writeLong(service_expire);
        dest.writeString(area_id);
        dest.writeInt(has_topic);
        dest.writeInt(has_commend);
        dest.writeInt(unread_resume);
        dest.writeInt(has_recruit);
        // writeStringList is paired with createStringArrayList on the read side, and writeList
        // with readList. The two list fields must keep this order.
        dest.writeStringList(org_addr);
        dest.writeList(org_addr_arr);
        dest.writeInt(org_scale);
        dest.writeInt(org_character);
        dest.writeString(org_name);
        dest.writeString(email);
        dest.writeString(telephone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Diamond holds an icon and a URL parsed from the group JSON. score and isSend are set only in
     * code or restored from a parcel.
     */
    public static class Diamond implements Parcelable {
        public static final Creator<Diamond> CREATOR = new Creator<Diamond>() {
            @Override
            public Diamond createFromParcel(Parcel in) {
                return new Diamond(in);
            }

            @Override
            public Diamond[] newArray(int size) {
                return new Diamond[size];
            }
        };
        public boolean isSend = false;
        public String icon;
        public String url;
        public int score;

        public Diamond() {
        }

        /**
         * The read order icon, url, score, isSend must match writeToParcel in this class. isSend
         * is stored as an int, not a byte.
         */
        protected Diamond(Parcel in) {
            icon = in.readString();
            url = in.readString();
            score = in.readInt();
            isSend = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(url);
            dest.writeInt(score);
            dest.writeInt(isSend ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
