package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *通讯录联系人
 */
public class Contact implements Parcelable, ContactItem, SortKeyProvider {

    public String id;
    public String name;
    public String mobile;

    public String allCharacter;
    public String headerCharacter;
    public String firstCharacter;

    public Contact() {
    }

    /**
     * Equality uses only name and mobile; id and the pinyin fields are ignored, so two records
     * with different ids can be equal. hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        if (name != null ? !name.equals(contact.name) : contact.name != null) return false;
        return mobile != null ? mobile.equals(contact.mobile) : contact.mobile == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        return result;
    }

    public Contact(String id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;

        // The pinyin fields are derived from name only here; assigning name directly later leaves
        // them stale. The no-argument constructor leaves them null.
        allCharacter = PinyinUtil.toPinyinSafe(name);
        firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
        headerCharacter = PinyinUtil.toPinyinPlain(name);
    }

    /**
     * An empty query never matches. With a null pattern, the query is quoted and matched
     * case-insensitively as a substring of any field.
     */
    public boolean matches(Pattern pattern, String cleanQuery) {
        if (TextUtils.isEmpty(cleanQuery))
            return false;

        if (pattern == null)
            pattern = Pattern.compile(".*" + Pattern.quote(cleanQuery) + ".*", Pattern.CASE_INSENSITIVE);

        // Tries name, then mobile, then full pinyin, then header pinyin, and stops at the first
        // hit.
        return !TextUtils.isEmpty(cleanQuery) && (matchesName(pattern) || matchesMobile(pattern) || matchesPinyin(pattern) || matchesHeader(pattern));
    }

    private boolean matchesName(Pattern pattern) {
        return !TextUtils.isEmpty(name) && pattern.matcher(name).find();
    }

    private boolean matchesMobile(Pattern pattern) {
        return !TextUtils.isEmpty(mobile) && pattern.matcher(mobile).find();
    }

    private boolean matchesPinyin(Pattern pattern) {
        return !TextUtils.isEmpty(allCharacter) && pattern.matcher(allCharacter).find();
    }

    private boolean matchesHeader(Pattern pattern) {
        return !TextUtils.isEmpty(headerCharacter) && pattern.matcher(headerCharacter).find();
    }

    @Override
    public String getSortKey() {
        return name;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getName4() {
        return id;
    }

    @Override
    public String getSubtitle() {
        return name;
    }

    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public String getSearchKey() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six fields are written in this order and read back in the same order below, so the
        // derived pinyin survives without being recomputed.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.allCharacter);
        dest.writeString(this.headerCharacter);
        dest.writeString(this.firstCharacter);
    }

    private Contact(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.allCharacter = in.readString();
        this.headerCharacter = in.readString();
        this.firstCharacter = in.readString();
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Only id, name and mobile are written; fromJson rebuilds the pinyin fields from name.
     */
    public JSONObject toJson(JSONObject json) throws JSONException {
        json.put("id", id);
        json.put("name", name);
        json.put("mobile", mobile);
        return json;
    }

    /**
     * Missing keys become empty strings through optString, never null. The object passed in must
     * not be null.
     */
    public static Contact fromJson(JSONObject json) {
        return new Contact(json.optString("id"), json.optString("name"), json.optString("mobile"));
    }
}
