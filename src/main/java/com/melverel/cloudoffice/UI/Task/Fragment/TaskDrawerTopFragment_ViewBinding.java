package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the six type tabs, the manager button and two layouts of TaskDrawerTopFragment; the views
 * of the base class are bound first by super.
 */
public class TaskDrawerTopFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskDrawerTopFragment target;
    private View taskTypeView;
    private View applyTypeView;
    private View reportTypeView;
    private View noticeTypeView;
    private View activityTypeView;
    private View voteTypeView;
    private View mgrBtnView;

    @UiThread
    public TaskDrawerTopFragment_ViewBinding(final TaskDrawerTopFragment taskDrawerTopFragment, View view) {
        // Runs first so the base class fields exist before this class binds its own.
        super(taskDrawerTopFragment, view);
        MethodBeat.i(82171);
        this.target = taskDrawerTopFragment;
        // Every tab is required; a missing id or a view that is not a CheckedTextView throws and
        // stops the whole binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_type_task, "field 'mTaskTv' and method 'onClick'");
        taskDrawerTopFragment.mTaskTv = Utils.castView(findRequiredView, R.id.tv_type_task, "field 'mTaskTv'", CheckedTextView.class);
        this.taskTypeView = findRequiredView;
        // All six tabs share onClick, which tells the tabs apart by view id; a double tap inside
        // the debounce window is ignored.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(83118);
                taskDrawerTopFragment.onClick(view);
                MethodBeat.o(83118);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_type_apply, "field 'mApplyTv' and method 'onClick'");
        taskDrawerTopFragment.mApplyTv = Utils.castView(findRequiredView2, R.id.tv_type_apply, "field 'mApplyTv'", CheckedTextView.class);
        this.applyTypeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(82500);
                taskDrawerTopFragment.onClick(view);
                MethodBeat.o(82500);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_type_report, "field 'mReportTv' and method 'onClick'");
        taskDrawerTopFragment.mReportTv = Utils.castView(findRequiredView3, R.id.tv_type_report, "field 'mReportTv'", CheckedTextView.class);
        this.reportTypeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(83258);
                taskDrawerTopFragment.onClick(view);
                MethodBeat.o(83258);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_type_notice, "field 'mNoticeTv' and method 'onClick'");
        taskDrawerTopFragment.mNoticeTv = Utils.castView(findRequiredView4, R.id.tv_type_notice, "field 'mNoticeTv'", CheckedTextView.class);
        this.noticeTypeView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(82293);
                taskDrawerTopFragment.onClick(view);
                MethodBeat.o(82293);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_type_activity, "field 'mActivityTv' and method 'onClick'");
        taskDrawerTopFragment.mActivityTv = Utils.castView(findRequiredView5, R.id.tv_type_activity, "field 'mActivityTv'", CheckedTextView.class);
        this.activityTypeView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(83109);
                taskDrawerTopFragment.onClick(view);
                MethodBeat.o(83109);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_type_vote, "field 'mVoteTv' and method 'onClick'");
        taskDrawerTopFragment.mVoteTv = Utils.castView(findRequiredView6, R.id.tv_type_vote, "field 'mVoteTv'", CheckedTextView.class);
        this.voteTypeView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(82320);
                taskDrawerTopFragment.onClick(view);
                MethodBeat.o(82320);
            }
        });
        // The manager button goes to onMgrClick instead, which opens the managers screen.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn_mgr_task, "field 'mMgrBtn' and method 'onMgrClick'");
        taskDrawerTopFragment.mMgrBtn = Utils.castView(findRequiredView7, R.id.btn_mgr_task, "field 'mMgrBtn'", Button.class);
        this.mgrBtnView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(82742);
                taskDrawerTopFragment.onMgrClick(view);
                MethodBeat.o(82742);
            }
        });
        // These two layouts have no listeners, so nothing needs detaching for them in unbind().
        taskDrawerTopFragment.mLinearBelow = Utils.findRequiredViewAsType(view, R.id.linear_below, "field 'mLinearBelow'", LinearLayout.class);
        taskDrawerTopFragment.mLinearTop = Utils.findRequiredViewAsType(view, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
        MethodBeat.o(82171);
    }

    public void unbind() {
        MethodBeat.i(82172);
        TaskDrawerTopFragment taskDrawerTopFragment = this.target;
        // A second unbind() call throws instead of touching the already cleared references.
        if (taskDrawerTopFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82172);
            throw illegalStateException;
        }
        this.target = null;
        taskDrawerTopFragment.mTaskTv = null;
        taskDrawerTopFragment.mApplyTv = null;
        taskDrawerTopFragment.mReportTv = null;
        taskDrawerTopFragment.mNoticeTv = null;
        taskDrawerTopFragment.mActivityTv = null;
        taskDrawerTopFragment.mVoteTv = null;
        taskDrawerTopFragment.mMgrBtn = null;
        taskDrawerTopFragment.mLinearBelow = null;
        taskDrawerTopFragment.mLinearTop = null;
        // Each listener is removed before its view reference is dropped, so a later click cannot
        // reach the unbound fragment.
        this.taskTypeView.setOnClickListener(null);
        this.taskTypeView = null;
        this.applyTypeView.setOnClickListener(null);
        this.applyTypeView = null;
        this.reportTypeView.setOnClickListener(null);
        this.reportTypeView = null;
        this.noticeTypeView.setOnClickListener(null);
        this.noticeTypeView = null;
        this.activityTypeView.setOnClickListener(null);
        this.activityTypeView = null;
        this.voteTypeView.setOnClickListener(null);
        this.voteTypeView = null;
        this.mgrBtnView.setOnClickListener(null);
        this.mgrBtnView = null;
        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(82172);
    }
}
