package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.IndexRange;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet of task management items; which items appear depends on the task's permission flags
 * and schedule type.
 */
public class TaskManageFragment extends BaseIconTextDialogFragment {

    private TaskDetail taskDetail;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(82652);

        // taskDetail only comes back from saved state here; on a fresh start it must be set before
        // getItems runs or the builders dereference null.
        if (savedInstanceState != null) {
            taskDetail = savedInstanceState.getParcelable("task_detail");
        }

        Dialog d = super.onCreateDialog(savedInstanceState);

        MethodBeat.o(82652);

        return d;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(82653);
        super.onSaveInstanceState(outState);

        outState.putParcelable("task_detail", taskDetail);

        MethodBeat.o(82653);
    }

    @Override
    protected String getDialogTitle() {
        MethodBeat.i(82654);
        String string = getString(R.string.blk);
        MethodBeat.o(82654);
        return string;
    }

    @Override
    protected List<IndexRange> getItems() {
        MethodBeat.i(82655);
        List<IndexRange> buildMenuItems = buildMenuItems(getActivity(), taskDetail);
        MethodBeat.o(82655);
        return buildMenuItems;
    }

    /**
     * Manage items come first, then basic items; with the subTask flag set, string ahj appears in
     * both groups.
     */
    public static List<IndexRange> buildMenuItems(Context context, TaskDetail taskDetail) {
        MethodBeat.i(82656);
        List<IndexRange> vector = new ArrayList<>();
        vector.addAll(buildManageMenuItems(context, taskDetail));
        vector.addAll(buildBasicMenuItems(taskDetail));
        MethodBeat.o(82656);
        return vector;
    }

    public static List<IndexRange> buildManageMenuItems(Context context, TaskDetail taskDetail) {
        MethodBeat.i(82657);
        List<IndexRange> vector = new ArrayList<>();

        // For schedule type 2 the choice between p9 and a04 depends on whether reportName equals
        // string cpx in the current locale.
        if (taskDetail.getPurviews().changeManager) {
            if (taskDetail.scheduleType == 2) {
                if (context.getString(R.string.cpx).equals(taskDetail.reportName)) {
                    vector.add(new IndexRange(R.mipmap.p9, R.string.bzg));
                } else {
                    vector.add(new IndexRange(R.mipmap.a04, R.string.cme));
                }
            } else {
                vector.add(new IndexRange(R.drawable.a_1, R.string.cys));
            }
        }

        if (taskDetail.getPurviews().approve) {
            // The approve item is shown only when no workflow node is both current and in status
            // 1; a null or empty workflow list counts as none approved.
            boolean noOneApproved = true;
            if (taskDetail.workflows != null && !taskDetail.workflows.isEmpty()) {
                for (TaskDetail.TaskWorkflowNode node : taskDetail.workflows) {
                    if (node.is_current == 1 && node.node_status == 1) {
                        noOneApproved = false;
                        break;
                    }
                }
            }

            if (noOneApproved) {
                vector.add(new IndexRange(R.mipmap.yb, R.string.tw));
            }
        }

        if (taskDetail.scheduleType == 3) {
            boolean showFinished = taskDetail.getPurviews().finish;
        }

        if (taskDetail.getPurviews().setActions || taskDetail.getPurviews().setFollows) {
            // In IndexRange, start holds the icon and current the label; types 5 and 6 swap both
            // while keeping the same position.
            IndexRange range = new IndexRange(R.mipmap.p5, R.string.d09);

            if (taskDetail.scheduleType == 5) {
                range.start = R.mipmap.p6;
                range.current = R.string.d03;
            }

            if (taskDetail.scheduleType == 6) {
                range.start = R.mipmap.p6;
                range.current = R.string.d0b;
            }

            vector.add(range);
        }

        if (taskDetail.getPurviews().subTask) {
            vector.add(new IndexRange(R.mipmap.p4, R.string.ahj));

            vector.add(new IndexRange(R.mipmap.p4, R.string.ahh));
        }

        MethodBeat.o(82657);
        return vector;
    }

    public static List<IndexRange> buildBasicMenuItems(TaskDetail taskDetail) {
        MethodBeat.i(82658);
        List<IndexRange> vector = new ArrayList<>();

        if (taskDetail.getPurviews().subTask) {
            vector.add(new IndexRange(R.drawable.a2l, R.string.ahj));
        }

        if (taskDetail.getPurviews().top) {
            vector.add(new IndexRange(R.drawable.a_b, taskDetail.isTop ? R.string.a6s : R.string.csw));
        }

        MethodBeat.o(82658);
        return vector;
    }

    /**
     * The dialog is dismissed allowing state loss, so choosing an item after the state was saved
     * does not crash.
     */
    @Override
    protected void onItemChosen(View view, IndexRange item) {
        MethodBeat.i(82659);
        if (itemListener != null) {
            itemListener.onItemSelected(item);
        }
        dismissAllowingStateLoss();
        MethodBeat.o(82659);
    }
}
