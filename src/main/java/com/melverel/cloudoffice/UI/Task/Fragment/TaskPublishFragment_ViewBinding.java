package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views and click handlers of TaskPublishFragment from its inflated layout, and undoes
 * that binding in unbind. Every lookup is required, so a missing id fails the constructor rather
 * than leaving a null field.
 */
public class TaskPublishFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskPublishFragment target;
    /**
     * The clickable rows are kept here as well as on the target so unbind can still remove their
     * listeners after the target's fields have been nulled.
     */
    private View projectSelectView;
    private View managerSelectView;
    private View relativeSelectView;
    private View timeSelectView;
    private View levelView;

    @UiThread
    public TaskPublishFragment_ViewBinding(final TaskPublishFragment target, View source) {
        super(target, source);
        MethodBeat.i(81755);
        this.target = target;
        View view;
        // The description string is only used in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.line_task_project_select, "field 'mLineProjView' and method 'onClick'");
        target.mLineProjView = view;
        projectSelectView = view;
        // All five rows route to the one target.onClick, which must tell them apart by the clicked
        // view's id. The debouncing wrapper drops a second tap that arrives straight after the
        // first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(82111);
                target.onClick(clicked);
                MethodBeat.o(82111);
            }
        });
        target.mTaskProjTv = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTaskProjTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_task_manager_select, "field 'mLineManagerView' and method 'onClick'");
        target.mLineManagerView = view;
        managerSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(81589);
                target.onClick(clicked);
                MethodBeat.o(81589);
            }
        });
        target.mTaskManageIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_manage, "field 'mTaskManageIcon'", ImageView.class);
        target.mTaskManageTv = Utils.findRequiredViewAsType(source, R.id.tv_task_manager, "field 'mTaskManageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_task_relative_select, "field 'mLineRelativeView' and method 'onClick'");
        target.mLineRelativeView = view;
        relativeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(82053);
                target.onClick(clicked);
                MethodBeat.o(82053);
            }
        });
        target.mLineRelative = Utils.findRequiredView(source, R.id.line_relative, "field 'mLineRelative'");
        target.mTaskRelativeTv = Utils.findRequiredViewAsType(source, R.id.tv_task_relative, "field 'mTaskRelativeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_task_time_select, "field 'mLineTimeView' and method 'onClick'");
        target.mLineTimeView = view;
        timeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(81785);
                target.onClick(clicked);
                MethodBeat.o(81785);
            }
        });
        target.mTaskFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_task_finish_time, "field 'mTaskFinishTimeTv'", TextView.class);
        target.mLevelImage = Utils.findRequiredViewAsType(source, R.id.iv_task_level, "field 'mLevelImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_level, "field 'mLevelView' and method 'onClick'");
        target.mLevelView = view;
        levelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(82174);
                target.onClick(clicked);
                MethodBeat.o(82174);
            }
        });
        // The five relative images form one ordered list, iv_relative_1 first. Each lookup is
        // required, so nothing is filtered out in practice.
        target.mTaskImageViews = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.iv_relative_1, "field 'mTaskImageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_relative_2, "field 'mTaskImageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_relative_3, "field 'mTaskImageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_relative_4, "field 'mTaskImageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_relative_5, "field 'mTaskImageViews'", ImageView.class)
        );
        // Every MethodBeat.i is paired with an o using the same number on each exit path.
        MethodBeat.o(81755);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81756);
        TaskPublishFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace is closed before the throw so the i/o pair stays balanced on this exit
            // too.
            MethodBeat.o(81756);
            throw illegalStateException;
        }
        this.target = null;
        target.mLineProjView = null;
        target.mTaskProjTv = null;
        target.mLineManagerView = null;
        target.mTaskManageIcon = null;
        target.mTaskManageTv = null;
        target.mLineRelativeView = null;
        target.mLineRelative = null;
        target.mTaskRelativeTv = null;
        target.mLineTimeView = null;
        target.mTaskFinishTimeTv = null;
        target.mLevelImage = null;
        target.mLevelView = null;
        target.mTaskImageViews = null;
        // Listeners are removed from the locally held views; the target's copies are already null
        // at this point.
        projectSelectView.setOnClickListener(null);
        projectSelectView = null;
        managerSelectView.setOnClickListener(null);
        managerSelectView = null;
        relativeSelectView.setOnClickListener(null);
        relativeSelectView = null;
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
        levelView.setOnClickListener(null);
        levelView = null;
        // The base class is unbound last, after this class has finished using its own fields.
        super.unbind();
        MethodBeat.o(81756);
    }
}
