package com.melverel.cloudoffice.UI.Message.business;

/**
 * The rename group business of the chat part.
 */
public class RenameGroupBusiness {

    public RenameGroupBusiness() {
    }
}
