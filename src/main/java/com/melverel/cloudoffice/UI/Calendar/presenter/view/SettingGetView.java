/*
 * Receives a ConfigItem either way; a JSON parse error leaves it failed with the parser's message.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ConfigItem;

public interface SettingGetView extends BaseView {
    void onSuccess(ConfigItem result);

    void onFailure(ConfigItem result);
}
