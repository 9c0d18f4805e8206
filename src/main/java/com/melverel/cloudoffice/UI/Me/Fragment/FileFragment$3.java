package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.DialogInterface;
import android.view.View;

import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Confirm handler for clearing all files: empties the list, clears storage, shows the empty state
 * and reloads.
 */
class FileFragment$3
    implements android.content.DialogInterface.OnClickListener {

    FileFragment$3(FileFragment filefragment) {
        fragment = filefragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.adapter.getItems().clear();
        fragment.adapter.notifyDataSetChanged();
        // Storage is cleared after the in-memory list, so the reload below finds nothing and
        // leaves the empty state shown.
        fragment.dbManager.clearFiles();
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.getActivity().setTitle(fragment.getString(2131165494));
        ToastUtils.show(fragment.getActivity(), "\u5220\u9664\u6210\u529F");
        fragment.reloadData();
    }

    final FileFragment fragment;
}
