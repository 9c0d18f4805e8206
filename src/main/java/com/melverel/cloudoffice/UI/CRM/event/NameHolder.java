package com.melverel.cloudoffice.UI.CRM.event;



/**
 * Event holding a name that is fixed at construction and a level that defaults to 0.
 */
public class NameHolder extends BaseEvent{
    private String name;
    private int level;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
