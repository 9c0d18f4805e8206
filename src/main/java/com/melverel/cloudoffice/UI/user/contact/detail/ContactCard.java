package com.melverel.cloudoffice.UI.user.contact.detail;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactCard implements Serializable {
    private String accountName;
    private byte[] photo = null;
    private String displayName = "";

    private String familyName;
    private String middleName;
    private String givenName;
    private String suffix;
    private String prefix;
    private String phoneticGivenName;
    private String phoneticMiddleName;
    private String phoneticFamilyName;
    private String nickname;
    private String note;

    private ArrayList<PhoneNumber> phones;
    private ArrayList<EmailEntry> emails;
    private ArrayList<PostalAddressEntry> addresses;
    private ArrayList<PostalAddress> organizations;
    private ArrayList<ImEntry> instantMessages;
    private ArrayList<Website> websites;
    private ArrayList<EventEntry> events;
    private ArrayList<Relation> relations;

    private int sourceType = -1;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String dislayName) {
        this.displayName = dislayName;
    }

    public ArrayList<PhoneNumber> getPhones() {
        MethodBeat.i(63543);
        if (phones == null)
            phones = new ArrayList<PhoneNumber>();
        ArrayList<PhoneNumber> localArrayList = phones;
        MethodBeat.o(63543);
        return localArrayList;
    }

    public ArrayList<EmailEntry> getEmails() {
        MethodBeat.i(63544);
        if (emails == null)
            emails = new ArrayList<EmailEntry>();
        ArrayList<EmailEntry> localArrayList = emails;
        MethodBeat.o(63544);
        return localArrayList;
    }

    public ArrayList<PostalAddressEntry> getAddresses() {
        MethodBeat.i(63545);
        if (addresses == null)
            addresses = new ArrayList<PostalAddressEntry>();
        ArrayList<PostalAddressEntry> localArrayList = addresses;
        MethodBeat.o(63545);
        return localArrayList;
    }

    public ArrayList<PostalAddress> getOrganizations() {
        MethodBeat.i(63546);
        if (organizations == null)
            organizations = new ArrayList<PostalAddress>();
        ArrayList<PostalAddress> localArrayList = organizations;
        MethodBeat.o(63546);
        return localArrayList;
    }

    public ArrayList<ImEntry> getInstantMessages() {
        MethodBeat.i(63547);
        if (instantMessages == null)
            instantMessages = new ArrayList<ImEntry>();
        ArrayList<ImEntry> localArrayList = instantMessages;
        MethodBeat.o(63547);
        return localArrayList;
    }

    public ArrayList<Website> getWebsites() {
        MethodBeat.i(63548);
        if (websites == null)
            websites = new ArrayList<Website>();
        ArrayList<Website> localArrayList = websites;
        MethodBeat.o(63548);
        return localArrayList;
    }

    public ArrayList<EventEntry> getEvents() {
        MethodBeat.i(63549);
        if (events == null)
            events = new ArrayList<EventEntry>();
        ArrayList<EventEntry> localArrayList = events;
        MethodBeat.o(63549);
        return localArrayList;
    }

    public ArrayList<Relation> getRelations() {
        MethodBeat.i(63550);
        if (relations == null)
            relations = new ArrayList<Relation>();
        ArrayList<Relation> localArrayList = relations;
        MethodBeat.o(63550);
        return localArrayList;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getPhoneticGivenName() {
        return phoneticGivenName;
    }

    public void setPhoneticGivenName(String phoneticGivenName) {
        this.phoneticGivenName = phoneticGivenName;
    }

    public String getPhoneticMiddleName() {
        return phoneticMiddleName;
    }

    public void setPhoneticMiddleName(String phoneticMiddleName) {
        this.phoneticMiddleName = phoneticMiddleName;
    }

    public String getPhoneticFamilyName() {
        return phoneticFamilyName;
    }

    public void setPhoneticFamilyName(String phoneticFamilyName) {
        this.phoneticFamilyName = phoneticFamilyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSourceType(int t) {
        this.sourceType = t;
    }

    /**
     * The optional first argument is used as RAW_CONTACT_ID, and any extra arguments are ignored.
     * Returns null when no name part is set and no id is given.
     */
    public ContentValues buildNameValues(String... s) {
        MethodBeat.i(63551);
        ContentValues row = new ContentValues();
        if (s != null && s.length > 0) {
            row.put(ContactsContract.Data.RAW_CONTACT_ID, s[0]);
        }
        if (!TextUtils.isEmpty(getGivenName())) {
            row.put(StructuredName.GIVEN_NAME, getGivenName());
        }
        if (!TextUtils.isEmpty(getFamilyName())) {
            row.put(StructuredName.FAMILY_NAME, getFamilyName());
        }
        if (!TextUtils.isEmpty(getMiddleName())) {
            row.put(StructuredName.MIDDLE_NAME, getMiddleName());
        }
        if (!TextUtils.isEmpty(getPrefix())) {
            row.put(StructuredName.PREFIX, getPrefix());
        }
        if (!TextUtils.isEmpty(getSuffix())) {
            row.put(StructuredName.SUFFIX, getSuffix());
        }
        if (!TextUtils.isEmpty(getPhoneticGivenName())) {
            row.put(StructuredName.PHONETIC_GIVEN_NAME, getPhoneticGivenName());
        }
        if (!TextUtils.isEmpty(getPhoneticMiddleName())) {
            row.put(StructuredName.PHONETIC_MIDDLE_NAME, getPhoneticMiddleName());
        }
        if (!TextUtils.isEmpty(getPhoneticFamilyName())) {
            row.put(StructuredName.PHONETIC_FAMILY_NAME, getPhoneticFamilyName());
        }
        // MIMETYPE is added only after the size check, so that it alone never makes a row
        // non-empty.
        if (row.size() > 0) {
            row.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            MethodBeat.o(63551);
            return row;
        }
        MethodBeat.o(63551);
        return null;
    }

    public ContentValues buildNicknameValues(String... s) {
        MethodBeat.i(63552);
        ContentValues row = new ContentValues();
        if (s != null && s.length > 0) {
            row.put(ContactsContract.Data.RAW_CONTACT_ID, s[0]);
        }
        if (!TextUtils.isEmpty(getNickname())) {
            row.put(Nickname.NAME, getNickname());
        }
        if (row.size() > 0) {
            row.put(ContactsContract.Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);
            MethodBeat.o(63552);
            return row;
        }
        MethodBeat.o(63552);
        return null;
    }

    public ContentValues buildNoteValues(String... s) {
        MethodBeat.i(63553);
        ContentValues row = new ContentValues();
        if (s != null && s.length > 0) {
            row.put(ContactsContract.Data.RAW_CONTACT_ID, s[0]);
        }
        if (!TextUtils.isEmpty(getNote())) {
            row.put(Note.NOTE, getNote());
        }

        if (row.size() > 0) {
            row.put(ContactsContract.Data.MIMETYPE, Note.CONTENT_ITEM_TYPE);
            MethodBeat.o(63553);
            return row;
        }
        MethodBeat.o(63553);
        return null;
    }

    /**
     * A row's TYPE is written only when the extension text is non-empty, and LABEL only when the
     * type is TYPE_CUSTOM as well. A number with no extension therefore goes in with no type.
     */
    public List<ContentValues> buildPhoneValues() {
        MethodBeat.i(63554);
        List<ContentValues> items = new ArrayList<ContentValues>();
        // getPhones() creates the list on first use, so a card with no phones yields an empty
        // list, not null.
        for (int i = 0; i < getPhones().size(); i++) {
            PhoneNumber entry = getPhones().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getNumber())) {
                row.put(Phone.NUMBER, entry.getNumber());
            }
            if (!TextUtils.isEmpty(entry.getExtension())) {
                row.put(Phone.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(Phone.LABEL, entry.getExtension());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63554);
        return items;
    }

    public List<ContentValues> buildEmailValues() {
        MethodBeat.i(63555);
        List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0; i < getEmails().size(); i++) {
            EmailEntry entry = getEmails().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getAddress())) {
                row.put(Email.DATA, entry.getAddress());
            }
            if (!TextUtils.isEmpty(entry.getLabel())) {
                row.put(Email.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(Phone.LABEL, entry.getLabel());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63555);
        return items;
    }

    public List<ContentValues> buildAddressValues() {
        MethodBeat.i(63556);
        List<ContentValues> items = new ArrayList<ContentValues>();
        // The size is read once, so the list must not change while rows are being built.
        for (int i = 0, l = getAddresses().size(); i < l; i++) {
            PostalAddressEntry entry = getAddresses().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getStreet())) {
                row.put(StructuredPostal.STREET, entry.getStreet());
            }
            if (!TextUtils.isEmpty(entry.getCity())) {
                row.put(StructuredPostal.CITY, entry.getCity());
            }
            if (!TextUtils.isEmpty(entry.getRegion())) {
                row.put(StructuredPostal.REGION, entry.getRegion());
            }
            if (!TextUtils.isEmpty(entry.getPoBox())) {
                // The PO box value is written to the POBOX column.
                row.put(StructuredPostal.POBOX, entry.getPoBox());
            }
            if (!TextUtils.isEmpty(entry.getPostcode())) {
                row.put(StructuredPostal.POSTCODE, entry.getPostcode());
            }
            if (!TextUtils.isEmpty(entry.getFormatted())) {
                row.put(StructuredPostal.FORMATTED_ADDRESS, entry.getFormatted());
            }
            if (!TextUtils.isEmpty(entry.getLabel())) {
                row.put(StructuredPostal.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(StructuredPostal.LABEL, entry.getLabel());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63556);
        return items;
    }

    public List<ContentValues> buildOrganizationValues() {
        MethodBeat.i(63557);
        List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0, l = getOrganizations().size(); i < l; i++) {
            PostalAddress entry = getOrganizations().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getStreet())) {
                // Organization rows are filled through generic DATA columns from a PostalAddress
                // entry; country drives TYPE and LABEL.
                row.put(ContactsContract.Data.DATA1, entry.getStreet());

            }
            if (!TextUtils.isEmpty(entry.getCity())) {
                row.put(ContactsContract.Data.DATA5, entry.getCity());
            }
            if (!TextUtils.isEmpty(entry.getRegion())) {
                row.put(ContactsContract.Data.DATA4, entry.getRegion());
            }
            if (!TextUtils.isEmpty(entry.getPostcode())) {
                row.put(ContactsContract.Data.DATA6, entry.getPostcode());
            }
            if (!TextUtils.isEmpty(entry.getCountry())) {
                row.put(ContactsContract.CommonDataKinds.Organization.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(Phone.LABEL, entry.getCountry());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63557);
        return items;
    }

    public List<ContentValues> buildImValues() {
        MethodBeat.i(63558);
        List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0, l = getInstantMessages().size(); i < l; i++) {
            ImEntry entry = getInstantMessages().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getHandle())) {
                row.put(Im.DATA, entry.getHandle());
            }
            // The protocol is written only when customProtocol text is present, so a built-in
            // protocol with no custom text gives a row with just the handle.
            if (!TextUtils.isEmpty(entry.getCustomProtocol())) {
                row.put(Im.PROTOCOL, entry.getProtocol());
                if (entry.getProtocol() == Im.PROTOCOL_CUSTOM) {
                    row.put(Im.CUSTOM_PROTOCOL, entry.getCustomProtocol());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63558);
        return items;

    }

    public List<ContentValues> buildWebsiteValues() {
        MethodBeat.i(63559);
        List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0, l = getWebsites().size(); i < l; i++) {
            Website entry = getWebsites().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getUrl())) {
                row.put(ContactsContract.CommonDataKinds.Website.URL, entry.getUrl());
            }
            if (!TextUtils.isEmpty(entry.getLabel())) {
                row.put(ContactsContract.CommonDataKinds.Website.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(Phone.LABEL, entry.getLabel());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63559);
        return items;
    }

    public List<ContentValues> buildEventValues() {
        MethodBeat.i(63560);
        List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0, l = getEvents().size(); i < l; i++) {
            EventEntry entry = getEvents().get(i);
            if (entry == null)
                continue;
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getDate())) {
                row.put(Event.START_DATE, entry.getDate());
            }
            if (!TextUtils.isEmpty(entry.getLabel())) {
                row.put(Event.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(Phone.LABEL, entry.getLabel());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63560);
        return items;
    }

    public List<ContentValues> buildRelationValues() {
        MethodBeat.i(63561);
        List<ContentValues> items = new ArrayList<ContentValues>();
        for (int i = 0, l = getRelations().size(); i < l; i++) {
            Relation entry = getRelations().get(i);
            if (entry == null) {
                continue;
            }
            ContentValues row = new ContentValues();
            if (!TextUtils.isEmpty(entry.getName())) {
                row.put(ContactsContract.CommonDataKinds.Relation.NAME, entry.getName());
            }
            if (!TextUtils.isEmpty(entry.getLabel())) {
                row.put(ContactsContract.CommonDataKinds.Relation.TYPE, entry.getType());
                if (entry.getType() == Phone.TYPE_CUSTOM) {
                    row.put(Phone.LABEL, entry.getLabel());
                }
            }
            if (row.size() > 0) {
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE);
                items.add(row);
            }
        }
        MethodBeat.o(63561);
        return items;
    }
}
