package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

/**
 * Result of creating a group.
 */
public class CreateTgroupEvent extends BaseDataEvent {

    private String result;
    private Tgroup tgroup;

    public Tgroup getTgroup() {
        return tgroup;
    }

    public void setTgroup(Tgroup tgroup) {
        this.tgroup = tgroup;
    }
}
