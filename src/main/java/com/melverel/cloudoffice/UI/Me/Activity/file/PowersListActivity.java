/*
 * Hosts PowersListFragment for one folder and gives it the group, parent and file ids from the
 * intent. launch stores the FolderPowers object in the shared memory cache before starting the
 * screen, so the object is in place before the fragment is created.
 */
package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.file.PowersListFragment;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowers;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCacheManager;

/**
 * 文件夹管理者列表
 */
public class PowersListActivity extends BaseActivity {

    /**
     * The powers are handed to PowersListFragment through the memory cache under its name.
     */
    public static void launch(Context context, String gid, String parentId, String fileId, FolderPowers powers) {
        // This happens before startActivity because the intent carries only the three ids.
        MemoryCacheManager.getInstance().put("PowersListFragment", powers);
        Intent intent = new Intent(context, PowersListActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("parentId", parentId);
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            PowersListFragment fragment = PowersListFragment.newInstance(getIntent().getStringExtra("key_common_gid"),
                    getIntent().getStringExtra("parentId"), getIntent().getStringExtra("fileId"));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.folder_managers;
    }
}
