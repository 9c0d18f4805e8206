package com.melverel.cloudoffice.UI.recruit.event;

/**
 * 描述: 空事件
 */
public class RecruitEmptyEvent {
}
