package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskSetFinishTimeFragment;
import com.melverel.cloudoffice.UI.Task.presenter.TaskParcelView;

/**
 * Screen for editing a task's finish time; the fragment does the editing and this activity only
 * forwards its intent extras and the confirm action.
 */
public class TaskSetFinishTimeActivity extends TaskBaseActivity {

    TaskSetFinishTimeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80024);
        super.onCreate(savedInstanceState);
        // The fragment is created on every onCreate, so after recreation it replaces any restored
        // instance and gets rebuilt from the intent again.
        fragment = TaskSetFinishTimeFragment.newInstance(createParams());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).commit();
        MethodBeat.o(80024);
    }

    private TaskParcelView.TaskParcel createParams() {
        MethodBeat.i(80025);
        String gid = getIntentExtra("gid");
        // A missing "time_plan" or "time_finish" extra arrives as 0, not as an error, so the
        // fragment must treat 0 as unset.
        long planTime = getIntent().getLongExtra("time_plan", 0L);
        long finishTime = getIntent().getLongExtra("time_finish", 0L);
        String taskId = getIntentExtra("task_id");
        TaskParcelView.TaskParcel parcel =
                new TaskParcelView.TaskParcel(gid, taskId, planTime, finishTime);
        MethodBeat.o(80025);
        return parcel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(80026);
        getMenuInflater().inflate(R.menu.ch, menu);
        boolean isCreate = super.onCreateOptionsMenu(menu);
        MethodBeat.o(80026);
        return isCreate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(80027);
        int id = item.getItemId();
        if (id == R.id.action_ok) {
            // The fragment is only assigned in onCreate, so the confirm item assumes onCreate has
            // already run.
            fragment.submit();
        }

        // The result of super is still returned after submit, so this handler does not consume the
        // confirm item itself.
        boolean itemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(80027);
        return itemSelected;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d4y;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
