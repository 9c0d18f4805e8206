/*
 * Turns a business card into a contacts insert intent and opens the system contacts app with it.
 * The name and notes go in as plain extras. Each list field of the card becomes one data row
 * through addRows, and all rows go in the DATA extra.
 */
package com.melverel.cloudoffice.Util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.melverel.cloudoffice.UI.Me.entity.model.BusinessCard;
import com.melverel.cloudoffice.UI.Me.entity.model.ContactField;

import java.util.ArrayList;

/**
 * 把名片存进系统通讯录
 */
public class ShareUtils extends ShareHelper {

    /**
     * @param existing true: 添加到已有联系人；false: 新建联系人
     */
    public static void saveContact(Context context, boolean existing, BusinessCard card) {
        // With existing set, insert-or-edit with the contact item type lets the user pick a
        // contact to add to; otherwise the insert action opens a new contact.
        Intent intent = existing ? new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                : new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, card.getCardName());
        ArrayList<ContentValues> data = new ArrayList<>();
        addRows(data, card.getMobiles(), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER);
        addRows(data, card.getEmails(), ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS);
        addRows(data, card.getAddresses(), ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
        addRows(data, card.getHomepages(), ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Website.URL);
        // Company and position each add their own Organization rows, so one company and one
        // position give two organization rows, not one row holding both.
        addRows(data, card.getCompanies(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.COMPANY);
        addRows(data, card.getPositions(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.TITLE);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        // Notes are added only when the remark is non-null; an empty remark is still passed.
        if (card.getRemark() != null) intent.putExtra(ContactsContract.Intents.Insert.NOTES, card.getRemark());
        context.startActivity(intent);
    }

    private static void addRows(ArrayList<ContentValues> data, ArrayList<ContactField> fields, String mimeType, String column) {
        // A null list adds no rows.
        if (fields == null) return;
        // One row per field, in list order, each tagged with the given MIME type and holding the
        // value in the given column.
        for (ContactField field : fields) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE, mimeType);
            row.put(column, field.getValue());
            data.add(row);
        }
    }
}
