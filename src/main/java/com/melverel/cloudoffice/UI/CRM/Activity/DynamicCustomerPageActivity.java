/*
 * The same customer feed screen as its parent, started under its own class through the shared
 * createIntent, so the intent carries the same extras.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * 从客户详情打开的客户动态页。
 */
public class DynamicCustomerPageActivity extends CustomerContactDynamicActivity {

    public static void launch(Context context, String gid, ContactCard customer) {
        context.startActivity(createIntent(context, DynamicCustomerPageActivity.class, gid, customer));
    }
}
