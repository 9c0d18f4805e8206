package com.melverel.cloudoffice.UI.CommonUI.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.SwitchView;
import com.melverel.cloudoffice.prefs.SecurePrefs;

/**
 * Reads and writes the secure flag and token state in SecurePrefs for a switch view.
 */
public class SwitchPresenter extends MvpPresenter {
    public void setEnabled(boolean enabled) {
        MethodBeat.i(73035);
        SecurePrefs.setSecureFlag(enabled);
        MethodBeat.o(73035);
    }

    public void toggle() {
        MethodBeat.i(73036);
        ((SwitchView) getView()).setVisible(!SecurePrefs.getSecureFlag());
        MethodBeat.o(73036);
    }

    public void refresh() {
        MethodBeat.i(73037);
        ((SwitchView) getView()).setState(SecurePrefs.hasSecureToken(), false);
        MethodBeat.o(73037);
    }
}
