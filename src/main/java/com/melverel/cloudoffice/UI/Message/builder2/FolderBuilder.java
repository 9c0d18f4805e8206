package com.melverel.cloudoffice.UI.Message.builder2;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.File.callback.FileSelectionParser;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a folder-style file message (type 6) from a file selection, tying each entry to the
 * folderId given at construction when it is non-empty.
 */
public class FolderBuilder extends MessageBuilder {

    protected String folderId;

    public FolderBuilder(String gid, String uid, String folderId) {
        super(gid, uid);
        this.folderId = folderId;
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof FileSelectionParser) {
            FileSelectionParser.FileSelectionResult fsr = ((FileSelectionParser) data).getResult();
            // A parser without a result is an error, not a null return.
            if (fsr == null) {
                throw new MessageStateException("文件数据异常!");
            }
            return buildFromFolder(fsr);
        }
        return null;
    }

    /**
     * Entries lacking a file id or key abort with MessageStateException; an empty selection throws
     * on files.get(0).
     */
    public ChatMessage3 buildFromFolder(FileSelectionParser.FileSelectionResult result) {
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
            if (!TextUtils.isEmpty(folderId)) {
                model = new MsgFileModel.FileModelFactory().buildReplyModel(mo, result.targetId, folderId);
            } else {
                model = new MsgFileModel.FileModelFactory().buildFromFileEntity(mo, result.targetId);
            }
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
        // Size text is left unset when the total is zero.
        if (size > 0) {
            folder.setSize(FileUtils.formatFileSize(size));
        }
        message.setFolder(folder);
        message.setMessageType(6);
        return message;
    }
}
