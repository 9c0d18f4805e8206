package com.melverel.cloudoffice.UI.Message.builder2;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a folder-style file message (type 6) from a send result; the first target found in users,
 * then crossGroups, then groups is used.
 */
public class FileListBuilder extends MessageBuilder {

    protected String folderId;
    protected boolean isFolder;

    public FileListBuilder(String gid, String uid) {
        super(gid, uid);
    }

    public FileListBuilder(String gid, String uid, String folderId, boolean isFolder) {
        super(gid, uid);
        this.folderId = folderId;
        this.isFolder = isFolder;
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof FileSendResult) {
            FileSendResult result = (FileSendResult) data;
            // If all three lists are empty, build returns null.
            if (result.users.size() > 0) {
                return buildFromFolder(result.users.get(0));
            } else if (result.crossGroups.size() > 0) {
                return buildFromFolder(result.crossGroups.get(0));
            } else if (result.groups.size() > 0) {
                return buildFromFolder(result.groups.get(0));
            }
        }
        return null;
    }

    /**
     * Sums sizes and counts files versus directories, and names the folder after the first file in
     * sorted order. An empty file list throws on files.get(0).
     */
    public ChatMessage3 buildFromFolder(FileSendResult.MsgResult result) {
        List<FileModel2> cells = result.files;
        List<MsgFileModel> files = new ArrayList<>();
        OfficeFolder folder = new OfficeFolder();
        StringBuilder b = new StringBuilder();
        long size = 0;
        int file = 0;
        int dir = 0;
        for (int i = 0; i < cells.size(); i++) {
            FileModel2 mo = cells.get(i);
            size += mo.getFileSize();
            if (mo.isDirectory()) {
                dir += 1;
            } else {
                file += 1;
            }

            MsgFileModel model;
            // A non-empty folderId is passed to the factory; otherwise the model is created from
            // the target alone.
            if (!TextUtils.isEmpty(folderId)) {
                model = new MsgFileModel.FileModelFactory().buildReplyModel(mo, result.targetId, folderId);
            } else {
                model = new MsgFileModel.FileModelFactory().buildFromFileEntity(mo, result.targetId);
            }
            // Every entry needs both a file id and a file key, or the whole build fails with
            // MessageStateException.
            if (TextUtils.isEmpty(model.getFileId()) || TextUtils.isEmpty(model.getFileKey())) {
                throw new MessageStateException("文件ID异常!");
            }
            files.add(model);
        }
        Collections.sort(files);
        b.append(files.get(0).getName());
        folder.setFiles(files);
        folder.setParentId(result.targetId);
        folder.setName(b.toString());
        folder.setFileCount(file);
        folder.setFolderCount(dir);
        // Size text is only set for a positive total, so a zero-byte selection shows none.
        if (size > 0) {
            folder.setSize(FileUtils.formatFileSize(size));
        }
        message.setFolder(folder);
        message.setMessageType(6);
        return message;
    }

    /**
     * Same assembly as buildFromFolder, but file models come from the given items via
     * UploadBuilder, and parentId replaces this builder's folderId for this and later builds.
     */
    public ChatMessage3 buildFromFiles(String parentId, String senderId, String targetId, List<MessageItem> items, List<FileSendResult.MsgResult> results) {
        List<FileModel2> cells;
        UploadBuilder builder = new UploadBuilder(parentId, senderId);
        folderId = parentId;
        cells = builder.buildFileModels(items, results);
        List<MsgFileModel> files = new ArrayList<>();
        OfficeFolder folder = new OfficeFolder();
        StringBuilder b = new StringBuilder();
        long size = 0;
        int file = 0;
        int dir = 0;
        for (int i = 0; i < cells.size(); i++) {
            FileModel2 mo = cells.get(i);
            size += mo.getFileSize();
            if (mo.isDirectory()) {
                dir += 1;
            } else {
                file += 1;
            }

            MsgFileModel model;
            if (!TextUtils.isEmpty(folderId)) {
                model = new MsgFileModel.FileModelFactory().buildReplyModel(mo, targetId, folderId);
            } else {
                model = new MsgFileModel.FileModelFactory().buildFromFileEntity(mo, targetId);
            }
            if (TextUtils.isEmpty(model.getFileId()) || TextUtils.isEmpty(model.getFileKey())) {
                throw new MessageStateException("文件ID异常!");
            }
            files.add(model);
        }
        Collections.sort(files);
        b.append(files.get(0).getName());
        folder.setFiles(files);
        folder.setParentId(targetId);
        folder.setName(b.toString());
        folder.setFileCount(file);
        folder.setFolderCount(dir);
        if (size > 0) {
            folder.setSize(FileUtils.formatFileSize(size));
        }
        message.setFolder(folder);
        message.setMessageType(6);
        return message;
    }
}
