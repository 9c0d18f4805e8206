package com.melverel.cloudoffice.UI.Message.business;

/**
 * The group info business of the chat part.
 */
public class GroupInfoBusiness {

    public GroupInfoBusiness() {
    }

}
