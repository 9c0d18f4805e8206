package com.melverel.cloudoffice.UI.user.contact.device;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.platform.entity.DeviceOrganization;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地联系人
 */

public class DeviceContact {
    private long id;

    private String displayName;

    private int version;

    private DeviceStructuredName structuredName;

    private DeviceNickName nickName;

    private DeviceNote note;

    private List<DevicePhoneNumber> phoneNumbers;

    private List<DeviceEmail> emails;

    private List<DeviceAddress> addresses;

    private List<DeviceOrganization> organizations;

    private List<DeviceWebsite> websites;

    private List<DeviceEvent> events;

    private List<DeviceRelation> relations;

    private List<DeviceIm> ims;

    /**
     * sortKey and lastModified are stored but left out of toString.
     */
    private String sortKey;
    private long lastModified;

    public void setId(long id) {
        this.id = id;
    }

    private long uniqueId;
    private long memberId;
    private String hash;

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public DeviceStructuredName getStructuredName() {
        return structuredName;
    }

    public void setStructuredName(DeviceStructuredName structuredName) {
        this.structuredName = structuredName;
    }

    public void setNickName(DeviceNickName nickName) {
        this.nickName = nickName;
    }

    public DeviceNote getNote() {
        return note;
    }

    public void setNote(DeviceNote note) {
        this.note = note;
    }

    /**
     * The has* methods treat a list that was never created the same as an empty list, because
     * lists are created lazily by the add* methods.
     */
    public boolean hasPhoneNumbers() {
        MethodBeat.i(63464);
        boolean b = phoneNumbers != null && !phoneNumbers.isEmpty();
        MethodBeat.o(63464);
        return b;
    }

    public boolean hasEmails() {
        MethodBeat.i(63465);
        boolean b = emails != null && !emails.isEmpty();
        MethodBeat.o(63465);
        return b;
    }

    public boolean hasAddresses() {
        MethodBeat.i(63466);
        boolean b = addresses != null && !addresses.isEmpty();
        MethodBeat.o(63466);
        return b;
    }

    public boolean hasOrganizations() {
        MethodBeat.i(63467);
        boolean b = organizations != null && !organizations.isEmpty();
        MethodBeat.o(63467);
        return b;
    }

    public boolean hasWebsites() {
        MethodBeat.i(63468);
        boolean b = websites != null && !websites.isEmpty();
        MethodBeat.o(63468);
        return b;
    }

    public boolean hasEvents() {
        MethodBeat.i(63469);
        boolean b = events != null && !events.isEmpty();
        MethodBeat.o(63469);
        return b;
    }

    public boolean hasIms() {
        MethodBeat.i(63470);
        boolean b = ims != null && !ims.isEmpty();
        MethodBeat.o(63470);
        return b;
    }

    /**
     * May return null when nothing was added; callers should check has* first or null-check the
     * result.
     */
    public List<DevicePhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<DeviceEmail> getEmails() {
        return emails;
    }

    public List<DeviceAddress> getAddresses() {
        return addresses;
    }

    public List<DeviceOrganization> getOrganizations() {
        return organizations;
    }

    public List<DeviceWebsite> getWebsites() {
        return websites;
    }

    public List<DeviceEvent> getEvents() {
        return events;
    }

    public List<DeviceIm> getIms() {
        return ims;
    }

    /**
     * Add a phone number to the contact
     *
     * @param phoneNumber phone number to add
     */
    public void addPhoneNumber(DevicePhoneNumber phoneNumber) {
        // Null entries are dropped here, so a list created by this method never holds null; the
        // to*Values loops still skip nulls in case a list was filled some other way.
        MethodBeat.i(63471);
        if (phoneNumber == null) {
            MethodBeat.o(63471);
            return;
        }

        // The list is created only on the first add, so hasPhoneNumbers stays false until then.
        if (phoneNumbers == null) {
            phoneNumbers = new ArrayList<DevicePhoneNumber>();
        }

        phoneNumbers.add(phoneNumber);
        MethodBeat.o(63471);
    }

    /**
     * Add a email to the contact
     *
     * @param email email to add
     */
    public void addEmail(DeviceEmail email) {
        MethodBeat.i(63472);
        if (email == null) {
            MethodBeat.o(63472);
            return;
        }

        if (emails == null) {
            emails = new ArrayList<DeviceEmail>();
        }

        emails.add(email);
        MethodBeat.o(63472);
    }

    /**
     * Add a address to the contact
     *
     * @param address address to add
     */
    public void addAddress(DeviceAddress address) {
        MethodBeat.i(63473);
        if (address == null) {
            MethodBeat.o(63473);
            return;
        }

        if (addresses == null) {
            addresses = new ArrayList<DeviceAddress>();
        }

        addresses.add(address);
        MethodBeat.o(63473);
    }

    /**
     * Add a organization to the contact
     *
     * @param organization organization to add
     */
    public void addOrganization(DeviceOrganization organization) {
        MethodBeat.i(63474);
        if (organization == null) {
            MethodBeat.o(63474);
            return;
        }

        if (organizations == null) {
            organizations = new ArrayList<DeviceOrganization>();
        }

        organizations.add(organization);
        MethodBeat.o(63474);
    }

    /**
     * Add a website to the contact
     *
     * @param website website to add
     */
    public void addWebsite(DeviceWebsite website) {
        MethodBeat.i(63475);
        if (website == null) {
            MethodBeat.o(63475);
            return;
        }

        if (websites == null) {
            websites = new ArrayList<DeviceWebsite>();
        }

        websites.add(website);
        MethodBeat.o(63475);
    }

    /**
     * Add a event to the contact
     *
     * @param event event to add
     */
    public void addEvent(DeviceEvent event) {
        MethodBeat.i(63476);
        if (event == null) {
            MethodBeat.o(63476);
            return;
        }

        if (events == null) {
            events = new ArrayList<DeviceEvent>();
        }

        events.add(event);
        MethodBeat.o(63476);
    }

    /**
     * Add a relation to the contact
     *
     * @param relation relation to add
     */
    public void addRelation(DeviceRelation relation) {
        // Relations have no getter or has* method; they leave this class only through
        // toRelationValues and toString.
        MethodBeat.i(63477);
        if (relation == null) {
            MethodBeat.o(63477);
            return;
        }

        if (relations == null) {
            relations = new ArrayList<DeviceRelation>();
        }

        relations.add(relation);
        MethodBeat.o(63477);
    }

    /**
     * Add a im to the contact
     *
     * @param im im to add
     */
    public void addIm(DeviceIm im) {
        MethodBeat.i(63478);
        if (im == null) {
            MethodBeat.o(63478);
            return;
        }

        if (ims == null) {
            ims = new ArrayList<DeviceIm>();
        }

        ims.add(im);
        MethodBeat.o(63478);
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public String toString() {
        MethodBeat.i(63479);
        String str = "DeviceContact{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", version=" + version +
                ", structuredName=" + structuredName +
                ", nickName=" + nickName +
                ", note=" + note +
                ", phoneNumbers=" + phoneNumbers +
                ", emails=" + emails +
                ", addresses=" + addresses +
                ", organizations=" + organizations +
                ", websites=" + websites +
                ", events=" + events +
                ", relations=" + relations +
                ", ims=" + ims +
                '}';
        MethodBeat.o(63479);
        return str;
    }

    /**
     * 获取姓名字段的值，用于插入系统联系人表
     *
     * @param rawContactId 联系人标识
     */
    public ContentValues toStructuredNameValues(String... rawContactId) {
        // Only the first rawContactId is used and any further ones are ignored. With none given,
        // the row has no RAW_CONTACT_ID, so the caller must supply it another way, for example
        // through a batch back-reference.
        MethodBeat.i(63480);
        ContentValues values = new ContentValues();

        if (rawContactId != null && rawContactId.length > 0) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId[0]);
        }

        if (structuredName != null) {
            if (!TextUtils.isEmpty(structuredName.getGivenName())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, structuredName.getGivenName());
            }

            if (!TextUtils.isEmpty(structuredName.getFamilyName())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, structuredName.getFamilyName());
            }

            if (!TextUtils.isEmpty(structuredName.getMiddleName())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, structuredName.getMiddleName());
            }

            if (!TextUtils.isEmpty(structuredName.getSuffix())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.SUFFIX, structuredName.getSuffix());
            }

            if (!TextUtils.isEmpty(structuredName.getPrefix())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.PREFIX, structuredName.getPrefix());
            }

            if (!TextUtils.isEmpty(structuredName.getGivenNamePhonetic())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, structuredName.getGivenNamePhonetic());
            }

            if (!TextUtils.isEmpty(structuredName.getMiddleNamePhonetic())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME, structuredName.getMiddleNamePhonetic());
            }

            if (!TextUtils.isEmpty(structuredName.getFamilyNamePhonetic())) {
                values.put(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME, structuredName.getFamilyNamePhonetic());
            }
        }

        // RAW_CONTACT_ID alone also counts toward size. So passing an id with an empty name still
        // yields a row carrying only the id and MIMETYPE, while passing no id and no name returns
        // null.
        if (values.size() > 0) {
            // MIMETYPE is added last so it does not affect the emptiness check above.
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            MethodBeat.o(63480);
            return values;
        } else {
            MethodBeat.o(63480);
            return null;
        }
    }

    /**
     * 获取昵称字段的值，用于插入系统联系人表
     *
     * @param rawContactId 联系人标识
     */
    public ContentValues toNicknameValues(String... rawContactId) {
        // Follows the same rules as toStructuredNameValues: null when there is neither an id nor a
        // name, otherwise one Nickname row.
        MethodBeat.i(63481);
        ContentValues values = new ContentValues();

        if (rawContactId != null && rawContactId.length > 0) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId[0]);
        }

        if (nickName != null && !TextUtils.isEmpty(nickName.getName())) {
            values.put(ContactsContract.CommonDataKinds.Nickname.NAME, nickName.getName());
        }

        if (values.size() > 0) {
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
            MethodBeat.o(63481);
            return values;
        } else {
            MethodBeat.o(63481);
            return null;
        }
    }

    /**
     * 获取笔记字段的值，用于插入系统联系人表
     *
     * @param rawContactId 联系人标识
     */
    public ContentValues toNoteValues(String... rawContactId) {
        // Follows the same rules as toStructuredNameValues, applied to the note content.
        MethodBeat.i(63482);
        ContentValues values = new ContentValues();

        if (rawContactId != null && rawContactId.length > 0) {
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId[0]);
        }

        if (note != null && !TextUtils.isEmpty(note.getContent())) {
            values.put(ContactsContract.CommonDataKinds.Note.NOTE, note.getContent());
        }

        if (values.size() > 0) {
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
            MethodBeat.o(63482);
            return values;
        } else {
            MethodBeat.o(63482);
            return null;
        }
    }

    /**
     * 获取电话字段的值
     */
    public List<ContentValues> toPhoneValues() {
        // Returns an empty list, never null, when there are no numbers. These rows carry no
        // RAW_CONTACT_ID, so the caller must attach it before inserting.
        MethodBeat.i(63483);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            MethodBeat.o(63483);
            return valuesList;
        }

        for (int i = 0; i < phoneNumbers.size(); i++) {
            DevicePhoneNumber phoneNumber = phoneNumbers.get(i);

            if (phoneNumber == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            if (!TextUtils.isEmpty(phoneNumber.getValue2())) {
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber.getValue2());
            }


            // TYPE is written only when a label text exists, so an item with a type but an empty
            // label gets no TYPE. LABEL is written only for type 0, which is the custom type in
            // ContactsContract; other types take their label from the system.
            if (!TextUtils.isEmpty(phoneNumber.getCustomLabel())) {
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneNumber.getType());

                if (phoneNumber.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNumber.getCustomLabel());
                }
            }

            // An entry with neither number nor label adds no row. A row with a label but no number
            // is still emitted.
            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63483);
        return valuesList;
    }

    /**
     * 获取电子邮件字段的值
     */
    public List<ContentValues> toEmailValues() {
        MethodBeat.i(63484);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (emails == null || emails.isEmpty()) {
            MethodBeat.o(63484);
            return valuesList;
        }

        for (int i = 0; i < emails.size(); i++) {
            DeviceEmail email = emails.get(i);

            if (email == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            if (!TextUtils.isEmpty(email.getEmail())) {
                values.put(ContactsContract.CommonDataKinds.Email.ADDRESS, email.getEmail());
            }


            if (!TextUtils.isEmpty(email.getCustomLabel())) {
                values.put(ContactsContract.CommonDataKinds.Email.TYPE, email.getType());

                if (email.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.Email.LABEL, email.getCustomLabel());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63484);
        return valuesList;
    }

    /**
     * 获取地址字段的值
     */
    public List<ContentValues> toAddressValues() {
        // Same layout as toPhoneValues. Neighborhood and poBox are not written, and all
        // StructuredPostal columns are filled independently.
        MethodBeat.i(63485);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (addresses == null || addresses.isEmpty()) {
            MethodBeat.o(63485);
            return valuesList;
        }

        for (int i = 0, len = addresses.size(); i < len; i++) {
            DeviceAddress address = addresses.get(i);

            if (address == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            if (!TextUtils.isEmpty(address.getStreet())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet());
            }

            if (!TextUtils.isEmpty(address.getCity())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity());
            }

            if (!TextUtils.isEmpty(address.getRegion())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getRegion());
            }

            if (!TextUtils.isEmpty(address.getCountry())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, address.getCountry());
            }

            if (!TextUtils.isEmpty(address.getPostcode())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getPostcode());
            }

            // FORMATTED_ADDRESS is written alongside the separate parts rather than built from
            // them.
            if (!TextUtils.isEmpty(address.getFormattedAddress())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.getFormattedAddress());
            }


            if (!TextUtils.isEmpty(address.getCustomLabel())) {
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, address.getType());

                if (address.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getCustomLabel());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63485);
        return valuesList;
    }

    /**
     * 获取公司字段的值
     */
    public List<ContentValues> toOrganizationValues() {
        MethodBeat.i(63486);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (organizations == null || organizations.isEmpty()) {
            MethodBeat.o(63486);
            return valuesList;
        }

        for (int i = 0, len = organizations.size(); i < len; i++) {
            DeviceOrganization organization = organizations.get(i);

            if (organization == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            if (!TextUtils.isEmpty(organization.getCompany())) {
                values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, organization.getCompany());
            }

            if (!TextUtils.isEmpty(organization.getDepartment())) {
                values.put(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, organization.getDepartment());
            }

            if (!TextUtils.isEmpty(organization.getTitle())) {
                values.put(ContactsContract.CommonDataKinds.Organization.TITLE, organization.getTitle());
            }

            if (!TextUtils.isEmpty(organization.getJobDescription())) {
                values.put(ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION, organization.getJobDescription());
            }


            if (!TextUtils.isEmpty(organization.getLabel())) {
                values.put(ContactsContract.CommonDataKinds.Organization.TYPE, organization.getType());

                if (organization.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.Organization.LABEL, organization.getLabel());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63486);
        return valuesList;
    }

    /**
     * 获取IM字段的值
     */
    public List<ContentValues> toImValues() {
        MethodBeat.i(63487);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (ims == null || ims.isEmpty()) {
            MethodBeat.o(63487);
            return valuesList;
        }

        for (int i = 0, len = ims.size(); i < len; i++) {
            DeviceIm im = ims.get(i);

            if (im == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            if (!TextUtils.isEmpty(im.getHandle())) {
                values.put(ContactsContract.CommonDataKinds.Im.DATA, im.getHandle());
                // PROTOCOL is written only together with a non-empty handle. An IM row without a
                // handle carries nothing, so it is dropped.
                values.put(ContactsContract.CommonDataKinds.Im.PROTOCOL, im.getProtocol());

                // CUSTOM_PROTOCOL is written only when protocol is -1, the custom-protocol value
                // in ContactsContract.Im. Any other protocol discards the custom name.
                if (!TextUtils.isEmpty(im.getCustomProtocol()) && im.getProtocol() == -1) {
                    values.put(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, im.getCustomProtocol());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63487);
        return valuesList;
    }

    /**
     * 获取网址字段的值
     */
    public List<ContentValues> toWebsiteValues() {
        MethodBeat.i(63488);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (websites == null || websites.isEmpty()) {
            MethodBeat.o(63488);
            return valuesList;
        }

        for (int i = 0, len = websites.size(); i < len; i++) {
            DeviceWebsite website = websites.get(i);

            if (website == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            // The URL is read through getValue3, not getValue.
            if (!TextUtils.isEmpty(website.getValue3())) {
                values.put(ContactsContract.CommonDataKinds.Website.URL, website.getValue3());
            }


            if (!TextUtils.isEmpty(website.getCustomLabel())) {
                values.put(ContactsContract.CommonDataKinds.Website.TYPE, website.getType());

                if (website.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.Website.LABEL, website.getCustomLabel());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63488);
        return valuesList;
    }

    /**
     * 获取事件字段的值
     */
    public List<ContentValues> toEventValues() {
        MethodBeat.i(63489);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (events == null || events.isEmpty()) {
            MethodBeat.o(63489);
            return valuesList;
        }

        for (int i = 0, len = events.size(); i < len; i++) {
            DeviceEvent event = events.get(i);

            if (event == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            // The date string is stored unchanged as START_DATE, with no format check.
            if (!TextUtils.isEmpty(event.getDate())) {
                values.put(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate());
            }


            if (!TextUtils.isEmpty(event.getCustomLabel())) {
                values.put(ContactsContract.CommonDataKinds.Event.TYPE, event.getType());

                if (event.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.Event.LABEL, event.getCustomLabel());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63489);
        return valuesList;
    }

    /**
     * 获取关系字段的值
     */
    public List<ContentValues> toRelationValues() {
        MethodBeat.i(63490);
        List<ContentValues> valuesList = new ArrayList<ContentValues>();

        if (relations == null || relations.isEmpty()) {
            MethodBeat.o(63490);
            return valuesList;
        }

        for (int i = 0, len = relations.size(); i < len; i++) {
            DeviceRelation relation = relations.get(i);

            if (relation == null) {
                continue;
            }

            ContentValues values = new ContentValues();


            // Relation.NAME is filled from getValue; this is the only converter here that uses
            // getValue for the data column.
            if (!TextUtils.isEmpty(relation.getValue())) {
                values.put(ContactsContract.CommonDataKinds.Relation.NAME, relation.getValue());
            }


            if (!TextUtils.isEmpty(relation.getCustomLabel())) {
                values.put(ContactsContract.CommonDataKinds.Relation.TYPE, relation.getType());

                if (relation.getType() == 0) {
                    values.put(ContactsContract.CommonDataKinds.Relation.LABEL, relation.getCustomLabel());
                }
            }

            if (values.size() > 0) {
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE);
                valuesList.add(values);
            }
        }

        MethodBeat.o(63490);
        return valuesList;
    }
}
