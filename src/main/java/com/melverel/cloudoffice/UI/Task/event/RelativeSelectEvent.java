/*
 * Carries a picked TaskInfo. send() wraps it and posts it on the default EventBus, where
 * subscribers for this type receive it.
 */
package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;

import de.greenrobot.event.EventBus;

/**
 * 关联任务已选定, 携带所选任务信息.
 */
public class RelativeSelectEvent {
    private final TaskInfo taskInfo;

    public RelativeSelectEvent(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public static void send(TaskInfo taskInfo) {
        EventBus.getDefault().post(new RelativeSelectEvent(taskInfo));
    }
}
