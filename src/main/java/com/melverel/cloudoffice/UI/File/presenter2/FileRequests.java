package com.melverel.cloudoffice.UI.File.presenter2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.request.FileActionRequest;
import com.melverel.cloudoffice.UI.File.request.FileCopyRequest;
import com.melverel.cloudoffice.UI.File.request.FileInfoRequest2;
import com.melverel.cloudoffice.UI.File.request.FileRenameRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;

/**
 * 请求处理类
 *
 */
public class FileRequests {
    /**
     * True when the current user owns the file or when the list is the group share root. Any
     * exception, such as no current user, gives false.
     */
    public static boolean canAccessFile(FileModel2 fileModel, FileListParams params) {
        MethodBeat.i(47409);
        try {
            boolean isManager = false;
            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
            isManager = params.isGroupShareRoot();
            // && binds tighter than ||, so this reads as (uid matches the owner) || isManager.
            if (uid != null && uid.equals(fileModel.getUserId()) || isManager) {
                MethodBeat.o(47409);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47409);
        return false;
    }

    /**
     * An empty or null gid always gives false, before the user is looked up.
     */
    public static boolean canShareTo(FileModel2 fileModel, String gid) {
        MethodBeat.i(47410);
        if (gid == null || "".equals(gid)) {
            MethodBeat.o(47410);
            return false;
        }
        try {
            boolean isManager = false;
            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
            // Group ids are prefixed with "T" before the manager and creator checks; gid "42" is
            // checked as "T42".
            final String ugId = "T" + gid;
            isManager = (MessageUtils.isCurrentUserManager(ugId) || MessageUtils.isCreator(ugId));
            if (uid != null && uid.equals(fileModel.getUserId()) || isManager) {
                MethodBeat.o(47410);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47410);
        return false;
    }


    public static void requestFileInfo(FileActionParams params) {
        MethodBeat.i(47411);
        RequestParams reqParams = new RequestParams();
        // File params take precedence; otherwise the id and group are read from the text and file
        // fields of the action params.
        if (params.getFileParams() != null) {
            reqParams.put("file_id", params.getFileParams().getFileId());
            reqParams.put("group_id", params.getFileParams().getGridId());
        } else {
            reqParams.put("file_id", params.getText());
            reqParams.put("group_id", params.getFile());
        }
        FileActionRequest request = new FileActionRequest(params, reqParams);
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(47411);

    }

    public static void requestFileDownload(String fileId, String gid, String path, Context context, boolean isAutoRename) {
        MethodBeat.i(47412);
        RequestParams reqParams = new RequestParams();
        reqParams.put("file_id", fileId);
        reqParams.put("group_id", gid);
        // The 5 and the position of path select the action type inside FileActionRequest; keep
        // this argument order.
        FileActionRequest request = new FileActionRequest(path, reqParams, context, 5, isAutoRename);
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(47412);
    }

    public static void requestSetPassword(String fileId, String gid, String password, String passwordNote, int fileStatus, Context context, String path) {
        MethodBeat.i(47413);
        RequestParams params = new RequestParams();
        params.put("fids", fileId);
        params.put("group_id", gid);
        params.put("file_password", password);
        params.put("file_password_note", passwordNote);
        // The mask "******" marks an unchanged password and sends set_password=0. Any other value
        // sends 1 and sets the new password.
        if(("******").equals(password)){
            params.putInt("set_password", 0);
        }else{
            params.putInt("set_password", 1);
        }
        // The fileStatus passed by the caller is used as the action type here, unlike the fixed
        // codes in the other requests.
        FileActionRequest request = new FileActionRequest(path, params, context, fileStatus);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47413);
    }

    public static void requestMoveFile(String fileId, String gid, String path, Context context) {
        MethodBeat.i(47414);
        RequestParams params = new RequestParams();
        params.put("file_id", fileId);
        params.put("group_id", gid);
        // The fixed code 3 selects the move action in FileActionRequest.
        FileActionRequest request = new FileActionRequest(path, params, context, 3);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47414);
    }

    public static void requestDeleteFile(FileActionParams action) {
        MethodBeat.i(47415);
        RequestParams params = new RequestParams();
        // The text field holds the file id and the file field holds the group id, as in
        // requestFileInfo.
        params.put("file_id", action.getText());
        params.put("group_id", action.getFile());
        FileActionRequest request = new FileActionRequest(action, params);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47415);
    }

    public static void requestRemovePassword(FileActionParams params) {
        MethodBeat.i(47416);
        RequestParams reqParams = new RequestParams();
        if (params.getFileParams() != null) {
            reqParams.put("file_id", params.getFileParams().getFileId());
        } else {
            reqParams.put("file_id", params.getText());
        }
        // The tag field holds the password that goes with the request.
        reqParams.put("file_password", params.getTag());
        FileActionRequest request = new FileActionRequest(params, reqParams);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47416);
    }

    public static void requestFileActions(FileItem fileItem, Context context) {
        MethodBeat.i(47417);
        FileInfoRequest2 infoRequest2 = new FileInfoRequest2(context, fileItem.getGid());
        // The loaded item is delivered through the event bus and not back to the caller.
        infoRequest2.setDownloadListener(file -> postFileItem(file));
        infoRequest2.loadFileInfo(fileItem);
        MethodBeat.o(47417);
    }

    private static void postFileItem(FileItem data) {
        MethodBeat.i(47422);
        EventBusUtil.post(data);
        MethodBeat.o(47422);
    }

    public static void requestCopyFiles(String targetGid, ArrayList<FileModel2> list, String path, Context context) {
        MethodBeat.i(47418);
        FileCopyRequest copyRequest = new FileCopyRequest(context, targetGid, false);
        // The original list is sent along with the result so that subscribers can match them.
        copyRequest.setDownloadListener(result -> postFileListResult(list, result));
        copyRequest.submit(list, path);
        MethodBeat.o(47418);
    }

    private static void postFileListResult(ArrayList list, FileDetailResult result) {
        MethodBeat.i(47421);
        // The event type code 8 tells subscribers this is a copy result.
        FileModels.FileListParams params = new FileModels.FileListParams(8, result, list);
        EventBusUtil.post(params);
        MethodBeat.o(47421);
    }

    public static void requestRenameFile(String gid, FileModel2 file, String newName, Context context) {
        MethodBeat.i(47419);
        FileRenameRequest renameRequest = new FileRenameRequest(context, gid);
        renameRequest.setDownloadListener(result -> postFileItemResult(file, newName, result));
        renameRequest.submit(file, newName);
        MethodBeat.o(47419);
    }

    private static void postFileItemResult(FileModel2 data, String newTitle, FileDetailResult result) {
        MethodBeat.i(47420);
        // The event type code 10 tells subscribers this is a rename; the new title is sent with
        // it.
        FileModels.FileItemParams params = new FileModels.FileItemParams(10, data, result, newTitle);
        EventBusUtil.post(params);
        MethodBeat.o(47420);
    }
}
