package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;

/**
 * Same theme picker as its parent. It only changes how a chosen color is applied.
 */
public class GroupThemeSwitchActivity extends ThemeSwitchActivity {

    /**
     * Passes 1 as the first argument and -1 as the last to the shared presenter. These fixed
     * values are what set this subclass apart from its parent.
     */
    @Override
    protected void applyThemeColor(int themeColor, ClearEvent.ThemeColor dataModel) {
        MethodBeat.i(73860);
        settingsHelper.updateSettings(1, themeColor, dataModel, -1);
        MethodBeat.o(73860);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
