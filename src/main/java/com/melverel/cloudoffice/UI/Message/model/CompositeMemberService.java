package com.melverel.cloudoffice.UI.Message.model;

/**
 * The composite member service of the chat part.
 */
public class CompositeMemberService {

    public CompositeMemberService() {
    }
}
