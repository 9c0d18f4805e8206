package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The group setting model of the chat part.
 */
public class GroupSettingModel {

    public GroupSettingModel() {
    }
}
