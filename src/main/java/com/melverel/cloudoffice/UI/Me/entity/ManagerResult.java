package com.melverel.cloudoffice.UI.Me.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The managers of a group, as one load returns them.
 */
public class ManagerResult {

    public String gid;
    public List<ManagerInfo> managers = new ArrayList<>();

    public ManagerResult(String gid) {
        this.gid = gid;
    }
}
