/*
 * Immutable holder of three ids fixed in the constructor; subscribers read the group id through
 * getGid().
 */
package com.melverel.cloudoffice.UI.Task.event;

/**
 * 任务已被删除（回复时服务器返回 70012）：带出群组、楼层和日程 id，供列表和详情页移除它
 */
public class TaskDeletedEvent {
    private final String gid;
    private final String pid;
    private final String schId;

    public TaskDeletedEvent(String gid, String pid, String schId) {
        this.gid = gid;
        this.pid = pid;
        this.schId = schId;
    }

    public String getGid() {
        return gid;
    }
}
