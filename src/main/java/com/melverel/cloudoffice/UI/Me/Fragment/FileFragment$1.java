package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.Me.Model.FileModel;

/**
 * Tap handler: opens the download screen for the tapped file using its pick code, name and size.
 */
class FileFragment$1
    implements AdapterView.OnItemClickListener {

    FileFragment$1(FileFragment filefragment) {
        fragment = filefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        FileModel filemodel = (FileModel)adapterview.getItemAtPosition(i);
        
        DownloadActivity.startDownloadWithParams(fragment.getActivity(), new DownloadParams().setPickCode(filemodel.getPickCode()).setFileName(filemodel.getName()).setFileSize(filemodel.getSize()), false);
    }

    /**
     * Outer fragment reference, used for its activity when launching.
     */
    final FileFragment fragment;
}
