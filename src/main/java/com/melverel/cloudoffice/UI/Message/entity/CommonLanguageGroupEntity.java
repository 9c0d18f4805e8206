package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The common language group entity of the chat part.
 */
public class CommonLanguageGroupEntity {

    public CommonLanguageGroupEntity() {
    }
}
