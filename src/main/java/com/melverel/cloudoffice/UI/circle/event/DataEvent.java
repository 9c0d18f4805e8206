package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.GroupSelection;

/**
 * Carries a GroupSelection as given; null is stored without a check.
 */
public class DataEvent {
    public GroupSelection data;

    public DataEvent(GroupSelection data) {
        this.data = data;
    }
}
