/*
 * View contract notified when a StateModel is loaded or changed.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.StateModel;

public interface EventView extends BaseView {

    void onStateLoaded(StateModel result);

    void onStateChanged(StateModel result);

}
