/*
 * Immutable event carrying the account Group passed to its constructor.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account.Group;

public class CompanyChangeEvent {
    private Group group;

    public CompanyChangeEvent(Group group) {
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }
}
