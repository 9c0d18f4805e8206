package com.melverel.cloudoffice.UI.Me.event.common;

import com.melverel.cloudoffice.UI.Me.entity.model.NearbyResult;

/**
 * Event wrapping one NearbyResult; the entity may be null.
 */
public class EntityEvent {
    private NearbyResult entity;

    public EntityEvent(NearbyResult entity) {
        this.entity = entity;
    }

    public NearbyResult getEntity() {
        return entity;
    }
}
