package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarRemindMainFragment;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.util.RepeatRemindHolder;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Picks reminder settings and returns them to the caller as "key_remind_choice" with RESULT_OK.
 */
public class CalendarRemindMainActivity extends CalendarBaseActivity {
    RemindChoice remindChoice;
    RepeatRemindHolder remindHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42878);
        super.onCreate(savedInstanceState);
        remindChoice = getIntent().getParcelableExtra("key_remind_choice");
        if (remindChoice == null) {
            // A missing extra starts from the default choice, so remindChoice is never null
            // afterward.
            remindChoice = RemindChoice.createDefault();
        }
        remindHolder = new RepeatRemindHolder();
        // The holder shares the same RemindChoice instance that the fragment edits and that gets
        // returned.
        remindHolder.setRemindChoice(remindChoice);
        addFragment(savedInstanceState);
        MethodBeat.o(42878);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42879);
        // Item id 1 is matched in onOptionsItemSelected to confirm the choice.
        MenuItemCompat.setShowAsAction(menu.add(0, 1, 0, R.string.c0_), MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean returnValue = super.onCreateOptionsMenu(menu);
        MethodBeat.o(42879);
        return returnValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42880);
        switch (item.getItemId()) {
            case 1:
                confirmChoice();
                break;
        }
        boolean returnValue = super.onOptionsItemSelected(item);
        MethodBeat.o(42880);
        return returnValue;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42881);
        super.onDestroy();
        MethodBeat.o(42881);
    }

    private void addFragment(Bundle savedInstanceState) {
        MethodBeat.i(42882);
        // After recreation the fragment manager restores the existing fragment. Adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            CalendarRemindMainFragment fragment = CalendarRemindMainFragment.newInstance(remindChoice);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment)
                    .commit();
        }
        MethodBeat.o(42882);

    }

    private void confirmChoice() {
        MethodBeat.i(42883);
        // An enabled reminder of type 0 needs a custom time, and without one the activity stays
        // open.
        if (remindChoice.isRemindEnabled() && remindChoice.getRemindType() == 0 && !remindChoice.hasCustomTime()) {
            ToastUtils.show(this, getString(R.string.a3t), 3);
            MethodBeat.o(42883);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_remind_choice", remindChoice);
        setResult(Activity.RESULT_OK, intent);
        finish();
        MethodBeat.o(42883);
    }

    public static void start(Activity activity, RemindChoice remind, int requestCode) {
        MethodBeat.i(42884);
        Intent intent = new Intent(activity, CalendarRemindMainActivity.class);
        intent.putExtra("key_remind_choice", remind);
        activity.startActivityForResult(intent, requestCode);
        MethodBeat.o(42884);
    }

    public static void start(Fragment fragment, RemindChoice remind, int requestCode) {
        MethodBeat.i(42885);
        Intent intent = new Intent(fragment.getActivity(), CalendarRemindMainActivity.class);
        intent.putExtra("key_remind_choice", remind);
        fragment.startActivityForResult(intent, requestCode);
        MethodBeat.o(42885);
    }


    @Override
    protected int getTitleResId() {
        return R.string.zr;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
