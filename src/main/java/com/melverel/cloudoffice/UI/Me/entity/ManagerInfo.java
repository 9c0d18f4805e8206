package com.melverel.cloudoffice.UI.Me.entity;

/**
 * A manager of a group: the user and the power (module) he manages.
 */
public class ManagerInfo {

    public String gid;
    public String userId;
    public String name;
    public String power;

    public ManagerInfo(String gid, String userId, String name, String power) {
        this.gid = gid;
        this.userId = userId;
        this.name = name;
        this.power = power;
    }
}
