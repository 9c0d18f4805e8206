/*
 * Writes a contact into the device contacts provider in two steps and compares its saved numbers
 * with a string array resource. saveContact must run first: it inserts a raw contact without an
 * account plus a display name row, and stores the new raw contact id in the record. savePhones
 * then reads that id to attach each number as a work phone. hasContactChanged finds numbers by
 * display name and checks that every resource number is among them, comparing after normalize
 * strips formatting.
 */
package com.melverel.cloudoffice.UI.user.account.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.UserGroupRecord;

import java.util.HashSet;
import java.util.Set;

/**
 * 把客服联系人(名称与号码来自资源)写进系统通讯录，并检查通讯录里的记录是否与资源一致
 */
public class PhoneSaver {

    private PhoneSaver() {
    }

    /**
     * 新建一个只有名称的联系人，新联系人的 raw contact id 写回 record
     */
    public static void saveContact(Context context, UserGroupRecord record) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Null account type and name keep the raw contact on the device rather than under a sync
        // account.
        values.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE);
        values.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        Uri rawUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // If the provider refuses the insert, the record keeps its previous id and no name row is
        // written.
        if (rawUri == null) {
            return;
        }
        long rawId = ContentUris.parseId(rawUri);
        record.setId(rawId);

        ContentValues name = new ContentValues();
        name.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, record.getName());
        resolver.insert(ContactsContract.Data.CONTENT_URI, name);
    }

    /**
     * 给 saveContact 建好的联系人逐个加上工作电话
     */
    public static void savePhones(Context context, UserGroupRecord record, String[] phones) {
        // A record whose id was never set, as when saveContact's insert failed, gets no phone
        // rows.
        if (record.getId() == null || phones == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        for (String phone : phones) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, record.getId());
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    /**
     * 通讯录里名为 name 的联系人缺少资源里的任一号码(或联系人不存在)时返回 true
     */
    public static boolean hasContactChanged(Context context, String name) {
        String[] expected = context.getResources().getStringArray(R.array.bv);
        Set<String> saved = new HashSet<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "=?", new String[]{name}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Numbers are normalized before being stored so that spacing or dashes do not
                    // count as a change.
                    saved.add(normalize(cursor.getString(0)));
                }
            } finally {
                cursor.close();
            }
        }
        // One missing number is enough: with no contact of that name the set stays empty and the
        // first expected number returns true, while an empty resource array returns false.
        for (String phone : expected) {
            if (!saved.contains(normalize(phone))) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String phone) {
        // Keeps only digits and plus signs, so "+1 (555) 010-2" becomes "+15550102"; null becomes
        // the empty string.
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }
}
