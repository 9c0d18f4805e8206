package com.melverel.cloudoffice.UI.File.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.FileGroupSearchFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;

/**
 * Group search is the same as file search except for the fragment it creates.
 */
public class FileGroupSearchActivity extends FileSearchActivity {
    @Override
    protected FileListFragment createRootFragment(String str, FileListParams fileListParams) {
        MethodBeat.i(48322);
        FileListFragment newSearchInstance = FileGroupSearchFragment.newSearchInstance(str, fileListParams);
        MethodBeat.o(48322);
        return newSearchInstance;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
