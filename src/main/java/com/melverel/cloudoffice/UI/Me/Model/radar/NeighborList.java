package com.melverel.cloudoffice.UI.Me.Model.radar;

import java.util.ArrayList;

/**
 * Neighbor poll result; recvUids starts empty rather than null.
 */
public class NeighborList extends BaseModelList {

    private String action;
    private String pushareId;
    private ArrayList recvUids = new ArrayList();
    private int reloadSecs = 1;

    public NeighborList() {
    }

    public void setRecvUids(ArrayList recvUids) {
        this.recvUids = recvUids;
    }

    /**
     * Values below 1, such as a missing reload_secs parsed as 0, are raised to 1 and stored.
     */
    public int getReloadSecs() {

        if (this.reloadSecs < 1) {
            this.reloadSecs = 1;
        }

        return this.reloadSecs;
    }

    public void setReloadSecs(int reloadSecs) {
        this.reloadSecs = reloadSecs;
    }

    public String getPushareId() {
        return this.pushareId;
    }

    public void setPushareId(String pushareId) {
        this.pushareId = pushareId;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
