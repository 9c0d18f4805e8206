package com.melverel.cloudoffice.UI.user.contact.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.fragment.MobilePhoneDialogFragment;
import com.melverel.cloudoffice.Util.BirthdayUtils;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.VIPUtil;
import com.melverel.cloudoffice.View.datepicker.LunarConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfo extends BaseResponse implements Parcelable {

    public boolean forbidden;

    //联系人分组
    public String cateId;

    public String cateName;

    public String cateIds;

    public String cateNames;

    public String pcateName;

    public String remark;

    //用户 ID
    public String userId;

    //用户 名
    public String userName;

    //拼音
    public String pinyin_str;
    public String remark_pinyin_str;
    public int pinyin_has_more;
    /** 备注名 */
    private String remark_name;
    private String remark_pingyin;

    //签名
    public String sign;
    public String sign_title;
    public int intersect;

    public String gp_name;

    public String mobile;

    //头像地址
    public String faceUrl;
    public boolean isActualDetailInfo = true;

    //vip用户
    public int vip;
    //vip过期时间
    public long vipExpire;
    //vip云过期时间
    public long yunExpire;

    //性别
    public static final int GENDER_NOT_SELECT = -1;
    //男性
    public static final int GENDER_MAN = 1;
    //女性
    public static final int GENDER_WOMAN = 0;
    public int gender = GENDER_NOT_SELECT;

    public String birthday;
    public static final int BIRTHDAY_CALENDAR_SOLAR = 1;
    public static final int BIRTHDAY_CALENDAR_LUNAR = 2;

    public int birthdayCalendar = BIRTHDAY_CALENDAR_SOLAR;

    //是否已被锁定
    public boolean isLocked;

    //是否收藏
    public int star;

    //用户级别
    public int level;

    public String gid;

    private boolean isMember;

    // 工号
    public String workNumber;

    //联系信息
    private HashMap<Integer, ArrayList<ContactField>> details = new HashMap<Integer, ArrayList<ContactField>>();

    //电话号码列表
    private ArrayList<MobilePhoneDialogFragment.MobilePhoneEntry> mobilePhoneList = new ArrayList<MobilePhoneDialogFragment.MobilePhoneEntry>();

    public int itemMax;
    public ContactLabels labels;

    public static final int CONTACT_DATA_TYPE_NORMAL = 0;
    public static final int CONTACT_DATA_TYPE_CALENDAR = 1;
    public static final int CONTACT_DATA_TYPE_ABNORMAL = 2;
    public static final int CONTACT_DATA_TYPE_CROSS = 3;

    public int dataType;
    private int forbid_cross;

    private List<ContactDetail> dynamics = new ArrayList<ContactDetail>();
    private List<ContactDetail> news = new ArrayList<ContactDetail>();

    public ContactEntity extraParam;

    public int bloc;
    private int is_bloc;
    private int is_manager;
    public int all;

    public boolean isForbidCross() {
        return forbid_cross == 1;
    }

    public void setForbidCross(int forbid_cross) {
        this.forbid_cross = forbid_cross;
    }

    /**
     * True when the record was put together from local data (chat member or contact cache)
     * instead of the server's detail.
     */
    private boolean localData;

    public void setLocalData(boolean localData) {
        this.localData = localData;
    }

    public boolean isLocalData() {
        return localData;
    }

    public String getRemarkName() {
        return remark_name;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Builds a fingerprint of the editable fields so two snapshots can be compared by their MD5.
     * Detail types are walked through a TreeSet so the key order is ascending and stable; HashMap
     * iteration order alone could give different hashes for equal data. Null lists, null items and
     * unsupported types are skipped and so do not change the key.
     */
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder();

        // Null fields append as the text "null", so a null and an empty remark give different
        // keys.
        builder.append(gid).append("-").append(userId).append("-").append(userName).append("-").append(cateId)
                .append("-").append(remark).append("-").append(gender).append("-").append(birthday).append("-")
                .append(birthdayCalendar).append("-");

        if (details != null) {
            Set<Integer> set = new TreeSet<>(details.keySet());
            Iterator<Integer> iterator = set.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                ArrayList<ContactField> items = details.get(type);
                if (items == null)
                    continue;
                Iterator<ContactField> it = items.iterator();
                while (it.hasNext()) {
                    ContactField item = it.next();
                    if (item == null || !item.isSupportedType())
                        continue;
                    builder.append(item.toBracketString()).append("-");
                }
            }
        }

        CloudContactHelper.logInfo("可编辑字段拼接 : " + builder.toString());
        return Md5Util.md5(builder.toString());
    }

    public boolean isVip() {
        return VIPUtil.isVip(vip);
    }

    /**
     * vipExpire is in seconds; multiplying a long keeps large values from overflowing.
     */
    public long getVipExpireMillis() {
        return vipExpire * 1000;
    }

    public boolean isLevelTwo() {
        return level == 2;
    }

    public boolean isLevelOne() {
        return level == 1;
    }

    public int getGenderStringRes() {
        if (gender == GENDER_WOMAN) {
            return R.string.aku;
        } else if (gender == GENDER_MAN) {
            return R.string.aks;
        } else {
            return R.string.akt;
        }
    }

    /**
     * A signature only counts when both its text and title are non-empty.
     */
    public boolean hasSign() {
        return !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(sign_title);
    }

    public boolean isFavorite() {
        return star == 1;
    }

    /**
     * star is treated as 1 for favorite and anything else as not, so toggling any other value sets
     * 1.
     */
    public void toggleFavorite() {
        star = isFavorite() ? 0 : 1;
    }

    @SuppressLint("StringFormatMatches")
    public String getBirthdayText() {
        // Returns null for an empty date; otherwise lunar birthdays are rendered from the
        // converted date, falling back to the raw string when conversion returns null.
        if (BirthdayUtils.isEmptyDate(birthday)) {
            return null;
        }

        if (birthdayCalendar == BIRTHDAY_CALENDAR_LUNAR) {
            int[] date = BirthdayUtils.parseDate(birthday);
            int[] lunarDate;
            // parseDate yields year, month, day in indexes 0, 1, 2, while toLunar is called day,
            // month, year; the lunar result is read back as day 0, month 1, year 2.
            lunarDate = LunarConverter.toLunar(date[2], date[1], date[0]);
            if (lunarDate != null) {
                Context context = YYWCloudOfficeApplication.getInstance();
                return context.getString(R.string.aj5, lunarDate[2], LunarFormatter.getMonthName(context.getApplicationContext(), lunarDate[1]), LunarFormatter.getDayName(context.getApplicationContext(), lunarDate[0]));
            }
            return birthday;
        } else {
            return birthday;
        }
    }

    /**
     * Lunar birthdays that fail to convert are shown by their solar month and day, the same as
     * solar birthdays; the year is never shown here.
     */
    public String getBirthdayDisplay() {

        if (BirthdayUtils.isEmptyDate(birthday)) {
            return null;
        }

        int[] date = BirthdayUtils.parseDate(birthday);
        if (birthdayCalendar == BIRTHDAY_CALENDAR_LUNAR) {
            int[] lunarDate;
            lunarDate = LunarConverter.toLunar(date[2], date[1], date[0]);
            if (lunarDate != null) {
                Context context = YYWCloudOfficeApplication.getInstance();
                return context.getString(R.string.yj, LunarFormatter.getMonthName(context.getApplicationContext(), lunarDate[1]), LunarFormatter.getDayName(context.getApplicationContext(), lunarDate[0]));
            } else {
                Context context = YYWCloudOfficeApplication.getInstance();
                return context.getString(R.string.yj, context.getString(R.string.yg, date[1]), context.getString(R.string.y9, date[2]));
            }
        } else {
            Context context = YYWCloudOfficeApplication.getInstance();
            return context.getString(R.string.yj, context.getString(R.string.yg, date[1]), context.getString(R.string.y9, date[2]));
        }
    }

    public HashMap<Integer, ArrayList<ContactField>> getDetails() {
        return details;
    }

    public List<ContactField> getVisibleDetails() {
        return collectDetails(false);
    }

    public List<ContactDetail> getDynamics() {
        return dynamics;
    }

    public boolean hasDynamics() {
        return dynamics.size() > 0;
    }

    public List<ContactDetail> getNews() {
        return news;
    }

    public boolean hasNews() {
        return news.size() > 0;
    }

    public boolean isMember() {
        return isMember;
    }

    public List<ContactField> getDetailsWithMember() {
        return collectDetails(true);
    }

    /**
     * Returns null when details is null, otherwise a new list in a fixed display order: 8, then 9
     * only when includeMember is true, then 10, 1, 2, 3, 4, 5, 6, 7. Types absent from the map add
     * nothing. The lists inside are the same field objects held in details, not copies.
     */
    public List<ContactField> collectDetails(boolean includeMember) {
        if (details == null) {
            return null;
        }

        List<ContactField> fields = new ArrayList<ContactField>();
        if (details.containsKey(8)) {
            fields.addAll(details.get(8));
        }
        if (includeMember && details.containsKey(9)) {
            fields.addAll(details.get(9));
        }

        if (details.containsKey(10)) {
            fields.addAll(details.get(10));
        }
        if (details.containsKey(1)) {
            fields.addAll(details.get(1));
        }

        if (details.containsKey(2)) {
            fields.addAll(details.get(2));
        }
        if (details.containsKey(3)) {
            fields.addAll(details.get(3));
        }
        if (details.containsKey(4)) {
            fields.addAll(details.get(4));
        }
        if (details.containsKey(5)) {
            fields.addAll(details.get(5));
        }
        if (details.containsKey(6)) {
            fields.addAll(details.get(6));
        }
        if (details.containsKey(7)) {
            fields.addAll(details.get(7));
        }

        return fields;
    }

    /**
     * Returns null when the type has no list, so the request param is sent as null rather than
     * "[]". Null and incomplete fields are dropped; an all-incomplete list yields "[]".
     */
    private String toJsonArrayString(int type) throws JSONException {
        ArrayList<ContactField> fields = details.get(type);
        if (fields != null) {
            JSONArray array = new JSONArray();
            for (ContactField field : fields) {
                if (field == null || field.isIncomplete()) {
                    continue;
                }
                array.put(field.toJson());
            }

            return array.toString();
        }
        return null;
    }

    /**
     * user_id, cate_id, cate_ids and user_name are only sent when non-empty, while remark and
     * work_number are always put, even when null. The calendar type is only sent together with a
     * non-empty birthday.
     */
    public void fillRequestParams(RequestParams requestParams) {
        if (!TextUtils.isEmpty(userId)) {
            requestParams.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(cateId)) {
            requestParams.put("cate_id", cateId);
        }

        if (!TextUtils.isEmpty(cateIds))
            requestParams.put("cate_ids", cateIds);
        if (!TextUtils.isEmpty(userName)) {
            requestParams.put("user_name", userName);
        }

        requestParams.put("remark", remark);

        requestParams.put("q_gender", String.valueOf(gender));
        if (!TextUtils.isEmpty(birthday)) {
            requestParams.put("q_birthday", birthday);
            requestParams.putInt("q_calendar", birthdayCalendar);
        }

        requestParams.put("work_number", workNumber);

        // A JSONException on one type stops the remaining q_* params from being added; earlier
        // ones stay in the request.
        try {
            requestParams.put("q_mobile", toJsonArrayString(1));

            requestParams.put("q_email", toJsonArrayString(2));

            requestParams.put("q_corp", toJsonArrayString(3));

            requestParams.put("q_office", toJsonArrayString(4));

            requestParams.put("q_addr", toJsonArrayString(5));

            requestParams.put("q_website", toJsonArrayString(6));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Produces a divider before each of types 1 to 6 and one at the end, so the list always holds
     * seven dividers even with no details. labels is created lazily here, which mutates this
     * object.
     */
    public ArrayList<AddressItem> buildItems() {
        ArrayList<AddressItem> items = new ArrayList<AddressItem>();

        if (null == labels) {
            labels = new ContactLabels();
        }

        items.add(AddressItem.createPlaceholder());
        List<ContactField> contactFieldList = details == null ? null : details.get(1);
        items.addAll(AddressItem.buildList(1, itemMax, contactFieldList, labels.getMobiles()));

        items.add(AddressItem.createPlaceholder());
        contactFieldList = details == null ? null : details.get(2);
        items.addAll(AddressItem.buildList(2, itemMax, contactFieldList, labels.getEmails()));

        items.add(AddressItem.createPlaceholder());
        contactFieldList = details == null ? null : details.get(3);
        items.addAll(AddressItem.buildList(3, itemMax, contactFieldList, labels.getCompanyNames()));

        items.add(AddressItem.createPlaceholder());
        contactFieldList = details == null ? null : details.get(4);
        items.addAll(AddressItem.buildList(4, itemMax, contactFieldList, labels.getPositions()));

        items.add(AddressItem.createPlaceholder());
        contactFieldList = details == null ? null : details.get(5);
        items.addAll(AddressItem.buildList(5, itemMax, contactFieldList, labels.getAddresses()));

        items.add(AddressItem.createPlaceholder());
        contactFieldList = details == null ? null : details.get(6);
        items.addAll(AddressItem.buildList(6, itemMax, contactFieldList, labels.getHomepages()));

        items.add(AddressItem.createPlaceholder());

        return items;
    }

    /**
     * Null fields are ignored; the list for a type is created on first use and later fields append
     * to it.
     */
    public void addDetail(int type, ContactField field) {
        if (field == null) {
            return;
        }
        if (!details.containsKey(type)) {
            details.put(type, new ArrayList<ContactField>());
        }
        details.get(type).add(field);
    }

    public static ContactInfo parse(String response) {
        return parse(response, false);
    }

    /**
     * Parse never throws on bad JSON: a JSONException is printed and the partly filled object is
     * returned. With isEntry the user object is read from data.info (which also supplies all and
     * gid), otherwise from data.data.
     */
    public static ContactInfo parse(String response, boolean isEntry) {
        ContactInfo contactInfo = new ContactInfo();
        try {
            JSONObject json = new JSONObject(response);
            parseBaseFields(contactInfo, json);

            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return contactInfo;
            }

            // Only the normal data type counts as full detail info; calendar, abnormal and cross
            // types set this false.
            contactInfo.dataType = data.optInt("data_type");
            contactInfo.isActualDetailInfo = contactInfo.dataType == CONTACT_DATA_TYPE_NORMAL;

            contactInfo.bloc = data.optInt("bloc");
            contactInfo.is_bloc = data.optInt("is_bloc");
            contactInfo.is_manager = data.optInt("is_manager");
            // The server key is spelled "forbid_corss" here and must match the response as sent.
            contactInfo.forbid_cross = data.optInt("forbid_corss");

            JSONObject user = null;
            if (isEntry) {
                user = data.optJSONObject("info");
                if (user != null) {
                    contactInfo.all = user.optInt("all");
                    contactInfo.gid = user.optString("gid");
                }
            } else {
                user = data.optJSONObject("data");
            }

            if (user != null) {
                contactInfo.userId = user.optString("user_id");
                contactInfo.userName = user.optString("user_name");
                contactInfo.pinyin_str = user.optString("pinyin_str");
                contactInfo.remark_pinyin_str = user.optString("remark_pinyin_str");
                contactInfo.pinyin_has_more = user.optInt("pinyin_has_more");
                // The face path is prefixed with the current user's image host; this needs a
                // logged-in current user or the call fails.
                contactInfo.faceUrl = YYWCloudOfficeApplication.getInstance().getCurrentUser().getImageHost() + user.optString("face_l");

                contactInfo.intersect = user.optInt("intersect");
                contactInfo.gp_name = user.optString("gp_name");
                String gp_name = user.optString("gp_name");

                // Calendar contacts keep only the mobiles plus a synthetic company field built
                // from gp_name, and return before mobile info, labels, feeds and news are read.
                // Without a gp_name they carry no details at all.
                if (contactInfo.dataType == CONTACT_DATA_TYPE_CALENDAR) {
                    if (!TextUtils.isEmpty(gp_name)) {
                        JSONArray mobileArray = user.optJSONArray("q_mobile");
                        appendDetails(contactInfo, 1, mobileArray);

                        ContactField corpField = new ContactField();
                        corpField.type = 3;
                        corpField.label = "CORP";
                        corpField.name = YYWCloudOfficeApplication.getInstance().getString(R.string.anu);
                        corpField.value = gp_name;
                        contactInfo.addDetail(3, corpField);
                    }
                    return contactInfo;
                }

                contactInfo.mobile = user.optString("mobile");
                JSONArray mobileInfo = user.optJSONArray("q_mobile_info");
                if (mobileInfo != null && mobileInfo.length() > 0) {
                    for (int i = 0; i < mobileInfo.length(); i++) {
                        JSONObject jsonObject = mobileInfo.optJSONObject(i);
                        String phoneNum = jsonObject.optString("mobile");
                        String regionCode = jsonObject.optString("pcc");
                        // A missing usage name falls back to the literal default given here.
                        String usage = jsonObject.optString("name", "其他");
                        contactInfo.mobilePhoneList.add(new MobilePhoneDialogFragment.MobilePhoneEntry(regionCode + " " + usage, phoneNum));
                    }
                }


                // Cross contacts get the same reduced detail set as calendar ones, but only after
                // mobile and mobilePhoneList are filled, and also return before labels and feeds.
                if (contactInfo.dataType == CONTACT_DATA_TYPE_CROSS) {
                    if (!TextUtils.isEmpty(gp_name)) {
                        JSONArray mobileArray = user.optJSONArray("q_mobile");
                        appendDetails(contactInfo, 1, mobileArray);

                        ContactField corpField = new ContactField();
                        corpField.type = 3;
                        corpField.label = "CORP";
                        corpField.name = YYWCloudOfficeApplication.getInstance().getString(R.string.anu);
                        corpField.value = gp_name;
                        contactInfo.addDetail(3, corpField);
                    }

                    return contactInfo;
                }

                contactInfo.cateId = user.optString("cate_id");
                contactInfo.cateIds = user.optString("cate_ids");
                contactInfo.cateName = user.optString("cate_name");
                contactInfo.cateNames = user.optString("cate_names");
                contactInfo.pcateName = user.optString("pcate_name");
                contactInfo.sign = user.optString("sign");
                contactInfo.sign_title = user.optString("sign_title");
                contactInfo.star = user.optInt("is_fav");

                contactInfo.isMember = user.optBoolean("is_member");
                contactInfo.remark_name = user.optString("remark_name");
                contactInfo.remark_pingyin = user.optString("remark_pinyin");
                contactInfo.gender = user.optInt("q_gender");
                contactInfo.level = user.optInt("level");

                // && binds tighter than ||, so this reads (level <= 0 and not entry) or (entry and
                // bloc is 0). In that case a member is turned into error 745 with one message; a
                // non-member falls through to the check below and gets error 745 with the other
                // message. Either way details are never filled.
                if (contactInfo.level <= 0 && !isEntry || isEntry && contactInfo.bloc == 0) {
                    if (contactInfo.isMember) {
                        contactInfo.setState(false);
                        contactInfo.setErrorCode(745);
                        contactInfo.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.ajk));
                        return contactInfo;
                    }
                }

                if (!contactInfo.isMember()) {
                    contactInfo.setState(false);
                    contactInfo.setErrorCode(745);
                    contactInfo.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bax));
                    return contactInfo;
                }

                appendDetails(contactInfo, 1, user.optJSONArray("q_mobile"));
                appendDetails(contactInfo, 2, user.optJSONArray("q_email"));

                JSONArray corpInfos = user.optJSONArray("q_corp");
                if (corpInfos != null && corpInfos.length() > 0) {
                    appendDetails(contactInfo, 3, corpInfos);
                }

                appendDetails(contactInfo, 4, user.optJSONArray("q_office"));
                appendDetails(contactInfo, 5, user.optJSONArray("q_addr"));
                appendDetails(contactInfo, 6, user.optJSONArray("q_website"));

                contactInfo.remark = user.optString("remark");
                if (!TextUtils.isEmpty(contactInfo.remark)) {
                    ContactField field = new ContactField();
                    field.type = 7;
                    field.value = contactInfo.remark;
                    field.name = YYWCloudOfficeApplication.getInstance().getString(R.string.ajm);
                    // put replaces any earlier type 7 list, so the remark is always the only entry
                    // of its type.
                    contactInfo.details.put(7, new ArrayList<ContactField>());
                    contactInfo.details.get(7).add(field);
                }

                // Gender is read again here with the same key, so the value is the same as above.
                contactInfo.gender = user.optInt("q_gender");
                contactInfo.birthday = user.optString("q_birthday");
                contactInfo.birthdayCalendar = user.optInt("q_calendar");
                // The all-zero date from the server is treated as no birthday.
                if ("0000-00-00".equals(contactInfo.birthday)) {
                    contactInfo.birthday = null;
                }

                contactInfo.isLocked = user.optInt("is_locked") == 1;
                contactInfo.forbidden = user.optInt("is_forbid") == 1;

                contactInfo.vip = user.optInt("is_vip");
                contactInfo.vipExpire = user.optLong("expire");
                contactInfo.yunExpire = user.optLong("yun_expire");
                contactInfo.workNumber = user.optString("work_number");

                if (!TextUtils.isEmpty(contactInfo.workNumber)) {
                    ContactField field = new ContactField();
                    field.type = 8;
                    field.value = contactInfo.workNumber;
                    field.name = YYWCloudOfficeApplication.getInstance().getString(R.string.ajs);
                    contactInfo.details.put(8, new ArrayList<ContactField>());
                    contactInfo.details.get(8).add(field);
                }

                // The member field shows the user id, followed by the VIP expiry when expire is
                // non-zero: a fixed text while VIP, otherwise the expiry date formatted with the
                // pattern from resources. Expire is in seconds; 1700000000 becomes 1700000000000
                // ms.
                if (!TextUtils.isEmpty(contactInfo.userId)) {
                    ContactField field = new ContactField();
                    field.type = 9;
                    String id = contactInfo.userId;
                    if (contactInfo.vipExpire != 0) {
                        String expireValue = "";
                        if (contactInfo.isVip()) {
                            expireValue = YYWCloudOfficeApplication.getInstance().getString(R.string.aja);
                        } else {
                            SimpleDateFormat format = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.ajr));
                            expireValue = format.format(new Date(contactInfo.getVipExpireMillis()));
                        }
                        id += "（" + YYWCloudOfficeApplication.getInstance().getString(R.string.ajq) + ":" + expireValue + "）";
                    }

                    field.value = id;
                    field.name = YYWCloudOfficeApplication.getInstance().getString(R.string.aj2);
                    contactInfo.details.put(9, new ArrayList<ContactField>());
                    contactInfo.details.get(9).add(field);
                }

            }

            // Item limits and labels are read from data even when no user object was present.
            JSONObject label;
            contactInfo.itemMax = data.optInt("item_max");
            label = data.optJSONObject("label");
            if (label != null) {
                contactInfo.labels = ContactLabels.fromJson(label);
            }

            JSONObject item;
            JSONArray dynamics = data.optJSONArray("feed_info");
            if (dynamics != null) {
                for (int i = 0; i < dynamics.length(); i++) {
                    item = dynamics.optJSONObject(i);
                    if (item != null)
                        contactInfo.getDynamics().add(new ContactDetail(item));
                }
            }

            JSONArray news = data.optJSONArray("news_info");
            if (news != null) {
                for (int i = 0; i < news.length(); i++) {
                    item = news.optJSONObject(i);
                    if (item != null)
                        contactInfo.getNews().add(new ContactDetail(item));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contactInfo;
    }

    /**
     * Non-object entries are skipped; a null array adds nothing and creates no list for the type.
     */
    private static void appendDetails(ContactInfo info, int type, JSONArray detailArray) {
        if (detailArray != null) {
            for (int i = 0; i < detailArray.length(); i++) {
                if (info.details == null) {
                    info.details = new HashMap<Integer, ArrayList<ContactField>>();
                }

                JSONObject detail = detailArray.optJSONObject(i);
                if (detail != null) {
                    if (!info.details.containsKey(type)) {
                        info.details.put(type, new ArrayList<ContactField>());
                    }
                    info.details.get(type).add(new ContactField(type, detail));
                }
            }

        }
    }

    /**
     * Copies identity and editable scalar fields, creates empty lists for each type 1 to 6 the
     * source had, then fills them only from field rows (itemType 1) that are complete. Types
     * present in the source but with no kept rows stay as empty lists, so getCacheKey still
     * matches their presence. The result is always marked successful. contactInfo.details must be
     * non-null when contactInfo is given.
     */
    public static ContactInfo createFiltered(ContactInfo contactInfo, List<AddressItem> items) {
        ContactInfo filterContact = new ContactInfo();
        filterContact.setState(true);
        if (contactInfo != null) {
            filterContact.gid = contactInfo.gid;
            filterContact.userId = contactInfo.userId;
            filterContact.userName = contactInfo.userName;
            filterContact.cateId = contactInfo.cateId;
            filterContact.cateIds = contactInfo.cateIds;
            filterContact.cateName = contactInfo.cateName;
            filterContact.cateNames = contactInfo.cateNames;
            filterContact.pcateName = contactInfo.pcateName;
            filterContact.sign = contactInfo.sign;
            filterContact.sign_title = contactInfo.sign_title;

            filterContact.remark = contactInfo.remark;
            filterContact.gender = contactInfo.gender;
            filterContact.birthday = contactInfo.birthday;
            filterContact.birthdayCalendar = contactInfo.birthdayCalendar;

            filterContact.workNumber = contactInfo.workNumber;

            //初始化详情属性
            if (contactInfo.details.get(1) != null)
                filterContact.details.put(1, new ArrayList<ContactField>());
            if (contactInfo.details.get(2) != null)
                filterContact.details.put(2, new ArrayList<ContactField>());
            if (contactInfo.details.get(3) != null)
                filterContact.details.put(3, new ArrayList<ContactField>());
            if (contactInfo.details.get(4) != null)
                filterContact.details.put(4, new ArrayList<ContactField>());
            if (contactInfo.details.get(5) != null)
                filterContact.details.put(5, new ArrayList<ContactField>());
            if (contactInfo.details.get(6) != null)
                filterContact.details.put(6, new ArrayList<ContactField>());

        }

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                AddressItem item = items.get(i);
                // item.entry is added as is, so the filtered contact shares field objects with the
                // items list.
                if (item != null && item.mode == AddressItem.MODE_TYPED && item.entry != null && !item.entry.isIncomplete()) {
                    int type = item.type;
                    if (!filterContact.details.containsKey(type)) {
                        filterContact.details.put(type, new ArrayList<ContactField>());
                    }
                    filterContact.details.get(type).add(item.entry);
                }
            }
        }

        return filterContact;
    }

    public ArrayList<MobilePhoneDialogFragment.MobilePhoneEntry> getMobilePhoneList() {
        return mobilePhoneList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must be mirrored in the same order by the Parcel constructor; adding a
        // field means adding it at the same position in both places.
        dest.writeString(this.gid);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.cateId);
        dest.writeString(this.cateIds);
        dest.writeString(this.pcateName);
        dest.writeString(this.cateName);
        dest.writeString(this.cateNames);

        dest.writeString(this.faceUrl);
        dest.writeString(this.remark);
        dest.writeString(this.sign);
        dest.writeString(this.sign_title);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeInt(this.birthdayCalendar);

        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forbidden ? (byte) 1 : (byte) 0);
        dest.writeInt(this.vip);
        dest.writeLong(this.vipExpire);
        dest.writeLong(this.yunExpire);
        dest.writeString(this.workNumber);
        dest.writeInt(this.level);
        dest.writeInt(this.star);

        // details goes through Java serialization, so ContactField must stay Serializable or
        // writing the parcel fails at runtime.
        dest.writeSerializable(this.details);
        dest.writeTypedList(this.mobilePhoneList);

        dest.writeInt(this.itemMax);
        dest.writeParcelable(this.labels, flags);
        dest.writeTypedList(this.dynamics);

        dest.writeTypedList(this.news);
        dest.writeByte(this.isActualDetailInfo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataType);
        dest.writeInt(this.intersect);
        dest.writeByte(this.isMember ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.extraParam, flags);

        dest.writeString(this.mobile);
        dest.writeInt(this.bloc);
        dest.writeInt(this.all);
        dest.writeString(this.gp_name);
        dest.writeString(this.remark_name);
        dest.writeString(this.remark_pingyin);
    }

    public ContactInfo() {
    }

    protected ContactInfo(Parcel in) {
        this.gid = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.cateId = in.readString();
        this.cateIds = in.readString();
        this.pcateName = in.readString();
        this.cateName = in.readString();
        this.cateNames = in.readString();

        this.faceUrl = in.readString();
        this.remark = in.readString();
        this.sign = in.readString();
        this.sign_title = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.birthdayCalendar = in.readInt();

        this.isLocked = in.readByte() != 0;
        this.forbidden = in.readByte() != 0;
        this.vip = in.readInt();
        this.vipExpire = in.readLong();
        this.yunExpire = in.readLong();
        this.workNumber = in.readString();
        this.level = in.readInt();
        this.star = in.readInt();

        this.details = (HashMap<Integer, ArrayList<ContactField>>) in.readSerializable();
        this.mobilePhoneList = in.createTypedArrayList(MobilePhoneDialogFragment.MobilePhoneEntry.CREATOR);

        // Parcel order must match writeToParcel field for field; fields written there but read
        // here in a different position would shift every later read. Fields not written
        // (cateId-derived extras like pinyin_str, forbid_cross, is_bloc, is_manager,
        // pinyin_has_more, remark_pinyin_str) come back at their defaults.
        this.itemMax = in.readInt();
        this.labels = in.readParcelable(ContactLabels.class.getClassLoader());
        this.dynamics = in.createTypedArrayList(ContactDetail.CREATOR);
        this.news = in.createTypedArrayList(ContactDetail.CREATOR);
        this.isActualDetailInfo = in.readByte() != 0;
        this.dataType = in.readInt();
        this.intersect = in.readInt();
        this.isMember = in.readByte() != 0;
        this.extraParam = in.readParcelable(ContactEntity.class.getClassLoader());

        this.mobile = in.readString();
        this.bloc = in.readInt();
        this.all = in.readInt();
        this.gp_name = in.readString();
        this.remark_name = in.readString();
        this.remark_pingyin = in.readString();
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
