/*
 * Screen for the user's own schedules. It hosts a CalendarMineFragment, tagged with its TAG, in
 * the base container.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMineFragment;

/**
 * Description: 我的日程
 */
public class CalendarMineActivity extends CalendarBaseActivity {

    CalendarMineFragment mineFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CalendarMineActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or the
        // launch throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        // 标题由列表页自己设置
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only when nothing is restored. Otherwise the fragment manager has
        // already put it back in the container, so it is looked up there by id.
        if (savedInstanceState == null) {
            mineFragment = CalendarMineFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, mineFragment, CalendarMineFragment.TAG)
                    .commit();
        } else {
            mineFragment = (CalendarMineFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
    }
}
