/*
 * Hosts MoveFilesFragment and passes it, unchanged, the group id, the selected file ids, the
 * current folder id and the manage flag from its intent.
 */
package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.file.MoveFilesFragment;

/**
 * 移动文件：选择目标文件夹，把选中的文件移过去
 */
public class MoveFilesActivity extends BaseActivity {

    /**
     * fileIds are the comma separated ids of the files to move, currentPath the id of the folder
     * they are in now.
     */
    public static void start(Context context, String gid, String fileIds, String currentPath, boolean isManage) {
        // These extra keys must match the ones read back in onCreate.
        Intent intent = new Intent(context, MoveFilesActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("selectedFileIds", fileIds);
        intent.putExtra("parentId", currentPath);
        intent.putExtra("isManage", isManage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy in fragment_container.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            MoveFilesFragment fragment = MoveFilesFragment.newInstance(intent.getStringExtra("key_common_gid"),
                    intent.getStringExtra("selectedFileIds"), intent.getStringExtra("parentId"), intent.getBooleanExtra("isManage", false));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.folder;
    }
}
