/*
 * Subclasses must implement onDateTimeSet; overriding onDateTimeCancel is optional, since its
 * default body is empty.
 */
package com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker;

import java.util.Date;

/**
 * 日期时间选择回调: 选定后收到 onDateTimeSet, 取消时收到 onDateTimeCancel.
 */
public abstract class OnDateSetListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
