package com.melverel.cloudoffice.UI.Task.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;

public class ReportPostFragment extends H5PostBaseFragment {
    // The publisher's user id and the count given by the host; the base form does not keep them.
    String userId;
    int resultCount;
    /**
     * The fields are set directly and not stored in arguments, so they are lost if the system
     * recreates the fragment.
     */
    public static ReportPostFragment newInstance(String groupId, String wkId, int sign) {
        MethodBeat.i(81584);
        ReportPostFragment reportPostFragment = new ReportPostFragment();
        reportPostFragment.groupId = groupId;
        reportPostFragment.userId = wkId;
        reportPostFragment.resultCount = sign;
        MethodBeat.o(81584);
        return reportPostFragment;
    }

    @Override
    public int getFormType() {
        // Type 2 is the same code this package uses for reports in openTypeList and
        // showSelectorForResId.
        return 2;
    }

    @Override
    public TaskPostView.PostData createPostData() {
        MethodBeat.i(81585);
        TaskPostView.PostDataBasic model=new TaskPostView.PostDataBasic();
        MethodBeat.o(81585);
        return model;
    }

    /**
     * This is left empty, so content passed in is ignored.
     */
    @Override
    public void onMemberPicked(String s) {

    }
}
