/*
 * Multi-select screen for schedule types, opened for a result from a fragment. The screen hosts a
 * CalendarTypeChooseFragment built from the passed gid and current selection. When the user
 * presses back, it returns the fragment's current selection.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarTypeChooseFragment;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

/**
 * Description: 选择日程类型（多选），返回时把选中的类型交回调用方
 */
public class CalendarChooseTypeActivity extends CalendarBaseActivity {

    CalendarTypeChooseFragment chooseFragment;

    /**
     * The chosen types come back under key_calendar_type to the fragment's request code.
     */
    public static void startForResultFromFragment(Fragment fragment, int requestCode, String gid, ScheduleTypeList calendarType) {
        Intent intent = new Intent(fragment.getActivity(), CalendarChooseTypeActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_calendar_type", calendarType);
        // Because the fragment starts the activity, the result goes to that fragment's
        // onActivityResult with this request code.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getTitleResId() {
        return R.string.a2l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start builds and adds the fragment. After recreation the fragment manager
        // has already restored it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            ScheduleTypeList calendarType = getIntent().getParcelableExtra("key_calendar_type");
            chooseFragment = new CalendarTypeChooseFragment.Builder()
                    .setGid(gid)
                    .setCalendarType(calendarType)
                    .asMultiSelect()
                    .create(CalendarTypeChooseFragment.class);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, chooseFragment)
                    .commit();
        } else {
            // On recreation the restored fragment is looked up by its container so that
            // onBackPressed can still read the selection.
            chooseFragment = (CalendarTypeChooseFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        // If no fragment was found, no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (chooseFragment != null) {
            Intent intent = getIntent();
            intent.putExtra("key_calendar_type", chooseFragment.getCalendarTypes());
            // The original intent is reused, so its key_gid extra comes back too, while
            // key_calendar_type is overwritten with the current selection.
            setResult(RESULT_OK, intent);
        }
        // The result must be set before this call, because the default back handling finishes the
        // activity.
        super.onBackPressed();
    }
}
