package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

/**
 * The group member list response of the chat part.
 */
public class GroupMemberListResponse {

    public GroupMemberListResponse() {
    }

    private java.util.List<TgroupMember> members;
    private boolean success;

    public java.util.List<TgroupMember> getMembers() {
        return members;
    }

    public boolean isSuccess() {
        return success;
    }

    private int statusCode;
    private String statusMessage;

    public GroupMemberListResponse(boolean state, int code, String message) {
        this.success = state;
        this.statusCode = code;
        this.statusMessage = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
