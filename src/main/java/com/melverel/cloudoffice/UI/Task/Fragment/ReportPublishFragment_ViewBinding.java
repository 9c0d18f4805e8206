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
 * Binds the report-publish views to the fragment's fields and sends clicks on the four selector
 * rows to the fragment's single onClick, which must tell the rows apart by view id. This class
 * keeps its own references to those rows so unbind can detach their listeners.
 */
public class ReportPublishFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ReportPublishFragment target;

    private View lineReportTypeView;

    private View lineReportManagerView;

    private View lineReportStartView;

    private View lineReportFinishView;

    @UiThread
    public ReportPublishFragment_ViewBinding(final ReportPublishFragment reportPublishFragment, View view) {
        super(reportPublishFragment, view);
        MethodBeat.i(82203);
        this.target = reportPublishFragment;
        // findRequiredView throws if the layout lacks this id. The description string only names
        // the field and method for that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.line_report_type_select, "field 'mLineReportTypeView' and method 'onClick'");
        reportPublishFragment.mLineReportTypeView = findRequiredView;
        this.lineReportTypeView = findRequiredView;
        // A debouncing listener drops repeat taps that arrive in quick succession, so one tap
        // opens at most one picker.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(82648);
                reportPublishFragment.onClick(view2);
                MethodBeat.o(82648);
            }
        });
        reportPublishFragment.mReportTypeTv = Utils.findRequiredViewAsType(view, R.id.tv_report_type, "field 'mReportTypeTv'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.line_report_manager_view, "field 'mLineReportManagerView' and method 'onClick'");
        reportPublishFragment.mLineReportManagerView = findRequiredView2;
        this.lineReportManagerView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(83215);
                reportPublishFragment.onClick(view2);
                MethodBeat.o(83215);
            }
        });
        reportPublishFragment.mReportManageTv = Utils.findRequiredViewAsType(view, R.id.tv_report_manager, "field 'mReportManageTv'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.line_report_start_time_view, "field 'mLineReportStartView' and method 'onClick'");
        reportPublishFragment.mLineReportStartView = findRequiredView3;
        this.lineReportStartView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(82470);
                reportPublishFragment.onClick(view2);
                MethodBeat.o(82470);
            }
        });
        reportPublishFragment.mReportStartTimeTv = Utils.findRequiredViewAsType(view, R.id.tv_report_start_time, "field 'mReportStartTimeTv'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.line_report_finish_time_view, "field 'mLineReportFinishView' and method 'onClick'");
        reportPublishFragment.mLineReportFinishView = findRequiredView4;
        this.lineReportFinishView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(83084);
                reportPublishFragment.onClick(view2);
                MethodBeat.o(83084);
            }
        });
        reportPublishFragment.mReportFinishTimeTv = Utils.findRequiredViewAsType(view, R.id.tv_report_finish_time, "field 'mReportFinishTimeTv'", TextView.class);
        // All five icons are required, so the list always holds five entries. Argument order fixes
        // list order, with relative_1 at index 0 through relative_5 at index 4.
        reportPublishFragment.mReprotMgrIcons = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.iv_report_relative_1, "field 'mReprotMgrIcons'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_report_relative_2, "field 'mReprotMgrIcons'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_report_relative_3, "field 'mReprotMgrIcons'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_report_relative_4, "field 'mReprotMgrIcons'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_report_relative_5, "field 'mReprotMgrIcons'", ImageView.class));
        MethodBeat.o(82203);
    }

    /**
     * A second call throws because target is cleared first. Fields are nulled so the fragment
     * holds no views after teardown. Row listeners are cleared because they capture the fragment.
     */
    @Override
    public void unbind() {
        MethodBeat.i(82204);
        ReportPublishFragment reportPublishFragment = this.target;
        if (reportPublishFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82204);
            throw illegalStateException;
        }
        this.target = null;
        reportPublishFragment.mLineReportTypeView = null;
        reportPublishFragment.mReportTypeTv = null;
        reportPublishFragment.mLineReportManagerView = null;
        reportPublishFragment.mReportManageTv = null;
        reportPublishFragment.mLineReportStartView = null;
        reportPublishFragment.mReportStartTimeTv = null;
        reportPublishFragment.mLineReportFinishView = null;
        reportPublishFragment.mReportFinishTimeTv = null;
        reportPublishFragment.mReprotMgrIcons = null;
        this.lineReportTypeView.setOnClickListener(null);
        this.lineReportTypeView = null;
        this.lineReportManagerView.setOnClickListener(null);
        this.lineReportManagerView = null;
        this.lineReportStartView.setOnClickListener(null);
        this.lineReportStartView = null;
        this.lineReportFinishView.setOnClickListener(null);
        this.lineReportFinishView = null;
        // The base binding is unbound only after this class's own fields and listeners are
        // released.
        super.unbind();
        MethodBeat.o(82204);
    }
}
