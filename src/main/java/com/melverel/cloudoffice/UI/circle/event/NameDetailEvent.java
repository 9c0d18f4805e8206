package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.SettingItem;

/**
 * Pairs a name with a SettingItem; neither has a getter.
 */
public class NameDetailEvent {

    private String name;
    private SettingItem detail;

    public NameDetailEvent(String name, SettingItem detail) {
        this.name = name;
        this.detail = detail;
    }
}
