package com.melverel.cloudoffice.UI.Message.builder2;

import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a single UploadInfo as a one-file folder message (type 6). Any non-UploadInfo input throws
 * ClassCastException, not null.
 */
public class UploadBuilder extends MessageBuilder {

    public UploadBuilder(String gid, String uid) {
        super(gid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        List<FileModel2> cells = new ArrayList<>();
        List<MsgFileModel> files = new ArrayList<>();
        FileModel2 mo = new FileModel2(1);
        UploadInfo uploadInfo = (UploadInfo) data;
        mo.setDisplayName(uploadInfo.getFileName());
        mo.setCategory(uploadInfo.getCategory());
        mo.setReadPrivilege(1);
        mo.setFilePath(uploadInfo.getFilePath());
        mo.setUrl(uploadInfo.getUrl());
        mo.setMimeType(MimeTypes.getMimeType(uploadInfo.getFilePath()));
        mo.setChecksum(uploadInfo.getChecksum());
        mo.setTimestamp(uploadInfo.getTimestamp());
        mo.setFileKey(uploadInfo.getFileKey());
        Logger.debug("UploadInfo:" + uploadInfo);
        cells.add(mo);
        OfficeFolder folder = new OfficeFolder();
        StringBuilder b = new StringBuilder();
        // "0" stays the parent only if the list is empty; with one cell it is always replaced by
        // that cell's parent id.
        String parent = "0";
        long size = 0;
        int file = 0;
        int dir = 0;
        for (int i = 0; i < cells.size(); i++) {
            FileModel2 mo2 = cells.get(i);
            size += mo2.getFileSize();
            parent = mo2.getParentId();
            if (mo2.isDirectory()) {
                dir += 1;
            } else {
                file += 1;
            }

            // No file id or key check is done here, unlike the folder builders.
            MsgFileModel model = new MsgFileModel.FileModelFactory().buildFromFileEntity(mo2, mo2.getParentId());
            files.add(model);
        }
        Collections.sort(files);
        b.append(files.get(0).getName());
        folder.setFiles(files);
        folder.setParentId(parent);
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

    /**
     * Converts an UploadInfo into a one-element list; it also copies extension and state, which
     * build does not.
     */
    public ArrayList<FileModel2> toFileModel(UploadInfo uploadInfo) {
        ArrayList<FileModel2> models = new ArrayList<>();
        FileModel2 mo = new FileModel2(1);
        mo.setDisplayName(uploadInfo.getFileName());
        mo.setCategory(uploadInfo.getCategory());
        mo.setReadPrivilege(1);
        mo.setFilePath(uploadInfo.getFilePath());
        mo.setUrl(uploadInfo.getUrl());
        mo.setMimeType(MimeTypes.getMimeType(uploadInfo.getFilePath()));
        mo.setChecksum(uploadInfo.getChecksum());
        mo.setTimestamp(uploadInfo.getTimestamp());
        mo.setFileKey(uploadInfo.getFileKey());
        mo.setExtension(uploadInfo.getExtension());
        mo.setState(uploadInfo.getState());
        Logger.debug("UploadInfo:" + uploadInfo);
        models.add(mo);
        return models;
    }

    /**
     * Each item becomes a file model. Gid and owner name come from the first file of the first
     * result, so an empty result list or file list throws.
     */
    public ArrayList<FileModel2> buildFileModels(List<MessageItem> uploadfiles, List<FileSendResult.MsgResult> result) {
        ArrayList<FileModel2> models = new ArrayList<>();
        for (MessageItem uploadfile : uploadfiles) {
            Logger.debug("buildFileModels uploadfile=" + uploadfile);
            FileModel2 mo = new FileModel2(1);
            mo.setDisplayName(FileUtils.formatName(uploadfile.getTitle()));
            mo.setCategory(uploadfile.getCategory());
            // This value is overwritten by the next line, which sets read privilege to 1.
            mo.setReadPrivilege(uploadfile.getCategory());
            mo.setReadPrivilege(1);
            mo.setFilePath(uploadfile.getFilePath());
            mo.setUrl(uploadfile.getUrl());
            mo.setMimeType(MimeTypes.getMimeType(uploadfile.getFilePath()));
            mo.setChecksum(uploadfile.getChecksum());
            mo.setGid(result.get(0).files.get(0).getGid());
            mo.setChecksum(uploadfile.getChecksum());
            mo.setTimestamp(uploadfile.getTimestamp());
            mo.setFileSource(3);
            mo.setUserId(uploadfile.getUserId());
            mo.setFileKey(uploadfile.getFileKey());
            mo.setOwnerName(result.get(0).files.get(0).getOwnerName());
            mo.setExtension(FileUtils.getFileExtension(uploadfile.getFilePath()));
            mo.setState(0);
            models.add(mo);
        }
        return models;
    }
}
