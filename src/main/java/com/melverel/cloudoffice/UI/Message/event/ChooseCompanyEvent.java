package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * 修改群所属的企业
 */

public class ChooseCompanyEvent {

    /**
     * The company the group is moved to.
     */
    private Account.Group group;

    public Account.Group getGroup() {
        return group;
    }

    public void setGroup(Account.Group group) {
        this.group = group;
    }
}
