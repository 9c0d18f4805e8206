/*
 * Reads the phone's contacts on an io thread, then on the main thread stores them in contacts and
 * shows CustomerImportLocalContactListFragment. A failed read only prints its stack trace, and
 * then no list is shown. The label lists from the intent, contacts, selectedContacts and searchKey
 * form the state the getters expose to the list. getSelectionState hands out the circle id as the
 * key under which the selection is shared.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CustomerImportLocalContactListFragment;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从手机通讯录导入客户：读出本机联系人（姓名和电话），列表中勾选后导入到群 circleId。
 */
public class CustomerImportLocalContactActivity extends AbsDynamicCloseActivity {

    private String circleId;
    /**
     * Empty until the read finishes, so anything asking earlier sees no contacts.
     */
    private final List<ContactCard> contacts = new ArrayList<>();
    /**
     * getSelectedContacts returns this same list object, so changes made through the getter are
     * seen here.
     */
    private final List<ContactCard> selectedContacts = new ArrayList<>();
    private String searchKey = "";
    private ArrayList<ContactLabel> mobileItems;
    private ArrayList<ContactLabel> companyNameItems;
    private ArrayList<ContactLabel> companyPositionItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleId = getIntent().getStringExtra("circleID");
        // Each label list is null when the caller passed none.
        mobileItems = getIntent().getParcelableArrayListExtra("mobile_items");
        companyNameItems = getIntent().getParcelableArrayListExtra("company_name_items");
        companyPositionItems = getIntent().getParcelableArrayListExtra("company_position_items");
        // The list fragment reads the contacts when it is created, so it is added once they are read.
        Observable.fromCallable(this::readLocalContacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The list is cleared before filling, so a second delivery replaces the
                    // entries instead of duplicating them.
                    contacts.clear();
                    contacts.addAll(list);
                    // The read can outlast the screen, so a finishing activity gets no fragment.
                    // commitAllowingStateLoss avoids an exception when the state was already
                    // saved.
                    if (!isFinishing()) {
                        // replace rather than add: after recreation the read runs again and swaps
                        // out the restored list instead of stacking a second one.
                        getSupportFragmentManager().beginTransaction().replace(R.id.content, new CustomerImportLocalContactListFragment(),
                                "CustomerImportLocalContactListFragment").commitAllowingStateLoss();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * One card per local contact with a phone number: its display name and first number.
     */
    private List<ContactCard> readLocalContacts() {
        List<ContactCard> result = new ArrayList<>();
        // seen holds contact ids already taken. The Phone table has one row per number, so a
        // contact with two numbers comes twice and only its first row in name order is kept; rows
        // (7, Ann, 111), (7, Ann, 222), (9, Bob, 333) give the cards Ann/111 and Bob/333.
        List<String> seen = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                // Columns are read by their index in the projection: 0 the contact id, 1 the
                // display name, 2 the number.
                String contactId = cursor.getString(0);
                String name = cursor.getString(1);
                // A row without a name is skipped without recording its id, so a later named row
                // of the same contact can still be taken.
                if (TextUtils.isEmpty(name) || seen.contains(contactId)) {
                    continue;
                }
                seen.add(contactId);
                ContactCard card = new ContactCard();
                card.setName(name);
                card.setPhoneNumber(cursor.getString(2));
                result.add(card);
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return result;
    }

    public List<ContactCard> getContacts() {
        return contacts;
    }

    public List<ContactCard> getSelectedContacts() {
        return selectedContacts;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * The key the list adapters share their selection under: the circle the contacts go to.
     */
    public String getSelectionState() {
        return circleId;
    }

    public static void launch(Context context, String circleId, ArrayList<ContactLabel> mobileItems,
                              ArrayList<ContactLabel> companyNameItems, ArrayList<ContactLabel> companyPositionItems) {
        Intent intent = new Intent(context, CustomerImportLocalContactActivity.class);
        intent.putExtra("circleID", circleId);
        intent.putParcelableArrayListExtra("mobile_items", mobileItems);
        intent.putParcelableArrayListExtra("company_name_items", companyNameItems);
        intent.putParcelableArrayListExtra("company_position_items", companyPositionItems);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
