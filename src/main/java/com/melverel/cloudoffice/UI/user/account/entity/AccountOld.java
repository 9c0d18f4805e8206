package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账号信息
 *
 */
@Table(name = "account")
public class AccountOld extends Model implements Validatable {

    /**
     * 用户id
     */
    @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String userId;
    /**
     * Not annotated with Column, so ActiveAndroid never stores it; it is only held in memory.
     */
    private String lastUserId = null;
    /**
     * 其他参数:失败状态码
     */
    @Column(name = "errorCode")
    private int errorCode;

    /**
     * 其他参数:失败消息
     */
    @Column(name = "errorMessage")
    private String errorMessage;

    /**
     * 用户最后操作时间
     */
    @Column(name = "lastOperationTime")
    private String lastOperationTime;

    /**
     * 用户操作状态
     */
    @Column(name = "state")
    private boolean state;
    /**
     * 是否ssl协议
     */
    @Column(name = "ssl_status")
    private int sslStatus = 1;
    /**
     * Stored but never read or written by any method in this class.
     */
    @Column(name = "last_update_time")
    private long lastUpdateTime;

    /**
     * 设置
     */
    @Column(name = "member_config_voice")
    private int memberConfigVoice;
    /**
     * 设置
     */
    @Column(name = "member_config_text_size")
    private int memberConfigTextSize;
    /**
     * 设置
     */
    @Column(name = "member_config_language")
    private String memberConfigLanguage;
    /**
     * 请求的cookie
     */
    @Column(name = "cookies")
    private String cookie;
    /**
     * 头像前缀
     */
    @Column(name = "facePrefix")
    private String facePrefix;
    /**
     * Not a Column and not used by any method here; it lives only in memory.
     */
    private String lastFacePrefix = null;

    /**
     * 缩略图前缀
     */
    @Column(name = "thumbPrefix")
    private String thumbPrefix;

    /**
     * 消息图片前缀
     */
    @Column(name = "msgPrefix")
    private String msgPrefix;
    private String lastMsgPrefix = null;
    @Column(name = "introduce_url")
    private String introduceUrl;

    @Column(name = "img_prefix")
    private String imgPrefix;

    @Column(name = "uploadDomain")
    private String uploadDomain;

    @Column(name = "qrcodeDomain")
    private String qrcodeDomain;
    @Column(name = "img_domain_url")
    private String imgDomainUrl;

    @Column(name = "idc_config")
    private String idcConfig;

    /**
     * Cache parsed from the qrcodeDomain JSON string. It is rebuilt lazily after setQrcodeDomain
     * clears it, and it is not stored.
     */
    private HashMap<String, String> qrcodeDomainMap;
    /**
     * Cache parsed from the uploadDomain JSON array string. It is rebuilt lazily after
     * setUploadDomain clears it, and it is not stored.
     */
    private ArrayList<String> uploadDomainList;

    @Override
    public boolean isError() {
        // The state column means success, so a false or default state counts as an error.
        return !state;
    }

    public String getUserId() {
        // Falls back to the linked User's id when the stored id is null or empty, and keeps that
        // value in userId.
        if (TextUtils.isEmpty(userId) && user != null) {
            userId = user.userId;
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFacePrefix(String facePrefix) {
        this.facePrefix = facePrefix;
    }

    public void setThumbPrefix(String thumbPrefix) {
        this.thumbPrefix = thumbPrefix;
    }

    public String getFacePrefix() {
        return facePrefix;
    }

    public String getThumbPrefix() {
        return thumbPrefix;
    }

    public String getMsgPrefix() {
        return msgPrefix;
    }

    public void setMsgPrefix(String msgPrefix) {
        this.msgPrefix = msgPrefix;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getImgPrefix() {
        return imgPrefix;
    }

    public void setImgPrefix(String imgPrefix) {
        this.imgPrefix = imgPrefix;
    }

    public void setMemberConfigLanguage(String memberConfigLanguage) {
        this.memberConfigLanguage = memberConfigLanguage;
    }

    /**
     * 设置字体大小
     */
    public void setMemberConfigTextSize(int memberConfigTextSize) {
        this.memberConfigTextSize = memberConfigTextSize;
    }

    /**
     * 设置声音
     */
    public void setMemberConfigVoice(int memberConfigVoice) {
        this.memberConfigVoice = memberConfigVoice;
    }

    public String getLinkedUserId() {
        if (user != null) {
            return user.getUserId();
        }
        return null;
    }

    public User getUser() {
        return user;
    }

    /**
     * Not a Column, so ActiveAndroid does not store this link from the account. The link is stored
     * on the User side through User.account.
     */
    private User user;

    public void setUser(User user) {
        // Sets both ends of the relation, so the User's account foreign key points back here when
        // it is saved.
        this.user = user;
        if (this.user != null) {
            this.user.account = this;
        }
    }

    private List<Group> groups;

    public List<Group> getGroups() {
        if (this.groups == null) {
            // Made lazily. A copy-on-write list lets callers iterate while another thread adds or
            // removes groups.
            groups = new CopyOnWriteArrayList<Group>();
        }
        return this.groups;
    }

    public String getCookie() {
        return cookie;
    }

    public String getRawCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public boolean isSslEnabled() {
        // Only the value 1 means SSL. Any other value, 0 or otherwise, selects plain http. The
        // field defaults to 1.
        return sslStatus == 1;
    }

    public void setSslStatus(int sslStatus) {
        this.sslStatus = sslStatus;
        // Every stored prefix and domain is rewritten to match the new scheme right away. They are
        // not converted later when read.
        normalizeUrlScheme();
    }

    public int getSslStatus() {
        return sslStatus;
    }

    public void setIdcConfig(String idcConfig) {
        this.idcConfig = idcConfig;
    }

    public String getIdcConfig() {
        return idcConfig;
    }

    public void setImgDomainUrl(String imgDomainUrl) {
        this.imgDomainUrl = imgDomainUrl;
    }

    public String getImgDomainUrl() {
        return imgDomainUrl;
    }

    /**
     * Rewrites the three prefixes and every cached domain to the current scheme. The qrcodeDomain
     * and uploadDomain strings are then re-serialized from the caches, so the stored columns
     * change too. Synchronized so the caches and their strings are updated together.
     */
    private synchronized void normalizeUrlScheme() {
        this.facePrefix = adjustUrlScheme(this.facePrefix);
        this.thumbPrefix = adjustUrlScheme(this.thumbPrefix);
        this.msgPrefix = adjustUrlScheme(this.msgPrefix);

        HashMap<String, String> map = getQrcodeDomainMap();
        if (map != null) {
            for (Map.Entry<String, String> item : map.entrySet()) {
                item.setValue(adjustUrlScheme(item.getValue()));
            }
            qrcodeDomain = new JSONObject(map).toString();
        }
        ArrayList<String> list = getUploadDomainList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.set(i, adjustUrlScheme(list.get(i)));
            }
            // Empty entries were already dropped when the list was filled, so they do not come
            // back here.
            uploadDomain = new JSONArray(list).toString();
        }
    }

    private String adjustUrlScheme(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (isSslEnabled()) {
                if (url.startsWith("http://")) {
                    url = url.replaceFirst("http://", "https://");
                }
            } else {
                if (url.startsWith("https://")) {
                    url = url.replaceFirst("https://", "http://");
                }
            }
        }
        return url;
    }

    public String getQrcodeDomain() {
        return qrcodeDomain;
    }

    public void setQrcodeDomain(String qrcodeDomain) {
        this.qrcodeDomain = qrcodeDomain;
        // Clears the cache so the next getQrcodeDomainMap parses the new string.
        this.qrcodeDomainMap = null;
    }

    public HashMap<String, String> getQrcodeDomainMap() {
        // The empty map is assigned before parsing. This is required because fillQrcodeDomains
        // calls back into this getter, and it would recurse without end while the field is still
        // null.
        if (qrcodeDomainMap == null) {
            qrcodeDomainMap = new HashMap<String, String>();
            if (!TextUtils.isEmpty(getQrcodeDomain())) {
                try {
                    fillQrcodeDomains(new JSONObject(getQrcodeDomain()));
                } catch (JSONException e) {
                }
            }
        }
        return qrcodeDomainMap;
    }

    /**
     * Merges into the cached map and does not clear it first. Keys that are already present are
     * overwritten, and others are kept. A value that is not a string is stored as its text form.
     */
    public void fillQrcodeDomains(JSONObject object) {
        if (object != null) {
            HashMap<String, String> map = getQrcodeDomainMap();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String val = object.optString(key);
                map.put(key, val);
            }
        }
    }

    public String getUploadDomain() {
        return uploadDomain;
    }

    public void setUploadDomain(String uploadDomain) {
        this.uploadDomain = uploadDomain;
        // Clears the cache so the next getUploadDomainList parses the new string.
        this.uploadDomainList = null;
    }

    public ArrayList<String> getUploadDomainList() {
        if (uploadDomainList == null) {
            uploadDomainList = new ArrayList<String>();
            if (!TextUtils.isEmpty(getUploadDomain())) {
                try {
                    fillUploadDomains(new JSONArray(getUploadDomain()));
                } catch (JSONException e) {
                }
            }
        }
        return uploadDomainList;
    }

    /**
     * Unlike fillQrcodeDomains, this replaces the whole list. Entries that are null or empty in
     * the array are skipped, so the list can be shorter than the array.
     */
    public void fillUploadDomains(JSONArray array) {
        if (array != null) {
            if (uploadDomainList == null)
                uploadDomainList = new ArrayList<String>();
            uploadDomainList.clear();
            for (int i = 0; i < array.length(); i++) {
                String val = array.optString(i);
                if (!TextUtils.isEmpty(val)) {
                    uploadDomainList.add(val);
                    Logger.debug("upload", "======uploadDomainList.add==[" + val + "]");
                }
            }
        }
    }

    /**
     * 用户信息
     */
    @com.activeandroid.annotation.Table(name = "account_user")
    public static class User extends Model {
        @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
        private String userId;

        @Column(name = "mobile")
        private String mobile;

        @Column(name = "email")
        private String email;

        @Column(name = "userName")
        private String userName;

        @Column(name = "faceUrl")
        private String faceUrl;

        @Column(name = "gender")
        private int gender;

        @Column(name = "birthday")
        private String birthday;

        @Column(name = "vip")
        private int vip;

        /**
         * Foreign key to the owning account. Deleting that account row cascades to this user row.
         */
        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private AccountOld account;

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public int getVip() {
            return vip;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }

    }

    /**
     * 群组信息
     */
    @com.activeandroid.annotation.Table(name = "account_group")
    public static class Group extends Model implements Parcelable {
        public static final String GID = "gid";
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String CURRENT = "current";
        public static final String MEMBER = "member";
        public static final String MANAGER = "manager";
        public static final String OWNER = "owner";
        public static final String MOBILE_SKIN = "mobile_skin";
        public static final String UNREADS = "unreads";
        public static final String FINGER_PRINT_SWITCH = "finger_print_switch";
        public static final String FINGER_PRINT_URL = "finger_print_url";
        public static final String IS_VALID = "is_valid";
        public static final String IS_FORBID = "is_forbid";
        @Column(name = "gid")
        private String gid;

        @Column(name = "name")
        private String name;

        @Column(name = "avatar")
        private String avatar;

        @Column(name = "current")
        private boolean current;

        @Column(name = "member")
        private boolean member;

        @Column(name = "manager")
        private boolean manager;
        @Column(name = "owner")
        private boolean owner;

        @Column(name = "mobile_skin")
        private String mobile_skin;

        /*自己定义的属性, 未读消息*/
        private int unReadCount;
        /**
         * Not a Column, so it is only kept across Parcel transfers and not across database loads.
         * It has no setter in this class.
         */
        private int customer_open;
        /*服务器消息统计*/
        @Column(name = "unreads")
        private int unreads;
        @Column(name = "finger_print_switch")
        private boolean fingerPrintSwitch;

        @Column(name = "finger_print_url")
        private String fingerPrintUrl;

        @Column(name = "is_valid")
        private boolean isValid;

        @Column(name = "is_forbid")
        private boolean isForbid;

        /**
         * Not a Column. It survives only through Parcel, and no method in this class sets it.
         */
        private long gp_end_time;

        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private transient AccountOld account;

        public Group() {

        }

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isCurrent() {
            return current;
        }

        public boolean isMember() {
            return member;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        /**
         * 判断账号是否是群的创建者
         */
        public boolean isOwner() {
            return owner;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setMember(boolean member) {
            this.member = member;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }

        public String getMobileSkin() {
            // A missing skin is reported as "0" and never as null.
            return mobile_skin == null ? "0" : mobile_skin;
        }

        public void setMobileSkin(String mobile_skin) {
            this.mobile_skin = mobile_skin;
        }

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public int getCustomerOpen() {
            return customer_open;
        }


        public int getUnreads() {
            return unreads;
        }

        public void setUnreads(int unreads) {
            this.unreads = unreads;
        }

        public boolean isFingerPrintSwitch() {
            return fingerPrintSwitch;
        }

        public String getFingerPrintUrl() {
            return fingerPrintUrl;
        }

        public void setFingerPrintSwitch(boolean fingerPrintSwitch) {
            this.fingerPrintSwitch = fingerPrintSwitch;
        }

        public void setFingerPrintUrl(String fingerPrintUrl) {
            this.fingerPrintUrl = fingerPrintUrl;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        public boolean isForbid() {
            return isForbid;
        }

        public void setForbid(boolean forbid) {
            isForbid = forbid;
        }

        public long getGpEndTime() {
            return gp_end_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must exactly match Group(Parcel). A reordered, added or removed
            // field shifts every later read.
            dest.writeString(this.gid);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
            dest.writeByte(this.current ? (byte) 1 : (byte) 0);
            dest.writeByte(this.member ? (byte) 1 : (byte) 0);
            dest.writeByte(this.manager ? (byte) 1 : (byte) 0);
            dest.writeByte(this.owner ? (byte) 1 : (byte) 0);
            dest.writeString(this.mobile_skin);
            dest.writeInt(this.unReadCount);
            dest.writeInt(this.customer_open);
            dest.writeInt(this.unreads);
            // Written as an int but read back as a byte in Group(Parcel). Changing either side
            // alone misaligns every field after this one.
            dest.writeInt(this.fingerPrintSwitch ? 1 : 0);
            dest.writeString(this.fingerPrintUrl);
            dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isForbid ? (byte) 1 : (byte) 0);
            dest.writeLong(this.gp_end_time);
        }

        /**
         * Reads fields in the same order as writeToParcel. The account link is not restored.
         */
        protected Group(Parcel in) {
            this.gid = in.readString();
            this.name = in.readString();
            this.avatar = in.readString();
            this.current = in.readByte() != 0;
            this.member = in.readByte() != 0;
            this.manager = in.readByte() != 0;
            this.owner = in.readByte() != 0;
            this.mobile_skin = in.readString();
            this.unReadCount = in.readInt();
            this.customer_open = in.readInt();
            this.unreads = in.readInt();
            // Reads a byte where writeToParcel wrote an int for this field.
            this.fingerPrintSwitch = in.readByte() != 0;
            this.fingerPrintUrl = in.readString();
            this.isValid = in.readByte() != 0;
            this.isForbid = in.readByte() != 0;
            this.gp_end_time = in.readLong();
        }

        public static final Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel source) {
                return new Group(source);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
    }

    /**
     * 邀请记录
     */
    @com.activeandroid.annotation.Table(name = "account_invite")
    public static class Invite extends Model {

        @Column(name = "invite_id")
        private String inviteId;

        @Column(name = "gid")
        private String gid;

        @Column(name = "name")
        private String name;

        @Column(name = "avatar")
        private String avatar;

        /**
         * Not a Column, so the count is lost when the invite is loaded from the database.
         */
        private int inviteCounts;

        @Column(name = "invite_name")
        private String inviteName;

        @Column(name = "invite_mobile")
        private String inviteMobile;

        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private AccountOld account;

        public Invite() {

        }

        /**
         * Missing keys become "" or 0, never null. Note that name comes from the "gp_name" key.
         */
        public Invite(JSONObject object) {
            inviteId = object.optString("invite_id");
            gid = object.optString("gid");
            name = object.optString("gp_name");
            avatar = object.optString("avatar");
            inviteCounts = object.optInt("invite_counts");
            inviteName = object.optString("invites_user_name");
            inviteMobile = object.optString("invites_mobile");
        }
    }
}
