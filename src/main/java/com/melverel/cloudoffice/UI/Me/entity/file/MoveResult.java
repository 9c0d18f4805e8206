package com.melverel.cloudoffice.UI.Me.entity.file;

/**
 * Files moved: the ids that were moved and the folder they went to.
 */
public class MoveResult {
    private final String fileIds;
    private final String targetFolderId;

    public MoveResult(String fileIds, String targetFolderId) {
        this.fileIds = fileIds;
        this.targetFolderId = targetFolderId;
    }
}
