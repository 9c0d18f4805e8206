/*
 * Shows one customer company's feed. start puts the CrmGroup and the gid into the intent. onCreate
 * titles the screen with the company's name and adds CRMCompanyDynamicMainFragment built from
 * both.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CRMCompanyDynamicMainFragment;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

/**
 * 一个客户公司的动态。
 */
public class CustomerGroupDynamicActivity extends AbsDynamicCloseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every create so the title comes back after recreation. The fragment is given the
        // company even when it is null.
        CrmGroup company = getIntent().getParcelableExtra("customer_company");
        if (company != null) {
            setTitle(company.getName());
        }
        // Only on a fresh start; otherwise the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    CRMCompanyDynamicMainFragment.newInstance(company, getIntent().getStringExtra("GID_EXTRA")),
                    "CRMCompanyDynamicMainFragment").commitAllowingStateLoss();
        }
    }

    public static void start(Context context, CrmGroup company, String gid) {
        Intent intent = new Intent(context, CustomerGroupDynamicActivity.class);
        intent.putExtra("customer_company", company);
        intent.putExtra("GID_EXTRA", gid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
