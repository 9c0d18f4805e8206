package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.UI.Me.Model.FileModel;

/**
 * Long-press handler: asks for confirmation before deleting the pressed file.
 */
class FileFragment$2
    implements AdapterView.OnItemLongClickListener {

    FileFragment$2(FileFragment filefragment) {
        fragment = filefragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        FileModel filemodel = (FileModel) adapterview.getItemAtPosition(i);
        fragment.confirmDelete(filemodel);
        // Consumes the long press so no tap is also delivered.
        return true;
    }

    final FileFragment fragment;
}
