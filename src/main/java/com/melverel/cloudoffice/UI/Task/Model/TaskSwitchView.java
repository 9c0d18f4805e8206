package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

/**
 * Screen holding a single on/off switch.
 */
public interface TaskSwitchView {

    void setSwitchState(boolean entity);

    Activity getHostActivity();
}
