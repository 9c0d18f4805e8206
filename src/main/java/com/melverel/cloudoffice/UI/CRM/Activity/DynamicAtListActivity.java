package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicHub;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

/**
 * The feeds of the current group in which the user was mentioned (@). It shows them with the
 * feed list of DynamicMyStartActivity; "at_count" holds the unread mention count the caller saw.
 * With "clear_at_extra" set, the cached mention item is marked read (count 0) once the list opens,
 * and the change is dispatched so badges elsewhere update.
 */
public class DynamicAtListActivity extends DynamicMyStartActivity {
    private int atCount;

    public static void launch(Context context, int atCount, boolean clearAtCount) {
        Intent intent = new Intent(context, DynamicAtListActivity.class);
        intent.putExtra("GID_EXTRA", YYWCloudOfficeApplication.getInstance().getCurrentGid());
        intent.putExtra("at_count", atCount);
        intent.putExtra("clear_at_extra", clearAtCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        atCount = getIntent().getIntExtra("at_count", 0);
        if (savedInstanceState == null && getIntent().getBooleanExtra("clear_at_extra", false)) {
            Object cached = MemoryCache.getInstance().get("dynamic_at_item");
            if (cached instanceof DynamicAtModel) {
                DynamicAtModel atModel = (DynamicAtModel) cached;
                atModel.setAtCount(0);
                CRMDynamicHub.getInstance().dispatchEvent(atModel);
            }
        }
    }
}
