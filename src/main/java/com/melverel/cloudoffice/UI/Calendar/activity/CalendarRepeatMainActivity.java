package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarRepeatMainFragment;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.util.RepeatRemindHolder;

public class CalendarRepeatMainActivity extends CalendarBaseActivity {

    private static final String KEY_REPEAT_CHOICE = "key_repeat_choice";


    /**
     * The rule returned to the caller. It is the same object that was handed to the fragment in
     * showFragment.
     */
    RepeatRule repeatChoice;

    RepeatRemindHolder repeatHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42713);
        super.onCreate(savedInstanceState);
        repeatChoice = getIntent().getParcelableExtra(KEY_REPEAT_CHOICE);
        // If the launcher passes no rule (or passes null), editing starts from a rule built for
        // the current time.
        if (repeatChoice == null) {
            repeatChoice = RepeatRule.fromTime(System.currentTimeMillis());
        }
        repeatHolder = new RepeatRemindHolder();
        repeatHolder.setRepeatChoice(repeatChoice);
        showFragment(savedInstanceState);
        MethodBeat.o(42713);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42714);
        // Item id 1 is the id that onOptionsItemSelected checks for.
        MenuItem itemPublish = menu.add(Menu.NONE, 1, 0, R.string.c0_);
        MenuItemCompat.setShowAsAction(itemPublish, MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean b = super.onCreateOptionsMenu(menu);
        MethodBeat.o(42714);
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42715);
        // finish() is called here, but super still runs and its return value is passed back.
        if (item.getItemId() == 1) {
            finishWithResult();
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(42715);
        return b;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42716);
        super.onDestroy();
        RepeatRemindHolder holder = this.repeatHolder;
        MethodBeat.o(42716);
    }

    private void showFragment(Bundle savedInstanceState) {
        MethodBeat.i(42717);
        // Only on first creation. On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = CalendarRepeatMainFragment.newInstance(repeatChoice);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        MethodBeat.o(42717);
    }

    /**
     * Returns the rule under the same key the launcher used, so the caller reads it back with
     * KEY_REPEAT_CHOICE.
     */
    private void finishWithResult() {
        MethodBeat.i(42718);
        Intent intent = new Intent();
        intent.putExtra(KEY_REPEAT_CHOICE, repeatChoice);
        setResult(RESULT_OK, intent);
        finish();
        MethodBeat.o(42718);
    }

    public static void launch(Activity activity, RepeatRule choice, int requestCode) {
        MethodBeat.i(42719);
        Intent intent = new Intent(activity, CalendarRepeatMainActivity.class);
        intent.putExtra(KEY_REPEAT_CHOICE, choice);
        activity.startActivityForResult(intent, requestCode);
        MethodBeat.o(42719);
    }

    /**
     * This overload starts the activity from the fragment, so the result goes to that fragment's
     * onActivityResult rather than the activity's.
     */
    public static void launch(Fragment fragment, RepeatRule choice, int requestCode) {
        MethodBeat.i(42720);
        Intent intent = new Intent(fragment.getActivity(), CalendarRepeatMainActivity.class);
        intent.putExtra(KEY_REPEAT_CHOICE, choice);
        fragment.startActivityForResult(intent, requestCode);
        MethodBeat.o(42720);
    }

    @Override
    protected int getTitleResId() {
        return R.string.zs;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
