package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskLevelAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * Native form for publishing a task; all choices are collected in the draft returned by
 * getPublishData.
 */
public class TaskPublishFragment extends PublishBaseFragment {
    @BindView(R.id.layout_level)
    View mLevelView;
    @BindView(R.id.iv_task_level)
    ImageView mLevelImage;
    @BindView(R.id.line_relative)
    View mLineRelative;
    @BindView(R.id.line_task_relative_select)
    View mLineRelativeView;
    @BindView(R.id.tv_project)
    TextView mTaskProjTv;
    @BindView(R.id.tv_task_finish_time)
    TextView mTaskFinishTimeTv;
    @BindView(R.id.line_task_time_select)
    View mLineTimeView;
    @BindView(R.id.tv_task_manager)
    TextView mTaskManageTv;
    @BindView(R.id.iv_task_manage)
    ImageView mTaskManageIcon;
    @BindView(R.id.line_task_manager_select)
    View mLineManagerView;
    @BindView(R.id.line_task_project_select)
    View mLineProjView;
    @BindViews({R.id.iv_relative_1, R.id.iv_relative_2, R.id.iv_relative_3, R.id.iv_relative_4, R.id.iv_relative_5})
    List<ImageView> mTaskImageViews;
    @BindView(R.id.tv_task_relative)
    TextView mTaskRelativeTv;

    TaskPostView.VoiceData draft = new TaskPostView.VoiceData();
    boolean projectSelected;

    @Override
    public int getLayoutId() {
        return R.layout.ym;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(82946);
        super.onActivityCreated(savedInstanceState);
        draft.gid = groupId;
        draft.parentTaskId = contactGroupName;
        draft.parentSchType = selectorRequestCode;
        // With a CRM item, its users, members and customer are preselected as related contacts and
        // the related row is shown; otherwise the row stays hidden until a manager is picked.
        if (crmDynamicItem != null) {
            draft.actionCates = crmDynamicItem.getAllowPolicy().getGroupIds();
            draft.actionUids = crmDynamicItem.getAllowPolicy().getUserIds();
            ContactSelection selection = new ContactSelection();
            selection.selectCrmUsers(String.valueOf(crmDynamicItem.getGid()), crmDynamicItem.getAllowPolicy().getGroups());
            selection.selectCrmMembers(String.valueOf(crmDynamicItem.getGid()), crmDynamicItem.getAllowPolicy().getUsers());
            selection.selectContact(String.valueOf(crmDynamicItem.getGid()), crmDynamicItem.getCustomer().getCid(), crmDynamicItem.getCustomer().getName(), crmDynamicItem.getCustomer().getBusinessCard());
            bindContactSelection(selection, mTaskRelativeTv, 1, draft);
            mLineRelativeView.setVisibility(View.VISIBLE);
            mLineRelative.setVisibility(View.VISIBLE);
        } else {
            mLineRelativeView.setVisibility(View.GONE);
            mLineRelative.setVisibility(View.GONE);
        }
        mTaskManageTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a), null);
        mTaskRelativeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a), null);
        MethodBeat.o(82946);
    }

    @OnClick({R.id.line_task_project_select, R.id.line_task_time_select, R.id.line_task_manager_select, R.id.line_task_relative_select, R.id.layout_level})
    public void onClick(View view) {
        MethodBeat.i(82947);
        switch (view.getId()) {
            case R.id.line_task_project_select:
                openTypeList(1, projectSelected);
                break;
            case R.id.line_task_manager_select:
                // selectTarget tells onEventMainThread whether the next contact selection is the
                // manager (0) or related contacts (1).
                selectTarget = 0;
                showSelectorForResId(1);
                // Choosing a manager also reveals the related-contacts row.
                mLineRelativeView.setVisibility(View.VISIBLE);
                mLineRelative.setVisibility(View.VISIBLE);
                break;
            case R.id.line_task_relative_select:
                selectTarget = 1;
                openContactSelectorForSelected(R.string.aib, enabled ? 1 : 0);
                break;
            case R.id.line_task_time_select:
                Calendar c = getFinishCalendar();
                showDateTimePicker((date) -> {
                            setFinishTime(date);
                        },
                        R.string.d54, true, c);
                break;
            case R.id.layout_level:
                showLevelPopup();
                break;
        }
        MethodBeat.o(82947);
    }

    private void setFinishTime(String date) {
        MethodBeat.i(82956);
        mTaskFinishTimeTv.setText(date);
        draft.finishTime = date;
        MethodBeat.o(82956);
    }

    /**
     * Parses the draft's finish time; if it is unset or unparseable it defaults to 18:00 one day
     * later.
     */
    Calendar getFinishCalendar() {
        MethodBeat.i(82948);
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(DateUtils.parseDateWithPattern(draft.finishTime, "yyyy-MM-dd HH:mm"));
            MethodBeat.o(82948);
            return c;
        } catch (Exception e) { // parseDateWithPattern rethrows its ParseException unchecked
            Logger.error(e);
        }
        Calendar cDefault = Calendar.getInstance();
        // add carries into the next month and year, so on the last day of a month the date becomes
        // the 1st of the next month.
        cDefault.add(Calendar.DATE, 1);
        cDefault.set(Calendar.HOUR_OF_DAY, 18);
        cDefault.set(Calendar.MINUTE, 00);
        MethodBeat.o(82948);
        return cDefault;
    }

    ListPopupWindow levelPopup;

    /**
     * Same control toggles: a second tap closes an open popup. The adapter and listener are
     * rebuilt each time so the current level shows as selected.
     */
    private void showLevelPopup() {
        MethodBeat.i(82949);
        ensurePopup();
        final TaskLevelAdapter adapter = new TaskLevelAdapter(getActivity());
        adapter.setItems(TaskLevelAdapter.getLevels());
        adapter.setSelectedLevel(draft.level);

        levelPopup.setOnItemClickListener((parent, view, pos, id) -> onLevelItemClick(adapter, parent, view, pos, id));
        levelPopup.setAdapter(adapter);
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        } else {
            levelPopup.show();
            // The list view exists only after show(), so the divider is set afterwards.
            if (levelPopup.getListView() != null) {
                levelPopup.getListView().setDivider(getActivity().getResources().getDrawable(R.drawable.e1));//设置分割线
            }
        }
        MethodBeat.o(82949);
    }

    private void onLevelItemClick(TaskLevelAdapter adapter, AdapterView<?> parent, View view, int pos, long id) {
        MethodBeat.i(82955);
        selectLevel(adapter, pos);
        MethodBeat.o(82955);
    }

    private void ensurePopup() {
        MethodBeat.i(82950);
        // Built once and reused; anchored to the level row at 98dp wide.
        if (levelPopup == null) {
            levelPopup = new ListPopupWindow(getActivity());
            levelPopup.setAnchorView(mLevelView);
            levelPopup.setContentWidth(DisplayUtil.dp2px(getActivity(), 98.0F));
        }
        MethodBeat.o(82950);
    }

    private void selectLevel(TaskLevelAdapter adapter, int pos) {
        MethodBeat.i(82951);
        TaskLevelAdapter.LevelItem item = adapter.getItem(pos);
        mLevelImage.setImageResource(item.iconRes);
        draft.level = item.level;
        levelPopup.dismiss();
        MethodBeat.o(82951);
    }

    private int selectTarget = 0;

    @Override
    public TaskPostView.PostData getPublishData() {
        return draft;
    }

    @Override
    protected void onTaskListItemChanged(ProjectModel project) {
        MethodBeat.i(82952);
        mTaskProjTv.setText(project.projectName);
        draft.projectId = String.valueOf(project.projectId);
        // A manual project choice clears projectSelected; it is true only when the first project
        // was applied automatically.
        projectSelected = false;
        MethodBeat.o(82952);
    }

    @Override
    protected void onDetailModelLoaded(ProjectTreeResponse response) {
        MethodBeat.i(82953);
        if (response == null) {
            MethodBeat.o(82953);
            return;
        }
        // An empty project list leaves the project unset.
        if (response.allList.size() > 0) {
            onTaskListItemChanged(response.allList.get(0));
            projectSelected = true;
        }
        MethodBeat.o(82953);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(82954);
        // Only selections tagged for this publish screen are handled; other screens' events are
        // ignored.
        if (selection != null && "PublishBaseFragment".equalsIgnoreCase(selection.sign)) {
            selection.deselectFiltered();
            if (selectTarget == 0) {
                List<CloudContact> contacts = selection.getContacts();
                // Empty manager selection keeps the previous manager.
                if (contacts == null || contacts.isEmpty()) {
                    MethodBeat.o(82954);
                    return;
                }
                // Only the first picked contact becomes the manager.
                CloudContact c = contacts.get(0);
                draft.managerId = c.getUserId();
                mTaskManageTv.setText(c.getUserName());
            } else
                bindContactSelection(selection, mTaskRelativeTv, 1, draft);
        }
        MethodBeat.o(82954);
    }
}
