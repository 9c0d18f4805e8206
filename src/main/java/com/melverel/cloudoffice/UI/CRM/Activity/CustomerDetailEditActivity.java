/*
 * Hosts the customer create/edit fragment. launch and launchWithContact put the circle id,
 * customer id, state and an optional ContactCard into the intent, and onCreate hands all four to
 * CustomerEditFragment on a fresh start. updateGroup keeps the chosen group's name and id in this
 * activity and shows the name as the action bar subtitle.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CustomerEditFragment;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * 新建/编辑客户: hosts CustomerEditFragment. The state tells the fragment whether a customer is
 * created (1, 2) or an existing card is edited (3, 4).
 */
public class CustomerDetailEditActivity extends AbsDynamicCloseActivity {

    /**
     * These hold the last values given to updateGroup; only the name is shown.
     */
    private String groupName;
    private String groupId;

    /**
     * Passes no circle and no card, so the fragment gets a null circle id and a null contact.
     */
    public static void launch(Context context, String customerId, int customerState) {
        launchWithContact(context, null, customerId, customerState, null);
    }

    public static void launchWithContact(Context context, String circleId, String customerId, int customerState, ContactCard contact) {
        Intent intent = new Intent(context, CustomerDetailEditActivity.class);
        intent.putExtra("circleID", circleId);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("customer_state", customerState);
        // The card is only put when present; getParcelableExtra in onCreate then returns null.
        if (contact != null) {
            intent.putExtra("customer_contact", contact);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing state reads as 0, which is outside the values the class comment lists.
            CustomerEditFragment fragment = CustomerEditFragment.newInstance(intent.getStringExtra("circleID"),
                    intent.getStringExtra("customer_id"), intent.getIntExtra("customer_state", 0),
                    (ContactCard) intent.getParcelableExtra("customer_contact"));
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, CustomerEditFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The group picked for the customer is shown under the title.
     */
    public void updateGroup(String name, String companyId) {
        this.groupName = name;
        this.groupId = companyId;
        // The fields are updated even without an action bar. An empty name clears the subtitle
        // instead of showing a blank line.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(TextUtils.isEmpty(groupName) ? null : groupName);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
