package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

/**
 * User entry that logs every change of user id.
 */
public class UserInfo extends BaseItem {
    protected String userId;
    protected String displayName;
    protected String avatarUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        MethodBeat.i(56743);
        Logger.debug("setUserId userId=" + userId);
        this.userId = userId;
        MethodBeat.o(56743);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Equality needs the exact same class and depends only on userId. A null userId on this side
     * throws. hashCode is not overridden to match.
     */
    @Override
    public boolean equals(Object obj){

        MethodBeat.i(56744);
        if(obj == null){
            MethodBeat.o(56744);
            return false;
        }
        if(this == obj){
            MethodBeat.o(56744);
            return true;
        }
        if(this.getClass() != obj.getClass()){
            MethodBeat.o(56744);
            return false;
        }

        UserInfo contact = (UserInfo) obj;
        boolean ret = this.getUserId().equals(contact.getUserId());
        MethodBeat.o(56744);
        return ret;
    }

    private int cloudSpace;
    private String face;
    private String host;
    private String idcHost;
    private String language;
    private String nickname;
    private String primaryDomain;
    private String qrcodeHost;
    private String secondaryDomain;
    private String smallFace;
    public String uid;
    public String userFace;
    private String vipType;
}
