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
 * Binds NoticePublishFragment's views. All four rows route to one onClick(View).
 */
public class NoticePublishFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NoticePublishFragment target;
    private View typeSelectView;
    private View managerView;
    private View startTimeView;
    private View finishTimeView;

    @UiThread
    public NoticePublishFragment_ViewBinding(final NoticePublishFragment target, View source) {
        super(target, source);
        MethodBeat.i(82222);

        this.target = target;

        View view;
        // Missing ids make this throw, naming both the field and onClick.
        view = Utils.findRequiredView(source, R.id.line_report_type_select, "field 'mLineReportTypeView' and method 'onClick'");
        target.mLineReportTypeView = view;
        typeSelectView = view;
        // Debouncing stops a quick double tap from opening a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82266);

                // The clicked view is passed on, so onClick can switch on its id.
                target.onClick(v);

                MethodBeat.o(82266);
            }
        });
        target.mReportTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'mReportTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_report_manager_view, "field 'mLineReportManagerView' and method 'onClick'");
        target.mLineReportManagerView = view;
        managerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82743);

                target.onClick(v);

                MethodBeat.o(82743);
            }
        });
        target.mReportManageTv = Utils.findRequiredViewAsType(source, R.id.tv_report_manager, "field 'mReportManageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_report_start_time_view, "field 'mLineReportStartView' and method 'onClick'");
        target.mLineReportStartView = view;
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82451);

                target.onClick(v);

                MethodBeat.o(82451);
            }
        });
        target.mReportStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_report_start_time, "field 'mReportStartTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_report_finish_time_view, "field 'mLineReportFinishView' and method 'onClick'");
        target.mLineReportFinishView = view;
        finishTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(83178);

                target.onClick(v);

                MethodBeat.o(83178);
            }
        });
        target.mReportFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_report_finish_time, "field 'mReportFinishTimeTv'", TextView.class);
        // All five icons are required, so none are filtered out. The list keeps the order
        // relative_1 to relative_5.
        target.mReprotMgrIcons = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_report_relative_1, "field 'mReprotMgrIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_report_relative_2, "field 'mReprotMgrIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_report_relative_3, "field 'mReprotMgrIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_report_relative_4, "field 'mReprotMgrIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_report_relative_5, "field 'mReprotMgrIcons'", ImageView.class)
        );

        MethodBeat.o(82222);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82223);

        NoticePublishFragment target = this.target;
        // Calling unbind() a second time throws instead of clearing bindings that are already
        // gone.
        if (target == null) {
            MethodBeat.o(82223);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLineReportTypeView = null;
        target.mReportTypeTv = null;
        target.mLineReportManagerView = null;
        target.mReportManageTv = null;
        target.mLineReportStartView = null;
        target.mReportStartTimeTv = null;
        target.mLineReportFinishView = null;
        target.mReportFinishTimeTv = null;
        target.mReprotMgrIcons = null;

        // Each row's listener is removed so the views no longer reference target.
        typeSelectView.setOnClickListener(null);
        typeSelectView = null;
        managerView.setOnClickListener(null);
        managerView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        finishTimeView.setOnClickListener(null);
        finishTimeView = null;

        super.unbind();

        MethodBeat.o(82223);
    }
}
