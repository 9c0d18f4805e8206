package com.melverel.cloudoffice.UI.File.fragment.v2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;

/**
 * Loads through the presenter only once it exists; otherwise nothing is requested.
 */
public class YywFileListFragment extends FileListBaseFragment {

    @Override
    protected void loadFolder(FileListParams params) {
        MethodBeat.i(49571);
        if (presenter != null) {
            FilePresenter presenter = (FilePresenter) this.presenter;
            presenter.loadTrashFiles(groupId, params);
        }
        MethodBeat.o(49571);
    }
}
