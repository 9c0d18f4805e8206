package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskTagAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskOperationView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskListPresenter3;

/**
 * 搜索结果----任务列表界面
 */
public class SearchCompreTaskFragment extends AbstractComprehensiveSearchFragment implements TaskOperationView {
    /**
     * Task tab of the comprehensive search; shows the first three tasks found.
     */
    private TaskTagAdapter taskAdapter;
    private TaskListPresenter3 taskPresenter;

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(59173);
        Activity activity = super.getActivity();
        MethodBeat.o(59173);
        return activity;
    }

    @Override
    public Activity getOperationActivity() {
        return getHostActivity();
    }

    public static SearchCompreTaskFragment newInstance(String groupId) {
        MethodBeat.i(59168);
        Bundle args = new Bundle();
        args.putString("key_common_gid", groupId);
        SearchCompreTaskFragment fragment = new SearchCompreTaskFragment();
        fragment.setArguments(args);
        MethodBeat.o(59168);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59169);
        super.onActivityCreated(savedInstanceState);

        footerView = View.inflate(getActivity(), R.layout.kj, null);
        TextView title = footerView.findViewById(R.id.search_title);
        title.setText(R.string.d26);
        LinearLayout moreLayout = footerView.findViewById(R.id.more_layout);
        moreLayout.setOnClickListener(this::onMoreClick);
        taskAdapter = new TaskTagAdapter(getContext());
        mListView.setAdapter(taskAdapter);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(this::onTaskItemClick);
        taskPresenter = new TaskListPresenter3(this);
        MethodBeat.o(59169);
    }

    private void onMoreClick(View v) {
        MethodBeat.i(59175);
        new TaskTagSearchActivity.SearchIntentBuilder(getActivity()).setGid(groupId).setKeyword(keyword).setSearchFirst(true).start();
        MethodBeat.o(59175);
    }

    private void onTaskItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(59174);
        TaskItem taskItem = taskAdapter.getItem(position);
        // Divider rows are not tasks and ignore clicks.
        if (taskItem.isDivider) {
            MethodBeat.o(59174);
            return;
        }
        TaskDetailsActivity.start(getActivity(), taskItem, keyword);
        MethodBeat.o(59174);
    }

    @Override
    public void showOperation(TaskListModel listModel) {
        MethodBeat.i(59170);
        // An empty list posts progress code 4; a non-empty one posts 154 and fills the header.
        if (listModel.taskList.size() == 0) {
            ProgressEvent.post(4);
        }else{
            ProgressEvent.post(154);
            taskAdapter.setSearchTerms(keyword, null);
            if (null != title) {
                title.setText(getResources().getString(R.string.d5w));
                title.setVisibility(View.VISIBLE);
                titleLine.setVisibility(View.VISIBLE);
            }
            // Caps the list at three shown tasks; any more reveal the "more" link.
            if (listModel.taskList.size() > 3) {
                addFooter();
                taskAdapter.replaceItems(listModel.taskList.subList(0, 3));
            } else {
                removeFooter();
                taskAdapter.replaceItems(listModel.taskList);
            }
        }
        MethodBeat.o(59170);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59171);
        super.onDestroy();
        // The presenter is created in onActivityCreated, so this assumes that ran before destroy.
        taskPresenter.onRefresh();
        MethodBeat.o(59171);
    }

    @Override
    public void onKeywordChanged(final String newText) {
        MethodBeat.i(59172);
        super.onKeywordChanged(newText);
        if (!TextUtils.isEmpty(keyword) && taskPresenter != null) {
            // Runs only after onActivityCreated has created the presenter and only for a non-empty
            // keyword.
            taskPresenter.onTaskPosted(groupId, keyword, "", "8", "0", -1, -1, "", 0, "", "", "");
        }
        MethodBeat.o(59172);
    }

    @Override
    public void completeTask(TaskResult task) {

    }

    @Override
    public void showTask(TaskResult task) {

    }

    @Override
    public void deleteTask(TaskResult task) {

    }

    @Override
    public void archiveTask(TaskResult task) {

    }

    @Override
    public void restoreTask(TaskResult task) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.aod;
    }
}
