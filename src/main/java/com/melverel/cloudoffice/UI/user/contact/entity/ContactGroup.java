package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.regex.Pattern;

/**
 * A group entry for contact lists. It carries pinyin forms of the name for sorting and search.
 */
public class ContactGroup implements ContactItem, SortKeyProvider {
    public String gid;
    public String id;
    public String name;
    public String face;
    public int count;
    public boolean cross;
    private String pinyin;
    private String allCharacter;
    private String headerCharacter;
    private String firstCharacter;

    private Tgroup group;

    public ContactGroup() {
    }

    /**
     * The gid argument is ignored and gid is taken from group instead. When the group has no
     * stored pinyin, the pinyin is computed from the name.
     */
    public ContactGroup(String gid, Tgroup group) {
        MethodBeat.i(63247);
        this.id = group.getTid();
        this.name = group.getName();
        this.face = group.getFace();
        this.count = group.getCount();
        this.cross = group.isCross();
        this.pinyin = group.getPinyin();
        this.gid = group.getGid();

        if (TextUtils.isEmpty(pinyin)) {
            initCharacters();
        } else {
            allCharacter = group.getPinyin();
            headerCharacter = group.getPinyinHeader();
            firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
        }
        MethodBeat.o(63247);
    }

    /**
     * Keeps a reference to g, so getGroup and getMemberCount can use it later. count is not copied
     * and stays 0.
     */
    public ContactGroup(Tgroup g) {
        MethodBeat.i(63248);
        group = g;
        gid = g.getGid();
        id = g.getTid();
        face = g.getFace();
        name = g.getName();
        cross = g.isCross();
        initCharacters();
        MethodBeat.o(63248);
    }

    public Tgroup getGroup() {
        MethodBeat.i(63249);
        // Falls back to a lookup by id when no Tgroup was kept, as with instances built by the
        // other constructors or from a Parcel. The result may be null.
        Tgroup tgroup = group != null ? group : TgroupManager.getInstance().getTgroupByTid(id);
        MethodBeat.o(63249);
        return tgroup;
    }

    /**
     * Cross groups are never available. Other groups are available only when their Tgroup resolves
     * and is a company group.
     */
    public boolean isAvailable() {
        MethodBeat.i(63250);
        if (cross) {
            MethodBeat.o(63250);
            return false;
        }
        Tgroup g = getGroup();
        boolean b = g != null && g.isCompany();
        MethodBeat.o(63250);
        return b;
    }

    private void initCharacters() {
        MethodBeat.i(63251);
        allCharacter = PinyinUtil.toPinyinSafe(name);
        firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
        headerCharacter = PinyinUtil.toPinyinPlain(name);
        MethodBeat.o(63251);
    }

    public int getMemberCount() {
        MethodBeat.i(63252);
        // Uses the stored count when it is positive. Otherwise it falls back to the size of the
        // kept group's member list, and returns 0 when neither is present.
        if (count > 0) {
            int i = count;
            MethodBeat.o(63252);
            return i;
        } else if (group != null) {
            int i = group.getMembers() != null ? group.getMembers().size() : 0;
            MethodBeat.o(63252);
            return i;
        } else {
            MethodBeat.o(63252);
            return 0;
        }
    }


    public String getName() {
        return name;
    }

    public String getAllCharacter() {
        return allCharacter;
    }

    public String getHeaderCharacter() {
        return headerCharacter;
    }

    public String getFirstCharacter() {
        return firstCharacter;
    }

    /**
     * An empty keyword never matches. When no pattern is given, the keyword is quoted and matched
     * as a literal substring, ignoring case, against the name, the full pinyin or the pinyin
     * header.
     */
    public boolean matches(Pattern pattern, String keyword) {
        MethodBeat.i(63253);
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(63253);
            return false;
        }

        if (pattern == null) {
            pattern = Pattern.compile(".*" + Pattern.quote(keyword) + ".*", Pattern.CASE_INSENSITIVE);
        }

        boolean match = matchesName(pattern)
                || matchesAllCharacter(pattern)
                || matchesHeaderCharacter(pattern);
        boolean b = !TextUtils.isEmpty(keyword) && match;
        MethodBeat.o(63253);
        return b;
    }

    private boolean matchesName(Pattern p) {
        MethodBeat.i(63254);
        boolean b = !TextUtils.isEmpty(name) && p.matcher(name).find();
        MethodBeat.o(63254);
        return b;
    }

    private boolean matchesAllCharacter(Pattern p) {
        MethodBeat.i(63255);
        boolean b = !TextUtils.isEmpty(allCharacter) && p.matcher(allCharacter).find();
        MethodBeat.o(63255);
        return b;
    }

    private boolean matchesHeaderCharacter(Pattern p) {
        MethodBeat.i(63256);
        boolean b = !TextUtils.isEmpty(headerCharacter) && p.matcher(headerCharacter).find();
        MethodBeat.o(63256);
        return b;
    }

    @Override
    public int getType() {
        return 16;
    }

    /**
     * Interface slots are filled with other fields here: getName4 returns id, getAvatarUrl returns
     * gid and getSubtitle returns face.
     */
    @Override
    public String getName4() {
        return id;
    }

    @Override
    public String getAvatarUrl() {
        return gid;
    }

    @Override
    public String getSubtitle() {
        return face;
    }

    @Override
    public String getSearchKey() {
        return name;
    }

    @Override
    public String getSortKey() {
        MethodBeat.i(63257);
        // Sorts by pinyin so Chinese names order alphabetically, and falls back to the raw name.
        String s = TextUtils.isEmpty(allCharacter) ? name : allCharacter;
        MethodBeat.o(63257);
        return s;
    }

    /**
     * Only these six fields travel in a Parcel, and they are read in the same order writeToParcel
     * writes them. The pinyin fields and group are lost, and cross is stored as one byte.
     */
    protected ContactGroup(Parcel in) {
        MethodBeat.i(63258);
        gid = in.readString();
        id = in.readString();
        name = in.readString();
        face = in.readString();
        count = in.readInt();
        cross = in.readByte() != 0;
        MethodBeat.o(63258);
    }

    public static final Parcelable.Creator<ContactGroup> CREATOR = new Parcelable.Creator<ContactGroup>() {
        @Override
        public ContactGroup createFromParcel(Parcel in) {
            MethodBeat.i(63241);
            ContactGroup contactGroup = new ContactGroup(in);
            MethodBeat.o(63241);
            return contactGroup;
        }

        @Override
        public ContactGroup[] newArray(int size) {
            MethodBeat.i(63242);
            ContactGroup[] contactGroups = new ContactGroup[size];
            MethodBeat.o(63242);
            return contactGroups;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(63259);
        dest.writeString(gid);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(face);
        dest.writeInt(count);
        dest.writeByte((byte) (cross ? 1 : 0));
        MethodBeat.o(63259);
    }
}
