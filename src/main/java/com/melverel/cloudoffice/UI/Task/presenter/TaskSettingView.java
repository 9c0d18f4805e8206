package com.melverel.cloudoffice.UI.Task.presenter;

import android.os.Bundle;
import android.widget.RadioGroup;

public interface TaskSettingView {
    /**
     * Reads back values written by saveState, so both must use the same keys.
     */
    void restoreState(Bundle value);

    void saveState(Bundle value);

    void showToast(String message);

    void selectTab(int tab);

    /**
     * Receives the group and the checked button id from a RadioGroup change.
     */
    void onOptionChecked(RadioGroup group, int checked);

    void showSubtitle(String title);

    void showProgressMessage(String message);
}
