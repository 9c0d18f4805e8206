package com.melverel.cloudoffice.UI.Me.Event.radar;

import com.melverel.cloudoffice.UI.Me.Model.radar.NeighborList;

/**
 * Wraps the neighbor list as received, with no copy or check.
 */
public class PushareNeighborListEvent {
    private NeighborList neighborList;

    public PushareNeighborListEvent(NeighborList neighborList) {
        this.neighborList = neighborList;
    }

    public NeighborList getNeighborList() {
        return neighborList;
    }
}
