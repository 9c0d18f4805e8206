package com.melverel.cloudoffice.UI.Task.event;

/**
 * 任务数据已变化, 打开中的详情页重新加载.
 */
public class TaskChangedEvent {
}
