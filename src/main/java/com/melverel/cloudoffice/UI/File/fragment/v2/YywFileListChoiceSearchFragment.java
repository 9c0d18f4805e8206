package com.melverel.cloudoffice.UI.File.fragment.v2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;

/**
 * Searching and plain loading run the same request.
 */
public class YywFileListChoiceSearchFragment extends FileListChoiceBaseFragment {

    @Override
    protected void loadFolder(FileListParams params) {
        MethodBeat.i(49639);
        if (presenter != null) {
            FilePresenter presenter = (FilePresenter) this.presenter;
            presenter.loadTrashFiles(groupId, params);
        }
        MethodBeat.o(49639);
    }


    protected void searchData(FileListParams params) {
        MethodBeat.i(49640);
        loadFolder(params);
        MethodBeat.o(49640);
    }

    protected void initExtraView() {
    }
}
