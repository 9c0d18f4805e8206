package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;

/**
 * WebView publish form with schedule type 3; it takes its reference from the host's preset info.
 */
public class ApplyPostFragment extends H5PostBaseFragment {
    // The publisher's user id and the count given by the host; the base form does not keep them.
    String userId;
    int resultCount;
    public static ApplyPostFragment newInstance(String groupId, String userId, int resultCount, int attendanceMode) {
        MethodBeat.i(81523);
        ApplyPostFragment applyPostFragment = new ApplyPostFragment();
        applyPostFragment.groupId = groupId;
        applyPostFragment.userId = userId;
        applyPostFragment.resultCount = resultCount;
        applyPostFragment.attendanceMode = attendanceMode;
        MethodBeat.o(81523);
        return applyPostFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81524);
        super.onActivityCreated(savedInstanceState);
        // Casts the host to TaskPublishActivity unconditionally; the reference is copied only when
        // preset info exists, and the host views are then rebuilt.
        if (((TaskPublishActivity) getActivity()).presetPublishInfo != null) {
            publishInfo.referenceId = ((TaskPublishActivity) getActivity()).presetPublishInfo.referenceId;
            publishInfo.referenceName = ((TaskPublishActivity) getActivity()).presetPublishInfo.referenceName;
            ((TaskPublishActivity) getActivity()).initViews();
        }
        MethodBeat.o(81524);
    }

    @Override
    public TaskPostView.PostData createPostData() {
        MethodBeat.i(81525);
        TaskPostView.LinkData linkData = new TaskPostView.LinkData();
        linkData.scdType = getFormType();
        MethodBeat.o(81525);
        return linkData;
    }

    @Override
    public void onMemberPicked(String linkName) {
        MethodBeat.i(81526);
        ((TaskPostView.LinkData) getPublishData()).linkName = linkName;
        MethodBeat.o(81526);
    }

    @Override
    public int getFormType() {
        return 3;
    }
}
