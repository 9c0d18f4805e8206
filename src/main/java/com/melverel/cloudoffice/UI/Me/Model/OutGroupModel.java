package com.melverel.cloudoffice.UI.Me.Model;

import com.melverel.cloudoffice.UI.Me.Model.radar.BaseModel;

/**
 * Result of leaving a group.
 */
public class OutGroupModel extends BaseModel {

    private boolean quit;

    public void setQuit(boolean quit) {
        this.quit = quit;
    }
}
