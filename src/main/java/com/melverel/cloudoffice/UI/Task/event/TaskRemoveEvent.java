/*
 * Immutable record of group id, schedule id and schedule type, fixed at construction; subscribers
 * read the group id through getGid().
 */
package com.melverel.cloudoffice.UI.Task.event;

/**
 * 任务已被删除或失效 (错误码 70012) 时发出.
 */
public class TaskRemoveEvent {
    private final String gid;
    private final String schId;
    private final int schType;

    public TaskRemoveEvent(String gid, String schId, int schType) {
        this.gid = gid;
        this.schId = schId;
        this.schType = schType;
    }

    public String getGid() {
        return gid;
    }
}
