package com.melverel.cloudoffice.UI.Attend.event;

/**
 * 空置
 */

public class EmptyHolder {
}
