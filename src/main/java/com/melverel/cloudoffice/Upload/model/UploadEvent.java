/*
 * Immutable record of a file saved to a group, carrying the group id, the source file id, and the
 * target id and cid; only the group id is exposed through a getter.
 */
package com.melverel.cloudoffice.Upload.model;

/**
 * 文件已保存到群（组）后发出的事件：gid 为群 id（"T" 前缀），fileId 为源文件，targetId 与 cid 为目标位置
 */
public class UploadEvent {
    private final String gid;
    private final String fileId;
    private final String targetId;
    private final String cid;

    public UploadEvent(String gid, String fileId, String targetId, String cid) {
        this.gid = gid;
        this.fileId = fileId;
        this.targetId = targetId;
        this.cid = cid;
    }

    public String getGid() {
        return gid;
    }
}
