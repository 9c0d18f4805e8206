/*
 * Hosts UpdateFolderPowersFragment for one folder and lets other code reach it through editPower
 * and loadPowers, which forward their calls to the fragment.
 */
package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.file.UpdateFolderPowersFragment;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;

/**
 * 文件夹权限修改：显示文件夹的管理者与相关人员
 */
public class UpdateFolderPowersActivity extends BaseActivity {

    /**
     * Points at the fragment in fragment_container, whether it was just created or restored by the
     * fragment manager; editPower and loadPowers rely on it.
     */
    private UpdateFolderPowersFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            fragment = UpdateFolderPowersFragment.newInstance(getIntent().getStringExtra("key_common_gid"),
                    getIntent().getStringExtra("parentId"), getIntent().getStringExtra("fileId"));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        } else {
            // After recreation the restored fragment is looked up rather than a new one created,
            // so the forwarding methods reach the instance on screen.
            fragment = (UpdateFolderPowersFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.folder_powers_update;
    }

    /**
     * Asks whether to remove the given manager or relevancer from the folder.
     */
    public void editPower(FolderPower power) {
        // Does nothing when no fragment is known, for example when called before onCreate has set
        // the field.
        if (fragment != null) {
            fragment.showDeleteConfirm(power);
        }
    }

    public void loadPowers() {
        if (fragment != null) {
            fragment.loadPowers();
        }
    }
}
