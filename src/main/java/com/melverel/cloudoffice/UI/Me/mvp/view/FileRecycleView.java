package com.melverel.cloudoffice.UI.Me.mvp.view;

import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.file.RecycleListResult;

/**
 * The file recycle bin screen: a loaded page and the results of restoring, deleting and emptying.
 */
public interface FileRecycleView extends MvpView {

    void onDataLoaded(RecycleListResult result);

    void onRevertSuccess(int code, String message);

    void onDeleteSuccess(DefaultResponse event);

    void onDeleteError(int code, String message);

    void onRevertDone(DefaultResponse event);

    void onRevertError(int code, String message);

    void onCleanSuccess(DefaultResponse event);

    void onCleanError(int code, String message);
}
