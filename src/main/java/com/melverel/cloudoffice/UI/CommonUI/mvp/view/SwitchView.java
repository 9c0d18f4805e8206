package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;

public interface SwitchView extends MvpView {
    /**
     * Both switches are set in one call, so each call must pass both states.
     */
    void setState(boolean calEnabled, boolean taskEnabled);

    void setVisible(boolean taskVisible);
}
