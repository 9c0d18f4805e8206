/*
 * Runs the folder screens' server calls on an IO thread and hands each outcome to the attached
 * view on the main thread; the calls cover folder powers, the recycle bin and moving files. Every
 * call is registered with addSubscription. A result reaches the view only when the view is of the
 * interface that call serves, so a detached view, or a view of another kind, gets nothing. Parse
 * failures are rethrown as FolderPowersRequest.Failure with code 0, and errorCode turns any error
 * into the code the views receive.
 */
package com.melverel.cloudoffice.UI.Me.mvp.presenter.impl;

import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowers;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderMembersView;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderPowersView;
import com.melverel.cloudoffice.UI.Me.request.FolderPowersRequest;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.UI.Me.entity.file.RecycleListResult;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileRecycleView;
import com.melverel.cloudoffice.UI.Me.request.FileRecycleRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.MoveResult;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileMoveView;
import com.melverel.cloudoffice.UI.Me.request.FileBrowseRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads and changes the powers (managers and relevancers) of a folder. Results go to the attached
 * view when it is a FolderPowersView (loading) or a FolderMembersView (saving).
 */
public class FolderPowersPresenter extends MvpPresenter<MvpView> {

    /**
     * Loads the managers and relevancers of the folder fileId of the group gid.
     */
    public void loadPowers(String gid, String fileId) {
        // subscribeOn applies to the whole chain, so both the request and parsePowers run on the
        // IO thread; only the delivery switches to the main thread.
        addSubscription(FolderPowersRequest.load(getContext(), gid, fileId).toObservable()
                .map(json -> parsePowers(gid, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliverPowers, this::deliverLoadError));
    }

    /**
     * Replaces the managers (type 3) or relevancers (type 2) of the folder fileId; the user ids
     * and contact group ids are comma separated, null for the side that is not changed.
     */
    public void updatePowers(String parentId, String gid, int type, String fileId, String fileName,
                             String relevancerUids, String relevancerGroupIds, String managerUids, String managerGroupIds) {
        // The reply body is not read: any successful reply counts as saved, and only fileId is
        // passed on, wrapped in a FolderPowersSaveEvent.
        addSubscription(FolderPowersRequest.update(getContext(), parentId, gid, type, fileId, fileName,
                        relevancerUids, relevancerGroupIds, managerUids, managerGroupIds).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> deliverSaved(fileId), this::deliverSaveError));
    }

    /**
     * Catching Exception covers whatever the FolderPowers constructor throws, including a bad
     * element found by readPowers. Rethrowing it as an unchecked Failure keeps the map lambda in
     * loadPowers free of checked exceptions and sends the problem to deliverLoadError with code 0.
     */
    private static FolderPowers parsePowers(String gid, String json) {
        try {
            return new FolderPowers(gid, json);
        } catch (Exception e) {
            throw new FolderPowersRequest.Failure(0, e.getMessage());
        }
    }

    /**
     * instanceof is false for a null view, so this check also drops results that arrive after the
     * view was detached.
     */
    private void deliverPowers(FolderPowers powers) {
        if (getView() instanceof FolderPowersView) {
            ((FolderPowersView) getView()).onPowersLoaded(powers);
        }
    }

    private void deliverLoadError(Throwable throwable) {
        if (getView() instanceof FolderPowersView) {
            ((FolderPowersView) getView()).onLoadFailed(errorCode(throwable), throwable.getMessage());
        }
    }

    /**
     * Saving reports to a FolderMembersView, not to the FolderPowersView used for loading, so the
     * same presenter class serves both screens.
     */
    private void deliverSaved(String fileId) {
        if (getView() instanceof FolderMembersView) {
            ((FolderMembersView) getView()).onPowersSaved(new FolderPowersSaveEvent(fileId));
        }
    }

    private void deliverSaveError(Throwable throwable) {
        if (getView() instanceof FolderMembersView) {
            ((FolderMembersView) getView()).onSaveFailed(errorCode(throwable), throwable.getMessage());
        }
    }

    /**
     * Loads a page of the file recycle bin of the group gid for a FileRecycleView.
     */
    public void loadRecycleList(String gid, int start, int limit) {
        // Same shape as loadPowers: parsing into RecycleListResult happens on the IO thread, and a
        // JSONException becomes a Failure with code 0.
        addSubscription(FileRecycleRequest.list(getContext(), gid, start, limit).toObservable()
                .map(json -> {
                    try {
                        return new RecycleListResult(json);
                    } catch (org.json.JSONException e) {
                        throw new FolderPowersRequest.Failure(0, e.getMessage());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onDataLoaded(result);
                    }
                }, throwable -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onRevertSuccess(errorCode(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Empties the file recycle bin of the group gid.
     */
    public void cleanRecycle(String gid) {
        // On success the raw reply is parsed into a DefaultResponse on the main thread and handed
        // over as it is; whether the server reported success is left to the view to read.
        addSubscription(FileRecycleRequest.clean(getContext(), gid).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onCleanSuccess(toResponse(json));
                    }
                }, throwable -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onCleanError(errorCode(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Deletes for good the recycled files fileIds (comma separated) of the group gid.
     */
    public void deleteFiles(String gid, String fileIds) {
        // fileIds goes to the request unchanged; the comma list is neither split nor checked here.
        addSubscription(FileRecycleRequest.delete(getContext(), gid, fileIds).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onDeleteSuccess(toResponse(json));
                    }
                }, throwable -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onDeleteError(errorCode(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Restores the recycled files fileIds (comma separated) of the group gid.
     */
    public void revertFiles(String gid, String fileIds) {
        // As with emptying and deleting, the reply is wrapped by toResponse without inspection,
        // and any error reaches the view as a code and message.
        addSubscription(FileRecycleRequest.revert(getContext(), gid, fileIds).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onRevertDone(toResponse(json));
                    }
                }, throwable -> {
                    if (getView() instanceof FileRecycleView) {
                        ((FileRecycleView) getView()).onRevertError(errorCode(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Moves the files fileIds (comma separated) of the group gid into the folder targetFolderId.
     */
    public void moveFiles(String gid, String fileIds, String targetFolderId) {
        // MoveResult is built from this call's arguments rather than from the reply, so the view
        // learns which files went to which folder even though the reply body is not read.
        addSubscription(FileBrowseRequest.move(getContext(), gid, fileIds, targetFolderId).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (getView() instanceof FileMoveView) {
                        ((FileMoveView) getView()).onMoveSuccess(new MoveResult(fileIds, targetFolderId));
                    }
                }, throwable -> {
                    if (getView() instanceof FileMoveView) {
                        ((FileMoveView) getView()).onMoveFailed(errorCode(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * Parses without checking the outcome; the returned object carries whatever
     * DefaultResponse.parse took from the reply.
     */
    private static DefaultResponse toResponse(String json) {
        DefaultResponse response = new DefaultResponse();
        response.parse(json);
        return response;
    }

    /**
     * Only a Failure carries a code; any other error, such as a network exception, gives 0, the
     * same code that parse failures get.
     */
    private static int errorCode(Throwable throwable) {
        return throwable instanceof FolderPowersRequest.Failure ? ((FolderPowersRequest.Failure) throwable).code : 0;
    }
}
