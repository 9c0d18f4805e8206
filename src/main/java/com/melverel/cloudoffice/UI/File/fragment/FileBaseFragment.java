package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.UI.File.presenter.FilePresenter;

import java.util.ArrayList;

/**
 * Base for file fragments: supplies a FilePresenter and receives transfer events for the
 * fragment's whole lifetime, with no-op defaults for the callbacks.
 */
public abstract class FileBaseFragment extends MVPBaseFragment implements TransferListener {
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
    public void onCountChanged2(int i) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
