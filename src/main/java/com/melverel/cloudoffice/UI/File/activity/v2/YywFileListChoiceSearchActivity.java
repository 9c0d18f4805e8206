/*
 * Search-and-choose screen that differs from its parent only in the fragment it builds. It passes
 * the inherited group id, file parameters and choice parameters to
 * YywFileListChoiceSearchFragment.
 */
package com.melverel.cloudoffice.UI.File.activity.v2;

import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.YywFileListChoiceSearchFragment;

/**
 * 搜索并选择个人网盘中的文件
 */
public class YywFileListChoiceSearchActivity extends FileListChoiceSearchActivity {

    @Override
    protected FileListChoiceBaseFragment createChoiceFragment() {
        return FileListChoiceBaseFragment.newInstance(groupId, fileParams, choiceParams, YywFileListChoiceSearchFragment.class);
    }
}
