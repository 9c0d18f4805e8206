package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategory;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import java.util.List;

/**
 * Follower list for a task: an optional add row, then follow categories, then follower members.
 */
public class TaskFollowHistoryFragment extends TaskActionHistoryDialogFragmentV2 {
    public static TaskFollowHistoryFragment newInstance6(TaskDetail taskDetail) {

        MethodBeat.i(82137);
        TaskFollowHistoryFragment taskFollowHistoryFragment = new TaskFollowHistoryFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("TaskDetailModel", taskDetail);
        taskFollowHistoryFragment.setArguments(arg);
        MethodBeat.o(82137);
        return taskFollowHistoryFragment;


    }

    @Override
    void loadItems() {
        MethodBeat.i(82138);
        // The add row appears only when editable and the user may set actions or followers.
        if (!readOnly && (taskModel != null) && (taskModel.getPurviews().setActions || taskModel.getPurviews().setFollows)) {
            GroupMemberModel groupMemberModel = new GroupMemberModel();
            String suffix = getActivity().getString(R.string.d01);
            String title = getActivity().getString(R.string.bq3) + suffix;
            groupMemberModel.setUserName(title);
            groupMemberModel.setAddButton(true);
            items.add(groupMemberModel);
        }
        // taskModel is dereferenced here with no null check, unlike the guard above, so it must be
        // set before loadItems runs.
        for (TaskCategory category : taskModel.followCateList) {
            GroupMemberModel groupMemberModel = new GroupMemberModel();
            groupMemberModel.setUserName(category.cateName);
            groupMemberModel.setUid(category.cateId);
            // Marks the entry as a category, not a user, and puts the category id in the uid slot.
            groupMemberModel.setUser(false);
            items.add(groupMemberModel);
        }
        items.addAll(taskModel.followIdList);
        MethodBeat.o(82138);

    }

    @Override
    void collectItems(List<GroupMemberModel> groupMemberModels, List<TaskCategory> categoryItems2) {
        MethodBeat.i(82139);
        if (taskModel != null) {
            groupMemberModels.addAll(taskModel.followIdList);
            categoryItems2.addAll(taskModel.followCateList);
            // The creator is added as well. It comes from create_uid_gid and create_uid when both
            // are non-empty, otherwise from createUser with the task's gid.
            if ((!TextUtils.isEmpty(taskModel.create_uid_gid) && !TextUtils.isEmpty(taskModel.create_uid))) {
                groupMemberModels.add(new GroupMemberModel(taskModel.create_uid_gid, taskModel.create_uid, taskModel.create_username, taskModel.create_userface));
            } else if (taskModel.createUser != null) {
                groupMemberModels.add(new GroupMemberModel(taskModel.gid, taskModel.createUser.userId, taskModel.createUser.userName, taskModel.createUser.faceM));
            }
        }
        MethodBeat.o(82139);


    }

    @Override
    protected String getTitleText() {
        MethodBeat.i(82140);
        String followString = getActivity().getString(R.string.d01);

        if (taskModel != null && (taskModel.followIdList.size() > 0 || taskModel.followCateList.size() > 0)) {


            if (taskModel.followIdList.size() == 0) {// 群组
                followString = followString + "(" + (getString(R.string.buz, taskModel.followCateList.size())) + ")";
            } else if (taskModel.followCateList.size() == 0) {
                followString = followString + "(" + (getString(R.string.bux, taskModel.followIdList.size())) + ")";
            } else if (taskModel.followIdList.size() > 0 && taskModel.followCateList.size() > 0) {
                followString = followString + "(" + (getString(R.string.buv, taskModel.followIdList.size(), taskModel.followCateList.size())) + ")";
            }
        }
        MethodBeat.o(82140);
        return followString;
    }
}
