package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;

/**
 * H5 publish fragment for tasks; the content string set on it becomes the manager id.
 */
public class TaskPostFragment extends H5PostBaseFragment {
    // The publisher's user id and the count given by the host; the base form does not keep them.
    String userId;
    int resultCount;
    TaskDetail task;

    /**
     * Fields are set directly, not through arguments, so they are lost if the system recreates the
     * fragment.
     */
    public static TaskPostFragment newInstance(String gid, String userId, int count, TaskDetail model, int isSnapMode, int from) {
        MethodBeat.i(81772);
        TaskPostFragment fragment = new TaskPostFragment();
        fragment.groupId = gid;
        fragment.userId = userId;
        fragment.resultCount = count;
        fragment.task = model;
        // Only isSnapMode == 1 enables; any other value disables.
        fragment.enabled = isSnapMode == 1;
        fragment.fromChat = from;
        MethodBeat.o(81772);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81773);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(81773);
    }

    @Override
    public TaskPostView.PostData createPostData() {
        MethodBeat.i(81774);
        TaskPostView.VoiceData data = new TaskPostView.VoiceData();
        MethodBeat.o(81774);
        return data;
    }

    @Override
    public void onMemberPicked(String content) {
        MethodBeat.i(81775);
        // Only a VoiceData payload can hold managerId; any other type is ignored.
        if (getPublishData() != null && getPublishData() instanceof TaskPostView.VoiceData) {
            ((TaskPostView.VoiceData) getPublishData()).managerId = content;
        }
        MethodBeat.o(81775);
    }

    @Override
    public int getFormType() {
        return 1;
    }
}
