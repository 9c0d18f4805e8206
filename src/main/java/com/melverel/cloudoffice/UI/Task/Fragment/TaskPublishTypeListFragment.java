package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.SelectableAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.StatEvent;
import com.melverel.cloudoffice.UI.Task.event.StatHolder;
import com.melverel.cloudoffice.UI.Task.event.ScheduleHolder;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskUploadPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.TextCallback;
import com.melverel.cloudoffice.UI.Task.Model.TaskPublishView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Single list screen used in three modes chosen by listType: 1 is projects, 2 is report types and
 * 3 is task types. The picked item is posted on the EventBus and the host activity is finished.
 */
public class TaskPublishTypeListFragment extends ListFragment implements TaskPublishView {
    public int listType;
    public int projectLevel;
    public boolean resetOnCreate;
    // Selections are static so a reopened list shows the last choice.
    private static int selectedTypeIndex;
    TextCallback presenter;
    private String groupId;
    private ArrayList<ProjectModel> projectList;
    private static int selectedProjectIndex;
    /**
     * Holds the row opened in the top-level project list while its sub-project list is showing. It
     * is set back to -1 once a sub-project is chosen.
     */
    private static int parentProjectIndex;
    private static int selectedSubIndex;
    private TaskTypeResponse typeData;
    private static int selectedReportIndex;

    static {
        selectedTypeIndex = -1;
        selectedProjectIndex = -1;
        parentProjectIndex = -1;
        selectedSubIndex = -1;
        selectedReportIndex = -1;
    }

    @Nullable
    @Override
    public Activity getCurrentActivity() {
        MethodBeat.i(81612);
        FragmentActivity fragmentActivity = super.getActivity();

        MethodBeat.o(81612);
        return fragmentActivity;
    }

    /**
     * 群组项目列表在内存缓存中的键
     */
    public static String getProjectCacheKey(String gid) {
        return "task_project_list_" + gid;
    }

    /**
     * Keeps the earlier selections, since resetOnCreate is false here.
     */
    public static TaskPublishTypeListFragment newInstance(int listType, int projectLevel, ArrayList<ProjectModel> projectList) {
        MethodBeat.i(81597);
        TaskPublishTypeListFragment taskPublishTypeListFragment = newInstance(listType, projectLevel, false, projectList);

        MethodBeat.o(81597);
        return taskPublishTypeListFragment;
    }

    /**
     * Project level 0 is the top of the project tree.
     */
    public static TaskPublishTypeListFragment newInstance(int listType, boolean resetOnCreate, ArrayList<ProjectModel> projectList) {
        MethodBeat.i(81598);
        TaskPublishTypeListFragment taskPublishTypeListFragment = newInstance(listType, 0, resetOnCreate, projectList);

        MethodBeat.o(81598);
        return taskPublishTypeListFragment;
    }

    public static TaskPublishTypeListFragment newInstance(int listType, int projectLevel, boolean resetOnCreate, ArrayList<ProjectModel> projectList) {
        MethodBeat.i(81599);
        TaskPublishTypeListFragment taskPublishTypeListFragment = new TaskPublishTypeListFragment();
        taskPublishTypeListFragment.listType = listType;
        taskPublishTypeListFragment.projectLevel = projectLevel;
        taskPublishTypeListFragment.resetOnCreate = resetOnCreate;
        taskPublishTypeListFragment.projectList = projectList;

        MethodBeat.o(81599);
        return taskPublishTypeListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(81600);
        super.onCreate(savedInstanceState);
        // The current user code doubles as the group id for loading and for the cache key.
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

        MethodBeat.o(81600);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        MethodBeat.i(81601);
        View view = layoutInflater.inflate(R.layout.w8, viewGroup, false);

        MethodBeat.o(81601);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(81602);
        super.onActivityCreated(savedInstanceState);
        // This runs before any list is built, so the reset selections are the ones the adapter
        // shows.
        if (resetOnCreate) {
            resetSelections();
        }
        presenter = new TaskUploadPresenter(this);
        switch (listType) {
            case 1:
                // A list passed in, such as a sub-project list, is shown directly; otherwise it is
                // fetched and showPublish builds the list.
                if (projectList != null) {
                    showProjectList();
                } else {
                    presenter.loadProjects(groupId);
                }
                break;
            case 2:
                // typeData only exists after showPublishResult, so a new instance always loads
                // here.
                if (typeData != null) {
                    showReportTypeList();
                } else {
                    presenter.loadTaskTypes(groupId);
                }
                break;
            case 3:
                if (typeData != null) {
                    showTypeList();
                } else {
                    presenter.loadTaskTypes(groupId);
                }
                break;
            default:
                break;
        }
        MethodBeat.o(81602);
    }

    private void resetSelections() {
        selectedTypeIndex = -1;
        selectedProjectIndex = -1;
        parentProjectIndex = -1;
        selectedSubIndex = -1;
        selectedReportIndex = -1;
    }

    private void showTypeList() {
        MethodBeat.i(81603);
        SelectableAdapter<TaskTypeResponse.TaskType> adapter = new SelectableAdapter<>(getActivity());
        adapter.replaceItems(typeData.applyTypeList);
        setListAdapter(adapter);
        // With selectedTypeIndex at -1, both calls are overridden by the fallback to row 0 just
        // below.
        adapter.setSelectedPosition(selectedTypeIndex);
        getListView().setSelection(selectedTypeIndex);
        if (selectedTypeIndex == -1) {
            adapter.setSelectedPosition(0);
            getListView().setSelection(0);
        }
        // A list-row click and an adapter item callback both record the choice and finish the
        // activity.
        getListView().setOnItemClickListener((parent, view, position, id) -> onTypeItemClick(adapter, parent, view, position, id));
        adapter.setOnItemClickListener((item, position) -> {
            onTypeItemSelected(item, position);
        });
        setEmptyText(getString(R.string.bws));
        MethodBeat.o(81603);
    }

    private void onTypeItemClick(SelectableAdapter<TaskTypeResponse.TaskType> adapter, AdapterView parent, View view, int position, long id) {
        MethodBeat.i(81618);
        selectedTypeIndex = position;
        adapter.setSelectedPosition(position);
        EventBus.getDefault()
                .post(new StatHolder(typeData.applyTypeList.get(position)));
        getActivity().finish();
        MethodBeat.o(81618);
    }

    private void onTypeItemSelected(Object item, int position) {
        MethodBeat.i(81617);
        EventBus.getDefault()
                .post(new StatHolder((TaskTypeResponse.TaskType)item));
        selectedTypeIndex = position;
        getActivity().finish();
        MethodBeat.o(81617);
    }

    private void showProjectList() {
        MethodBeat.i(81604);
        SelectableAdapter<ProjectModel> adapter = new SelectableAdapter<>(getActivity());
        adapter.replaceItems(projectList);
        setListAdapter(adapter);
        // At the top level, the saved project row is marked, or row 0 when nothing has been saved
        // yet.
        if (projectLevel == 0) {
            if (selectedProjectIndex >= 0) {
                adapter.setSelectedPosition(selectedProjectIndex);
            } else {
                adapter.setSelectedPosition(0);
            }
        } else if (projectLevel == 1) {
            // At the sub level, the saved sub row is marked only if the saved project is the
            // parent opened now. Otherwise row 0 is marked.
            if (selectedProjectIndex == parentProjectIndex) {
                if (selectedSubIndex >= 0) {
                    adapter.setSelectedPosition(selectedSubIndex);
                }
            } else {
                adapter.setSelectedPosition(0);
            }
        }
        getListView().setOnItemClickListener((parent, view, position, id) -> onProjectItemClick(adapter, parent, view, position, id));
        adapter.setOnItemClickListener((item, position) -> {
            onProjectItemSelected(item, position);
        });
        setEmptyText(getString(R.string.bxu));
        MethodBeat.o(81604);
    }

    private void onProjectItemClick(SelectableAdapter<ProjectModel> adapter, AdapterView parent, View view, int position, long id) {
        MethodBeat.i(81616);
        ProjectModel projectModel = adapter.getItem(position);
        // A project with children opens another level, and the activity stays open. Only a leaf
        // project finishes the pick. This assumes subProjectList is never null.
        if (projectModel.subProjectList.size() > 0) {
            // Open the sub-project level on top of this list.
            parentProjectIndex = position;
            TaskPublishTypeListFragment fragment = newInstance(1, 1, projectModel.subProjectList);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            adapter.setSelectedPosition(position);
            EventBus.getDefault()
                    .post(new ScheduleHolder(projectModel));
            // The row is stored according to the level of this list.
            recordSelection(position);
            parentProjectIndex = -1;
            getActivity().finish();
        }
        MethodBeat.o(81616);
    }

    private void onProjectItemSelected(Object item, int position) {
        MethodBeat.i(81615);
        if (item instanceof ProjectModel) {
            EventBus.getDefault()
                    .post(new ScheduleHolder((ProjectModel)item));
        }
        recordSelection(position);
        getActivity().finish();
        MethodBeat.o(81615);
    }

    /**
     * At level 0 the position is the project row and no sub row is stored. At level 1 the saved
     * parent becomes the project and the position becomes the sub row.
     */
    private void recordSelection(int position) {
        MethodBeat.i(81605);
        if (projectLevel == 0) {
            storeSelectionIndexes(position, -1);
        } else if (projectLevel == 1) {
            storeSelectionIndexes(parentProjectIndex, position);
            parentProjectIndex = -1;
        }
        MethodBeat.o(81605);
    }

    private void storeSelectionIndexes(int projectIndex, int subIndex) {
        selectedProjectIndex = projectIndex;
        selectedSubIndex = subIndex;
    }

    private void showReportTypeList() {
        MethodBeat.i(81606);
        SelectableAdapter<TaskTypeResponse.TaskType> adapter = new SelectableAdapter<>(getActivity());
        adapter.replaceItems(typeData.reportTypeList);
        setListAdapter(adapter);
        // Unlike the task-type list, this one has no row-0 fallback, so at -1 no row is marked.
        adapter.setSelectedPosition(selectedReportIndex);
        getListView().setSelection(selectedReportIndex);
        getListView().setOnItemClickListener((parent, view, position, id) -> onReportItemClick(adapter, parent, view, position, id));
        adapter.setOnItemClickListener((item, position) -> {
            onReportItemSelected(item, position);
        });
        setEmptyText(getString(R.string.bxo));
        MethodBeat.o(81606);
    }

    private void onReportItemClick(SelectableAdapter<TaskTypeResponse.TaskType> adapter, AdapterView parent, View view, int position, long id) {
        MethodBeat.i(81614);
        selectedReportIndex = position;
        adapter.setSelectedPosition(position);
        EventBus.getDefault()
                .postSticky(new StatEvent(typeData.reportTypeList.get(position)));
        getActivity().finish();
        MethodBeat.o(81614);
    }

    private void onReportItemSelected(Object item, int position) {
        MethodBeat.i(81613);
        if (item instanceof TaskTypeResponse.TaskType) {
            EventBus.getDefault()
                    .post(new StatEvent((TaskTypeResponse.TaskType)item));
        }
        selectedReportIndex = position;
        getActivity().finish();
        MethodBeat.o(81613);
    }

    @Override
    public void showPublish(ProjectTreeResponse response) {
        MethodBeat.i(81607);
        if (response.state) {
            // The whole tree response is cached under the group key, for example "G1" gives
            // "G1-task-projects".
            projectList = response.allList;
            String cacheKey = buildCacheKey(groupId);
            MemoryCache.getInstance()
                    .put(cacheKey, response);
            showProjectList();
        } else {
            clearPublish();
        }
        MethodBeat.o(81607);
    }

    @Override
    public void showPublishResult(TaskTypeResponse response) {
        MethodBeat.i(81608);
        if (response.state) {
            typeData = response;
            // Any list type other than 3 that reaches this point gets the report list.
            if (listType == 3) {
                showTypeList();
            } else {
                showReportTypeList();
            }
        } else {
            clearPublish();
        }
        MethodBeat.o(81608);
    }

    @Override
    public void setEmptyText(CharSequence text) {
        MethodBeat.i(81609);
        // The empty text is written only when the list already has an empty view that contains
        // android.R.id.empty.
        View view = getListView().getEmptyView();
        if (view != null) {
            ((TextView)view.findViewById(android.R.id.empty)).setText(text);
        }
        MethodBeat.o(81609);
    }

    @Override
    public void clearPublish() {
        MethodBeat.i(81610);
        if (getListView().getCount() == 0) {
            switch (listType) {
                case 1:
                    setEmptyText(getString(R.string.bxu));
                    break;
                case 2:
                    setEmptyText(getString(R.string.bxo));
                    break;
                case 3:
                    setEmptyText(getString(R.string.bws));
                    break;
                default:
                    break;
            }
        }
        MethodBeat.o(81610);
    }

    /**
     * Public and static so other code can build the same key. It assumes groupId is not null.
     */
    public static String buildCacheKey(String groupId) {
        MethodBeat.i(81611);
        String cacheKey = new StringBuilder(groupId).append("-task-projects").toString();

        MethodBeat.o(81611);
        return cacheKey;
    }
}
