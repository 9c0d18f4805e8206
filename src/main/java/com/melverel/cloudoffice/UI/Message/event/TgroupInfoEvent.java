package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

/**
 * Group info result.
 */
public class TgroupInfoEvent extends BaseDataEvent {

    private Tgroup tgroup;

    public void setTgroup(Tgroup tgroup) {
        this.tgroup = tgroup;
    }
}
