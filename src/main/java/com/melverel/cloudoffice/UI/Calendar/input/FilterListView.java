/*
 * Boolean-returning callbacks for JsonResult loads and updates, plus one for an error message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.JsonResult;

public interface FilterListView extends BaseView {

    boolean onJsonLoaded(JsonResult result);

    boolean onJsonUpdated(JsonResult result);

    boolean onError(String message);

}
