package com.melverel.cloudoffice.UI.Message.api;

/**
 * The member service of the chat part.
 */
public class MemberService {

    public MemberService() {
    }
}
