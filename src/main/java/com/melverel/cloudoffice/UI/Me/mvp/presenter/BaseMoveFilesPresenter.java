package com.melverel.cloudoffice.UI.Me.mvp.presenter;

import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileResult;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileMoveView;
import com.melverel.cloudoffice.UI.Me.request.FileBrowseRequest;
import com.melverel.cloudoffice.UI.Me.request.FolderPowersRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the folders of a group for the move-files screen; each loaded page goes to
 * FileMoveView.onFilesLoaded with the load type it was asked for.
 */
public class BaseMoveFilesPresenter extends MvpPresenter<FileMoveView> {

    /**
     * Loads the folder folderId of the group gid. userId and userName name the user the list is
     * for, folderName the folder shown; showType and onlyFile are passed to the list request,
     * isManager lets a manager see every folder.
     */
    public void loadFiles(int type, String gid, String userId, String userName, String folderId, int displayMode,
                          String folderName, int sortType, int showType, boolean onlyFile, boolean isManager) {
        FileBrowseRequest request = FileBrowseRequest.list(getContext(), gid, folderId, sortType, showType, !onlyFile);
        request.putParam("display_mode", displayMode);
        request.putParam("is_manager", isManager ? 1 : 0);
        addSubscription(request.toObservable()
                .map(json -> {
                    try {
                        return new FileResult(json);
                    } catch (org.json.JSONException e) {
                        throw new FolderPowersRequest.Failure(0, e.getMessage());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        getView().onFilesLoaded(type, result);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().onFilesLoadFailed(throwable instanceof FolderPowersRequest.Failure
                                ? ((FolderPowersRequest.Failure) throwable).code : 0, throwable.getMessage());
                    }
                }));
    }
}
