package com.melverel.cloudoffice.UI.Message.business;

import java.util.ArrayList;

/**
 * The remove members business of the chat part.
 */
public class RemoveMembersBusiness {

    public RemoveMembersBusiness() {
    }

    private ArrayList members;

    public void setMembers(ArrayList members) {
        this.members = members;
    }
}
