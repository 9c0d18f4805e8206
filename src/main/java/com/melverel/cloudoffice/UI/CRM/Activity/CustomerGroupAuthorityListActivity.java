/*
 * Lists who may see one customer company. start puts the circle id, the company id and the
 * CrmGroup into the intent. onCreate titles the screen with the group's name and, on a fresh
 * start, adds CustomerGroupAuthorityFragment built from the company id. The activity implements
 * the fragment's touch callback with an empty onTouchEnd.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CustomerGroupAuthorityFragment;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

/**
 * 客户公司的可见成员（权限）列表。
 */
public class CustomerGroupAuthorityListActivity extends AbsDynamicCloseActivity implements CustomerGroupAuthorityFragment.AuthorityTouchCallback {

    private CrmGroup group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every create, including after recreation, so the title is set again each time.
        group = getIntent().getParcelableExtra("customer_group");
        if (group != null) {
            setTitle(group.getName());
        }
        // Only on a fresh start; a recreated activity keeps the fragment restored under the same
        // tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    CustomerGroupAuthorityFragment.newInstance(getIntent().getStringExtra("customer_group_id")),
                    CustomerGroupAuthorityFragment.TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTouchEnd() {
    }

    public static void start(Context context, String circleId, String customerGroupId, CrmGroup group) {
        Intent intent = new Intent(context, CustomerGroupAuthorityListActivity.class);
        intent.putExtra("circleID", circleId);
        intent.putExtra("customer_group_id", customerGroupId);
        intent.putExtra("customer_group", group);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
