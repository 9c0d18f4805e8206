/*
 * Lists the device's external storage roots and, when one is tapped, opens a file browser there
 * and closes itself. Callers use launch with a FileInfo, which is handed on to
 * LocalFileChooseActivity, or start with a FileParams, whose paths are moved onto the chosen root
 * before FileManageActivity opens. If both extras are present, the FileInfo path wins.
 */
package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileInfo;
import com.melverel.cloudoffice.UI.File.model.FileParams;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.Upload.activity.FileManageActivity;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;

import java.util.ArrayList;

/**
 * Shown when the device has more than one storage volume: lists the volumes, and the one tapped
 * opens the local file chooser (FileInfo) or the file manager (FileParams) at its root.
 */
public class FileMultiSDChooseActivity extends BaseActivity {
    /**
     * Each entry point writes only one of these two keys, and openRoot branches on which one was
     * read back as non-null.
     */
    private static final String KEY_FILE_INFO = "key_file_info";
    private static final String KEY_FILE_PARAMS = "key_file_params";

    private ArrayList<String> roots;
    private FileInfo fileInfo;
    private FileParams fileParams;

    public static void launch(Context context, FileInfo fileInfo) {
        Intent intent = new Intent(context, FileMultiSDChooseActivity.class);
        intent.putExtra(KEY_FILE_INFO, fileInfo);
        // A context that is not an activity has no task to start in, so the new-task flag is
        // added. start() below does the same.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, FileParams params) {
        Intent intent = new Intent(context, FileMultiSDChooseActivity.class);
        intent.putExtra(KEY_FILE_PARAMS, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileInfo = getIntent().getParcelableExtra(KEY_FILE_INFO);
        fileParams = getIntent().getParcelableExtra(KEY_FILE_PARAMS);
        if (fileParams != null && !TextUtils.isEmpty(fileParams.getTitle())) {
            setTitle(fileParams.getTitle());
        }
        // The list rows are these root path strings as they are, and a tap's position indexes into
        // the same list.
        roots = StorageUtils.getExternalStorageRoots(this);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, roots));
        listView.setOnItemClickListener((parent, view, position, id) -> openRoot(roots.get(position)));
        setContentView(listView);
    }

    private void openRoot(String root) {
        if (fileInfo != null) {
            // The chosen root travels to the chooser in fileInfo's thumb field.
            fileInfo.setThumb(root);
            LocalFileChooseActivity.start(this, fileInfo);
        } else if (fileParams != null) {
            // The chosen volume replaces the default one as the start of the shown folders.
            String rootPath = fileParams.getRootPath();
            String storageRoot = fileParams.getStorageRoot();
            // The part of rootPath below the old volume is kept and moved onto the new one. For
            // example, rootPath /storage/emulated/0/Download with storageRoot /storage/emulated/0
            // and root /storage/ABCD becomes /storage/ABCD/Download. If either path is empty or
            // rootPath lies outside storageRoot, the bare root is used.
            if (!TextUtils.isEmpty(rootPath) && !TextUtils.isEmpty(storageRoot) && rootPath.startsWith(storageRoot)) {
                rootPath = root + rootPath.substring(storageRoot.length());
            } else {
                rootPath = root;
            }
            fileParams.setRootPath(rootPath);
            fileParams.setCurrentPath(rootPath);
            // storageRoot is updated as well, so a later pass through this screen remaps from the
            // new volume.
            fileParams.setStorageRoot(root);
            FileManageActivity.start(this, fileParams);
        }
        // The chooser closes in every case. If neither extra was given, nothing else opens.
        finish();
    }

    @Override
    protected int getTitleResId() {
        return R.string.choose_file_upload;
    }
}
