package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

/**
 * Nearby-share result: share items plus the polling interval, action, share id and receiver ids.
 */
public class NearbyResult extends ListEntity<ShareItem> {

    private String pushareId;
    private String action;

    private ArrayList<String> recvUids;
    private int reloadSecs;

    public NearbyResult() {
        MethodBeat.i(76760);
        recvUids = new ArrayList<>();
        reloadSecs = 1;
        MethodBeat.o(76760);
    }

    public void setRecvUids(ArrayList<String> recvUids) {
        this.recvUids = recvUids;
    }

    /**
     * Clamps to at least 1 second and stores the clamp. A missing or zero reload_secs parses as 0,
     * which becomes 1 here so polling never spins.
     */
    public int getReloadSecs() {
        if (reloadSecs < 1) {
            reloadSecs = 1;
        }

        return reloadSecs;
    }

    public void setReloadSecs(int reloadSecs) {
        this.reloadSecs = reloadSecs;
    }

    public String getPushareId() {
        return pushareId;
    }

    public void setPushareId(String pushareId) {
        this.pushareId = pushareId;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
