package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of contacts; it only accepts contacts whose name equals its own.
 */
public class ContactGroup3 extends BaseResult implements Parcelable, SortKeyProvider {

    private List<Contact> contacts;
    private String name;
    public String allCharacter;
    public String headerCharacter;
    public String firstCharacter;

    public List<Contact> getContacts() {
        if (contacts == null)
            contacts = new ArrayList<>();
        return contacts;
    }

    public void addContact(Contact contact) {
        // A contact with a different name is dropped silently. A group with an empty name accepts
        // only contacts whose name is null or empty.
        if (contact != null && matchesName(contact.name)) {
            getContacts().add(contact);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Recomputes the pinyin fields; this is the only place they are set.
     */
    public void setName(String name) {
        this.name = name;
        allCharacter = PinyinUtil.toPinyinSafe(name);
        firstCharacter = PinyinUtil.getFirstLetter(allCharacter);
        headerCharacter = PinyinUtil.toPinyinPlain(name);
    }

    /**
     * One entry per contact in list order. An entry is null where a contact has no mobile.
     */
    public String[] getMobiles() {
        String[] mobiles = new String[getContacts().size()];
        for (int i = 0; i < getContacts().size(); ++i) {
            mobiles[i] = getContacts().get(i).mobile;
        }
        return mobiles;
    }

    public int getContactCount() {
        return contacts == null ? 0 : contacts.size();
    }

    private boolean matchesName(String name) {
        return TextUtils.isEmpty(this.name) ? TextUtils.isEmpty(name) : this.name.equals(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the contacts and name are parcelled. The pinyin fields come back null after
        // unparcelling, because setName is not called.
        dest.writeTypedList(this.contacts);
        dest.writeString(this.name);
    }

    public ContactGroup3() {
    }

    protected ContactGroup3(Parcel in) {
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ContactGroup3> CREATOR = new Parcelable.Creator<ContactGroup3>() {
        @Override
        public ContactGroup3 createFromParcel(Parcel source) {
            return new ContactGroup3(source);
        }

        @Override
        public ContactGroup3[] newArray(int size) {
            return new ContactGroup3[size];
        }
    };

    @Override
    public String getSortKey() {
        return name;
    }
}
