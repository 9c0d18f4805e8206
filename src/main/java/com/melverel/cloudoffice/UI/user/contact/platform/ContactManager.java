package com.melverel.cloudoffice.UI.user.contact.platform;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContact;
import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.platform.entity.DeviceContact;
import com.melverel.cloudoffice.UI.user.contact.util.PinYinComparator;

import java.util.ArrayList;
import java.util.Collections;

public class ContactManager {

    /**
     * The column order here fixes the cursor indexes read below: 0 is the row id, 1 the number, 2
     * the display name.
     */
    private static String[] PROJECTION = new String[]{
            ContactsContract.Data._ID,
            Phone.NUMBER,
            Phone.DISPLAY_NAME};

    /**
     * 加载手机通讯录
     */
    public static LocalBriefContactWrapper loadLocalContacts(Context context) {
        // Reads phone rows from the device and returns them sorted by pinyin; loaded is false if
        // the query failed.
        LocalBriefContactWrapper localContactWrapper = new LocalBriefContactWrapper();
        Cursor phoneCursor = null;
        try {
            // Rows are ordered by data id, so one contact with several numbers produces several
            // entries.
            phoneCursor = context.getContentResolver().query(Phone.CONTENT_URI, PROJECTION, null, null,
                    ContactsContract.Contacts.Data._ID);

            // If the query returns null, the exception it causes is caught below and loaded ends
            // as false.
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(1);
                // Rows without a number are skipped, so contacts that have only a name never
                // appear.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    String contactId = phoneCursor.getString(0);
                    String name = phoneCursor.getString(2);
                    // Spaces are removed so "138 0000 0000" becomes "13800000000" and compares
                    // equal to the plain form.
                    phoneNumber = phoneNumber.replace(" ", "");
                    localContactWrapper.getContacts().add(new LocalBriefContact(contactId, name, phoneNumber));
                }
            }
            localContactWrapper.loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
            localContactWrapper.loaded = false;
        } finally {
            // The cursor is closed on both the success and the failure path before sorting.
            closeQuietly(phoneCursor);
        }
        // Sorting runs even after a failure, so callers always get a sorted, possibly empty, list.
        Collections.sort(localContactWrapper.getContacts(), new PinYinComparator());
        for (int i = 0; i < localContactWrapper.getContacts().size(); i++) {
            System.out.println(((LocalBriefContact) localContactWrapper.getContacts().get(i)).phone);
        }
        return localContactWrapper;
    }

    /**
     * 插入联系人到手机通讯录中
     *
     * @param ifExist 是否已经存在该联系人
     */
    public static boolean insertDeviceContact(Context context, DeviceContact contact, boolean ifExist) {
        // Opens the system contact editor filled with this contact's data; returns false only when
        // contact is null.
        if (contact != null) {
            // 因为要批量增加这个人的很多信息，所以把它插入多个对象集合中，方便统一管理
            ArrayList ops = new ArrayList();

            // 学名
            ContentValues values = contact.toNameValues();
            if (values != null) {
                ops.add(values);
            }

            // 暱稱
            values = contact.toNicknameValues();
            if (values != null) {
                ops.add(values);
            }

            // 备忘录
            values = contact.toNoteValues();
            if (values != null) {
                ops.add(values);
            }

            // Phone rows are added in list order, so the first number stays first in the editor.
            ops.addAll(contact.toPhoneValues());

            // 电子邮件
            ops.addAll(contact.toEmailValues());

            // 地址
            ops.addAll(contact.toAddressValues());

            // 组织
            ops.addAll(contact.toOrganizationValues());

            // 即时通訊
            ops.addAll(contact.toImValues());

            // 网站
            ops.addAll(contact.toWebsiteValues());

            // 时间日期
            ops.addAll(contact.toEventValues());

            // 关系
            ops.addAll(contact.toRelationValues());

            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            Intent intent = null;
            // With ifExist set, the user picks an existing contact to merge into instead of
            // creating a new one.
            if (ifExist) {
                // 如果已经存在则启用修改
                intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            } else {
                // 如果不存在则新建
                intent = new Intent(Intent.ACTION_INSERT, uri);
            }
            intent.putExtra(ContactsContract.Intents.Insert.NAME,
                    contact.getDisplayName());
            // Each entry is a ContentValues carrying its own MIMETYPE, which is how the editor
            // tells the data kinds apart.
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA,
                    ops);
            // This needs an activity-capable context; nothing is written until the user saves in
            // the editor.
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Close failures are only logged, so a cleanup error never hides the result of the load.
     */
    private static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
