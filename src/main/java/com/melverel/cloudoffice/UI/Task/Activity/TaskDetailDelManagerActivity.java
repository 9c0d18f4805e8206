package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.TaskFilter;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskListPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskProgressView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Detail screen for a task in the recycle bin: the reply bar is hidden, comments are off, and a
 * bottom bar offers delete or restore.
 */
public class TaskDetailDelManagerActivity extends TaskDetailsActivity implements TaskProgressView {
    TaskListPresenter recyclePresenter;
    @BindView(R.id.inc_del_manager)
    View mManagerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MethodBeat.i and MethodBeat.o pairs bracket each method, so every early return below
        // calls o before leaving.
        MethodBeat.i(79259);
        super.onCreate(savedInstanceState);
        setTitle("");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBusUtil.register(this);
        // The presenter reports back through the TaskProgressView callbacks this class implements.
        recyclePresenter = new TaskListPresenter(this);
        MethodBeat.o(79259);
    }

    @OnClick({R.id.tv_delete_task, R.id.tv_restore_task})
    public void onClick(View view) {
        MethodBeat.i(79260);
        switch (view.getId()) {
            case R.id.tv_delete_task:
                // Both actions check the network before opening their confirm dialog, so no
                // request is sent while offline.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    MethodBeat.o(79260);
                    return;
                }
                // Despite its name, this opens the delete confirmation.
                mapScheduleType();
                break;
            case R.id.tv_restore_task:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    MethodBeat.o(79260);
                    return;
                }
                // Despite its name, this opens the restore confirmation.
                reportTaskView();
                break;
        }
        MethodBeat.o(79260);
    }

    /**
     * The negative button has no listener and only closes the dialog; a tap outside cancels it
     * too.
     */
    void mapScheduleType() {
        MethodBeat.i(79261);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.j3);
        builder.setMessage(R.string.c87);
        builder.setNegativeButton(R.string.a6l, null);
        // Only the positive button sends the request, through onDeleteConfirmed.
        builder.setPositiveButton(R.string.au7, (dialog, which) -> onDeleteConfirmed(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(79261);
    }

    void reportTaskView() {
        MethodBeat.i(79262);
        // Unlike the delete dialog, this one uses the default theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.c8_);
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.co5, (dialog, which) -> onRestoreConfirmed(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(79262);
    }


    /**
     * Returns true without inflating, so this screen shows no options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Once the parent has rendered the task, the reply bar is swapped for the delete/restore bar.
     */
    @Override
    public void showList(TaskDetail task) {
        MethodBeat.i(79263);
        super.showList(task);
        replyView.setVisibility(View.GONE);
        mManagerView.setVisibility(View.VISIBLE);
        MethodBeat.o(79263);
    }

    @Override
    public boolean isCommentEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(79264);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(79264);
    }

    /**
     * Shows the error for the task's group and clears the loading state; the screen stays open.
     */
    @Override
    public void showTask(TaskResult response) {
        MethodBeat.i(79265);
        hideLoading();
        ToastUtils.showTaskError(this, task.gid, response);
        MethodBeat.o(79265);
    }

    /**
     * Posts a TaskFilter with the current task so other lists can update, then closes this screen.
     */
    @Override
    public void onTaskStart(TaskResult response) {
        MethodBeat.i(79266);
        EventBus.getDefault().post(new TaskFilter(task));
        ToastUtils.showResString(this, R.string.adx);
        finish();
        MethodBeat.o(79266);
    }

    /**
     * Also posts a StateEvent before the TaskFilter, and closes this screen.
     */
    @Override
    public void onTaskStop(TaskResult response) {
        MethodBeat.i(79267);
        EventBus.getDefault().post(new StateEvent());
        EventBus.getDefault().post(new TaskFilter(task));
        ToastUtils.showResString(this, R.string.cnb);
        finish();
        MethodBeat.o(79267);
    }

    /**
     * Same handling as showTask: show the error and stop loading, without closing.
     */
    @Override
    public void onTaskPause(TaskResult response) {
        MethodBeat.i(79268);
        ToastUtils.showTaskError(this, task.gid, response);
        hideLoading();
        MethodBeat.o(79268);
    }

    // Opens the task detail in recycle-bin mode.
    public static void launchRecycle(Context context, TaskItem taskItem) {
        MethodBeat.i(79269);
        // A null context or item does nothing.
        if (context == null || taskItem == null) {
            MethodBeat.o(79269);
            return;
        }
        Intent intent = new Intent(context, TaskDetailDelManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", taskItem.gid);
        bundle.putString("sch_id", taskItem.scheduleId);
        bundle.putInt("sch_type", taskItem.scheduleType);
        bundle.putBoolean("recycle", true);
        // The "recycle" flag and "params" of "recycle=1" together mark the detail as a recycle-bin
        // view.
        bundle.putString("params", "recycle=1");
        intent.putExtras(bundle);
        // A non-Activity context has no task stack, so NEW_TASK is needed to start the activity
        // from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(79269);
    }

    /**
     * Same extras as the TaskItem overload, built from separate values; only a null context is
     * rejected.
     */
    public static void launchRecycle(Context context, String gid, String sch_id, int sch_type) {
        MethodBeat.i(79270);
        if (context == null) {
            MethodBeat.o(79270);
            return;
        }
        Intent intent = new Intent(context, TaskDetailDelManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("sch_id", sch_id);
        bundle.putInt("sch_type", sch_type);
        bundle.putBoolean("recycle", true);
        bundle.putString("params", "recycle=1");
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(79270);
    }

    /**
     * Calls refreshTasks to restore; the loading state stays until a result callback arrives.
     */
    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(79271);
        recyclePresenter.refreshTasks(task.gid, task.schId, task.scheduleType);
        showLoading();
        MethodBeat.o(79271);
    }

    /**
     * Calls loadTasks to delete; onTaskStart or onTaskStop close the screen on success.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(79272);
        recyclePresenter.loadTasks(task.gid, task.schId, task.scheduleType);
        showLoading();
        MethodBeat.o(79272);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
