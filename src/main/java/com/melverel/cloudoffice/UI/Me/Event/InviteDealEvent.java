package com.melverel.cloudoffice.UI.Me.Event;

import android.text.TextUtils;

/**
 * agree
 refuse
 forever_refuse
 */
public class InviteDealEvent {
    private boolean handled;
    private String action;
    private String message;

    /**
     * A default message is filled in only when the invite was handled and the server gave none. If
     * the action is not one of the three known strings, the message stays empty.
     */
    public InviteDealEvent(boolean handled, String action, String message){
        this.action = action;
        this.message = message;
        this.handled = handled;
        if(this.handled && TextUtils.isEmpty(this.message)){
            if(isAgree()){
                this.message = "已同意";
            }else if(isRefuse()){
                this.message = "已拒绝";
            }else if(isForeverRefuse()){
                this.message = "已彻底拒绝";
            }
        }
    }

    public String getMessage(){
        return message;
    }

    public boolean isHandled(){
        return handled;
    }

    public boolean isAgree(){
        return "agree".equals(action);
    }

    public boolean isRefuse(){
        return "refuse".equals(action);
    }

    public boolean isForeverRefuse(){
        return "forever_refuse".equals(action);
    }
}
