package com.melverel.cloudoffice.UI.user.contact.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.detail.ContactCard;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;
import com.melverel.cloudoffice.Util.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地通讯录 操作
 */
public class ContactSync {

    /**
     * 获取通讯录联系人
     */
    private static String[] PHONE_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
    };

    /**
     * Reads every phone row from the system contacts provider, skipping rows whose formatted
     * number is empty and dropping duplicates by Contact equality. Returns an index whose state is
     * false when the query or the loop threw, in which case the contacts read before the failure
     * are still kept.
     */
    public static ContactGroupIndex loadPhoneContacts(Context context) {
        MethodBeat.i(63537);
        ContactGroupIndex contactIndex = new ContactGroupIndex();
        Cursor cursor = null;
        List<Contact> cache = new ArrayList<Contact>();
        try {
            // Ordering by _ID keeps the first row seen for a duplicate stable between runs.
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_PROJECTION, null, null,
                    ContactsContract.CommonDataKinds.Phone._ID);
            // A null cursor from the provider throws here and is caught below, so state ends false
            // rather than crashing.
            while (cursor.moveToNext()) {
                String phone = NetworkUtil.formatPhoneNumber(cursor.getString(1));
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                String contactId = cursor.getString(0);
                String name = cursor.getString(2);

                // Spaces are stripped after formatting, so "138 0000 0000" and "13800000000"
                // compare as the same number.
                Contact contact = new Contact(contactId, name, phone.replace(" ", ""));
                // The list lookup is linear, so the loop is quadratic in the number of phone rows.
                if (!cache.contains(contact)) {
                    contactIndex.addContact(contact);
                    cache.add(contact);
                }
            }
            contactIndex.setState(true);
        } catch (Exception e) {
            e.printStackTrace();
            contactIndex.setState(false);
        } finally {
            closeCursor(cursor);
        }
        // Runs after the cursor is closed and even on failure, so partial results are committed
        // too.
        contactIndex.commitPending();

        // Sorting happens after commitPending so that pending items are included in the order.
        Collections.sort(contactIndex.getItems(), new SortKeyComparator());

        cache.clear();
        MethodBeat.o(63537);
        return contactIndex;
    }

    /**
     * 新增加联系人
     */
    public static boolean insertContact(Context context, ContactCard card, boolean ismerge) {
        MethodBeat.i(63538);
        // The delay lock is set before the null check, so it is set even when false is returned.
        YYWCloudOfficeApplication.getInstance().setDelayLock(true);
        if (card == null) {
            MethodBeat.o(63538);
            return false;
        }
        // Each row carries its own MIMETYPE, which the insert screen needs to know what kind of
        // data it holds.
        ArrayList<ContentValues> data = new ArrayList<ContentValues>();
        ContentValues name = card.buildNameValues();
        if (name != null) {
            data.add(name);
        }
        ContentValues nickname = card.buildNicknameValues();
        if (nickname != null) {
            data.add(nickname);
        }
        ContentValues notes = card.buildNoteValues();
        if (notes != null) {
            data.add(notes);
        }

        // phone
        List<ContentValues> values = card.buildPhoneValues();
        data.addAll(values);
        // email
        values = card.buildEmailValues();
        data.addAll(values);
        // address
        values = card.buildAddressValues();
        data.addAll(values);

        // organizations
        values = card.buildOrganizationValues();
        data.addAll(values);

        // instant messages
        values = card.buildImValues();
        data.addAll(values);

        // websites
        values = card.buildWebsiteValues();
        data.addAll(values);

        // events
        values = card.buildEventValues();
        data.addAll(values);

        // relations
        values = card.buildRelationValues();
        data.addAll(values);

        Intent intent;
        Uri mContactDataUri = ContactsContract.Contacts.CONTENT_URI;
        // Merge lets the user choose an existing contact to add to, and plain insert always
        // creates a new one.
        if (ismerge) {
            intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        } else {
            intent = new Intent(Intent.ACTION_INSERT, mContactDataUri);
        }
        intent.putExtra(ContactsContract.Intents.Insert.NAME, card.getDisplayName());
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        // Hands off to the contacts app, so true means the screen was opened, not that a contact
        // was saved.
        context.startActivity(intent);
        MethodBeat.o(63538);
        return true;
    }

    /**
     * Closing errors are logged and swallowed so that they never replace the load result.
     */
    private static void closeCursor(Cursor cursor) {
        MethodBeat.i(63539);
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MethodBeat.o(63539);
        }
    }
}
