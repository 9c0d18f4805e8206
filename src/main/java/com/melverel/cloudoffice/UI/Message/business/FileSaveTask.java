package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.entity.FileMessage;
import com.melverel.cloudoffice.UI.Message.model.FileSaveResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Saves the files of a chat message to the cloud disk of the group given at construction;
 * setRequestMethod sends it and the listener gets the FileSaveResult.
 */
public class FileSaveTask extends MessageTask<FileSaveResult> {

    /** The path under the group's api root (no endpoint name for it stands in the tree). */
    private static final String SAVE_PATH = "/message/file_save";

    private FileMessage fileMessage;
    private final boolean withRole;

    public FileSaveTask(RequestParams params, Context context, String groupId, boolean withRole) {
        super(params, context);
        this.groupId = groupId;
        this.withRole = withRole;
    }

    public void setFileMessage(FileMessage fileMessage) {
        this.fileMessage = fileMessage;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserPathUrl(groupId) + SAVE_PATH;
    }

    @Override
    protected FileSaveResult createResult() {
        return new FileSaveResult();
    }
}
