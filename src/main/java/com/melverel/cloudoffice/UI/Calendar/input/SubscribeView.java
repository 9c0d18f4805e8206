/*
 * Success and failure callbacks, each carrying a FolderModel and a boolean named group.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.FolderModel;

public interface SubscribeView extends BaseView {

    void onSuccess(boolean group, FolderModel result);

    void onFailure(boolean group, FolderModel result);


}
