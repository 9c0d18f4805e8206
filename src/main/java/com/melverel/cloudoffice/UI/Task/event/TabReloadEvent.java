package com.melverel.cloudoffice.UI.Task.event;

/**
 * 要求首页重新加载任务标签.
 */
public class TabReloadEvent {
}
