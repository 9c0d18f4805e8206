package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Util.VIPUtil;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.UI.user.contact.util.IChoice;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.PinyinUtil;
import com.melverel.cloudoffice.Util.TextViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联系人与群组或部门之间的关系类
 */
@Table(name = "cloud_contact")
public class CloudContact extends Model implements Parcelable, ContactItem, SortKeyProvider, Serializable, IChoice {
    public static final String ACCOUNT = "account";
    public static final String GID = "gid";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";

    public static final String REMARK_NAME = "remark_name";
    public static final String REMARK_PINYIN = "remark_pinyin";
    public static final String FACE_URL = "face_url";
    public static final String JOIN_TIME = "join_time";
    public static final String IS_MUL_CATES = "is_mul_cates";
    public static final String FORBID_CROSS = "forbid_cross";
    public static final String PINYIN_STR = "pinyin_str";
    public static final String REMARK_PINYIN_STR = "remark_pinyin_str";

    public static final String GENDER = "gender";
    public static final String CATE_ID = "cate_id";
    public static final String CATE_IDS = "cate_ids";
    public static final String CATE_NAME = "cate_name";
    public static final String CATE_NAMES = "cate_names";
    public static final String MOBILE = "mobile";
    public static final String MOBILE_LABEL = "mobile_label";
    public static final String FIRST_CHARACTER = "first_character";
    public static final String ALL_CHARACTER = "all_character";
    public static final String HEADER_CHARACTER = "header_character";
    public static final String VIP = "vip";
    public static final String EXPIRE = "vip_expire";
    public static final String YUN_EXPIRE = "yun_expire";
    public static final String FORBIDDEN = "forbidden";
    public static final String WORK_NUMBER = "work_number";
    public static final String LEVEL = "level";
    public static final String STAR = "star";
    public static final String PINYIN_ORDER = "pinyin_order";
    public static final int LEVEL_OWNER = 1;
    public static final int LEVEL_MANAGER = 2;
    public static final int LEVEL_MEMBER = 3;
    public static final int LEVEL_NO_AUTH = 99999;
    public static final int INVALID_LEVEL = Integer.MIN_VALUE;
    public static final String ALL_CONTACT_ID = "99999999999";
    public static final String PINYIN_HAS_MORE = "pinyin_has_more";

    @Column(name = ACCOUNT)
    private String account;
    @Column(name = USER_ID)
    private String userId;
    @Column(name = GID)
    private String gid;
    @Column(name = USER_NAME)
    private String userName; // 用户名称
    @Column(name = REMARK_NAME)
    private String remarkName; // 联系人备注
    @Column(name = REMARK_PINYIN)
    private String remarkPinYin; // 联系人备注的拼音
    @Column(name = FACE_URL)
    private String faceUrl; // 头像地址
    @Column(name = JOIN_TIME)
    private long joinTime; // 加入时间
    @Column(name = IS_MUL_CATES)
    private int is_mul_cates; // 是否兼职 1 代表是兼职
    @Column(name = FORBID_CROSS)
    private int forbid_cross; // 是否禁止交叉呼叫
    @Column(name = PINYIN_STR)
    private String pinyin_str; // 联系人name拼音全部汉字字母 例如 wei_wei_da_de
    @Column(name = REMARK_PINYIN_STR)
    private String remark_pinyin_str;
    @Column(name = PINYIN_HAS_MORE)
    private int pinyin_has_more; // 是否是多音字

    @Column(name = GENDER)
    private int gender;
    @Column(name = CATE_ID)
    private String cateId;
    @Column(name = CATE_IDS)
    private String cateIds;
    @Column(name = CATE_NAME)
    private String cateName;
    @Column(name = CATE_NAMES)
    private String cateNames;
    @Column(name = MOBILE)
    private String mobile;
    @Column(name = MOBILE_LABEL)
    private String mobileLabel;
    @Column(name = FIRST_CHARACTER)
    private String firstCharacter;
    @Column(name = ALL_CHARACTER)
    private String allCharacter; // wei_guo_bo_wu_guan
    @Column(name = HEADER_CHARACTER)
    private String headerCharacter; // wgbwg

    @Column(name = VIP)
    private int vip; // 只取低8位
    @Column(name = FORBIDDEN)
    private int forbidden; // 1代表已禁用
    @Column(name = EXPIRE)
    private long vipExpire;// 过期时间
    @Column(name = WORK_NUMBER)
    private String workNumber;
    /**
     * Starts at INVALID_LEVEL so that a contact whose level was never set can be told apart from
     * one whose level is 0.
     */
    @Column(name = LEVEL)
    private int level = INVALID_LEVEL;
    @Column(name = YUN_EXPIRE)
    private long yunExpire;// 云版过期时间（毫秒）
    @Column(name = STAR)
    private int star;
    @Column(name = PINYIN_ORDER)
    private String pinyinOrder;

    private String groupName;
    private String avatar;

    private List<OfficeInfo> officeList;
    // 是否显示头像
    private boolean showGpAvatar = true;

    /**
     * Any positive value counts as forbidden. Toggling always writes exactly 0 or 1.
     */
    public boolean isForbidCross() {
        return forbid_cross > 0;
    }

    public void toggleForbidCross() {
        forbid_cross = isForbidCross() ? 0 : 1;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkPinYin() {
        return remarkPinYin;
    }

    public void setRemarkPinYin(String remarkPinYin) {
        this.remarkPinYin = remarkPinYin;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Created lazily, so callers never get null and can add to the returned list directly.
     */
    public List<OfficeInfo> getOfficeList() {
        if (officeList == null) {
            officeList = new ArrayList<>();
        }
        return officeList;
    }

    public void addOffice(String name, String mobile) {
        if (officeList == null) {
            officeList = new ArrayList<>();
        }

        officeList.add(new OfficeInfo(name, mobile));
    }

    public boolean isShowGpAvatar() {
        return showGpAvatar;
    }

    public void setShowGpAvatar(boolean showGpAvatar) {
        this.showGpAvatar = showGpAvatar;
    }

    /**
     * Every new contact starts with the current user as account and the session uid as gid. The
     * other public constructors chain here, and the gid may be overwritten afterwards.
     */
    public CloudContact() {
        account = AccountUtil.getCurrentUid();
        gid = AccountUtil.getSessionUid();
    }

    /**
     * Overrides the session gid with the given gid.
     */
    public CloudContact(String gid, String userId) {
        this();
        this.gid = gid;
        this.userId = userId;
    }

    /**
     * 解析好友联系人的json对象
     *
     * @param json the data setting include user_id,user_name,face_l
     */
    public CloudContact(JSONObject json) {
        this();

        // Only this constructor reads server JSON. Missing keys come back from optString, optInt
        // and optLong as "" or 0, so these fields are never null after parsing.
        userId = json.optString(USER_ID);
        userName = json.optString(USER_NAME);

        remarkName = json.optString(REMARK_NAME);
        remarkPinYin = json.optString(REMARK_PINYIN);
        faceUrl = AvatarUtils.formatFaceUrl(json.optString("face_l"));

        joinTime = json.optLong(JOIN_TIME);
        is_mul_cates = json.optInt(IS_MUL_CATES);
        forbid_cross = json.optInt("forbid_corss");

        pinyin_str = json.optString(PINYIN_STR);
        remark_pinyin_str = json.optString(REMARK_PINYIN_STR);

        // A non-empty remark pinyin replaces the server pinyin, so the sort and search letters
        // follow the name the user sees: the remark if one is set, otherwise userName.
        String pinyin = json.optString("pinyin");
        if (!TextUtils.isEmpty(remarkPinYin)) {
            pinyin = remarkPinYin;
        }
        String name = TextUtils.isEmpty(remarkName) ? userName : remarkName;

        if (TextUtils.isEmpty(pinyin)) {
            allCharacter = PinyinUtil.toPinyinSafe(name);
            firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
            headerCharacter = PinyinUtil.toPinyinPlain(name);
        } else {
            // The pinyin value must be exactly "full,header", for example "wei_wei,ww", which
            // gives allCharacter "wei_wei", headerCharacter "ww" and a first letter from
            // "wei_wei". Any other number of comma parts is ignored, and all three values are
            // computed from the name instead.
            String[] arr = pinyin.split(",");
            if (arr.length == 2) {
                allCharacter = arr[0];
                headerCharacter = arr[1];
                firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
            } else {
                allCharacter = PinyinUtil.toPinyinSafe(name);
                firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
                headerCharacter = PinyinUtil.toPinyinPlain(name);
            }
        }

        pinyinOrder = json.optString("order");

        // An absent has_auth means the contact may be viewed. Only a present value other than 1
        // marks it LEVEL_NO_AUTH. That returns early, so gender, categories, mobile, vip and
        // expiry stay at their defaults (0 or null).
        boolean auth = json.optInt("has_auth") == 1; // 是否有权限查看联系人信息
        if (json.has("has_auth") && !auth) {
            level = LEVEL_NO_AUTH;
            return;
        }

        gender = json.optInt(GENDER);
        cateId = json.optString(CATE_ID);
        cateIds = json.optString(CATE_IDS);
        cateName = json.optString(CATE_NAME);
        cateNames = json.optString(CATE_NAMES);
        mobile = json.optString("q_mobile");

        // Builds one label per entry as "pcc", two spaces, then the name, with "其他" when there is
        // no name. Labels are joined with commas, for example "86  手机,86  其他". getMobileLabels
        // splits on the same comma, so label i lines up with entry i.
        JSONArray q_mobile_info = json.optJSONArray("q_mobile_info");
        if (q_mobile_info != null && q_mobile_info.length() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < q_mobile_info.length(); i++) {
                JSONObject mobileInfo = q_mobile_info.optJSONObject(i);
                sb.append(mobileInfo.optString("pcc"));
                sb.append("  ");
                sb.append(mobileInfo.optString("name", "其他"));
                if (i != q_mobile_info.length() - 1)
                    sb.append(",");
            }
            mobileLabel = sb.toString();
        }

        // Only the low 8 bits are kept, for example 257 becomes 1 and 0x1FF becomes 0xFF.
        vip = json.optInt("is_vip") & 0xff;
        forbidden = json.optInt("is_forbid");
        vipExpire = json.optLong("expire");
        workNumber = json.optString("work_number");
        level = json.optInt("level");
        // The server sends seconds and the field holds milliseconds, so 1700000000 is stored as
        // 1700000000000.
        yunExpire = 1000L * json.optLong("yun_expire");
    }

    public String getAccount() {
        return account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Selection cache type of a cloud contact (1).
     */
    @Override
    public int getChoiceType() {
        return 1;
    }

    /**
     * The user id is returned as the name, because the selection cache uses getName() as the key.
     */
    @Override
    public String getName() {
        return userId;
    }

    @Override
    public String getDisplayValue() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** 头像地址，未补全的原始值 */
    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * An empty faceUrl (null or "") is returned as it is. A complete URL is returned unchanged.
     * Anything else is treated as a path and prefixed with the current user's face URL prefix.
     */
    public String getFullFaceUrl() {
        if (TextUtils.isEmpty(faceUrl)) {
            return faceUrl;
        }

        if (URLUtil.isValidUrl(faceUrl)) {
            return faceUrl;
        }

        return YYWCloudOfficeApplication.getInstance().getCurrentUser().getFaceUrlPrefix() + faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * Returns null when there are no mobiles. Otherwise it returns the part before the first
     * comma.
     */
    public String getFirstMobile() {
        String[] mobiles = getMobiles();
        return mobiles == null || mobiles.length == 0 ? null : mobiles[0];
    }

    /**
     * Returns "" instead of null so callers can use the result without a check.
     */
    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    /**
     * Returns null, not an empty array, when mobile is empty.
     */
    public String[] getMobiles() {
        return TextUtils.isEmpty(mobile) ? null : mobile.split(",");
    }

    public String[] getMobileLabels() {
        return TextUtils.isEmpty(mobileLabel) ? null : mobileLabel.split(",");
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateIds() {
        return cateIds;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCateNames() {
        return cateNames;
    }

    public String getFirstCharacter() {
        return firstCharacter;
    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter;
    }

    public String getAllCharacter() {
        return allCharacter;
    }

    public void setAllCharacter(String allCharacter) {
        this.allCharacter = allCharacter;
    }

    public String getHeaderCharacter() {
        return headerCharacter;
    }

    public void setHeaderCharacter(String headerCharacter) {
        this.headerCharacter = headerCharacter;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Only exactly 1 counts as forbidden, unlike forbid_cross, where any positive value counts.
     */
    public boolean isForbidden() {
        return forbidden == 1;
    }

    public void setForbidden(int forbidden) {
        this.forbidden = forbidden;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isOwner() {
        return level == LEVEL_OWNER;
    }

    public boolean isManager() {
        return level == LEVEL_MANAGER;
    }

    public void setYunExpire(long yunExpire) {
        this.yunExpire = yunExpire;
    }

    public boolean isVip() {
        return VIPUtil.isVip(vip);
    }

    /** A VIP without an expiry time never runs out. */
    public boolean isVipForever() {
        return isVip() && vipExpire <= 0;
    }

    /** vipExpire is in seconds. */
    public long getVipExpireTime() {
        return vipExpire * 1000;
    }

    public long getYunExpire() {
        return yunExpire;
    }

    public boolean isYunExpired() {
        return isYunExpiredWithin(0);
    }

    public boolean isYunExpiredWithin(int day) {
        // 1000L comes first, so the product is computed as a long. For example, 3 days is
        // 259200000 ms. The contact counts as expired once now is within that window of yunExpire.
        // A yunExpire of 0 always counts as expired.
        long diff = 1000L * day * 24 * 60 * 60;
        return (yunExpire - diff) <= System.currentTimeMillis();
    }

    public int getGender() {
        return gender;
    }

    /**
     * 判断是否是有效等级
     *
     * @return 是返回true 否则false
     */
    public boolean isValidLevel() {
        // LEVEL_NO_AUTH and INVALID_LEVEL both fall through to false.
        switch (level) {
        case LEVEL_OWNER:
        case LEVEL_MANAGER:
        case LEVEL_MEMBER:
            return true;
        default:
            return false;
        }
    }

    @Override
    public String getSortKey() {
        return pinyinOrder;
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
        return getFullFaceUrl();
    }

    @Override
    public String getSearchKey() {
        return userName;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isStarred() {
        return ContactStarItem.isFavorite(getStar());
    }

    /**
     * When isFirstChar is true, the contact must also sit under the star section header "*".
     */
    public boolean isStarredMatching(boolean isFirstChar) {
        return ContactStarItem.isFavorite(getStar()) && (!isFirstChar || TextViewUtils.isWildcard(firstCharacter));
    }

    public boolean isSpecialStar() {
        return ContactStarItem.isFirstFavorite(getStar());
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getPinyinOrder() {
        return pinyinOrder;
    }

    public void setPinyinOrder(String pinyinorder) {
        this.pinyinOrder = pinyinorder;
    }

    /**
     * Only exactly 1 means the contact holds several categories.
     */
    public boolean isMulCates() {
        return is_mul_cates == 1;
    }

    public void setPinyinStr(String pinyinstr) {
        this.pinyin_str = pinyinstr;
    }

    public void setPinyinHasMore(int pinyin_has_more) {
        this.pinyin_has_more = pinyin_has_more;
    }

    public String getPinyinStr() {
        return pinyin_str;
    }

    /**
     * Copies field by field, including the non-column groupName and avatar. officeList and
     * showGpAvatar stay at their defaults in the copy.
     */
    public CloudContact copy() {
        CloudContact contact = new CloudContact();
        contact.account = this.account;
        contact.gid = this.gid;
        contact.userId = this.userId;
        contact.userName = this.userName;
        contact.faceUrl = this.faceUrl;
        contact.gender = this.gender;
        contact.mobile = this.mobile;
        contact.mobileLabel = this.mobileLabel;
        contact.cateId = this.cateId;
        contact.cateIds = this.cateIds;
        contact.cateName = this.cateName;
        contact.cateNames = this.cateNames;
        contact.firstCharacter = this.firstCharacter;
        contact.allCharacter = this.allCharacter;
        contact.headerCharacter = this.headerCharacter;
        contact.vip = this.vip;
        contact.forbidden = this.forbidden;
        contact.vipExpire = this.vipExpire;
        contact.workNumber = this.workNumber;
        contact.level = this.level;
        contact.star = this.star;
        contact.yunExpire = this.yunExpire;
        contact.pinyinOrder = this.pinyinOrder;
        contact.joinTime = this.joinTime;
        contact.groupName = this.groupName;
        contact.avatar = this.avatar;
        contact.is_mul_cates = this.is_mul_cates;
        contact.remarkName = this.remarkName;
        contact.remarkPinYin = this.remarkPinYin;
        contact.forbid_cross = this.forbid_cross;
        contact.pinyin_str = this.pinyin_str;
        contact.remark_pinyin_str = this.remark_pinyin_str;
        contact.pinyin_has_more = this.pinyin_has_more;
        return contact;
    }

    @Override
    public boolean equals(Object o) {
        // All three keys must be non-empty, so a contact missing any of them equals nothing, not
        // even itself. hashCode is built from the same three keys.
        return !TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getGid())
                && o instanceof CloudContact
                && getAccount().equals(((CloudContact) o).getAccount())
                && getUserId().equals(((CloudContact) o).getUserId())
                && getGid().equals(((CloudContact) o).getGid());
    }

    @Override
    public int hashCode() {
        return (getAccount() + "_" + getUserId() + "_" + getGid()).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back one by one.
     * Adding, removing or reordering a field here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.gid);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.faceUrl);
        dest.writeInt(this.gender);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileLabel);
        dest.writeString(this.cateId);
        dest.writeString(this.cateIds);
        dest.writeString(this.cateName);
        dest.writeString(this.cateNames);
        dest.writeString(this.firstCharacter);
        dest.writeString(this.allCharacter);
        dest.writeString(this.headerCharacter);
        dest.writeInt(this.vip);
        dest.writeInt(this.forbidden);
        dest.writeLong(this.vipExpire);
        dest.writeString(this.workNumber);
        dest.writeInt(this.level);
        dest.writeInt(this.star);
        dest.writeLong(this.yunExpire);
        dest.writeString(this.pinyinOrder);
        dest.writeLong(this.joinTime);
        dest.writeString(this.groupName);
        dest.writeString(this.avatar);
        dest.writeInt(this.is_mul_cates);
        dest.writeString(this.remarkName);
        dest.writeString(this.remarkPinYin);
        dest.writeInt(this.forbid_cross);
        dest.writeString(this.pinyin_str);
        dest.writeString(this.remark_pinyin_str);
        dest.writeInt(this.pinyin_has_more);
    }

    /**
     * This constructor does not chain to this(). account and gid come only from the parcel, not
     * from the current session.
     */
    private CloudContact(Parcel in) {
        this.account = in.readString();
        this.gid = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.faceUrl = in.readString();
        this.gender = in.readInt();
        this.mobile = in.readString();
        this.mobileLabel = in.readString();
        this.cateId = in.readString();
        this.cateIds = in.readString();
        this.cateName = in.readString();
        this.cateNames = in.readString();
        this.firstCharacter = in.readString();
        this.allCharacter = in.readString();
        this.headerCharacter = in.readString();
        this.vip = in.readInt();
        this.forbidden = in.readInt();
        this.vipExpire = in.readLong();
        this.workNumber = in.readString();
        this.level = in.readInt();
        this.star = in.readInt();
        this.yunExpire = in.readLong();
        this.pinyinOrder = in.readString();
        this.joinTime = in.readLong();
        this.groupName = in.readString();
        this.avatar = in.readString();
        this.is_mul_cates = in.readInt();
        this.remarkName = in.readString();
        this.remarkPinYin = in.readString();
        this.forbid_cross = in.readInt();
        this.pinyin_str = in.readString();
        this.remark_pinyin_str = in.readString();
        this.pinyin_has_more = in.readInt();
    }

    public static final Parcelable.Creator<CloudContact> CREATOR = new Parcelable.Creator<CloudContact>() {
        public CloudContact createFromParcel(Parcel source) {
            return new CloudContact(source);
        }

        public CloudContact[] newArray(int size) {
            return new CloudContact[size];
        }
    };

    public static class OfficeInfo implements Serializable {
        private String title;
        private String content;

        public OfficeInfo() {}

        public OfficeInfo(String name, String content) {
            setTitle(name);
            setContent(content);
        }

        public void setTitle(String name) {
            this.title = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
