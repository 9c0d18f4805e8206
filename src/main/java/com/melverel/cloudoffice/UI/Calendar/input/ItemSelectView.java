/*
 * Boolean callbacks that report CalendarCreateResult success or error, plus one that receives a
 * name string.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarCreateResult;

public interface ItemSelectView extends BaseView {

    boolean onCreated(CalendarCreateResult result);

    boolean onCreateError(CalendarCreateResult result);

    boolean onName(String result);

}
