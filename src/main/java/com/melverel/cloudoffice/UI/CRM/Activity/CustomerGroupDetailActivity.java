/*
 * Shows the customers under one company. start puts the circle id and company id into the intent,
 * and onCreate passes both to CustomerGroupDetailFragment. The fragment is added to R.id.content
 * only on a fresh start, so a restored one is not doubled.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CustomerGroupDetailFragment;

/**
 * 客户公司详情：显示一个公司下的客户。
 */
public class CustomerGroupDetailActivity extends AbsDynamicCloseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The tag is a literal here; a lookup by tag must use the same string.
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    CustomerGroupDetailFragment.newInstance(getIntent().getStringExtra("circleID"), getIntent().getStringExtra("customer_group_id")),
                    "CustomerGroupDetailFragment").commitAllowingStateLoss();
        }
    }

    public static void start(Context context, String circleId, String customerGroupId) {
        Intent intent = new Intent(context, CustomerGroupDetailActivity.class);
        intent.putExtra("circleID", circleId);
        intent.putExtra("customer_group_id", customerGroupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
