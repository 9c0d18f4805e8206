package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.NotifyView;

/**
 * Base presenter for notify views that report progress.
 */
public abstract class AbstractAgPresenter extends ViewPresenter<NotifyView> {

    public AbstractAgPresenter(NotifyView view) {
        super(view);
    }

    /**
     * read and total are passed unchanged alongside a code and message.
     */
    public abstract void onProgress(int code, String message, int read, int total);
}
