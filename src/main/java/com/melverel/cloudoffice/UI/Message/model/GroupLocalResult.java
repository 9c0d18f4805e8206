package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

/**
 * A chat group read from the local store (null when it is not stored).
 */
public class GroupLocalResult {

    private Tgroup group;

    public GroupLocalResult() {
    }

    public GroupLocalResult(Tgroup group) {
        this.group = group;
    }

    public boolean isSuccess() {
        return group != null;
    }
}
