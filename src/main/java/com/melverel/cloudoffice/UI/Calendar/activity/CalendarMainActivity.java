package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMainFragment;
import com.melverel.cloudoffice.UI.Calendar.dialog.NewCalendarPromptDialog;

public class CalendarMainActivity extends CalendarBaseActivity {

    private CalendarMainFragment mainFragment;
    private NewCalendarPromptDialog promptDialog;

    public static void start(Activity activity) {
        MethodBeat.i(43431);
        activity.startActivity(new Intent(activity, CalendarMainActivity.class));
        MethodBeat.o(43431);
    }

    /**
     * timeInMillis travels as the current_date_time extra; onCreate only applies values above 0.
     */
    public static void startAtDate(Activity activity, long timeInMillis) {
        MethodBeat.i(43432);
        Intent intent = new Intent(activity, CalendarMainActivity.class);
        intent.putExtra("current_date_time", timeInMillis);
        activity.startActivity(intent);
        MethodBeat.o(43432);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43433);
        super.onCreate(savedInstanceState);

        // 0 is the default when the extra is absent and means no target date is set.
        long timeInMillis = getIntent().getLongExtra("current_date_time", 0);

        // On recreation the fragment saved in onSaveInstanceState is fetched under the same key
        // instead of creating a second instance.
        if(savedInstanceState == null){
            mainFragment = new CalendarMainFragment();
        } else {
            mainFragment = (CalendarMainFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, CalendarMainFragment.class.getSimpleName());
        }

        if (timeInMillis > 0) {
            mainFragment.setTargetTime(timeInMillis);
        }

        // replace keeps a single main fragment in the container; commitAllowingStateLoss lets the
        // commit go through even if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_view, mainFragment)
                .commitAllowingStateLoss();
        MethodBeat.o(43433);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(43434);
        super.onSaveInstanceState(outState);

        if(mainFragment != null){
            getSupportFragmentManager()
                    .putFragment(outState, CalendarMainFragment.class.getSimpleName(), mainFragment);
        }
        MethodBeat.o(43434);
    }

    @Override
    protected void onStop() {
        MethodBeat.i(43435);
        super.onStop();

        // By onStop the instance state may already be saved, and a plain dismiss would throw at
        // that point.
        if (promptDialog != null) {
            promptDialog.dismissAllowingStateLoss();
        }
        MethodBeat.o(43435);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ap;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected boolean usePresenter() {
        return false;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(43436);
        // Back first closes the fragment's open list; only when nothing was open does it leave the
        // screen.
        if (mainFragment.closeListIfOpen()) {
            MethodBeat.o(43436);
            return;
        }

        super.onBackPressed();
        MethodBeat.o(43436);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
