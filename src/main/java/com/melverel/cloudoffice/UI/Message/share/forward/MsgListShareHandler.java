package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件/文件夹分享处理
 */

public class MsgListShareHandler extends ForwardHandler {

    public MsgListShareHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> targetItems, Object data, TaggedText comment) {
        MethodBeat.i(62106);

        // data must be a List of FileModel2; an empty list fails at get(0) below.
        List<FileModel2> files = (List<FileModel2>) data;
        // 多个文件先放到列表中处理
        List<MsgFileModel> modelList = new ArrayList<>();

        // FileFolderMessage只用做组装数据用，并不是真正的消息。
        FileFolderMessage message = new FileFolderMessage();
        message.setReceive(false);

        StringBuilder builder = new StringBuilder();
        String parentId = "0";

        long size = 0;
        int fileCount = 0;
        int folderCount = 0;
        String name;
        FileModel2 model;

        for (int i = 0; i < files.size(); i++) {
            model = files.get(i);
            size += model.getSize();
            // The parent id of the last file wins and becomes the folder message cid.
            parentId = model.getParentId();
            if (model.isFolder()) {
                folderCount++;
            } else {
                fileCount++;
            }
            modelList.add(new MsgFileModel.FileModelFactory().buildFromFileEntity(model, model.getParentId()));
        }
        // The display name is the first entry after sorting, not the first one selected.
        Collections.sort(modelList);
        name = builder.append(modelList.get(0).getName()).toString();

        message.setFileModels(modelList);
        message.setCid(parentId);
        message.setName(name);
        message.setFileCount(fileCount);
        message.setFolderCount(folderCount);
        // With a total size of 0, for example when only folders are shared, no size text is set.
        if (size > 0) {
            message.setSize(FileUtils.formatFileSize(size));
        }
        this.message.setFolderMessage(message);
        // Type 7 marks the outer message as a file/folder message that wraps the assembled data.
        this.message.setType(7);
        if (!TextUtils.isEmpty(comment.getText())) {
            extraMessage.setText(comment.getText());
            extraMessage.setFlagged(comment.isFlagged());
            ShareMsgService.startShareMsg(context, actionId, targetItems.get(0), this.message, extraMessage);
        } else {
            ShareMsgService.startShareMsg(context, actionId, targetItems.get(0), this.message, null);
        }

        MethodBeat.o(62106);
    }

}
