package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;

import java.util.ArrayList;

/**
 * Base for file fragments: supplies a FilePresenter and receives transfer events for the
 * fragment's whole lifetime, with no-op defaults for the callbacks.
 */
public abstract class FileBaseFragment extends MVPBaseFragment implements TransferListener {
    /** The group whose files are shown, from the "key_common_gid" argument. */
    protected String groupId;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses override this to use a different FilePresenter.
     */
    protected FilePresenter newPresenter() {
        return new FilePresenter();
    }

    @Override
    public void onActiveTransferCountChanged(int i) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            groupId = getArguments().getString("key_common_gid");
        }
        // Registered in onCreate and removed in onDestroy; without the removal the notifier would
        // keep the destroyed fragment.
        TransferNotifier.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransferNotifier.removeListener(this);
    }

    @Override
    public void onTaskAdded(TransferFile transferFile) {
    }

    @Override
    public void onTaskRemoved(TransferFile transferFile) {
    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> arrayList) {
    }
}
