package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Bundles a selection of files and folders into one file-folder message of type 7.
 */
public class MessageGroupProcessor extends MessageBuilder {
    public MessageGroupProcessor(String cid, String uid) {
        super(cid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        MethodBeat.i(58576);
        // Callers must pass an ArrayList of FileModel2; anything else throws ClassCastException
        // here.
        ArrayList<FileModel2> fileEntityList = (ArrayList) data;
        ArrayList<MsgFileModel> fileModels = new ArrayList<>();
        int fileCount = 0;
        int folderCount = 0;
        long size = 0;
        StringBuilder name = new StringBuilder();
        String fileCid = "0";
        FileFolderMessage fileContainerInfo = new FileFolderMessage();
        fileContainerInfo.setReceive(false);
        for (int i = 0; i < fileEntityList.size(); i++) {
            size += fileEntityList.get(i).getSize();
            // The last entry's parent id wins, so the message cid is only meaningful when all
            // entries share a parent.
            fileCid = fileEntityList.get(i).getParentId();
            if (fileEntityList.get(i).isFolder()) {
                folderCount++;
            } else {
                fileCount++;
            }
            MsgFileModel msgFileModel = new MsgFileModel.FileModelFactory().buildFromFileEntity(fileEntityList.get(i), fileEntityList.get(i).getParentId());
            fileModels.add(msgFileModel);
        }
        // The name shown is taken from the first model after sorting, not the first one selected;
        // an empty list throws here.
        Collections.sort(fileModels);
        name.append(fileModels.get(0).getName());
        fileContainerInfo.setFileModels(fileModels);
        fileContainerInfo.setCid(fileCid);
        fileContainerInfo.setName(name.toString());
        fileContainerInfo.setFileCount(fileCount);
        fileContainerInfo.setFolderCount(folderCount);
        // A total of zero, as for folders alone, leaves the size unset instead of showing a zero
        // size.
        if (size > 0) {
            fileContainerInfo.setSize(FileUtils.formatFileSize(size));
        }
        message.setFileFolderMessage(fileContainerInfo);
        message.setMessageType(7);
        MethodBeat.o(58576);
        return message;
    }
}
