package com.melverel.cloudoffice.UI.user.contact.platform.entity;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.device.DeviceAddress;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceEvent;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceIm;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceRelation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable holder for one device contact that turns its fields into ContactsContract data
 * rows.
 */
public class DeviceContact implements Serializable {

    private String displayName;

    private String givenName;
    private String middleName;
    private String familyName;

    private String phoneticGivenName;
    private String phoneticMiddleName;
    private String phoneticFamilyName;

    private String prefix;
    private String suffix;
    /**
     * The list fields are created lazily by their getters, so they are null until first read.
     */
    private ArrayList phoneNumbers;
    private ArrayList emails;
    private ArrayList addresses;
    private ArrayList organizations;
    private ArrayList ims;
    private ArrayList websites;
    private ArrayList events;
    private ArrayList relations;
    private String nickname;
    private String note;

    /**
     * The photo is kept but none of the to*Values methods writes it out.
     */
    private byte[] photo = null;

    /**
     * -1 means no raw contact id has been assigned.
     */
    private int rawContactId = -1;

    /**
     * Display name starts as "" rather than null so it can go straight into an intent extra.
     */
    public DeviceContact() {
        this.displayName = "";
    }

    public String getDisplayName(){
        return this.displayName;
    }

    public void setDisplayName(String name){
        this.displayName = name;
    }

    /**
     * Lazy creation means callers can add to the returned list without a null check.
     */
    public ArrayList getPhoneNumbers() {
        if (this.phoneNumbers == null) {
            this.phoneNumbers = new ArrayList();
        }
        return this.phoneNumbers;
    }

    public ArrayList getEmails() {
        if (this.emails == null) {
            this.emails = new ArrayList();
        }
        return this.emails;
    }

    public ArrayList getAddresses() {
        if (this.addresses == null) {
            this.addresses = new ArrayList();
        }
        return this.addresses;
    }

    public ArrayList getOrganizations() {
        if (this.organizations == null) {
            this.organizations = new ArrayList();
        }
        return this.organizations;
    }

    public ArrayList getIms() {
        if (this.ims == null) {
            this.ims = new ArrayList();
        }
        return this.ims;
    }

    public ArrayList getWebsites() {
        if (this.websites == null) {
            this.websites = new ArrayList();
        }
        return this.websites;
    }

    public ArrayList getEvents() {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        return this.events;
    }

    public ArrayList getRelations() {
        if (this.relations == null) {
            this.relations = new ArrayList();
        }
        return this.relations;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getPhoneticGivenName() {
        return phoneticGivenName;
    }

    public String getPhoneticMiddleName() {
        return phoneticMiddleName;
    }

    public String getPhoneticFamilyName() {
        return phoneticFamilyName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Builds the structured name row; an optional first argument is stored as the raw contact id.
     */
    public ContentValues toNameValues(String... rawContactId) {
        ContentValues values = new ContentValues();
        // Only the first raw contact id is used; any others passed are ignored.
        if (rawContactId != null && rawContactId.length > 0) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID,
                    rawContactId[0]);
        }
        // Empty parts are left out so they do not overwrite existing name fields with blanks.
        if (!TextUtils.isEmpty(getGivenName())) {
            values.put(StructuredName.GIVEN_NAME, getGivenName());
        }
        if (!TextUtils.isEmpty(getFamilyName())) {
            values.put(StructuredName.FAMILY_NAME, getFamilyName());
        }
        if (!TextUtils.isEmpty(getMiddleName())) {
            values.put(StructuredName.MIDDLE_NAME, getMiddleName());
        }
        if (!TextUtils.isEmpty(getSuffix())) {
            values.put(StructuredName.SUFFIX, getSuffix());
        }
        if (!TextUtils.isEmpty(getPrefix())) {
            values.put(StructuredName.PREFIX, getPrefix());
        }
        if (!TextUtils.isEmpty(getPhoneticGivenName())) {
            values.put(StructuredName.PHONETIC_GIVEN_NAME,
                    getPhoneticGivenName());
        }
        if (!TextUtils.isEmpty(getPhoneticMiddleName())) {
            values.put(StructuredName.PHONETIC_MIDDLE_NAME,
                    getPhoneticMiddleName());
        }
        if (!TextUtils.isEmpty(getPhoneticFamilyName())) {
            values.put(StructuredName.PHONETIC_FAMILY_NAME,
                    getPhoneticFamilyName());
        }

        // With no name parts and no raw id, null is returned and the caller adds no name row.
        if (values.size() > 0) {
            values.put(Data.MIMETYPE,
                    StructuredName.CONTENT_ITEM_TYPE);
        } else {
            // If only a raw id was passed, the size check still passes and a name row holding just
            // the id is produced.
            values = null;
        }
        return values;
    }

    /**
     * Same pattern as the name row: null when there is no nickname and no raw id.
     */
    public ContentValues toNicknameValues(String... rawContactId) {
        ContentValues values = new ContentValues();
        if (rawContactId != null && rawContactId.length > 0) {
            values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID,
                    rawContactId[0]);
        }

        if (!TextUtils.isEmpty(getNickname())) {
            values.put(Nickname.NAME, getNickname());
        }

        if (values.size() > 0) {
            values.put(Data.MIMETYPE,
                    Nickname.CONTENT_ITEM_TYPE);
        } else {
            values = null;
        }
        return values;
    }

    /**
     * Same pattern for the note row: null when the note is empty and no raw id is given.
     */
    public ContentValues toNoteValues(String... rawContactId) {
        ContentValues values = new ContentValues();
        if (rawContactId != null && rawContactId.length > 0) {
            values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID,
                    rawContactId[0]);
        }

        if (!TextUtils.isEmpty(getNote())) {
            values.put(Note.NOTE, getNote());
        }

        if (values.size() > 0) {
            values.put(Data.MIMETYPE,
                    Note.CONTENT_ITEM_TYPE);
        } else {
            values = null;
        }
        return values;
    }

    /**
     * One row per non-null phone entry; entries with no number and no label give no row.
     */
    public List toPhoneValues() {
        List result = new ArrayList();
        DevicePhoneNumber phone = null;

        // The getter is called on every pass, so the lazily created list is read live.
        for (int i = 0; i < getPhoneNumbers().size(); i++) {
            phone = (DevicePhoneNumber) getPhoneNumbers().get(i);
            if (phone != null) {
                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty(phone.getNumber())) {
                    values.put(Phone.NUMBER, phone.getNumber());
                }
                // The type is written only when a label exists, so an entry with a type but no
                // label gets no TYPE column.
                if (!TextUtils.isEmpty(phone.getLabel())) {
                    values.put(Phone.TYPE, phone.getType());
                    // The label text is stored only for TYPE_CUSTOM; predefined types take their
                    // name from the type code.
                    if (phone.getType() == Phone.TYPE_CUSTOM) {
                        values.put(Phone.LABEL, phone.getLabel());
                    }
                }

                // A row is added only if it has at least one real column, before MIMETYPE is set.
                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }

    /**
     * One email row per non-null entry; the TYPE and LABEL rules match the phone rows.
     */
    public List toEmailValues() {
        List result = new ArrayList();

        DeviceEmail email = null;
        for (int i = 0; i < getEmails().size(); i++) {
            email = (DeviceEmail) getEmails().get(i);
            if (email != null) {
                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty(email.getAddress())) {
                    values.put(ContactsContract.CommonDataKinds.Email.DATA,
                            email.getAddress());
                }
                // As with phones, a label is required before the type is written at all.
                if (!TextUtils.isEmpty(email.getLabel())) {
                    values.put(ContactsContract.CommonDataKinds.Email.TYPE,
                            email.getType());
                    if (email.getType() == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
                        values.put(ContactsContract.CommonDataKinds.Email.LABEL, email.getLabel());
                    }
                }

                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }

        return result;
    }

    /**
     * The size is read once before the loop, so items added while it runs are not included.
     */
    public List toAddressValues() {
        List result = new ArrayList();

        int size = getAddresses().size();
        for (int i = 0; i < size; i++) {
            DeviceAddress address = (DeviceAddress) getAddresses().get(i);
            if (address != null) {
                ContentValues values = new ContentValues();

                if (!TextUtils.isEmpty(address.getStreet())) {
                    values.put(StructuredPostal.STREET, address.getStreet());
                }
                if (!TextUtils.isEmpty(address.getCity())) {
                    values.put(StructuredPostal.CITY, address.getCity());
                }
                if (!TextUtils.isEmpty(address.getRegion())) {
                    values.put(StructuredPostal.REGION, address.getRegion());
                }
                if (!TextUtils.isEmpty(address.getCountry())) {
                    values.put(StructuredPostal.COUNTRY, address.getCountry());
                }
                if (!TextUtils.isEmpty(address.getPostcode())) {
                    values.put(StructuredPostal.POSTCODE, address.getPostcode());
                }
                // The formatted address is written along with the separate parts, not in place of
                // them.
                if (!TextUtils.isEmpty(address.getFormattedAddress())) {
                    values.put(StructuredPostal.FORMATTED_ADDRESS, address.getFormattedAddress());
                }
                if (!TextUtils.isEmpty(address.getCustomLabel())) {
                    values.put(StructuredPostal.TYPE, address.getType());
                    if (address.getType() == StructuredPostal.TYPE_CUSTOM) {
                        values.put(StructuredPostal.LABEL, address.getCustomLabel());
                    }
                }
                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }

    /**
     * Company, department, title and job description are each optional; all empty with no label
     * gives no row.
     */
    public List toOrganizationValues() {
        List result = new ArrayList();
        int size = getOrganizations().size();
        for (int i = 0; i < size; i++) {
            DeviceOrganization org = (DeviceOrganization) getOrganizations().get(i);
            if (org != null) {
                ContentValues values = new ContentValues();

                if (!TextUtils.isEmpty(org.getCompany())) {
                    values.put(Organization.COMPANY, org.getCompany());
                }

                if (!TextUtils.isEmpty(org.getDepartment())) {
                    values.put(Organization.DEPARTMENT, org.getDepartment());
                }

                if (!TextUtils.isEmpty(org.getTitle())) {
                    values.put(Organization.TITLE, org.getTitle());
                }

                if (!TextUtils.isEmpty(org.getJobDescription())) {
                    values.put(Organization.JOB_DESCRIPTION, org.getJobDescription());
                }

                if (!TextUtils.isEmpty(org.getLabel())) {
                    values.put(Organization.TYPE, org.getType());
                    if (org.getType() == Organization.TYPE_CUSTOM) {
                        values.put(Organization.LABEL, org.getLabel());
                    }
                }

                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }

    /**
     * The IM protocol is written along with the handle, or when a custom protocol name is
     * present.
     */
    public List toImValues() {
        List result = new ArrayList();
        int size = getIms().size();
        for (int i = 0; i < size; i++) {
            DeviceIm im = (DeviceIm) getIms().get(i);
            if (im != null) {
                ContentValues values = new ContentValues();

                if (!TextUtils.isEmpty(im.getHandle())) {
                    values.put(Im.DATA, im.getHandle());
                    values.put(Im.PROTOCOL, im.getProtocol());
                }

                if (!TextUtils.isEmpty(im.getCustomProtocol())) {
                    values.put(Im.PROTOCOL, im.getProtocol());
                    // The custom name is stored only when the protocol is PROTOCOL_CUSTOM.
                    if (im.getProtocol() == Im.PROTOCOL_CUSTOM) {
                        values.put(Im.CUSTOM_PROTOCOL, im.getCustomProtocol());
                    }
                }

                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            Im.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }

    /**
     * Website rows follow the same rule: the type depends on a label being present.
     */
    public List toWebsiteValues() {
        List result = new ArrayList();
        int size = getWebsites().size();
        for (int i = 0; i < size; i++) {
            DeviceWebsite web = (DeviceWebsite) getWebsites().get(i);
            if (web != null) {
                ContentValues values = new ContentValues();

                if (!TextUtils.isEmpty(web.getUrl())) {
                    values.put(Website.URL, web.getUrl());
                }

                if (!TextUtils.isEmpty(web.getLabel())) {
                    values.put(Website.TYPE, web.getType());
                    if (web.getType() == Website.TYPE_CUSTOM) {
                        values.put(Website.LABEL, web.getLabel());
                    }
                }

                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            Website.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }

    /**
     * The start date is passed through as a string exactly as stored; no format is checked here.
     */
    public List toEventValues() {
        List result = new ArrayList();
        int size = getEvents().size();
        for (int i = 0; i < size; i++) {
            DeviceEvent e = (DeviceEvent) getEvents().get(i);
            if (e != null) {
                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty(e.getDate())) {
                    values.put(Event.START_DATE, e.getDate());
                }

                if (!TextUtils.isEmpty(e.getCustomLabel())) {
                    values.put(Event.TYPE, e.getType());
                    if (e.getType() == Event.TYPE_CUSTOM) {
                        values.put(Event.LABEL, e.getCustomLabel());
                    }
                }

                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            Event.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }

    /**
     * Relation rows hold the related person's name plus the optional type and label.
     */
    public List toRelationValues() {
        List result = new ArrayList();
        int size = getRelations().size();
        for (int i = 0; i < size; i++) {
            DeviceRelation rel = (DeviceRelation) getRelations().get(i);
            if (rel != null) {
                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty(rel.getValue())) {
                    values.put(Relation.NAME, rel.getValue());
                }
                if (!TextUtils.isEmpty(rel.getCustomLabel())) {
                    values.put(Relation.TYPE, rel.getType());
                    if (rel.getType() == Relation.TYPE_CUSTOM) {
                        values.put(Relation.LABEL, rel.getCustomLabel());
                    }
                }
                if (values.size() > 0) {
                    values.put(Data.MIMETYPE,
                            Relation.CONTENT_ITEM_TYPE);
                    result.add(values);
                }
            }
        }
        return result;
    }
}
