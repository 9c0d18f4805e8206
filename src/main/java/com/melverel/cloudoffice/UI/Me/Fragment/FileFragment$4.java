package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.DialogInterface;

import com.melverel.cloudoffice.UI.Me.Model.FileModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Confirm handler for deleting one file; the model is captured when the dialog is built.
 */
class FileFragment$4
    implements android.content.DialogInterface.OnClickListener {

    FileFragment$4(FileFragment filefragment, FileModel filemodel) {
        fragment = filefragment;
        model = filemodel;
        
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Deletes from storage, then reloads so list and title count reflect the removal.
        fragment.dbManager.deleteFile(model);
        
        ToastUtils.show(fragment.getActivity(), "\u5220\u9664\u6210\u529F");
        
        fragment.reloadData();
    }

    final FileFragment fragment;
    final FileModel model;
}
