/*
 * Screen that hosts the common schedule type management fragment in the base activity's container
 * and sets no title of its own.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarCommonTypeManageFragment;

/**
 * Description: 常用日程类型管理
 */
public class CalendarCommonTypeManageActivity extends CalendarBaseActivity {

    CalendarCommonTypeManageFragment manageFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, CalendarCommonTypeManageActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the restored instance is
        // looked up instead, so there is never a second copy.
        if (savedInstanceState == null) {
            manageFragment = new CalendarCommonTypeManageFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, manageFragment)
                    .commit();
        } else {
            manageFragment = (CalendarCommonTypeManageFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
    }
}
