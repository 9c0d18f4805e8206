package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskMemberView;
import com.melverel.cloudoffice.UI.Task.Model.TaskSubtaskView;
import com.melverel.cloudoffice.UI.Task.presenter.BaseTaskPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskDetailView;
import com.melverel.cloudoffice.UI.Task.request.EditParentRequest;
import com.melverel.cloudoffice.UI.Task.request.SearchRequest;

/**
 * Presenter that sends the search and parent-edit requests and passes the replies to whatever view
 * is attached at the time the reply arrives.
 */
public class TaskSearchPresenter2 extends BaseTaskPresenter implements TaskDetailView {

    @Override
    public void showCreateDetail(String gid, String keyword, int start, int limit, String itemId, int itemType, String calId, String userId) {
        MethodBeat.i(78646);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("keyword", keyword);
        params.putInt("start", start);
        params.putInt("limit", limit);
        params.putInt("scd_type", itemType);
        params.put("sch_id", itemId);
        // Calendar and user filters are sent only when non-empty, so an empty string means no
        // filter rather than a match on empty.
        if (!TextUtils.isEmpty(calId)) {
            params.put("cal_id", calId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        SearchRequest request = new SearchRequest(params, getContext());
        request.setDownloadListener(result -> onTaskListLoaded(result));
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(78646);
    }

    private void onTaskListLoaded(TaskListModel taskList) {
        MethodBeat.i(78649);
        // The view is read again when the reply comes, and a detached view (null) drops the reply
        // quietly.
        TaskSubtaskView view = (TaskSubtaskView) getView();
        if (view == null) {
            MethodBeat.o(78649);
            return;
        }
        // A failed state is shown through the single-item path as a TaskResult holding the reply
        // state, code and message.
        if (taskList.isState()) {
            view.showSubtasks(taskList);
        } else {
            view.showSubtask(new TaskResult(taskList.isState(), taskList.getCode(), taskList.getMessage()));
        }
        MethodBeat.o(78649);
    }

    @Override
    public void showCreateResult(String gid, int itemType, String itemId, int parentType, String createId) {
        MethodBeat.i(78647);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.putInt("form[parent_type]", parentType);
        params.put("form[parent_id]", createId);
        params.putInt("sch_type", itemType);
        // the item id is sent under a key that depends on the item type
        switch (itemType) {
            case 1:
                params.put("task_id", itemId);
                break;
            case 2:
                params.put("report_id", itemId);
                break;
            case 3:
                params.put("apply_id", itemId);
                break;
            case 5:
                params.put("act_id", itemId);
                break;
            case 6:
                params.put("vote_id", itemId);
                break;
            default:
                break;
        }
        EditParentRequest request = new EditParentRequest(params, getContext());
        request.setDownloadListener(result -> onTaskItemLoaded(result));
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(78647);
    }

    private void onTaskItemLoaded(TaskResult result) {
        MethodBeat.i(78648);
        TaskMemberView view = (TaskMemberView) getView();
        if (view == null) {
            MethodBeat.o(78648);
            return;
        }
        // A successful reply adds the member to the view and a failed one removes it.
        if (result.isState()) {
            view.addMember(result);
        } else {
            view.removeMember(result);
        }
        MethodBeat.o(78648);
    }
}
