/*
 * Carries one group id in a final public field.
 */
package com.melverel.cloudoffice.UI.Task.event;

/**
 * 某组织的任务有变化.
 */
public class TaskGroupEvent {
    public final String groupId;

    public TaskGroupEvent(String groupId) {
        this.groupId = groupId;
    }
}
