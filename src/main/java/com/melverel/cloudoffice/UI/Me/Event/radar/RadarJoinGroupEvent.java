package com.melverel.cloudoffice.UI.Me.Event.radar;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import org.json.JSONObject;

public class RadarJoinGroupEvent {
    AccountManager2.AccountGroup group;

    /**
     * Building this event changes the shared account: the group is added right away. The size
     * check runs after addGroup, so a count of 1 means this is the first group.
     */
    public RadarJoinGroupEvent(JSONObject group) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        this.group = new AccountManager2.AccountGroup(group);
        account.addGroup(this.group);
        if(account.getGroups().size() == 1){
            //当添加了第一个组时，把新添加的组设置为当前组
            this.group.setCurrent(true);
            account.setCurrentGid(this.group.getGid());
        }
    }
}
