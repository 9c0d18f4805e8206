package com.melverel.cloudoffice.UI.Message.event;

public class UpdateTgroupManagerEvent extends BaseDataEvent {
    /**
     * Whether the user is now a group manager.
     */
    private boolean manager;

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isManager() {
        return this.manager;
    }
}
