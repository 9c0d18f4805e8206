package com.melverel.cloudoffice.UI.File.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileCountResult;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult2;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.FileListResult4;
import com.melverel.cloudoffice.UI.File.callback.FileTagInfo;
import com.melverel.cloudoffice.UI.File.callback.FileLogResult;
import com.melverel.cloudoffice.UI.File.callback.FileSelectionParser;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.File.callback.OperationStateResult;
import com.melverel.cloudoffice.UI.File.callback.RenameConfig;
import com.melverel.cloudoffice.UI.File.callback.RenameResult;
import com.melverel.cloudoffice.UI.File.callback.SilentHintSettings;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.File.request.SearchFileRequest;
import com.melverel.cloudoffice.UI.File.request.FileAddRequest;
import com.melverel.cloudoffice.UI.File.request.FileByIdsRequest;
import com.melverel.cloudoffice.UI.File.request.CreateFolderRequest;
import com.melverel.cloudoffice.UI.File.request.FileCopyRequest;
import com.melverel.cloudoffice.UI.File.request.FileDetailRequest;
import com.melverel.cloudoffice.UI.File.request.CopyFileRequest;
import com.melverel.cloudoffice.UI.File.request.FileFilterRequest;
import com.melverel.cloudoffice.UI.File.request.FileSearchRequest;
import com.melverel.cloudoffice.UI.File.request.FileFilterRequest2;
import com.melverel.cloudoffice.UI.File.request.FileForwardRequest;
import com.melverel.cloudoffice.UI.File.request.FileInfoRequest;
import com.melverel.cloudoffice.UI.File.request.FileInfoRequest2;
import com.melverel.cloudoffice.UI.File.request.FileListRequest;
import com.melverel.cloudoffice.UI.File.request.FileMarkRequest;
import com.melverel.cloudoffice.UI.File.request.FileMoveRequest;
import com.melverel.cloudoffice.UI.File.request.FileOrderLoader;
import com.melverel.cloudoffice.UI.File.request.FileRenameRequest;
import com.melverel.cloudoffice.UI.File.request.FileSearchRequest2;
import com.melverel.cloudoffice.UI.File.request.FileSendRequest;
import com.melverel.cloudoffice.UI.File.request.FilteredFileRequest;
import com.melverel.cloudoffice.UI.File.request.FolderListRequest;
import com.melverel.cloudoffice.UI.File.request.FolderRequest;
import com.melverel.cloudoffice.UI.File.request.LimitedFolderListRequest;
import com.melverel.cloudoffice.UI.File.request.RenameFileRequest;
import com.melverel.cloudoffice.UI.File.request.SilentHintRequest;
import com.melverel.cloudoffice.UI.File.request.SkipSilenceRequest;
import com.melverel.cloudoffice.UI.File.request.ViewFileLoader;
import com.melverel.cloudoffice.UI.File.listener.FileAttachCallback;
import com.melverel.cloudoffice.UI.File.listener.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.listener.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.listener.FileDeleteCallback;
import com.melverel.cloudoffice.UI.File.listener.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.listener.FileEventCallback;
import com.melverel.cloudoffice.UI.File.listener.FileListCallback;
import com.melverel.cloudoffice.UI.File.listener.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.listener.FileLockCallback;
import com.melverel.cloudoffice.UI.File.listener.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.listener.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.listener.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.listener.FileShareCallback;
import com.melverel.cloudoffice.UI.File.listener.FileSortCallback;
import com.melverel.cloudoffice.UI.File.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.listener.FileTagCallback;
import com.melverel.cloudoffice.UI.File.listener.FileUploadCallback;
import com.melverel.cloudoffice.UI.File.listener.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.business.BatchMessageRequest;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.ReplyMsgResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Upload.model.UploadEvent;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that starts file requests and routes each result to the attached view. Every handler
 * casts getView() to the one callback interface it needs, so the attached view must implement that
 * interface or the cast throws ClassCastException. A null view means the view has detached, and
 * the result is dropped with no retry or queueing.
 */
public class FilePresenter extends MvpPresenter {

    public void loadFileList(String activityId, FileListParams filter, boolean refresh) {
        // MethodBeat.i and MethodBeat.o wrap every method as matching enter and exit marks with
        // the same id. Each early return below calls MethodBeat.o first so the pair stays
        // balanced. Any new return path must do the same.
        MethodBeat.i(47344);
        FileFilterRequest request = new FileFilterRequest(filter.toRequestParams(), getContext(), activityId);
        // The refresh flag is captured here and copied onto the result only when the request
        // succeeds, so the view learns whether the path display should update.
        request.setCallback(result -> handleFileListResult(refresh, result));
        // The filter is given to the request after the callback is set, and nothing here calls an
        // execute method. Sending therefore depends on what setFilter does inside the request.
        request.setFilter(filter);
        MethodBeat.o(47344);
    }

    /**
     * On success the result goes to onRenameStart, and on failure to onRenameDone. Several list
     * handlers below follow this same success and failure split.
     */
    private void handleFileListResult(boolean refresh, FileListResult3 result) {
        MethodBeat.i(47404);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47404);
            return;
        }

        if (result.isSuccess()) {
            // updatePath is set only on success. Failed results reach the view with whatever
            // updatePath value the result already had.
            result.updatePath = refresh;
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47404);
    }

    public void loadFileInfo(String activityId, FileListParams params) {
        MethodBeat.i(47345);
        FileSearchRequest2 request = new FileSearchRequest2(getContext(), activityId);
        request.setCallback(result -> handleFileInfoResult(result));
        // The paging and sort values are read from params at call time. Changing params after this
        // call does not affect this request.
        request.load(params.getOffset(), params.getLimit(), params.getAsc(), params.getOrder(), params.getSearchValue());
        MethodBeat.o(47345);
    }

    private void handleFileInfoResult(FileListResult3 result) {
        MethodBeat.i(47403);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47403);
            return;
        }

        if (result.isSuccess()) {
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47403);
    }

    public void loadFileStatus(String activityId, FileListParams params) {
        MethodBeat.i(47346);
        // This request class is written with its full name because FileSearchRequest2 is imported
        // under a similar name. It also keeps the two search requests apart.
        SearchFileRequest request = new SearchFileRequest(getContext(), activityId);
        request.setCallback(statusResult -> handleFileStatusResult(statusResult));
        // activityId is passed both to the constructor and as a search argument.
        request.search(params.getOffset(), params.getLimit(), activityId, params.getSearchValue());
        MethodBeat.o(47346);
    }

    private void handleFileStatusResult(FileListResult2 statusResult) {
        MethodBeat.i(47402);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47402);
            return;
        }

        // This status search reports through onStatusLoaded and onStatusFailed instead of the
        // rename pair, because its result type is FileListResult2.
        if (statusResult.isSuccess()) {
            callback.onRenameStart(statusResult);
        } else {
            callback.onRenameDone(statusResult);
        }
        MethodBeat.o(47402);
    }

    public void loadFileSearch(String activityId, FileListParams params) {
        MethodBeat.i(47347);
        FilteredFileRequest request = new FilteredFileRequest(getContext(), activityId);
        request.setCallback(result -> handleFileSearchResult(result));
        request.applyFilter(params);
        MethodBeat.o(47347);
    }

    private void handleFileSearchResult(FileListResult3 result) {
        MethodBeat.i(47401);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47401);
            return;
        }

        if (result.isSuccess()) {
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47401);
    }

    /**
     * This sends the same FileSendRequest as saveFileTags, but the result goes straight to the
     * view. No chat messages are built from it.
     */
    public void loadFileTags(String activityId, ArrayList<FileModel2> targetList, ArrayList<String> fileIds, ArrayList<String> folderIds, ArrayList<String> pickCodes) {
        MethodBeat.i(47348);
        FileSendRequest request = new FileSendRequest(getContext(), activityId);
        request.setCallback(result -> handleFileTagsResult(result));
        request.submit(targetList, fileIds, folderIds, pickCodes);
        MethodBeat.o(47348);
    }

    private void handleFileTagsResult(FileSendResult result) {
        MethodBeat.i(47400);
        FileStarCallback callback = (FileStarCallback) getView();
        if (callback == null) {
            MethodBeat.o(47400);
            return;
        }
        callback.onStar(result);
        MethodBeat.o(47400);
    }

    public void saveFileTags(String activityId, ArrayList<FileModel2> targetList, ArrayList<String> fileIds, ArrayList<String> folderIds, ArrayList<String> pickCodes) {
        MethodBeat.i(47349);
        FileSendRequest request = new FileSendRequest(getContext(), activityId);
        // activityId is captured so the success path can address the follow-up chat messages from
        // the same id.
        request.setCallback(result -> handleTagSaveResult(activityId, result));
        request.submit(targetList, fileIds, folderIds, pickCodes);
        MethodBeat.o(47349);
    }

    /**
     * On success this turns every group, user and cross-group target into a chat message and posts
     * them all in one batch. The view is told only once the batch reply arrives. On failure the
     * view is told right away.
     */
    private void handleTagSaveResult(String activityId, FileSendResult result) {
        MethodBeat.i(47398);
        FileStarCallback callback = (FileStarCallback) getView();
        if (callback == null) {
            MethodBeat.o(47398);
            return;
        }

        if (result.isSuccess()) {
            List<ChatMessage3> msgs = new ArrayList<>();
            // Group targets must carry the "T" prefix
            for (FileSendResult.MsgResult msgResult : result.groups) {
                String to = msgResult.id;
                if (!to.contains("T")) {
                    to = "T" + to;
                }
                msgs.add(new FileListBuilder(activityId, to, activityId, false).buildFromFolder(msgResult));
            }

            for (FileSendResult.MsgResult msgResult : result.users) {
                // User targets are used as they are, with no prefix.
                msgs.add(new FileListBuilder(activityId, msgResult.id, activityId, false).buildFromFolder(msgResult));
            }

            for (FileSendResult.MsgResult msgResult : result.crossGroups) {
                String to = msgResult.id;
                if (!to.contains("T")) {
                    to = "T" + to;
                }
                // The last builder argument is true only for cross-group targets. That is the only
                // difference from the group loop above.
                msgs.add(new FileListBuilder(activityId, to, activityId, true).buildFromFolder(msgResult));
            }

            // If building params or sending throws, the exception is only printed and onStar is
            // never called. The view then gets no result for this save.
            try {
                RequestParams params = MessageUtils.buildBatchParams(msgs);
                BatchMessageRequest request = new BatchMessageRequest(params, getContext(), activityId, msgs);
                // The original send result, not the batch reply, is what the view receives. The
                // reply only affects the message shown.
                request.setCallback(replyResult -> handleTagUploadResult(result, callback, replyResult));
                request.executeRequest(HttpMethod.Post);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            callback.onStar(result);
        }
        MethodBeat.o(47398);
    }

    /**
     * This is static, so it captures only what it is given. The callback was checked for null
     * before the batch request started and is not checked again here.
     */
    private static void handleTagUploadResult(FileSendResult result, FileStarCallback callback, ReplyMsgResult replyResult) {
        MethodBeat.i(47399);
        // A failed batch reply overwrites the message on a send result that succeeded. It does not
        // change whether the result counts as successful.
        if (!replyResult.isSuccess()) {
            result.setMessage(replyResult.getMessage());
        }
        callback.onStar(result);
        MethodBeat.o(47399);
    }

    public void loadFolderContent(String activityId, ArrayList<FileModel2> targetList, String parentId) {
        MethodBeat.i(47350);
        FileMoveRequest request = new FileMoveRequest(getContext(), activityId);
        request.setCallback(result -> handleFolderContentResult(result));
        // setFolderInfo is the last call on the request, and the request itself decides whether it
        // runs.
        request.submit(targetList, parentId);
        MethodBeat.o(47350);
    }

    private void handleFolderContentResult(FileDetailResult result) {
        MethodBeat.i(47397);
        FileDeleteCallback callback = (FileDeleteCallback) getView();
        if (callback == null) {
            MethodBeat.o(47397);
            return;
        }
        callback.onDelete(result);
        MethodBeat.o(47397);
    }

    public void loadFilePage(String activityId, ArrayList<FileModel2> items, String targetId, int offset, String fileName, String fileId, String cid) {
        MethodBeat.i(47351);
        CopyFileRequest request = new CopyFileRequest(getContext(), activityId);
        // fileId, fileName, targetId and cid are captured so the success handler can post an
        // upload event with the same values.
        request.setCallback(result -> handleFilePageResult(fileId, fileName, targetId, cid, result));
        request.copyFiles(items, targetId, offset, fileName, fileId);
        MethodBeat.o(47351);
    }

    /**
     * The view is always told first. The upload event is posted afterwards only when fileId is
     * non-empty and the copy succeeded.
     */
    private void handleFilePageResult(String fileId, String fileName, String targetId, String cid, FileDetailResult result) {
        MethodBeat.i(47396);
        FileCopyCallback callback = (FileCopyCallback) getView();
        if (callback == null) {
            MethodBeat.o(47396);
            return;
        }
        callback.onCopy(result);

        if (!TextUtils.isEmpty(fileId)) {
            // The group id comes from prefixing fileName with "T". For example, fileName "42"
            // gives "T42". Unlike the tag-save loops, there is no check for a prefix that is
            // already there.
            String gid = "T" + fileName;
            if (result.isSuccess()) {
                // This is posted on the default EventBus, so every subscriber to UploadEvent
                // receives it, not only this view.
                EventBus.getDefault().post(new UploadEvent(gid, fileId, targetId, cid));
            }
        }
        MethodBeat.o(47396);
    }

    /**
     * loadSharedFile and loadFileByCategory both use FileMarkRequest and report through onLock.
     * They differ only in whether one model or a list with a duration is sent.
     */
    public void loadSharedFile(String activityId, FileModel2 targetModel) {
        MethodBeat.i(47352);
        FileMarkRequest request = new FileMarkRequest(getContext(), activityId);
        request.setCallback(result -> handleSharedFileResult(result));
        request.submit(targetModel);
        MethodBeat.o(47352);
    }

    private void handleSharedFileResult(FileDetailResult result) {
        MethodBeat.i(47395);
        FileLockCallback callback = (FileLockCallback) getView();
        if (callback == null) {
            MethodBeat.o(47395);
            return;
        }
        callback.onLock(result);
        MethodBeat.o(47395);
    }

    public void loadFileByCategory(String activityId, ArrayList<FileModel2> targetList, int duration) {
        MethodBeat.i(47353);
        FileMarkRequest request = new FileMarkRequest(getContext(), activityId);
        request.setCallback(result -> handleCategoryResult(result));
        request.submitList(targetList, duration);
        MethodBeat.o(47353);
    }

    private void handleCategoryResult(FileDetailResult result) {
        MethodBeat.i(47394);
        FileLockCallback callback = (FileLockCallback) getView();
        if (callback == null) {
            MethodBeat.o(47394);
            return;
        }
        callback.onLock(result);
        MethodBeat.o(47394);
    }

    public void loadFileLink(String activityId, FileModel2 item, String cid) {
        MethodBeat.i(47354);
        FileRenameRequest request = new FileRenameRequest(getContext(), activityId);
        request.setCallback(result -> handleLinkResult(result));
        request.submit(item, cid);
        MethodBeat.o(47354);
    }

    private void handleLinkResult(FileDetailResult result) {
        MethodBeat.i(47393);
        FileOpenCallback callback = (FileOpenCallback) getView();
        if (callback == null) {
            MethodBeat.o(47393);
            return;
        }
        callback.onOpen(result);
        MethodBeat.o(47393);
    }

    public void loadRecycledFile(String activityId, RenameConfig config) {
        MethodBeat.i(47355);
        RenameFileRequest request = new RenameFileRequest(getContext(), activityId, config);
        request.setCallback(result -> handleRecycledFileResult(result));
        // Recycled and favorite requests are sent here with POST, and the range request with GET.
        // Other requests start from their own setter or submit method.
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47355);
    }

    private void handleRecycledFileResult(FileDetailResult result) {
        MethodBeat.i(47392);
        FileOpenCallback callback = (FileOpenCallback) getView();
        if (callback == null) {
            MethodBeat.o(47392);
            return;
        }
        callback.onOpen(result);
        MethodBeat.o(47392);
    }

    public void loadFavoriteFile(String activityId, boolean isFavorite, RenameConfig config) {
        MethodBeat.i(47356);
        FolderRequest request = new FolderRequest(getContext(), activityId, isFavorite, config);
        request.setCallback(result -> handleFavoriteResult(result));
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47356);
    }

    private void handleFavoriteResult(RenameResult result) {
        MethodBeat.i(47391);
        FileEventCallback callback = (FileEventCallback) getView();
        if (callback == null) {
            MethodBeat.o(47391);
            return;
        }
        callback.onFileEvent(result);
        MethodBeat.o(47391);
    }

    /**
     * pickcodes is one string that is passed on unchanged. Any joining of several codes must
     * happen before this call.
     */
    public void loadFileRange(String activityId, int pageSize, int pageIndex, String pickcodes) {
        MethodBeat.i(47357);
        FileByIdsRequest request = new FileByIdsRequest(getContext(), activityId, pageSize, pageIndex, pickcodes);
        request.setCallback(result -> handleFileRangeResult(result));
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(47357);
    }

    private void handleFileRangeResult(FileLogResult result) {
        MethodBeat.i(47390);
        FileShareCallback callback = (FileShareCallback) getView();
        if (callback == null) {
            MethodBeat.o(47390);
            return;
        }
        callback.onShare(result);
        MethodBeat.o(47390);
    }

    public void loadFileOwnerList(String activityId, ArrayList<FileModel2> targetList, String ownerCid) {
        MethodBeat.i(47358);
        // The false flag is fixed for owner-list loads.
        FileCopyRequest request = new FileCopyRequest(getContext(), activityId, false);
        // The caller's targetList is captured and handed back to the view alongside the result, so
        // the view can match results to the items it sent.
        request.setCallback(result -> handleOwnerListResult(targetList, result));
        request.submit(targetList, ownerCid);
        MethodBeat.o(47358);
    }

    /**
     * A raw ArrayList is used here. The element type of targetList is lost when it reaches the
     * view.
     */
    private void handleOwnerListResult(ArrayList targetList, FileDetailResult result) {
        MethodBeat.i(47389);
        FileListCallback callback = (FileListCallback) getView();
        if (callback == null) {
            MethodBeat.o(47389);
            return;
        }
        callback.onListLoaded(result, targetList);
        MethodBeat.o(47389);
    }

    public void loadMovedFile(String activityId, String sortBy, FileListParams params) {
        MethodBeat.i(47359);
        FileFilterRequest2 request = new FileFilterRequest2(getContext(), activityId);
        request.setCallback(result -> handleMovedFileResult(result));
        request.submit(sortBy, params);
        MethodBeat.o(47359);
    }

    private void handleMovedFileResult(FileListResult3 result) {
        MethodBeat.i(47388);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47388);
            return;
        }

        if (result.isSuccess()) {
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47388);
    }

    public void loadCopiedFile(String activityId, String sortBy, FileListParams params, int duration) {
        MethodBeat.i(47360);
        FileSearchRequest request = new FileSearchRequest(getContext(), activityId);
        request.setCallback(result -> handleCopiedFileResult(result));
        request.search(sortBy, params, duration);
        MethodBeat.o(47360);
    }

    private void handleCopiedFileResult(FileListResult4 result) {
        MethodBeat.i(47387);
        FileAttachCallback callback = (FileAttachCallback) getView();
        if (callback == null) {
            MethodBeat.o(47387);
            return;
        }

        if (result.isSuccess()) {
            callback.onAttachAdded(result);
        } else {
            callback.onAttachRemoved(result);
        }
        MethodBeat.o(47387);
    }

    public void loadRenamedFile(String activityId, String targetId, String mode, String cid) {
        MethodBeat.i(47361);
        CreateFolderRequest request = new CreateFolderRequest(getContext(), activityId);
        request.setCallback(result -> handleRenamedFileResult(result));
        request.createFolder(targetId, mode, cid);
        MethodBeat.o(47361);
    }

    private void handleRenamedFileResult(FileDetailResult result) {
        MethodBeat.i(47386);
        FileMoveCallback callback = (FileMoveCallback) getView();
        if (callback == null) {
            MethodBeat.o(47386);
            return;
        }
        callback.onMove(result);
        MethodBeat.o(47386);
    }

    public void loadUploadedFiles(String activityId, ArrayList<FileModel2> targetList, String sortBy, String fileId, String order) {
        MethodBeat.i(47362);
        FileAddRequest request = new FileAddRequest(getContext(), activityId);
        request.setCallback(result -> handleUploadedFilesResult(result));
        request.submit(targetList, sortBy, fileId, order);
        MethodBeat.o(47362);
    }

    /**
     * These two handlers use a single non-null check instead of an early return, so MethodBeat.o
     * is reached on both paths without a second call.
     */
    private void handleUploadedFilesResult(FileDetailResult result) {
        MethodBeat.i(47385);
        ItemSelectCallback callback = (ItemSelectCallback) getView();
        if (callback != null) {
            callback.onItemSelected(result);
        }
        MethodBeat.o(47385);
    }

    public void loadDeletedFiles(String activityId) {
        MethodBeat.i(47363);
        FileDetailRequest request = new FileDetailRequest(getContext(), activityId);
        request.setCallback(result -> handleDeletedFilesResult(result));
        request.prepareRequest();
        MethodBeat.o(47363);
    }

    private void handleDeletedFilesResult(OperationStateResult result) {
        MethodBeat.i(47384);
        FileLoadCallback callback = (FileLoadCallback) getView();
        if (callback != null) {
            callback.onFileLoaded(result);
        }
        MethodBeat.o(47384);
    }

    public void loadTrashFiles(String activityId, FileListParams params) {
        MethodBeat.i(47364);
        FolderListRequest request = new FolderListRequest(getContext(), activityId);
        request.setCallback(result -> handleTrashFilesResult(result));
        request.setFolderParams(params);
        MethodBeat.o(47364);
    }

    private void handleTrashFilesResult(FileListResult3 result) {
        MethodBeat.i(47383);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47383);
            return;
        }

        if (result.isSuccess()) {
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47383);
    }

    public void loadRestoredFiles(String activityId, FileListParams params) {
        MethodBeat.i(47365);
        FileListRequest request = new FileListRequest(getContext(), activityId);
        request.setCallback(result -> handleRestoredFilesResult(result));
        request.setListParams(params);
        MethodBeat.o(47365);
    }

    private void handleRestoredFilesResult(FileListResult3 result) {
        MethodBeat.i(47382);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47382);
            return;
        }

        if (result.isSuccess()) {
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47382);
    }

    public void loadMarkedFiles(String activityId, FileListParams params, String pickCode) {
        MethodBeat.i(47366);
        LimitedFolderListRequest request = new LimitedFolderListRequest(getContext(), activityId, pickCode);
        request.setCallback(result -> handleMarkedFilesResult(result));
        request.setFolderParams(params);
        MethodBeat.o(47366);
    }

    private void handleMarkedFilesResult(FileListResult3 result) {
        MethodBeat.i(47381);
        FileRenameCallback callback = (FileRenameCallback) getView();
        if (callback == null) {
            MethodBeat.o(47381);
            return;
        }

        if (result.isSuccess()) {
            callback.onRenameStart(result);
        } else {
            callback.onRenameDone(result);
        }
        MethodBeat.o(47381);
    }

    /**
     * version and order are passed through unchanged to the order submission.
     */
    public void loadSortedFiles(String activityId, String sortBy, String cid, int version, String order) {
        MethodBeat.i(47367);
        FileOrderLoader request = new FileOrderLoader(getContext(), activityId);
        request.setCallback(result -> handleSortedFilesResult(result));
        request.submitFileOrder(sortBy, cid, version, order);
        MethodBeat.o(47367);
    }

    private void handleSortedFilesResult(FileTagInfo result) {
        MethodBeat.i(47380);
        FileMarkCallback callback = (FileMarkCallback) getView();
        if (callback == null) {
            MethodBeat.o(47380);
            return;
        }

        if (result.isSuccess()) {
            callback.onMarkAdded(result);
        } else {
            callback.onMarkRemoved(result);
        }
        MethodBeat.o(47380);
    }

    public void loadRootFolder() {
        MethodBeat.i(47368);
        // The root-folder and silence requests take no activity id. They are built from the
        // context alone.
        FileInfoRequest request = new FileInfoRequest(getContext());
        request.setCallback(result -> handleRootFolderResult(result));
        request.prepareRequest();
        MethodBeat.o(47368);
    }

    private void handleRootFolderResult(SilentHintSettings result) {
        MethodBeat.i(47379);
        FileUploadCallback callback = (FileUploadCallback) getView();
        if (callback == null) {
            MethodBeat.o(47379);
            return;
        }

        // On failure this calls onUploadStart with no result, so the view receives no error
        // details.
        if (result.isSuccess()) {
            callback.onUploadResult(result);
        } else {
            callback.onUploadStart();
        }
        MethodBeat.o(47379);
    }

    public void loadLockedFiles(boolean skip) {
        MethodBeat.i(47369);
        SkipSilenceRequest request = new SkipSilenceRequest(getContext());
        request.setCallback(result -> handleLockedFilesResult(result));
        request.setSkipSilence(skip);
        MethodBeat.o(47369);
    }

    private void handleLockedFilesResult(FileCountResult result) {
        MethodBeat.i(47378);
        FileTagCallback callback = (FileTagCallback) getView();
        if (callback == null) {
            MethodBeat.o(47378);
            return;
        }

        // Both silence handlers share FileTagCallback. The skip request reports failures through
        // onTagChanged.
        if (result.isSuccess()) {
            callback.onTagAdded(result);
        } else {
            callback.onTagChanged(result);
        }
        MethodBeat.o(47378);
    }

    public void loadUnlockedFiles(boolean unlock) {
        MethodBeat.i(47370);
        SilentHintRequest request = new SilentHintRequest(getContext());
        request.setCallback(result -> handleUnlockedFilesResult(result));
        request.setSilentHint(unlock);
        MethodBeat.o(47370);
    }

    private void handleUnlockedFilesResult(FileCountResult result) {
        MethodBeat.i(47377);
        FileTagCallback callback = (FileTagCallback) getView();
        if (callback == null) {
            MethodBeat.o(47377);
            return;
        }

        // The silent-hint handler reports only success. A failed result reaches no view method at
        // all.
        if (result.isSuccess()) {
            callback.onTagRemoved(result);
        }
        MethodBeat.o(47377);
    }

    public void loadFileVersions(FileItem model) {
        MethodBeat.i(47371);
        // model must be non-null, because its file id is read before the request is built.
        FileInfoRequest2 request = new FileInfoRequest2(getContext(), model.getFileId());
        request.setCallback(result -> handleFileVersionsResult(result));
        request.loadFileInfo(model);
        MethodBeat.o(47371);
    }

    private void handleFileVersionsResult(FileItem result) {
        MethodBeat.i(47376);
        FileDetailCallback callback = (FileDetailCallback) getView();
        if (callback == null) {
            MethodBeat.o(47376);
            return;
        }

        callback.onDetailLoaded(result);
        MethodBeat.o(47376);
    }

    /**
     * This loader uses the context passed in instead of the presenter's context, so it can be
     * called with a context other than the attached view's. The HTTP method is chosen by the
     * caller.
     */
    public void loadOfflineFiles(Context context, String pickCode, int version, HttpMethod method) {
        MethodBeat.i(47372);
        ViewFileLoader request = new ViewFileLoader(context, pickCode);
        request.setCallback(result -> handleOfflineFilesResult(result));
        request.submitViewFile(method, version);
        MethodBeat.o(47372);
    }

    private void handleOfflineFilesResult(FileListConfig result) {
        MethodBeat.i(47375);
        FileBatchCallback callback = (FileBatchCallback) getView();
        if (callback == null) {
            MethodBeat.o(47375);
            return;
        }

        callback.onBatchResult(result);
        MethodBeat.o(47375);
    }

    public void loadFileComments(String activityId, ArrayList<FileModel2> targetList, String sha1) {
        MethodBeat.i(47373);
        FileForwardRequest request = new FileForwardRequest(getContext(), activityId);
        request.setCallback(result -> handleFileCommentsResult(result));
        request.submit(targetList, sha1);
        MethodBeat.o(47373);
    }

    private void handleFileCommentsResult(FileSelectionParser result) {
        MethodBeat.i(47374);
        FileSortCallback callback = (FileSortCallback) getView();
        if (callback == null) {
            MethodBeat.o(47374);
            return;
        }

        // A comment-request result is delivered through onSortChanged. Whoever implements
        // FileSortCallback gets this result.
        callback.onSortChanged(result);
        MethodBeat.o(47374);
    }

    /**
     * This is a no-op. Both arguments are ignored.
     */
    public void onFileChangeIgnored(String fileList, boolean skipSilence) {
    }

    /** Attaches a screen that is not an MvpView subclass of this presenter's type. */
    @SuppressWarnings("unchecked")
    public void setView(MvpView view) {
        attachView(view);
    }
}
