package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The role contact info view of the chat part.
 */
public class RoleContactInfoView {

    public RoleContactInfoView() {
    }
}
