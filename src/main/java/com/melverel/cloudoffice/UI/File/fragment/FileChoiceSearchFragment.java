package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileChoiceActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

/**
 * Search-result variant of the picker. It hides folders, sorts ascending, and loads by search
 * value.
 */
public class FileChoiceSearchFragment extends FileChoiceFragment {

    /**
     * Neither common_path_bar nor disableRefresh is set here. Refresh is switched off later in
     * onActivityCreated.
     */
    public static FileListFragment newSearchInstance(String gid, FileListParams element) {
        MethodBeat.i(49645);

        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putParcelable("key_file_params", element);
        FileListFragment fragment = new FileChoiceSearchFragment();
        fragment.setArguments(args);

        MethodBeat.o(49645);
        return fragment;
    }





    /**
     * Assumes the presenter is a FilePresenter and passes the search value alongside the
     * params.
     */
    @Override
    protected void loadData() {
        MethodBeat.i(49646);
        ((FilePresenter) presenter).loadMovedFile(groupId, fileParams.getSearchValue(), fileParams);
        MethodBeat.o(49646);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49647);
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(false);
        MethodBeat.o(49647);
    }

    /**
     * Runs only inside FileChoiceSearchActivity. The menu text gets the selection size, and a null
     * list counts as 0.
     */
    @Override
    protected void filterAndLoad(ArrayList<FileModel2> files) {
        MethodBeat.i(49648);
        if (getActivity() != null && getActivity() instanceof FileChoiceSearchActivity) {
            getActivity().supportInvalidateOptionsMenu();

            ((FileChoiceSearchActivity) getActivity()).updateMenuText(files == null ? 0 : files.size() );
        }
        MethodBeat.o(49648);
    }

    /**
     * A folder from the results opens in a new FileChoiceActivity, named d2p when the params have
     * a group and b3_ otherwise.
     */
    @Override
    protected void openFolderItem(FileModel2 fileModel) {
        MethodBeat.i(49649);
        FileListParams params = buildFolderParams(fileModel, fileParams);

        if (params != null){
            if (params.hasGroup()){
                params.setFolderName(getString(R.string.d2p));
            }else {
                params.setFolderName(getString(R.string.b3_));
            }
        }

        if (getActivity() instanceof FileChoiceSearchActivity) {
            FileChoiceActivity.startChoiceWithParams(getActivity(),groupId, params,true);
        }
        MethodBeat.o(49649);
    }

    @Override
    protected boolean shouldShowFolders() {
        return false;
    }

    @Override
    public boolean isDescendingSort() {
        return false;
    }
}
