package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;

/**
 * Lists files shared by others, either for one group or for all groups at once, as chosen through
 * onResult.
 */
public class FileAllOtherShareListFragment extends FileOtherShareListFragment implements StringCallback {
    /**
     * Static, so the all-groups choice is shared by every instance and survives recreating the
     * fragment.
     */
    public static boolean showAllGroups;

    /**
     * Sets the show-all-other-share flag on the params object itself, so the caller's instance is
     * changed as well.
     */
    public static FileListFragment newInstance3(String str, FileListParams fileListParams) {
        MethodBeat.i(50191);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", str);
        bundle.putParcelable("key_file_params", fileListParams);
        fileListParams.setShowAllOtherShare(true);
        FileListFragment fileAllOtherShareListFragment = new FileAllOtherShareListFragment();
        fileAllOtherShareListFragment.setArguments(bundle);
        MethodBeat.o(50191);
        return fileAllOtherShareListFragment;
    }

    @Override
    public boolean isDescendingSort() {
        return false;
    }

    @Override
    protected void updateGroupSwitchVisibility() {
        MethodBeat.i(50192);
        // The group switch stays hidden because the group is chosen through
        // onResult instead.
        this.switchGroupLayout.setVisibility(View.GONE);
        MethodBeat.o(50192);
    }

    @Override
    protected void loadData() {
        MethodBeat.i(50193);
        // In all-groups mode an empty group id is passed rather than the stored one.
        if (showAllGroups) {
            ((FilePresenter) this.presenter).loadFileStatus("", this.fileParams);
        } else {
            ((FilePresenter) this.presenter).loadFileStatus(this.groupId, this.fileParams);
        }
        MethodBeat.o(50193);
    }

    @Override
    protected void openFolderItem(FileModel2 fileModel2) {
        MethodBeat.i(50194);
        FileListParams buildFolderParams = buildFolderParams(fileModel2, this.fileParams);
        // Opening a folder keeps its system-dir flag and clears the share flag, so the child list
        // is shown as an ordinary folder.
        buildFolderParams.setSysdir(fileModel2.getSystemDir());
        buildFolderParams.setShare(false);
        FileListActivity.launchWithParams(getActivity(), this.groupId, buildFolderParams);
        MethodBeat.o(50194);
    }

    @Override
    public void onResult(String str) {
        MethodBeat.i(50195);
        // "0" selects all groups and leaves groupId unchanged; any other value is taken as a group
        // id. Both branches scroll to the top and refresh.
        if ("0".equals(str)) {
            showAllGroups = true;
            this.mListView.setSelection(0);
            showRefreshing();
        } else {
            showAllGroups = false;
            this.groupId = str;
            this.mListView.setSelection(0);
            showRefreshing();
        }
        MethodBeat.o(50195);
    }

    /**
     * Returning false leaves long presses unhandled, so no item menu appears here.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        return false;
    }
}
