package com.melverel.cloudoffice.UI.File.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.fragment.CacheFileFragment;
import com.melverel.cloudoffice.UI.File.fragment.CacheFileOtherShareListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileAllOtherShareListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileGroupListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileOtherShareListFragment;

/**
 * 文件编辑
 */
public class EditFileListActivity extends FileListActivity {

    FileListResult3 fileModel;

    @Override
    protected FileListFragment createRootFragment(String gid, FileListParams params) {
        MethodBeat.i(48323);
        // The model is read here, before the branches, so both cache fragments get the same
        // instance; it may be null when the extra is absent.
        fileModel = getIntent().getParcelableExtra("key_file_filemodel");
        FileListFragment fragment;
        // Branch order matters: the first matching flag wins, so a params object with several
        // flags set gets the all-other-share list.
        if (params.isShowAllOtherShare()) {
            params.setFolderName(getString(R.string.bp6));
            // Uses the activity's groupId rather than the gid argument, unlike the two cache
            // branches.
            fragment = FileAllOtherShareListFragment.newInstance3(groupId, params);
        } else if (params.isShareFile() && !params.isFromSearch()) {
            params.setFolderName(getString(R.string.b6v));
            // Position, visible position and tag fall back to -1 when the intent lacks them.
            fragment = CacheFileOtherShareListFragment.newOtherShareInstance(gid, params, fileModel,
                    getIntent().getIntExtra("key_file_position", -1),
                    getIntent().getIntExtra("key_file_visibleposition", -1),
                    getIntent().getIntExtra("Tag", -1));
        } else if (params.isSysdirOnlyOther()) {
            // Forces the share flag on so the other-share fragment sees its params as shared.
            params.setShareFile(true);
            fragment = FileOtherShareListFragment.newInstance2(groupId, params);
        } else if (params.isSysdirOnlyGroup()) {
            fragment = FileGroupListFragment.newInstance(groupId, params);
        } else {
            fragment = CacheFileFragment.newInstance(gid, params, fileModel, getIntent().getIntExtra("key_file_position", -1),
                    getIntent().getIntExtra("key_file_visibleposition", -1), getIntent().getIntExtra("Tag", -1));

        }

        MethodBeat.o(48323);
        return fragment;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
