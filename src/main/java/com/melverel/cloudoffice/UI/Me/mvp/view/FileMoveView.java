/*
 * Callbacks of the move-files screen: BaseMoveFilesPresenter delivers folder pages, and
 * FolderPowersPresenter.moveFiles delivers the move outcome, both on the main thread.
 */
package com.melverel.cloudoffice.UI.Me.mvp.view;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileResult;
import com.melverel.cloudoffice.UI.Me.entity.file.MoveResult;
import com.melverel.cloudoffice.UI.Me.entity.file.SortResult;
import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;

/**
 * The move-files screen: folder pages loaded for browsing, and the result of the move.
 */
public interface FileMoveView extends MvpView {

    /**
     * type is the load type passed to loadFiles, returned unchanged with the page.
     */
    void onFilesLoaded(int type, FileResult result);

    /**
     * code is the Failure's code, or 0 for any other error.
     */
    void onFilesLoadFailed(int code, String message);

    void onSortResult(ResultCallback<SortResult> callback, SortResult result);

    void onMoveSuccess(MoveResult event);

    void onMoveFailed(int code, String error);

    Context getViewContext();
}
