package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;

/**
 * 日程绘制页面抽屉布局视图
 */
public class TaskDrawerTopFragment extends BaseFragment {

    @BindView(R.id.tv_type_task) CheckedTextView mTaskTv;
    @BindView(R.id.tv_type_apply) CheckedTextView mApplyTv;
    @BindView(R.id.tv_type_report) CheckedTextView mReportTv;
    @BindView(R.id.tv_type_notice) CheckedTextView mNoticeTv;
    @BindView(R.id.tv_type_activity) CheckedTextView mActivityTv;
    @BindView(R.id.tv_type_vote) CheckedTextView mVoteTv;
    @BindView(R.id.btn_mgr_task) Button mMgrBtn;
    @BindView(R.id.linear_below) LinearLayout mLinearBelow;
    @BindView(R.id.linear_top) LinearLayout mLinearTop;

    /**
     * Type code 1 is task, 2 report, 3 apply, 4 notice, 5 activity and 6 vote; any other value
     * leaves every tab unchecked.
     */
    int selectedType = 1;
    //群组id
    String groupId;
    SchTypeSelectListener selectListener;


    /**
     * Both values are plain fields rather than arguments, so they are lost if the system recreates
     * the fragment, and selectedType falls back to 1.
     */
    public static TaskDrawerTopFragment newInstance(int schTypeId, String groupId) {
        MethodBeat.i(81841);
        TaskDrawerTopFragment taskDrawerTopFragment = new TaskDrawerTopFragment();
        taskDrawerTopFragment.selectedType = schTypeId;
        taskDrawerTopFragment.groupId = groupId;
        MethodBeat.o(81841);
        return taskDrawerTopFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(81842);
        super.onViewCreated(view, savedInstanceState);
        // The vote tab is always made visible, so the check below never hides mLinearBelow.
        mVoteTv.setVisibility(View.VISIBLE);
        if (mLinearBelow.getChildCount() == 1 && mVoteTv.getVisibility() != View.VISIBLE) {
            mLinearBelow.setVisibility(View.GONE);
        }
        MethodBeat.o(81842);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81843);
        super.onActivityCreated(savedInstanceState);
        // Checks the tab for the starting selectedType without notifying the activity or the
        // listener.
        restoreSelectedTypeView();

        MethodBeat.o(81843);
    }


    @OnClick({R.id.tv_type_task, R.id.tv_type_apply, R.id.tv_type_report, R.id.tv_type_notice, R.id.tv_type_activity, R.id.tv_type_vote})
    public void onClick(View view) {
        MethodBeat.i(81844);
        // The selection is updated first, so the activity and the listener receive the new
        // selectedType.
        selectTypeView(view);
        notifySelectedType();
        // Rebuilds the options menu, which may depend on the chosen type; this needs an attached
        // activity.
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(81844);
    }

    @OnClick(R.id.btn_mgr_task)
    public void onMgrClick(View view) {
        MethodBeat.i(81845);
        // groupId can be null when newInstance was given null; the value 64 is passed unchanged.
        ManagersActivity.start(getActivity(), groupId, getActivity().getString(R.string.task_managers_title), 64);
        MethodBeat.o(81845);
    }

    private void restoreSelectedTypeView() {
        MethodBeat.i(81846);
        // The codes do not follow on-screen order: 2 is report and 3 is apply.
        switch (selectedType) {
            case 1:
                selectTypeView(mTaskTv);
                break;
            case 2:
                selectTypeView(mReportTv);
                break;
            case 3:
                selectTypeView(mApplyTv);
                break;
            case 4:
                selectTypeView(mNoticeTv);
                break;
            case 5:
                selectTypeView(mActivityTv);
                break;
            case 6:
                selectTypeView(mVoteTv);
                break;
        }
        MethodBeat.o(81846);
    }

    /**
     * Sets the checked state of all six tabs and stores the type code for the given view; a view
     * id outside these six changes nothing.
     */
    private void selectTypeView(View view) {
        MethodBeat.i(81847);
        switch (view.getId()) {
            case R.id.tv_type_task:
                mTaskTv.setChecked(true);
                mApplyTv.setChecked(false);
                mReportTv.setChecked(false);
                mNoticeTv.setChecked(false);
                mActivityTv.setChecked(false);
                mVoteTv.setChecked(false);
                selectedType = 1;
                break;
            case R.id.tv_type_apply:
                mTaskTv.setChecked(false);
                mApplyTv.setChecked(true);
                mReportTv.setChecked(false);
                mNoticeTv.setChecked(false);
                mActivityTv.setChecked(false);
                mVoteTv.setChecked(false);
                selectedType = 3;
                break;
            case R.id.tv_type_report:
                mTaskTv.setChecked(false);
                mApplyTv.setChecked(false);
                mReportTv.setChecked(true);
                mNoticeTv.setChecked(false);
                mActivityTv.setChecked(false);
                mVoteTv.setChecked(false);
                selectedType = 2;
                break;
            case R.id.tv_type_notice:
                mTaskTv.setChecked(false);
                // The apply tab is cleared when notice is chosen; the same happens for activity
                // and vote.
                mApplyTv.setChecked(false);
                mReportTv.setChecked(false);
                mNoticeTv.setChecked(true);
                mActivityTv.setChecked(false);
                mVoteTv.setChecked(false);
                selectedType = 4;
                break;
            case R.id.tv_type_activity:
                mTaskTv.setChecked(false);
                mApplyTv.setChecked(false);
                mReportTv.setChecked(false);
                mNoticeTv.setChecked(false);
                mActivityTv.setChecked(true);
                mVoteTv.setChecked(false);
                selectedType = 5;
                break;
            case R.id.tv_type_vote:
                mTaskTv.setChecked(false);
                mApplyTv.setChecked(false);
                mReportTv.setChecked(false);
                mNoticeTv.setChecked(false);
                mActivityTv.setChecked(false);
                mVoteTv.setChecked(true);
                selectedType = 6;
                break;
        }
        MethodBeat.o(81847);
    }

    private void notifySelectedType() {
        MethodBeat.i(81848);
        // The activity and the listener are separate targets, and both are told when both exist.
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).switchPublishType(selectedType);
        }
        if (selectListener != null) {
            selectListener.onSelectSchType(selectedType);
        }
        MethodBeat.o(81848);
    }

    public void setSelectListener(SchTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_drawer_top;
    }

    /**
     * Called with the selected type code, from 1 to 6, after every tab click.
     */
    public interface SchTypeSelectListener {
        void onSelectSchType(int selectedType);
    }

}
