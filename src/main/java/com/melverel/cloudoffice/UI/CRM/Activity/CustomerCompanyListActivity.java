/*
 * Hosts CustomerGroupListFragment for one circle in the content container and receives its
 * GroupActionListener callbacks. A click opens the company's detail screen, while long clicks and
 * list changes are ignored. Subclasses can replace onGroupClicked to change what a click does.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CustomerGroupListFragment;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

/**
 * 客户公司列表：列出群内的客户公司，点击进入公司详情。
 */
public class CustomerCompanyListActivity extends AbsDynamicCloseActivity implements CustomerGroupListFragment.GroupActionListener {

    protected String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the circle id comes from the saved state, which onSaveInstanceState
        // fills; otherwise it comes from the extras.
        circleId = savedInstanceState == null ? getIntent().getStringExtra("circleID") : savedInstanceState.getString("circleID");
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores it and adding it again would duplicate it.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss avoids throwing if the state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.content, CustomerGroupListFragment.newInstance(circleId),
                    "CustomerGroupListFragment").commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("circleID", circleId);
    }

    @Override
    public void onGroupClicked(CrmGroup group) {
        // The detail screen is keyed by the company id, not by the group object.
        CustomerGroupDetailActivity.start(this, circleId, group.getCompanyId());
    }

    @Override
    public void onGroupLongClicked(CrmGroup group) {
    }

    @Override
    public void onGroupListChanged(boolean isOwner) {
    }

    public static void launch(Context context, String circleId) {
        Intent intent = new Intent(context, CustomerCompanyListActivity.class);
        intent.putExtra("circleID", circleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
