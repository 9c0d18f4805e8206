package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.ApproveFragment;
import com.melverel.cloudoffice.UI.Task.presenter.TaskTimeSlotView;

/**
 * Hosts ApproveFragment for one time-slot request built from the intent extras. The "finish" extra
 * chooses the mode and the title.
 */
public class ApproveActivity extends BaseActivity {


    ApproveFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80669);
        super.onCreate(savedInstanceState);

        boolean finish = getIntent().getBooleanExtra("finish", false);
        // The fragment is added only on first creation; after recreation the restored one is reused.
        if (savedInstanceState == null) {
            fragment = ApproveFragment.newInstance(buildArguments(), finish);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment)
                    .commit();
        } else {
            fragment = (ApproveFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        setTitle(finish ? R.string.b80 : R.string.tw);
        MethodBeat.o(80669);
    }

    private TaskTimeSlotView.TimeSlot buildArguments() {
        MethodBeat.i(80670);
        String applyId = getIntentExtra("apply_id");
        // Missing times default to 0 and a missing status defaults to 1.
        long applyFrom = getIntent().getLongExtra("apply_from", 0);
        long applyTo = getIntent().getLongExtra("apply_to", 0);
        int status = getIntent().getIntExtra("status", 1);
        String gid = getIntentExtra("gid");

        TaskTimeSlotView.TimeSlot timeSlot = new TaskTimeSlotView.TimeSlot(gid, applyId, status, applyFrom, applyTo);

        MethodBeat.o(80670);
        return timeSlot;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(80671);
        getMenuInflater().inflate(R.menu.n, menu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(80671);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(80672);
        switch (item.getItemId()) {
            case R.id.action_ok:
                // Submission is handled by the fragment, so the menu only forwards it while the
                // fragment is attached.
                if (fragment != null && !fragment.isDetached()) {
                    fragment.submit();
                }
                break;
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(80672);
        return result;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
