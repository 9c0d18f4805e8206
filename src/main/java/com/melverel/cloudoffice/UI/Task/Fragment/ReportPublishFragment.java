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
 * 发布汇报
 */
public class ReportPublishFragment extends PublishBaseFragment {

    TaskPostView.PostDataBasic model;

    @BindView(R.id.tv_report_type)
    TextView mReportTypeTv;
    @BindView(R.id.line_report_type_select)
    View mLineReportTypeView;
    @BindView(R.id.tv_report_finish_time)
    TextView mReportFinishTimeTv;
    @BindView(R.id.line_report_finish_time_view)
    View mLineReportFinishView;
    @BindView(R.id.tv_report_start_time)
    TextView mReportStartTimeTv;
    @BindView(R.id.line_report_start_time_view)
    View mLineReportStartView;
    @BindView(R.id.tv_report_manager)
    TextView mReportManageTv;
    @BindView(R.id.line_report_manager_view)
    View mLineReportManagerView;

    @BindViews({ R.id.iv_report_relative_1, R.id.iv_report_relative_2, R.id.iv_report_relative_3,
            R.id.iv_report_relative_4, R.id.iv_report_relative_5 })
    List<ImageView> mReprotMgrIcons;

    @Override
    public int getLayoutId() {
        return R.layout.ye;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(82321);
        super.onActivityCreated(savedInstanceState);
        // The model is created fresh on every activity creation, so any earlier picks are dropped.
        model = new TaskPostView.PostDataBasic();
        model.gid = groupId;
        // The group name and request code from the base class are stored in the model's parent
        // fields.
        model.parentTaskId = contactGroupName;
        model.parentSchType = selectorRequestCode;
        mReportManageTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a), null);
        MethodBeat.o(82321);
    }

    @OnClick({R.id.line_report_finish_time_view, R.id.line_report_start_time_view,
            R.id.line_report_type_select, R.id.line_report_manager_view })
    public void onClick(View v) {
        MethodBeat.i(82322);
        switch (v.getId()) {
            case R.id.line_report_finish_time_view:
                // The finish time goes into model.extraName and the start time into model.extraId.
                pickDateTime(s -> setFinishTime(s), R.string.d54);
                break;
            case R.id.line_report_start_time_view:
                pickDateTime(s -> setStartTime(s), R.string.d55);
                break;
            case R.id.line_report_type_select:
                openTypeList(2, true);
                break;
            case R.id.line_report_manager_view:
                showSelectorForResId(2);
                break;
        }
        MethodBeat.o(82322);
    }

    private void setStartTime(String time) {
        MethodBeat.i(82327);
        mReportStartTimeTv.setText(time);
        model.extraId=time;
        MethodBeat.o(82327);
    }

    private void setFinishTime(String time) {
        MethodBeat.i(82326);
        mReportFinishTimeTv.setText(time);
        model.extraName=time;
        MethodBeat.o(82326);
    }

    @Override
    public TaskPostView.PostData getPublishData() {
        return model;
    }

    @Override
    protected void onTaskModelExtraLoaded(TaskTypeResponse.TaskType item) {
        MethodBeat.i(82323);
        mReportTypeTv.setText(item.name);
        model.flag=item.id;
        MethodBeat.o(82323);
    }

    @Override
    protected void onTaskModelLoaded(TaskTypeResponse pb) {
        MethodBeat.i(82324);
        // With a null response nothing is chosen. Otherwise the first report type becomes the
        // default.
        if (pb==null){
            MethodBeat.o(82324);
            return;
        }
        // This throws if reportTypeList is null, since only an empty list is guarded.
        if (pb.reportTypeList.size()>0){
            onTaskModelExtraLoaded(pb.reportTypeList.get(0));
        }
        MethodBeat.o(82324);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(82325);
        // This matches the base class's simple name, so it accepts selections tagged by any
        // publish fragment that shares that base.
        if (selection == null || !PublishBaseFragment.class.getSimpleName().equalsIgnoreCase(selection.sign)) {
            MethodBeat.o(82325);
            return;
        }
        selection.deselectFiltered();
        bindContactSelection(selection,mReportManageTv,2,model);
        MethodBeat.o(82325);
    }
}
