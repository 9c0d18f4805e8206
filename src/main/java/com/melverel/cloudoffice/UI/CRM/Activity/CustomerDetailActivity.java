/*
 * Opens the detail screen of one customer. The static starters put the circle id, the customer id
 * and a from-chat flag into the intent. onCreate passes these to a CustomerDetailFragment added
 * into R.id.content, but only on a fresh start; after recreation the fragment manager restores the
 * fragment already there under its tag.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CustomerDetailFragment;

/**
 * 客户详情页: hosts CustomerDetailFragment for one customer of a circle.
 */
public class CustomerDetailActivity extends AbsDynamicCloseActivity {

    /**
     * Same as launchFromChat with the flag false.
     */
    public static void launch(Context context, String circleId, String customerId) {
        start(context, circleId, customerId, false);
    }

    /**
     * Opened from a chat card; the fragment then hides the actions that only make sense inside CRM.
     */
    public static void launchFromChat(Context context, String circleId, String customerId, boolean fromChat) {
        start(context, circleId, customerId, fromChat);
    }

    /**
     * Both public entry points go through here, so the extras keys stay the same as the ones read
     * in onCreate.
     */
    private static void start(Context context, String circleId, String customerId, boolean fromChat) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra("circleID", circleId);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("is_from_chat", fromChat);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding again on restore would stack a second fragment over the restored one.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            CustomerDetailFragment fragment = CustomerDetailFragment.newInstance(intent.getStringExtra("circleID"),
                    intent.getStringExtra("customer_id"), intent.getBooleanExtra("is_from_chat", false));
            // commitAllowingStateLoss lets the add go through even after the state was saved, at
            // the cost of losing it if the activity is then killed.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, CustomerDetailFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
