/*
 * View contract notified when a ConfigItem is loaded or updated.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ConfigItem;

public interface StatusView extends BaseView {

    void onConfigLoaded(ConfigItem result);

    void onConfigUpdated(ConfigItem result);

}
