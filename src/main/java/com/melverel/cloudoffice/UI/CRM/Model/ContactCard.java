package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContactCard extends JsonResponse implements Parcelable, SortKeyProvider {

    private String cid;

    private String name;

    private String business_card;

    private ArrayList<ContactField> tels;

    private ArrayList<ContactField> new_company_names;

    /**
     * The new_positions list of position entries replaces the single position string below, which
     * stays only for the old value.
     */
    private ArrayList<ContactField> new_positions;//职位,美工，产品经理

    private String position;//原职位

    private String company_id;//关联公司

    private String address;

    private String c_order;

    private boolean jur;

    //分组ID
    private String gID;

    //原公司
    private String company;

    //字母,姓名简拼,全拼
    private String firstCharacter;

    private String filePath;

    private String bigBusinessCard;

    private boolean edit;

    private boolean del;

    private boolean is_fav;

    private SpannableString uploadName;

    private String upload_time;

    private String realCompany;

    private boolean group;

    private String remark;

    private ArrayList<ContactInfo> infoList;

    private ContactSelection contactChoiceCache;

    private String phoneNumber;

    private String birthday;

    private int calendar;

    private ArrayList<ContactField> email;

    private ArrayList<ContactField> social;

    private ArrayList<ContactField> companyAddress;

    private ArrayList<ContactField> companywebSlite;

    private String birthday_month;

    private String color;

    public String getBirthdayMonth() {
        return birthday_month;
    }

    public void setBirthdayMonth(String birthday_month) {
        this.birthday_month = birthday_month;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCalendar() {
        return calendar;
    }

    public void setCalendar(int calendar) {
        this.calendar = calendar;
    }

    public String getCOrder() {
        return c_order;
    }

    public void setCOrder(String c_order) {
        this.c_order = c_order;
    }

    public boolean isFav() {
        return is_fav;
    }

    public void setFav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessCard() {
        return business_card;
    }

    public void setBusinessCard(String business_card) {
        this.business_card = business_card;
    }

    public ArrayList<ContactField> getTels() {
        return tels;
    }

    public void setTels(ArrayList<ContactField> tels) {
        this.tels = tels;
    }

    public ArrayList<ContactField> getEmail() {
        return email;
    }

    public void setEmail(ArrayList<ContactField> email) {
        this.email = email;
    }

    public ArrayList<ContactField> getCompanywebSlite() {
        return companywebSlite;
    }

    public void setCompanywebSlite(ArrayList<ContactField> companywebSlite) {
        this.companywebSlite = companywebSlite;
    }

    public ArrayList<ContactField> getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(ArrayList<ContactField> companyAddress) {
        this.companyAddress = companyAddress;
    }

    public ArrayList<ContactField> getSocial() {
        return social;
    }

    public void setSocial(ArrayList<ContactField> social) {
        this.social = social;
    }

    public ArrayList<ContactField> getNewPositions() {
        return new_positions;
    }

    public void setNewPositions(ArrayList<ContactField> new_positions) {
        this.new_positions = new_positions;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<ContactField> getNewCompanyNames() {
        return new_company_names;
    }

    public void setNewCompanyNames(ArrayList<ContactField> new_company_names) {
        this.new_company_names = new_company_names;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompanyId() {
        return company_id;
    }

    public void setCompanyId(String company_id) {
        this.company_id = company_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isJur() {
        return jur;
    }

    public void setJur(boolean jur) {
        this.jur = jur;
    }

    public String getGId() {
        return gID;
    }

    public void setGId(String gID) {
        this.gID = gID;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * The list index letter comes from the second comma-separated field of firstCharacter. For
     * example, "x,Bob,y" gives "b", "x,*ab" gives "*" and "x,1ab" gives "#". Java's split drops
     * trailing empty fields, so "x," or "x,," has length 1 and returns "". An empty firstCharacter
     * also returns "".
     */
    public String getSortLetter() {
        if (!TextUtils.isEmpty(firstCharacter)) {
            String[] names = firstCharacter.split(",");
            if (names.length > 1) {
                if (!TextUtils.isEmpty(names[1])) {//判断是否为字母，是则统一转换为小写字母，显示字母
                    char sortChar = names[1].charAt(0);
                    if ((sortChar <= 'z' && sortChar >= 'a') || (sortChar >= 'A' && sortChar <= 'Z')) {
                        return ("" + names[1].charAt(0)).toLowerCase();
                    } else if (sortChar == '*') {
                        return "*";
                    } else {
                        return "#";
                    }
                } else {
                    return "#";
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Returns the second comma-separated field of firstCharacter, or null when it is absent or
     * empty. For example, "x,Bob,y" gives "Bob".
     */
    public String getSortName() {
        String sortName;
        if (!TextUtils.isEmpty(firstCharacter)) {
            String[] names = firstCharacter.split(",");
            if (names.length > 1 && !TextUtils.isEmpty(names[1])) {
                sortName = names[1];
                return sortName;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the third comma-separated field of firstCharacter, or null when it is absent or
     * empty. For example, "x,Bob,y" gives "y" and "x,Bob" gives null.
     */
    public String getSortKey2() {
        String sortName;
        if (!TextUtils.isEmpty(firstCharacter)) {
            String[] names = firstCharacter.split(",");
            if (names.length > 2 && !TextUtils.isEmpty(names[2])) {
                sortName = names[2];
                return sortName;
            } else {
                return null;
            }
        }
        return null;
    }

    public String getFirstCharacter() {
        return firstCharacter;
    }

    /**
     * Only the first character of name is converted, so "Bob" passes "B" to PinyinUtil. An empty
     * or null name returns null.
     */
    public String getNameInitial() {
        if (!TextUtils.isEmpty(name)) {
            return PinyinUtil.toPinyin(name.substring(0, 1));
        } else {
            return null;
        }

    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBigBusinessCard() {
        return bigBusinessCard;
    }

    public void setBigBusinessCard(String bigBusinessCard) {
        this.bigBusinessCard = bigBusinessCard;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public SpannableString getUploadName() {
        return uploadName;
    }

    public void setUploadName(SpannableString uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadTime() {
        return upload_time;
    }

    public void setUploadTime(String upload_time) {
        this.upload_time = upload_time;
    }

    public String getRealCompany() {
        return realCompany;
    }

    public void setRealCompany(String realCompany) {
        this.realCompany = realCompany;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ContactSelection getContactChoiceCache() {
        return contactChoiceCache;
    }

    public void setContactChoiceCache(ContactSelection contactChoiceCache) {
        this.contactChoiceCache = contactChoiceCache;
    }

    public ArrayList<ContactInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(ArrayList<ContactInfo> infoList) {
        this.infoList = infoList;
    }

    /**
     * The sort key used through SortKeyProvider is the third field, not the second field that
     * getSortLetter and getSortName use.
     */
    @Override
    public String getSortKey() {
        return getSortKey2();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Plain string concatenation turns a null part into the text "null". For example, name null
     * with phone "123" hashes "null123", and it matches a card whose name really is the text
     * "null".
     */
    public int getIdentityHash() {
        String identity = name + phoneNumber;
        return identity.hashCode();
    }

    /**
     * The card data sits under the "info" key. optJSONObject gives null when that key is missing
     * or is not an object, and the parser receives that null as it is.
     */
    @Override
    protected void parseJson(JSONObject json) {
        JSONObject cardJson = json.optJSONObject("info");
        CustomerCardParser parser = new CustomerCardParser();
        parser.fillCustomerCard(cardJson, this);
    }

    /**
     * Identity is cid plus company_id only. Two cards with different names or phones still compare
     * equal when those two match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactCard that = (ContactCard) o;

        return TextUtils.equals(this.cid, that.getCid()) && TextUtils.equals(this.company_id, that.getCompanyId());
    }

    public ContactCard() {
    }

    public ContactCard(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Only the text before the first comma is used, and it must be non-empty and not "[]". For
     * example, "a,b" gives "a", while "[],b", ",b" and null give "". A lone "," splits to length
     * 0, and the length check guards that case.
     */
    public static String extractFirstField(String value) {
        if (value != null) {
            if (value.split(",").length > 0) {
                if (isUsableValue(value.split(",")[0])) {
                    return value.split(",")[0];
                }
            }
        }
        return "";
    }

    /**
     * "[]" counts as no value, in any letter case, as well as null and "".
     */
    public static boolean isUsableValue(String value) {
        return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("[]");
    }

    public static boolean isUsableSortField(String value) {
        return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase(",");
    }

    /**
     * Counts only entries whose type is 1. An empty tels list gives false.
     */
    public static boolean hasMobileTel(ContactCard card) {//判断是否包含电话
        ArrayList<String> tels = new ArrayList<>();
        if (card.getTels() == null) {
            return false;
        }
        for (ContactField field : card.getTels()) {
            if (field.type == 1) {
                tels.add(field.value);
            }
        }
        return tels.size() > 0;
    }

    /**
     * Write order must mirror the Parcel constructor one for one. Booleans travel as a byte, 1 or
     * 0, and are read back as "!= 0".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.name);
        dest.writeString(this.business_card);
        dest.writeTypedList(this.tels);
        dest.writeTypedList(this.new_company_names);
        dest.writeTypedList(this.new_positions);
        dest.writeString(this.position);
        dest.writeString(this.company_id);
        dest.writeString(this.address);
        dest.writeString(this.c_order);
        dest.writeByte(this.jur ? (byte) 1 : (byte) 0);
        dest.writeString(this.gID);
        dest.writeString(this.company);
        dest.writeString(this.firstCharacter);
        dest.writeString(this.filePath);
        dest.writeString(this.bigBusinessCard);
        dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.del ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_fav ? (byte) 1 : (byte) 0);
        // A null uploadName is written as "", so after a round trip it comes back as an empty
        // SpannableString rather than null. Any span styling is lost, and only the plain text
        // survives.
        dest.writeString(this.uploadName == null ? "" : this.uploadName.toString());
        dest.writeString(this.upload_time);
        dest.writeString(this.realCompany);
        dest.writeByte(this.group ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeTypedList(this.infoList);
        dest.writeParcelable(this.contactChoiceCache, 0);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.birthday);
        dest.writeInt(this.calendar);
        dest.writeString(this.color);
        dest.writeTypedList(this.email);
        dest.writeTypedList(this.social);
        dest.writeTypedList(this.companyAddress);
        dest.writeTypedList(this.companywebSlite);
        dest.writeString(this.birthday_month);
    }

    /**
     * Fields are read back in exactly the order writeToParcel writes them, and every read must use
     * the matching type, because a Parcel has no field names. Adding, removing or reordering a
     * field on one side and not the other shifts every later value. Append new fields at the end
     * of both methods.
     */
    protected ContactCard(Parcel in) {
        this.cid = in.readString();
        this.name = in.readString();
        this.business_card = in.readString();
        this.tels = in.createTypedArrayList(ContactField.CREATOR);
        this.new_company_names = in.createTypedArrayList(ContactField.CREATOR);
        this.new_positions = in.createTypedArrayList(ContactField.CREATOR);
        this.position = in.readString();
        this.company_id = in.readString();
        this.address = in.readString();
        this.c_order = in.readString();
        this.jur = in.readByte() != 0;
        this.gID = in.readString();
        this.company = in.readString();
        this.firstCharacter = in.readString();
        this.filePath = in.readString();
        this.bigBusinessCard = in.readString();
        this.edit = in.readByte() != 0;
        this.del = in.readByte() != 0;
        this.is_fav = in.readByte() != 0;
        // This always yields a non-null SpannableString, even when the sender had null.
        this.uploadName = SpannableString.valueOf(in.readString());
        this.upload_time = in.readString();
        this.realCompany = in.readString();
        this.group = in.readByte() != 0;
        this.remark = in.readString();
        this.infoList = in.createTypedArrayList(ContactInfo.CREATOR);
        this.contactChoiceCache = in.readParcelable(ContactSelection.class.getClassLoader());
        this.phoneNumber = in.readString();
        this.birthday = in.readString();
        this.calendar = in.readInt();
        this.color = in.readString();
        this.email = in.createTypedArrayList(ContactField.CREATOR);
        this.social = in.createTypedArrayList(ContactField.CREATOR);
        this.companyAddress = in.createTypedArrayList(ContactField.CREATOR);
        this.companywebSlite = in.createTypedArrayList(ContactField.CREATOR);
        this.birthday_month = in.readString();
    }

    /**
     * Rebuilds the card through the Parcel constructor, so the read order there is the contract
     * for every card passed between components.
     */
    public static final Creator<ContactCard> CREATOR = new Creator<ContactCard>() {
        @Override
        public ContactCard createFromParcel(Parcel source) {
            return new ContactCard(source);
        }

        @Override
        public ContactCard[] newArray(int size) {
            return new ContactCard[size];
        }
    };

    /**
     * Deep content comparison used in place of equals. Empty and null text, and empty and null
     * ContactField lists, count as the same. is_fav, jur, c_order, color, position, email, social,
     * companyAddress, companywebSlite, birthday_month, realCompany and phoneNumber are not
     * compared, so changes to them alone report the same content.
     */
    public boolean isSameContent(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactCard that = (ContactCard) o;

        if (edit != that.edit) {
            return false;
        }
        if (del != that.del) {
            return false;
        }
        if (group != that.group) {
            return false;
        }
        if (!isSameText(cid, that.cid)) {
            return false;
        }
        if (!isSameText(name, that.name)) {
            return false;
        }
        if (!isSameText(business_card, that.business_card)) {
            return false;
        }
        if (!isSameTelList(tels, that.tels)) {
            return false;
        }
        if (!isSameTelList(new_company_names, that.new_company_names)) {
            return false;
        }
        if (!isSameTelList(new_positions, that.new_positions)) {
            return false;
        }
        if (!isSameText(company, that.company)) {
            return false;
        }
        if (!isSameText(company_id, that.company_id)) {
            return false;
        }
        if (!isSameText(address, that.address)) {
            return false;
        }
        if (!isSameText(gID, that.gID)) {
            return false;
        }
        if (!isSameText(filePath, that.filePath)) {
            return false;
        }
        if (!isSameText(bigBusinessCard, that.bigBusinessCard)) {
            return false;
        }
        if (!isSameText(uploadName, that.uploadName)) {
            return false;
        }
        if (!isSameText(upload_time, that.upload_time)) {
            return false;
        }
        if (!isSameText(remark, that.remark)) {
            return false;
        }
        // Unlike the isSameText checks, birthday null and birthday "" count as different here.
        if (birthday != null ? !birthday.equals(that.birthday) : that.birthday != null) {
            return false;
        }
        // This reduces to a plain inequality of calendar. Zero is not treated as a wildcard.
        if (calendar != 0 ? calendar != that.calendar : that.calendar != 0) {
            return false;
        }
        if (infoList != null ? !infoList.equals(that.infoList) : that.infoList != null) {
            return false;
        }
        return !(contactChoiceCache != null ? !contactChoiceCache.equals(that.contactChoiceCache) : that.contactChoiceCache != null);
    }

    /**
     * A null list and an empty list are equal. Otherwise the check relies on ContactField.equals,
     * and element order matters.
     */
    private boolean isSameTelList(ArrayList<ContactField> srcList, ArrayList<ContactField> targetList) {
        if ((srcList == null || srcList.size() == 0) && (targetList == null || targetList.size() == 0)) {
            return true;
        }
        return srcList != null && srcList.equals(targetList);
    }

    /**
     * null and "" are the same. The mixed-type case, such as a SpannableString against a String,
     * is settled by TextUtils.equals on the characters.
     */
    private boolean isSameText(CharSequence first, CharSequence second) {
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            return true;
        }
        if (TextUtils.isEmpty(first)) {
            return false;
        }
        return TextUtils.equals(first, second);
    }

    /**
     * A null source gives a card with default fields, and tels stays null in that case. Only tels
     * is copied element by element through copy(), and an empty or null source list becomes a new
     * empty list. All other lists, infoList, uploadName and contactChoiceCache are shared with the
     * source, so changing them inside one card shows in the other.
     */
    public static ContactCard copyCard(ContactCard srcCard) {
        ContactCard card = new ContactCard();
        if (srcCard != null) {
            card.setJur(srcCard.isJur());
            card.setEdit(srcCard.isEdit());
            card.setDel(srcCard.isDel());
            card.setFav(srcCard.isFav());
            card.setGroup(srcCard.isGroup());
            card.setCid(srcCard.getCid());
            card.setCOrder(srcCard.getCOrder());
            card.setName(srcCard.getName());
            card.setBusinessCard(srcCard.getBusinessCard());
            card.setColor(srcCard.getColor());

            if (srcCard.getTels() != null && srcCard.getTels().size() > 0) {
                ArrayList<ContactField> targetFields = new ArrayList<>();
                for (ContactField field : srcCard.getTels()) {
                    targetFields.add(field.copy());
                }
                card.setTels(targetFields);
            } else {
                card.setTels(new ArrayList<ContactField>());
            }

            card.setNewPositions(srcCard.getNewPositions());
            card.setNewCompanyNames(srcCard.getNewCompanyNames());
            card.setPosition(srcCard.getPosition());

            card.setCompanyId(srcCard.getCompanyId());
            card.setAddress(srcCard.getAddress());
            card.setGId(srcCard.getGId());
            card.setCompany(srcCard.getCompany());

            card.setEmail(srcCard.getEmail());
            card.setSocial(srcCard.getSocial());
            card.setCompanyAddress(srcCard.getCompanyAddress());
            card.setCompanywebSlite(srcCard.getCompanywebSlite());
            // The copy's firstCharacter is taken from getSortLetter(), the single index letter,
            // not from the source's full firstCharacter. On the copy, getSortName and getSortKey
            // therefore return null.
            card.setFirstCharacter(srcCard.getSortLetter());
            card.setBirthdayMonth(srcCard.getBirthdayMonth());
            card.setFilePath(srcCard.getFilePath());
            card.setBigBusinessCard(srcCard.getBigBusinessCard());
            card.setUploadName(srcCard.getUploadName());
            card.setUploadTime(srcCard.getUploadTime());
            card.setRealCompany(srcCard.getRealCompany());
            card.setRemark(srcCard.getRemark());
            card.setInfoList(srcCard.getInfoList());
            card.setContactChoiceCache(srcCard.getContactChoiceCache());
            card.setBirthday(srcCard.getBirthday());
            card.setCalendar(srcCard.getCalendar());
        }

        return card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A typed entry with a numeric type and text content. Its equals compares both, with two null
     * contents counting as equal.
     */
    public static class ContactInfo implements Parcelable {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Writes type then content, and the Parcel constructor below must read them back in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.content);
        }

        public ContactInfo() {
        }

        protected ContactInfo(Parcel in) {
            this.type = in.readInt();
            this.content = in.readString();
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

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof accepts subclasses, unlike the getClass check in ContactCard.equals.
            if (!(obj instanceof ContactInfo)) {
                return false;
            }
            ContactInfo contactInfo = (ContactInfo) obj;
            if (type != contactInfo.type) {
                return false;
            }
            return !(content != null ? !content.equals(contactInfo.content) : contactInfo.content != null);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
