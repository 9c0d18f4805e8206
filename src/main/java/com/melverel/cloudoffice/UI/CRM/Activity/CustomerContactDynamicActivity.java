/*
 * Shows the feed list of DynamicMyPageActivity narrowed to one customer. The customer card arrives
 * in the launch intent under "customer" and is kept across recreation through the saved state.
 * loadDynamics asks the presenter for feeds by the card's cid. createIntent also puts the gid and
 * the customer's name under the MY_PAGE_ keys, so subclasses can start the same screen under their
 * own class.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * 客户的动态页：与个人动态页相同，只是列出与该客户相关的动态。
 */
public class CustomerContactDynamicActivity extends DynamicMyPageActivity {

    protected static final String EXTRA_CUSTOMER = "customer";

    protected ContactCard contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The customer is read before super.onCreate, which loads the first page.
        contact = savedInstanceState != null ? savedInstanceState.getParcelable(EXTRA_CUSTOMER)
                : getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        super.onCreate(savedInstanceState);
        // Without a card the title is left as it is, and loadDynamics sends no request, so the
        // list stays empty.
        if (contact != null) {
            setTitle(contact.getName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_CUSTOMER, contact);
    }

    /**
     * Loads the feeds that name this customer, from the given offset.
     */
    @Override
    protected void loadDynamics(int offset) {
        // Guards every page load, including the first one started from super.onCreate.
        if (contact == null) {
            return;
        }
        // The customer's cid goes first and the parent's gid and the offset go last; the four -1
        // values are passed unchanged for every page.
        presenter.requestFeedList(contact.getCid(), -1, -1, -1, -1, gid, offset);
    }

    public ContactCard getContact() {
        return contact;
    }

    public static void launch(Context context, String gid, ContactCard customer) {
        context.startActivity(createIntent(context, CustomerContactDynamicActivity.class, gid, customer));
    }

    /**
     * A null customer still yields an intent, with a null name and a null card, which onCreate
     * then reads as no customer.
     */
    protected static Intent createIntent(Context context, Class<?> cls, String gid, ContactCard customer) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("MY_PAGE_GID", gid);
        intent.putExtra("MY_PAGE_USER_NAME", customer != null ? customer.getName() : null);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        return intent;
    }
}
