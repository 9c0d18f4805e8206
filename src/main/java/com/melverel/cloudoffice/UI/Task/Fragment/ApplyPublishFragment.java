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
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * Native form for an application: type, manager, related contacts and a time range, gathered into
 * one LinkData.
 */
public class ApplyPublishFragment extends PublishBaseFragment {

    @BindView(R.id.line_apply_type_select)
    View mLineApplyTypeView;
    @BindView(R.id.tv_apply_type)
    TextView mApplyTypeTv;
    @BindView(R.id.line_apply_manager_select)
    View mLineApplyManagerView;
    @BindView(R.id.tv_apply_manager)
    TextView mApplyManageTv;
    @BindView(R.id.iv_apply_manage)
    ImageView mApplyManageIcon;
    @BindView(R.id.line_apply_relative_select)
    View mLineApplyRelativeView;
    @BindView(R.id.tv_apply_relative)
    TextView mApplyRelativeTv;
    @BindViews({R.id.iv_apply_relative_1, R.id.iv_apply_relative_2,
            R.id.iv_apply_relative_3, R.id.iv_apply_relative_4,
            R.id.iv_apply_relative_5})
    List<ImageView> mRelativeIcons;
    @BindView(R.id.line_apply_relative)
    View mLineApplyRelative;
    @BindView(R.id.line_apply_start_time_select)
    View mLineApplyStartTimeView;
    @BindView(R.id.tv_apply_start_time)
    TextView mApplyStartTimeTv;
    @BindView(R.id.line_apply_finish_time_select)
    View mLineApplyFinishTimeView;
    @BindView(R.id.tv_apply_finish_time)
    TextView mApplyFinishTimeTv;
    TaskPostView.LinkData postParams;
    boolean hasApplyType;

    int pickerMode = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(81776);
        super.onActivityCreated(savedInstanceState);
        // Group, user and count are copied into the post params under the field names the post
        // data uses.
        postParams = new TaskPostView.LinkData();
        postParams.gid = groupId;
        postParams.parentTaskId = contactGroupName;
        postParams.parentSchType = selectorRequestCode;
        // The related-contact rows stay hidden until a manager is picked.
        mLineApplyRelativeView.setVisibility(View.GONE);
        mLineApplyRelative.setVisibility(View.GONE);
        mApplyRelativeTv.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a),
                null);
        mApplyManageTv.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a),
                null);
        MethodBeat.o(81776);
    }

    @OnClick({R.id.line_apply_type_select, R.id.line_apply_manager_select,
            R.id.line_apply_relative_select, R.id.line_apply_start_time_select,
            R.id.line_apply_finish_time_select})
    public void onClick(final View view) {
        MethodBeat.i(81777);
        switch (view.getId()) {
            case R.id.line_apply_type_select:
                openTypeList(3, hasApplyType);
                break;
            case R.id.line_apply_manager_select:
                // pickerMode tells the contact event handler which selection this is: 0 for the
                // manager, 1 for related contacts.
                pickerMode = 0;
                showSelectorForResId(3);
                mLineApplyRelativeView.setVisibility(View.VISIBLE);
                mLineApplyRelative.setVisibility(View.VISIBLE);
                break;
            case R.id.line_apply_relative_select:
                pickerMode = 1;
                openContactSelectorForSelected(R.string.aib, 0);
                break;
            case R.id.line_apply_start_time_select:
                pickDateTime(date -> setStartTime(date), R.string.d55);
                break;
            case R.id.line_apply_finish_time_select:
                pickDateTime(date -> setFinishTime(date), R.string.d54);
                break;
        }
        MethodBeat.o(81777);
    }

    private void setStartTime(String date) {
        MethodBeat.i(81782);
        this.mApplyStartTimeTv.setText(date);
        // The start time is stored in iconUrl and the finish time in hint; readers of the post
        // data must use those fields.
        this.postParams.iconUrl = date;
        MethodBeat.o(81782);
    }

    private void setFinishTime(String date) {
        MethodBeat.i(81781);
        this.mApplyFinishTimeTv.setText(date);
        this.postParams.hint = date;
        MethodBeat.o(81781);
    }

    @Override
    public TaskPostView.PostData getPublishData() {
        return postParams;
    }

    @Override
    protected void onTaskModelExtraLoaded(TaskTypeResponse.TaskType taskType) {
        MethodBeat.i(81778);
        mApplyTypeTv.setText(taskType.name);
        postParams.url = taskType.id;
        // Clearing the flag after a pick changes what the next openTypeList call receives.
        hasApplyType = false;
        MethodBeat.o(81778);
    }

    @Override
    protected void onTaskModelLoaded(TaskTypeResponse data) {
        MethodBeat.i(81779);
        if (data == null) {
            MethodBeat.o(81779);
            return;
        }
        // The first type is preselected by default, and hasApplyType is set after
        // onTaskModelExtraLoaded so that call does not clear it.
        if (data.applyTypeList.size() > 0) {
            onTaskModelExtraLoaded(data.applyTypeList.get(0));
            hasApplyType = true;
        }
        MethodBeat.o(81779);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(81780);
        // Only selections tagged PublishBaseFragment are handled; an empty manager pick leaves the
        // current manager unchanged.
        if (selection != null && "PublishBaseFragment".equalsIgnoreCase(selection.sign)) {
            selection.deselectFiltered();
            if (pickerMode == 0) {
                List<CloudContact> contactList = selection.getContacts();
                if (contactList == null || contactList.isEmpty()) {
                    MethodBeat.o(81780);
                    return;
                }
                // Only the first contact is used as the manager.
                CloudContact data = contactList.get(0);
                postParams.linkName = data.getUserId();
                mApplyManageTv.setText(data.getUserName());
            } else {
                bindContactSelection(selection, mApplyRelativeTv, 3, postParams);
            }
            MethodBeat.o(81780);
            return;
        }
        MethodBeat.o(81780);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xa;
    }
}
