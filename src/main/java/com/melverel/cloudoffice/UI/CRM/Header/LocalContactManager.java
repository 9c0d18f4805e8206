package com.melverel.cloudoffice.UI.CRM.Header;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.ContactProjections;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;
import com.melverel.cloudoffice.UI.user.contact.detail.EmailEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.EventEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.ImEntry;
import com.melverel.cloudoffice.UI.user.contact.local.detail.LocalContactData;
import com.melverel.cloudoffice.UI.user.contact.detail.PhoneNumber;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddress;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddressEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.Relation;
import com.melverel.cloudoffice.UI.user.contact.detail.Website;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LocalContactManager {
    private static LocalContactManager instance;
    private static String[] contactProjection = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.Contacts.DISPLAY_NAME,

    };
    private static String[] phoneProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
    };

    private LocalContactManager() {
    }

    public static synchronized LocalContactManager getInstance() {
        MethodBeat.i(51768);
        if (instance == null) {
            instance = new LocalContactManager();
        }
        LocalContactManager localContactManager = instance;
        MethodBeat.o(51768);
        return localContactManager;
    }

    /**
     * The key is a comma, the plain pinyin of the name, a comma, then the toPinyin form. For "abc"
     * it is ",<plain>,<pinyin>". For a null or empty name the plain part is skipped, giving ",,"
     * followed by toPinyin of that same value.
     */
    public String buildSearchKey(String str) {
        MethodBeat.i(51769);
        StringBuilder sb = new StringBuilder();
        sb.append(",");
        if (!TextUtils.isEmpty(str)) {
            sb.append(PinyinUtil.toPinyinPlain(str));
        }
        sb.append(",");
        sb.append(PinyinUtil.toPinyin(str));
        String searchKey = sb.toString();
        MethodBeat.o(51769);
        return searchKey;
    }

    /**
     * Lists every contact that has at least one phone number, in the provider's "sort_key" order.
     * Each card carries the contact _ID as cid, the display name, and a search key.
     */
    public List<ContactCard> loadContacts(Context context) {
        MethodBeat.i(51770);
        long currentTimeMillis = System.currentTimeMillis();
        List<ContactCard> contacts = new ArrayList();
        Cursor cursor = null;
        try {
            // If the query returns null, moveToNext throws. The catch below logs it and the method
            // returns whatever was collected, here an empty list.
            cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, contactProjection, null, null, "sort_key");
            while (cursor.moveToNext()) {
                String hasPhoneNumber = cursor.getString(1);
                // HAS_PHONE_NUMBER is read as text. A null, empty or "0" value skips the contact,
                // so only contacts with at least one number are kept.
                if (!(TextUtils.isEmpty(hasPhoneNumber) || hasPhoneNumber.equalsIgnoreCase("0"))) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(2);
                    ContactCard contactCard = new ContactCard();
                    contactCard.setCid(id);
                    contactCard.setName(name);
                    contactCard.setFirstCharacter(buildSearchKey(name));
                    contacts.add(contactCard);
                }
            }
            closeCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(cursor);
        } catch (Throwable th) {
            closeCursor(cursor);
            MethodBeat.o(51770);
            throw th;
        }
        // The elapsed time is milliseconds divided by 1000. For example, 1530 ms is logged as 1.53
        // seconds.
        Log.d("LocalContactManager", "获取本地联系人详细数据，数量：" + contacts.size() + "，耗时：" + (((double) (System.currentTimeMillis() - currentTimeMillis)) / 1000.0d) + " 秒");
        MethodBeat.o(51770);
        return contacts;
    }

    /**
     * Unlike loadContacts, this returns one card per phone row, with the number normalized. Cards
     * are deduplicated and then sorted with SortKeyComparator, because the query orders rows by
     * _id and not by name.
     */
    public List<ContactCard> loadPhoneContacts(Context context) {
        MethodBeat.i(51771);
        long currentTimeMillis = System.currentTimeMillis();
        List<ContactCard> contacts = new ArrayList();
        Cursor cursor = null;
        try {
            // Rows come from the phone data table, so one contact with three numbers yields up to
            // three cards. Each card's cid is the phone row _ID, not the contact id.
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null, "_id");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String phoneNumber = NetworkUtil.extractPhoneNumber(cursor.getString(1));
                    // Numbers that normalize to null or empty are dropped. Every stored card
                    // therefore has a non-empty phone number, which the equals call below relies
                    // on.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        String name = cursor.getString(2);
                        boolean exists = false;
                        // This is a linear scan over the cards collected so far, so the whole pass
                        // costs quadratic time in the number of rows. A row is a duplicate only
                        // when both the normalized number and the name match.
                        for (ContactCard contactCard : contacts) {
                            if (contactCard.getPhoneNumber().equals(phoneNumber) && isSameText(name, contactCard.getName())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            ContactCard newCard = new ContactCard();
                            newCard.setCid(cursor.getString(0));
                            newCard.setName(name);
                            // The search key is built from the same name column as above, so it
                            // always matches the name set on the card.
                            newCard.setFirstCharacter(buildSearchKey(cursor.getString(2)));
                            newCard.setPhoneNumber(phoneNumber);
                            contacts.add(newCard);
                        }
                    }
                }
            }
            closeCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(cursor);
        } catch (Throwable th) {
            closeCursor(cursor);
            MethodBeat.o(51771);
            throw th;
        }
        // Sorting happens after the cursor is closed. It also runs when the query failed, in which
        // case the list may be partial or empty.
        Collections.sort(contacts, new SortKeyComparator());
        Log.d("LocalContactManager", "获取本地联系人详细数据，数量：" + contacts.size() + "，耗时：" + (((double) (System.currentTimeMillis() - currentTimeMillis)) / 1000.0d) + " 秒");
        MethodBeat.o(51771);
        return contacts;
    }

    /**
     * Two null or empty strings count as equal, so unnamed rows with the same number merge into
     * one card. Otherwise this is a case-sensitive equals.
     */
    private boolean isSameText(String str, String str2) {
        MethodBeat.i(51772);
        boolean same;
        if (TextUtils.isEmpty(str)) {
            same = TextUtils.isEmpty(str2);
            MethodBeat.o(51772);
            return same;
        }
        same = str.equals(str2);
        MethodBeat.o(51772);
        return same;
    }

    /**
     * The loaders each open their own query filtered by the contact id, and they all fill the same
     * LocalContactData. Any single loader may fail, be logged and be skipped, leaving its fields
     * empty while the rest still load.
     */
    public ContactCard getContactDetail(Context context, String str, ArrayList<ContactLabel> phoneLabels, ArrayList<ContactLabel> companyLabels, ArrayList<ContactLabel> positionLabels) {
        MethodBeat.i(51773);
        long currentTimeMillis = System.currentTimeMillis();
        LocalContactData contactCard = new LocalContactData();
        // loadCommonInfo sets the account name first, and loadVersions, which runs last,
        // overwrites it with the contact id whenever an undeleted raw contact exists. buildContact
        // uses that value as cid, so moving loadVersions earlier would change the resulting cid.
        loadCommonInfo(context, contactCard, str);
        loadPhoneNumbers(context, contactCard, str);
        loadStructuredNames(context, contactCard, str);
        loadNicknames(context, contactCard, str);
        loadNotes(context, contactCard, str);
        loadEmails(context, contactCard, str);
        loadAddresses(context, contactCard, str);
        loadOrganizations(context, contactCard, str);
        loadImData(context, contactCard, str);
        loadWebsites(context, contactCard, str);
        loadEvents(context, contactCard, str);
        loadRelations(context, contactCard, str);
        loadVersions(context, contactCard, str);
        Log.d("LocalContactManager", "获取本地联系人详细数据，数量：，耗时：" + (((double) (System.currentTimeMillis() - currentTimeMillis)) / 1000.0d) + " 秒");
        // Only the name, organizations, phones, emails, addresses, websites and note reach the
        // card. Nicknames, IM entries, events, relations and version are loaded but not copied
        // over.
        ContactCard card = buildContact(contactCard, phoneLabels, companyLabels, positionLabels);
        MethodBeat.o(51773);
        return card;
    }

    /**
     * Converts the loaded data into a ContactCard. Each organization becomes one company field and
     * one position field. Phones, emails, addresses and websites are all appended to the single
     * tels list, in that order.
     */
    private ContactCard buildContact(LocalContactData contactCard, ArrayList<ContactLabel> phoneLabels, ArrayList<ContactLabel> companyLabels, ArrayList<ContactLabel> positionLabels) {
        MethodBeat.i(51774);
        ContactCard result = new ContactCard();
        result.setName(contactCard.getDisplayName());
        result.setCid(contactCard.getAccountName());
        result.setFirstCharacter(buildSearchKey(contactCard.getDisplayName()));
        ArrayList companyNames = new ArrayList();
        ArrayList positions = new ArrayList();
        Iterator it = contactCard.getOrganizations().iterator();
        while (it.hasNext()) {
            ContactField contactField = new ContactField();
            PostalAddress postalAddress = (PostalAddress) it.next();
            contactField.value = postalAddress.getCompany();
            // Every company field takes the first company label. If the list is null or empty, the
            // field keeps its defaults.
            if (companyLabels != null && companyLabels.size() > 0) {
                contactField.type = companyLabels.get(0).type;
                contactField.label = companyLabels.get(0).label;
            }
            companyNames.add(contactField);
            contactField = new ContactField();
            contactField.value = postalAddress.getTitle();
            if (positionLabels != null && positionLabels.size() > 0) {
                contactField.type = positionLabels.get(0).type;
                contactField.label = positionLabels.get(0).label;
            }
            positions.add(contactField);
        }
        result.setNewCompanyNames(companyNames);
        result.setNewPositions(positions);
        ArrayList tels = new ArrayList();
        ContactField field;
        it = contactCard.getPhones().iterator();
        while (it.hasNext()) {
            PhoneNumber phoneNumber = (PhoneNumber) it.next();
            field = new ContactField();
            field.name = phoneNumber.getLabel();
            field.value = phoneNumber.getNumber();
            // The labels are applied only when exactly ten are supplied, because fixed positions 0
            // to 7 are read from the list. Any other size leaves type and label unset, while name
            // still carries the phone's own label.
            if (phoneLabels != null && phoneLabels.size() == 10) {
                // Android phone types mapped to the positions of the ten given labels
                switch (phoneNumber.getType()) {
                    // These are the standard Android Phone types: 1 home, 2 mobile, 3 work, 4 work
                    // fax and 12 main. They map to label positions 3, 0, 2, 4 and 1. Any other
                    // type keeps the defaults.
                    case 1:
                        field.type = phoneLabels.get(3).type;
                        field.label = phoneLabels.get(3).label;
                        break;
                    case 2:
                        field.type = phoneLabels.get(0).type;
                        field.label = phoneLabels.get(0).label;
                        break;
                    case 3:
                        field.type = phoneLabels.get(2).type;
                        field.label = phoneLabels.get(2).label;
                        break;
                    case 4:
                        field.type = phoneLabels.get(4).type;
                        field.label = phoneLabels.get(4).label;
                        break;
                    case 12:
                        field.type = phoneLabels.get(1).type;
                        field.label = phoneLabels.get(1).label;
                        break;
                    default:
                        break;
                }
            }
            tels.add(field);
        }
        it = contactCard.getEmails().iterator();
        while (it.hasNext()) {
            EmailEntry emailEntry = (EmailEntry) it.next();
            field = new ContactField();
            field.value = emailEntry.getAddress();
            // All emails share label position 5, addresses use position 6, and websites use
            // position 7. None of these use the per-entry type.
            if (phoneLabels != null && phoneLabels.size() == 10) {
                field.type = phoneLabels.get(5).type;
                field.label = phoneLabels.get(5).label;
            }
            tels.add(field);
        }
        it = contactCard.getAddresses().iterator();
        while (it.hasNext()) {
            PostalAddressEntry postalAddressEntry = (PostalAddressEntry) it.next();
            field = new ContactField();
            field.value = postalAddressEntry.getFormatted();
            if (phoneLabels != null && phoneLabels.size() == 10) {
                field.type = phoneLabels.get(6).type;
                field.label = phoneLabels.get(6).label;
            }
            tels.add(field);
        }
        it = contactCard.getWebsites().iterator();
        while (it.hasNext()) {
            Website website = (Website) it.next();
            field = new ContactField();
            field.value = website.getUrl();
            if (phoneLabels != null && phoneLabels.size() == 10) {
                field.type = phoneLabels.get(7).type;
                field.label = phoneLabels.get(7).label;
            }
            tels.add(field);
        }
        result.setTels(tels);
        result.setRemark(contactCard.getNote());
        // The log reports the total of all contact entries in tels, not just phone numbers.
        Log.d("LocalContactManager", "姓名--" + result.getName() + "---几种联系方式---" + result.getTels().size() + "---首字母---" + result.getSortLetter() + "---姓---" + contactCard.getFamilyName() + "---名字---" + contactCard.getGivenName());
        MethodBeat.o(51774);
        return result;
    }

    /**
     * With the _id filter at most one row is expected. If several rows arrive, the last one wins
     * for both the account name and the display name.
     */
    private static void loadCommonInfo(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51775);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, ContactProjections.DisplayNameProjection.columns, "_id = ?", new String[]{str}, null);
            Log.d("LocalContactManager", "CommonInfo数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    contactCard.setAccountName(query.getString(0));
                    contactCard.setDisplayName(query.getString(1));
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51775);
            throw th;
        }
        MethodBeat.o(51775);
    }

    private static void loadPhoneNumbers(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51776);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactProjections.PhoneDataProjection.columns, "contact_id = ?", new String[]{str}, null);
            Log.d("LocalContactManager", "PhoneNumber数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    PhoneNumber phoneNumber = new PhoneNumber();
                    phoneNumber.setId(query.getString(0));
                    phoneNumber.setNumber(query.getString(2));
                    Log.d("LocalContactManager", "phoneNumber.getValue()------" + phoneNumber.getNumber());
                    int i = query.getInt(3);
                    phoneNumber.setType(i);
                    // Type 0 is the custom type, so the user's label is read from the next column.
                    // For any other type, the label comes from getTypeLabel.
                    String label = i == 0 ? query.getString(4) : phoneNumber.typeName(i);
                    phoneNumber.setLabel(label);
                    contactCard.getPhones().add(phoneNumber);
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51776);
            throw th;
        }
        MethodBeat.o(51776);
    }

    /**
     * Returns only numbers that pass NetworkUtil.isPhoneNumber after cleanup, each with its raw
     * type. The label is filled only for custom-type rows and is empty otherwise.
     */
    public static ArrayList<ContactField> getPhoneNumbers(Context context, String str) {
        MethodBeat.i(51777);
        ArrayList<ContactField> result = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactProjections.PhoneDataProjection.columns, "contact_id = ?", new String[]{str}, null);
            if (cursor != null) {
                Log.d("LocalContactManager", "PhoneNumber数据：" + cursor.getCount());
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(2);
                    // The leading "+86" is stripped before spaces and dashes are removed. For
                    // example, "+86 138-0000-0000" becomes "13800000000". A null number throws
                    // here, and the catch below then returns the numbers gathered so far.
                    if (number.startsWith("+86")) {
                        number = number.substring(3, number.length());
                    }
                    number = number.replaceAll(" ", "").replaceAll("-", "");
                    if (NetworkUtil.isValidPhoneNumber(number)) {
                        ContactField contactField = new ContactField();
                        contactField.value = number;
                        contactField.type = cursor.getInt(3);
                        contactField.label = contactField.type == 0 ? cursor.getString(4) : "";
                        result.add(contactField);
                    }
                }
            }
            closeCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(cursor);
        } catch (Throwable th) {
            closeCursor(cursor);
            MethodBeat.o(51777);
            throw th;
        }
        MethodBeat.o(51777);
        return result;
    }

    private static void loadStructuredNames(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51778);
        Cursor query = null;
        try {
            // The name columns are read by the positions defined in StructuredNameProjection, so
            // reordering that projection changes which setter receives which value. If several
            // name rows exist, the last one wins.
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.StructuredNameProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/name"}, null);
            Log.d("LocalContactManager", "StructureName数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    contactCard.setFullName(query.getString(2));
                    contactCard.setGivenName(query.getString(3));
                    contactCard.setFamilyName(query.getString(4));
                    contactCard.setPrefix(query.getString(5));
                    contactCard.setMiddleName(query.getString(6));
                    contactCard.setPhoneticMiddleName(query.getString(8));
                    contactCard.setPhoneticFamilyName(query.getString(9));
                    contactCard.setPhoneticGivenName(query.getString(7));
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51778);
            throw th;
        }
        MethodBeat.o(51778);
    }

    private static void loadNicknames(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51779);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.NicknameProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/nickname"}, null);
            Log.d("LocalContactManager", "NickName数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    // Only the last nickname row is kept.
                    contactCard.setNickname(query.getString(2));
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51779);
            throw th;
        }
        MethodBeat.o(51779);
    }

    private static void loadNotes(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51780);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.NoteProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/note"}, null);
            Log.d("LocalContactManager", "Note数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    // Only the last note row is kept, and that note becomes the card's remark.
                    contactCard.setNote(query.getString(2));
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51780);
            throw th;
        }
        MethodBeat.o(51780);
    }

    private static void loadEmails(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51781);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactProjections.EmailDataProjection.columns, "contact_id = ?", new String[]{str}, "_id");
            Log.d("LocalContactManager", "Email数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    EmailEntry emailEntry = new EmailEntry();
                    emailEntry.setRecordId(str);
                    int i = query.getInt(3);
                    emailEntry.setType(i);
                    String label = i == 0 ? query.getString(4) : emailEntry.labelFromType(i);
                    emailEntry.setLabel(label);
                    emailEntry.setAddress(query.getString(2));
                    contactCard.getEmails().add(emailEntry);
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51781);
            throw th;
        }
        MethodBeat.o(51781);
    }

    private static void loadAddresses(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51782);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, ContactProjections.AddressDataProjection.columns, "contact_id = ?", new String[]{str}, "_id");
            Log.d("LocalContactManager", "Address数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    PostalAddressEntry postalAddressEntry = new PostalAddressEntry();
                    postalAddressEntry.setRecordId(str);
                    // The type and custom label sit at positions 7 and 8 in AddressProjection. The
                    // formatted address at position 2 is the only part buildContact uses.
                    int i = query.getInt(7);
                    postalAddressEntry.setType(i);
                    String label = i == 0 ? query.getString(8) : postalAddressEntry.labelFromType(i);
                    postalAddressEntry.setLabel(label);
                    postalAddressEntry.setFormatted(query.getString(2));
                    postalAddressEntry.setStreet(query.getString(3));
                    postalAddressEntry.setCity(query.getString(4));
                    postalAddressEntry.setRegion(query.getString(5));
                    postalAddressEntry.setPostcode(query.getString(6));
                    contactCard.getAddresses().add(postalAddressEntry);
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51782);
            throw th;
        }
        MethodBeat.o(51782);
    }

    private static void loadOrganizations(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51783);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.OrganizationProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/organization"}, "_id");
            Log.d("LocalContactManager", "Organization数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    String label;
                    PostalAddress postalAddress = new PostalAddress();
                    postalAddress.setContactId(str);
                    // Organization rows are stored as PostalAddress objects. buildContact reads
                    // only the company and the title from them.
                    int i = query.getInt(6);
                    postalAddress.setType(i);
                    if (i == 0) {
                        label = query.getString(7);
                    } else {
                        label = postalAddress.typeName(i);
                    }
                    postalAddress.setLabel(label);
                    postalAddress.setCompany(query.getString(2));
                    postalAddress.setTitle(query.getString(3));
                    postalAddress.setDepartment(query.getString(4));
                    postalAddress.setJobDescription(query.getString(5));
                    contactCard.getOrganizations().add(postalAddress);
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51783);
            throw th;
        }
        MethodBeat.o(51783);
    }

    private static void loadImData(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51784);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.InstantMessageProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/im"}, "_id");
            Log.d("LocalContactManager", "Im数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    if (contactCard != null) {
                        ImEntry imEntry = new ImEntry();
                        imEntry.setRecordId(str);
                        int i = query.getInt(3);
                        imEntry.setProtocol(i);
                        // Here the custom label is read when the type is -1, unlike the other
                        // kinds, which use 0. Any other value goes through getTypeLabel.
                        String label = i == -1 ? query.getString(4) : imEntry.protocolLabel(i);
                        imEntry.setCustomProtocol(label);
                        imEntry.setHandle(query.getString(2));
                        contactCard.getIms().add(imEntry);
                    }
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51784);
            throw th;
        }
        MethodBeat.o(51784);
    }

    private static void loadWebsites(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51785);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.WebsiteProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/website"}, "_id");
            Log.d("LocalContactManager", "Website数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    if (contactCard != null) {
                        Website website = new Website();
                        website.setContactId(str);
                        int i = query.getInt(3);
                        website.setType(i);
                        String label = i == 0 ? query.getString(4) : website.typeName(i);
                        website.setLabel(label);
                        website.setUrl(query.getString(2));
                        contactCard.getWebsites().add(website);
                    }
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51785);
            throw th;
        }
        MethodBeat.o(51785);
    }

    private static void loadEvents(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51786);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.EventProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/contact_event"}, "_id");
            Log.d("LocalContactManager", "Event数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    if (contactCard != null) {
                        EventEntry eventEntry = new EventEntry();
                        eventEntry.setRecordId(str);
                        int i = query.getInt(3);
                        eventEntry.setType(i);
                        String label = i == 0 ? query.getString(4) : eventEntry.labelFromType(i);
                        eventEntry.setLabel(label);
                        eventEntry.setDate(query.getString(2));
                        contactCard.getEvents().add(eventEntry);
                    }
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51786);
            throw th;
        }
        MethodBeat.o(51786);
    }

    private static void loadRelations(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51787);
        Cursor query = null;
        try {
            query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, ContactProjections.RelationProjection.columns, "contact_id = ? AND mimetype=?", new String[]{str, "vnd.android.cursor.item/relation"}, "_id");
            Log.d("LocalContactManager", "Relation数据：" + query.getCount());
            if (query != null) {
                while (query.moveToNext()) {
                    if (contactCard != null) {
                        Relation relation = new Relation();
                        relation.setContactId(str);
                        int i = query.getInt(3);
                        relation.setType(i);
                        String label = i == 0 ? query.getString(4) : relation.typeName(i);
                        relation.setLabel(label);
                        relation.setName(query.getString(2));
                        contactCard.getRelations().add(relation);
                    }
                }
            }
            closeCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(query);
        } catch (Throwable th) {
            closeCursor(query);
            MethodBeat.o(51787);
            throw th;
        }
        MethodBeat.o(51787);
    }

    private static void loadVersions(Context context, LocalContactData contactCard, String str) {
        MethodBeat.i(51788);
        Cursor cursor = null;
        try {
            // Rows flagged deleted are excluded. The version of the last matching raw contact
            // wins. When no rows match, the account name keeps the value set by loadCommonInfo.
            cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, ContactProjections.VersionProjection.columns, "contact_id = ? AND deleted=0", new String[]{str}, null);
            Log.d("LocalContactManager", "版本号数据：" + cursor.getCount());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (contactCard != null) {
                        contactCard.setAccountName(str);
                        contactCard.setVersion(cursor.getInt(2));
                    }
                }
            }
            closeCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            closeCursor(cursor);
        } catch (Throwable th) {
            closeCursor(cursor);
            MethodBeat.o(51788);
            throw th;
        }
        MethodBeat.o(51788);
    }

    /**
     * Closing is null-tolerant, and an Exception thrown by close is only logged. That lets every
     * loader call this from both its normal path and its catch path.
     */
    private static void closeCursor(Cursor cursor) {
        MethodBeat.i(51789);
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                MethodBeat.o(51789);
                return;
            } catch (Throwable th) {
                MethodBeat.o(51789);
                throw th;
            }
        }
        MethodBeat.o(51789);
    }
}
