package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个联系人，它同时也是一个选择项
 */
public class ContactItem implements com.melverel.cloudoffice.UI.user.contact.event2.ContactItem, SortKeyProvider {

    public String userId;

    public String userName;

    public String face;

    public boolean member;

    public boolean invited;

    public String groupId;

    public String allCharacter;

    public String firstCharacter;

    public String headerCharacter;

    public ContactItem() {
    }

    /**
     * Builds a contact from a server record; a relative face path gets the current user's prefix,
     * so this needs a logged-in user.
     */
    public ContactItem(JSONObject json) {
        MethodBeat.i(63025);
        userId = json.optString("user_id");
        userName = json.optString("user_name");
        face = json.optString("face_l");
        // 相对路径的头像需要补全为完整地址
        if (!TextUtils.isEmpty(face) && !URLUtil.isValidUrl(face)) {
            face = YYWCloudOfficeApplication.getInstance().getCurrentUser().getFaceUrlPrefix() + face;
        }
        // Flags are numeric on the wire: any non-zero value counts as true, missing counts as
        // false. A boolean true, as written by toJson, also counts as true.
        member = json.optInt("is_member") != 0 || json.optBoolean("is_member");
        invited = json.optInt("is_invite") != 0 || json.optBoolean("is_invite");
        groupId = json.optString("group_id");

        // The three pinyin forms are derived from userName here only; the no-arg constructor
        // leaves them null, and matching then skips them.
        allCharacter = PinyinUtil.toPinyinSafe(userName);
        firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
        headerCharacter = PinyinUtil.toPinyinPlain(userName);
        MethodBeat.o(63025);
    }

    /**
     * Writes booleans for is_member and is_invite; the JSON constructor accepts these as well as
     * the numeric form, so both flags survive a round trip.
     */
    public JSONObject toJson() {
        MethodBeat.i(63026);
        try {
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            object.put("user_name", userName);
            object.put("face_l", face);
            object.put("is_member", member);
            object.put("is_invite", invited);
            object.put("group_id", groupId);
            MethodBeat.o(63026);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63026);
        return null;
    }

    @Override
    public int getType() {
        return 32;
    }

    @Override
    public String getAvatarUrl() {
        return "";
    }

    /**
     * 判断给定的查询是否与该联系人匹配
     *
     * @param pattern query对应的正则表达式，可以为null，null时需要根据query构造
     * @param query   输入的查询字符串
     * @return 如果联系人与查询字符串匹配返回true
     */
    public boolean matches(Pattern pattern, String query) {
        // An empty or null query never matches, even with a pattern supplied.
        MethodBeat.i(63027);
        if (TextUtils.isEmpty(query)) {
            MethodBeat.o(63027);
            return false;
        }

        if (pattern == null) {
            // Quoting the query makes characters like "." or "+" literal, and the match ignores
            // case.
            pattern = Pattern.compile(".*" + Pattern.quote(query) + ".*", Pattern.CASE_INSENSITIVE);
        }

        if (TextUtils.isEmpty(query)) {
            MethodBeat.o(63027);
            return false;
        }

        // Checks name, id, full pinyin and plain pinyin in that order, stopping at the first hit.
        boolean hasMatches = matchesUserName(pattern) || matchesUserId(pattern)
                || matchesAllCharacter(pattern) || matchesHeaderCharacter(pattern);
        MethodBeat.o(63027);
        return hasMatches;
    }

    @Override
    public String getSubtitle() {
        return userName;
    }

    @Override
    public String getSearchKey() {
        return userName;
    }

    private boolean matchesUserName(Pattern pattern) {
        MethodBeat.i(63028);
        boolean hasMatches = !TextUtils.isEmpty(userName) && pattern.matcher(userName).find();
        MethodBeat.o(63028);
        return hasMatches;
    }

    private boolean matchesUserId(Pattern pattern) {
        MethodBeat.i(63029);
        boolean hasMatches = !TextUtils.isEmpty(userId) && pattern.matcher(userId).find();
        MethodBeat.o(63029);
        return hasMatches;
    }

    private boolean matchesAllCharacter(Pattern pattern) {
        MethodBeat.i(63030);
        boolean hasMatches = !TextUtils.isEmpty(allCharacter) && pattern.matcher(allCharacter).find();

        MethodBeat.o(63030);
        return hasMatches;
    }

    private boolean matchesHeaderCharacter(Pattern pattern) {
        MethodBeat.i(63031);
        boolean hasMatches = !TextUtils.isEmpty(headerCharacter) &&
                pattern.matcher(headerCharacter).find();
        MethodBeat.o(63031);
        return hasMatches;
    }

    @Override
    public String getSortKey() {
        return userName;
    }

    @Override
    public String getName4() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(63032);
        // The field order here must match the Parcel constructor exactly. headerCharacter is not
        // written, so it is null after unparcelling.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.face);
        dest.writeByte(this.member ? (byte) 1 : (byte) 0);
        dest.writeByte(this.invited ? (byte) 1 : (byte) 0);
        dest.writeString(this.allCharacter);
        dest.writeString(this.firstCharacter);
        dest.writeString(this.groupId);
        MethodBeat.o(63032);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side alone shifts
     * every later value.
     */
    protected ContactItem(Parcel in) {
        MethodBeat.i(63033);
        this.userId = in.readString();
        this.userName = in.readString();
        this.face = in.readString();
        this.member = in.readByte() != 0;
        this.invited = in.readByte() != 0;
        this.allCharacter = in.readString();
        this.firstCharacter = in.readString();
        this.groupId = in.readString();
        MethodBeat.o(63033);
    }

    public static final Parcelable.Creator<ContactItem> CREATOR;

    static {
        MethodBeat.i(63034);
        CREATOR = new Parcelable.Creator<ContactItem>() {
            @Override
            public ContactItem createFromParcel(Parcel source) {
                MethodBeat.i(62927);
                ContactItem contactItem = new ContactItem(source);
                MethodBeat.o(62927);
                return contactItem;
            }

            @Override
            public ContactItem[] newArray(int size) {
                MethodBeat.i(62928);
                ContactItem[] contactItems = new ContactItem[size];
                MethodBeat.o(62928);
                return contactItems;
            }
        };
        MethodBeat.o(63034);
    }
}
