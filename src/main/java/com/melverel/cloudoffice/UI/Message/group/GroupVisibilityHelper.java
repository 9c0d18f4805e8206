package com.melverel.cloudoffice.UI.Message.group;

/**
 * The group visibility helper of the chat part.
 */
public class GroupVisibilityHelper {

    public GroupVisibilityHelper() {
    }

    private static volatile GroupVisibilityHelper instance;

    public static GroupVisibilityHelper getInstance() {
        if (instance == null) {
            synchronized (GroupVisibilityHelper.class) {
                if (instance == null) {
                    instance = new GroupVisibilityHelper();
                }
            }
        }
        return instance;
    }
}
