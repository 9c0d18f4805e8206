/*
 * Callback contract for a view that receives ActionResult outcomes, updates and plain messages,
 * each returning a boolean.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ActionResult;

public interface AttendeeView extends BaseView {

    boolean onResult(ActionResult result);

    boolean onMessage(String message);

    boolean onUpdated(ActionResult result);

}
