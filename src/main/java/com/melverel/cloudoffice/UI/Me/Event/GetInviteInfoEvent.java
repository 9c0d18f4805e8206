package com.melverel.cloudoffice.UI.Me.Event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * The invite is set only by the three-argument constructor; with the other one, getInvite returns
 * null.
 */
public class GetInviteInfoEvent {

    private Account.Invite invite;
    private boolean success;
    private String message;

    public GetInviteInfoEvent (boolean success, String message){
        this.success = success;
        this.message = message;
    }

    public GetInviteInfoEvent (boolean success, String message, Account.Invite invite){
        this.success = success;
        this.message = message;
        this.invite = invite;
    }

    public Account.Invite getInvite(){
        return this.invite;
    }

    public boolean isSuccess(){
        return success;
    }

    public String getMessage(){
        return message;
    }

}
