/*
 * Callbacks for loaded and updated EmptyResult values and for an error message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.EmptyResult;

public interface GroupView extends BaseView {

    void onEmptyLoaded(EmptyResult result);

    void onEmptyUpdated(EmptyResult result);

    void onError(String message);

}
