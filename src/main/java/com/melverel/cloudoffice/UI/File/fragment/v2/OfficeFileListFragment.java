package com.melverel.cloudoffice.UI.File.fragment.v2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;

/**
 * Adds nothing to the base loading behaviour.
 */
public class OfficeFileListFragment extends FileListBaseFragment {

    @Override
    protected void loadFolder(FileListParams params) {
        MethodBeat.i(49620);
        super.loadFolder(params);
        MethodBeat.o(49620);
    }
}
