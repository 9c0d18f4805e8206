package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.activity.FileGroupSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * File list for a single group. It loads its data through a search call and turns off the fab,
 * pull refresh and long press.
 */
public class FileGroupListFragment extends FileListFragment {

    public static FileListFragment newInstance(String group_id, FileListParams params) {
        MethodBeat.i(49135);
        Bundle bundle = new Bundle();
        // These keys must match the ones the FileListFragment base reads to fill groupId and
        // fileParams.
        bundle.putString("key_common_gid", group_id);
        bundle.putParcelable("key_file_params", params);
        FileListFragment fragment = new FileGroupListFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(49135);
        return fragment;
    }

    @Override
    protected FileListAdapter createAdapter() {
        MethodBeat.i(49136);
        FileListAdapter adapter = new FileListAdapter(getActivity(), 2, this);
        MethodBeat.o(49136);
        return adapter;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(49137);
        ((FilePresenter) presenter).loadFileSearch(groupId, fileParams);
        MethodBeat.o(49137);
    }

    @Override
    protected boolean canShowFab() {
        return false;
    }

    @Override
    protected void onFolderOpened(FileModel2 model) {
        MethodBeat.i(49138);
        super.onFolderOpened(model);
        MethodBeat.o(49138);
    }

    @Override
    public void startSearch() {
        MethodBeat.i(49139);
        // The search page gets a copy with the offset reset to 0, so its paging starts from the
        // first page and this list's params are left unchanged.
        FileListParams params = new FileListParams(fileParams);
        params.setOffset(0);
        FileGroupSearchActivity.launchWithClass(getActivity(), groupId, params, FileGroupSearchActivity.class);
        MethodBeat.o(49139);
    }

    public boolean canRefreshData() {
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning false means long presses are not consumed here.
        return false;
    }
}
