package com.melverel.cloudoffice.UI.user.contact.crossgroup.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.PinyinUtil;

import org.json.JSONObject;

/**
 * Contact list entry for a member of another group, built from a server JSON object, from a
 * CloudContact, or from a Parcel.
 */
public class CrossGroupMember implements ContactItem, SortKeyProvider {
    private String pinYinOrder;
    private String userId;
    private String gid;

    private String cateName;
    private String userName;
    private String userFace;
    private boolean isVip;
    private boolean isMember;
    private int level;

    private String allCharacter;
    private String firstCharacter;
    private String headerCharacter;
    private String remarkName;
    private String remarkPinYin;
    private int approveStatus;

    private String gpName;
    private String gpAvatar;

    public CrossGroupMember() {}

    /**
     * Missing keys fall back to the org.json defaults: numeric ids become "0" and strings become
     * "".
     */
    public CrossGroupMember(JSONObject obj) {
        pinYinOrder = obj.optString("q_order");

        // Ids arrive as numbers and are kept as decimal strings, e.g. 1024 becomes "1024"; a
        // missing user_id gives "0".
        userId = obj.optInt("user_id") + "";
        gid = obj.optInt("gid") + "";
        userName = obj.optString("user_name");
        cateName = obj.optString("cate_name");
        String face = obj.optString("user_face");
        // An empty face stays null so that getUserFace returns it without prefixing the avatar
        // base URL.
        if (!TextUtils.isEmpty(face)) {
            userFace = AvatarUtils.toFaceUrl(face);
        }
        // is_vip counts any positive value as true, while is_member is true only for exactly 1.
        isVip = obj.optInt("is_vip") > 0;
        isMember = obj.optInt("is_member") == 1;
        level = obj.optInt("level");
        approveStatus = obj.optInt("approve_status");

        // q_char_sort is expected as "full,header", e.g. "zhangsan,zs". When it is empty or does
        // not split into exactly two parts, the sort keys are computed from userName instead.
        String charSort = obj.optString("q_char_sort");
        if (TextUtils.isEmpty(charSort)) {
            allCharacter = PinyinUtil.toPinyinSafe(userName);
            firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
            headerCharacter = PinyinUtil.toPinyinPlain(userName);
        } else {
            // A value with more than one comma, such as "a,b,c", splits into three parts and also
            // takes the userName fallback.
            String[] split = charSort.split(",");
            if (split.length == 2) {
                allCharacter = split[0];
                headerCharacter = split[1];
                firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
            } else {
                allCharacter = PinyinUtil.toPinyinSafe(userName);
                firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
                headerCharacter = PinyinUtil.toPinyinPlain(userName);
            }
        }
    }

    public CloudContact toCloudContact() {
        return toContact(this);
    }

    /**
     * Copies only ids, names, face, level and remark data. The VIP, member, approve status, pinyin
     * and group fields are not carried over.
     */
    public static CloudContact toContact(CrossGroupMember item) {
        CloudContact cloudContact = new CloudContact();
        cloudContact.setUserId(item.userId);
        cloudContact.setGid(item.gid);
        cloudContact.setUserName(item.userName);
        cloudContact.setCateName(item.cateName);
        cloudContact.setFaceUrl(item.userFace);
        cloudContact.setLevel(item.level);
        // The remark name is set on the target, whose own setter may recompute its sort keys.
        cloudContact.setRemarkName(item.getRemarkName());
        cloudContact.setRemarkPinYin(item.getRemarkPinYin());
        return cloudContact;
    }

    /**
     * Sort keys are copied first and then setRemarkName runs. A non-empty remark overwrites them
     * with pinyin of the remark.
     */
    public static CrossGroupMember fromContact(CloudContact item) {
        CrossGroupMember member = new CrossGroupMember();
        member.setUserId(item.getUserId());
        member.setGid(item.getGid());
        member.setUserName(item.getUserName());
        member.setCateName(item.getCateName());
        // Stores the contact's face as given, without the AvatarUtils conversion done in the JSON
        // constructor.
        member.setUserFace(item.getFaceUrl());

        member.setAllCharacter(item.getAllCharacter());
        member.setFirstCharacter(item.getFirstCharacter());
        member.setHeaderCharacter(item.getHeaderCharacter());
        member.setRemarkName(item.getRemarkName());
        member.setRemarkPinYin(item.getRemarkPinYin());

        member.level = item.getLevel();
        return member;
    }

    public String getPinYinOrder() {
        return pinYinOrder;
    }

    public void setPinYinOrder(String pinYinOrder) {
        this.pinYinOrder = pinYinOrder;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getUserFace() {
        if (TextUtils.isEmpty(userFace)) {
            return userFace;
        }
        if (URLUtil.isValidUrl(userFace)) {
            return userFace;
        } else {
            String base = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAvatarBaseUrl();
            return base + userFace;
        }
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public String getAllCharacter() {
        return allCharacter;
    }

    public void setAllCharacter(String allCharacter) {
        this.allCharacter = allCharacter;
    }

    public String getFirstCharacter() {
        return firstCharacter;
    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter;
    }

    public String getHeaderCharacter() {
        return headerCharacter;
    }

    public void setHeaderCharacter(String headerCharacter) {
        this.headerCharacter = headerCharacter;
    }

    public String getRemarkName() {
        return remarkName;
    }

    /**
     * A non-empty remark replaces all three sort keys with pinyin of the remark. A null or empty
     * remark leaves the earlier keys unchanged.
     */
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        if (!TextUtils.isEmpty(remarkName)) {
            allCharacter = PinyinUtil.toPinyinSafe(this.remarkName);
            firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
            headerCharacter = PinyinUtil.toPinyinPlain(this.remarkName);
        }
    }

    public String getRemarkPinYin() {
        return remarkPinYin;
    }

    public void setRemarkPinYin(String remarkPinYin) {
        this.remarkPinYin = remarkPinYin;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getName4() {
        return userId;
    }

    @Override
    public String getAvatarUrl() {
        return gid;
    }

    @Override
    public String getSubtitle() {
        return getUserFace();
    }

    @Override
    public String getSearchKey() {
        return userName;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public String getGpAvatar() {
        return gpAvatar;
    }

    public void setGpAvatar(String gpAvatar) {
        this.gpAvatar = gpAvatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be read back in exactly this order by the Parcel constructor. level,
     * approveStatus and remark-free sort state are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pinYinOrder);
        dest.writeString(this.userId);
        dest.writeString(this.gid);
        dest.writeString(this.userName);
        dest.writeString(this.userFace);
        dest.writeString(this.cateName);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMember ? (byte) 1 : (byte) 0);
        dest.writeString(this.allCharacter);
        dest.writeString(this.firstCharacter);
        dest.writeString(this.headerCharacter);
        dest.writeString(this.gpName);
        dest.writeString(this.gpAvatar);

        dest.writeString(this.remarkName);
        dest.writeString(this.remarkPinYin);
    }

    /**
     * Reads in the same order as writeToParcel; any change there must be matched here.
     */
    private CrossGroupMember(Parcel in) {
        this.pinYinOrder = in.readString();
        this.userId = in.readString();
        this.gid = in.readString();
        this.userName = in.readString();
        this.userFace = in.readString();
        this.cateName = in.readString();
        this.isVip = in.readByte() == 1;
        this.isMember = in.readByte() == 1;
        this.allCharacter = in.readString();
        this.firstCharacter = in.readString();
        this.headerCharacter = in.readString();
        this.gpName = in.readString();
        this.gpAvatar = in.readString();

        this.remarkName = in.readString();
        this.remarkPinYin = in.readString();
    }

    /**
     * Sorting uses q_order from the server, so members built by fromContact or given an empty
     * q_order have no meaningful key.
     */
    @Override
    public String getSortKey() {
        return getPinYinOrder();
    }

    public static final Parcelable.Creator<CrossGroupMember> CREATOR = new Parcelable.Creator<CrossGroupMember>() {
        @Override
        public CrossGroupMember createFromParcel(Parcel source) {
            return new CrossGroupMember(source);
        }

        @Override
        public CrossGroupMember[] newArray(int size) {
            return new CrossGroupMember[size];
        }
    };
}
