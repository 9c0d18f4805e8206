package com.melverel.cloudoffice.UI.Message.controller;

/**
 * The tgroup member controller of the chat part.
 */
public class TgroupMemberController {

    public TgroupMemberController() {
    }
}
