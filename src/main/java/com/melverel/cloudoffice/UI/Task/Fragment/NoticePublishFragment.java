package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * This is the notice form. All edits are collected in reportParams, which getPublishData()
 * returns.
 */
public class NoticePublishFragment extends PublishBaseFragment {

    @BindView(R.id.line_report_type_select)
    View mLineReportTypeView;
    @BindView(R.id.tv_report_type)
    TextView mReportTypeTv;
    @BindView(R.id.line_report_manager_view)
    View mLineReportManagerView;
    @BindView(R.id.tv_report_manager)
    TextView mReportManageTv;
    @BindView(R.id.line_report_start_time_view)
    View mLineReportStartView;
    @BindView(R.id.tv_report_start_time)
    TextView mReportStartTimeTv;
    @BindView(R.id.line_report_finish_time_view)
    View mLineReportFinishView;
    @BindView(R.id.tv_report_finish_time)
    TextView mReportFinishTimeTv;
    @BindViews({R.id.iv_report_relative_1, R.id.iv_report_relative_2, R.id.iv_report_relative_3, R.id.iv_report_relative_4, R.id.iv_report_relative_5})
    List<ImageView> mReprotMgrIcons;

    TaskPostView.PostDataBasic reportParams;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(81590);

        super.onActivityCreated(savedInstanceState);

        // reportParams is created only here, after super, so getPublishData() is null before
        // onActivityCreated.
        reportParams = new TaskPostView.PostDataBasic();
        reportParams.gid = groupId;
        reportParams.parentTaskId = contactGroupName;
        reportParams.parentSchType = selectorRequestCode;

        mReportManageTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a), null);

        MethodBeat.o(81590);
    }

    @OnClick({R.id.line_report_type_select, R.id.line_report_manager_view, R.id.line_report_start_time_view, R.id.line_report_finish_time_view})
    public void onClick(View view) {
        MethodBeat.i(81591);

        switch (view.getId()) {
            case R.id.line_report_type_select:
                openTypeList(2, true);
                break;
            case R.id.line_report_manager_view:
                // Request code 4 must match the one passed to bindContactSelection below.
                showSelectorForResId(4);
                break;
            case R.id.line_report_start_time_view:
                // The picked time is shown and stored together through updateStartTime.
                pickDateTime(time -> updateStartTime(time), R.string.d55);
                break;
            case R.id.line_report_finish_time_view:
                pickDateTime(time -> updateFinishTime(time), R.string.d54);
                break;
        }

        MethodBeat.o(81591);
    }

    private void updateStartTime(String startTime) {
        MethodBeat.i(81596);

        mReportStartTimeTv.setText(startTime);
        reportParams.extraId = startTime;

        MethodBeat.o(81596);
    }

    private void updateFinishTime(String finishTime) {
        MethodBeat.i(81595);

        mReportFinishTimeTv.setText(finishTime);
        reportParams.extraName = finishTime;

        MethodBeat.o(81595);
    }

    @Override
    public TaskPostView.PostData getPublishData() {
        return reportParams;
    }

    @Override
    protected void onTaskModelExtraLoaded(TaskTypeResponse.TaskType reportType) {
        MethodBeat.i(81592);

        // reportType must not be null.
        mReportTypeTv.setText(reportType.name);
        reportParams.flag = reportType.id;

        MethodBeat.o(81592);
    }

    @Override
    protected void onTaskModelLoaded(TaskTypeResponse response) {
        MethodBeat.i(81593);

        if (response == null) {
            MethodBeat.o(81593);
            return;
        }

        // The first report type is chosen by default. reportTypeList must not be null here.
        if (response.reportTypeList.size() > 0) {
            onTaskModelExtraLoaded(response.reportTypeList.get(0));
        }

        MethodBeat.o(81593);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y4;
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(81594);

        // Selections with any other sign, compared ignoring case, are ignored. That includes
        // selections from other screens.
        if (selection != null && "PublishBaseFragment".equalsIgnoreCase(selection.sign)) {
            selection.deselectFiltered();
            bindContactSelection(selection, mReportManageTv, 4, reportParams);
        }

        MethodBeat.o(81594);
    }
}
