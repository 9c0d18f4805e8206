package com.melverel.cloudoffice.UI.Message.model;

import java.util.List;

/**
 * The entity map model of the chat part.
 */
public class EntityMapModel {

    public EntityMapModel() {
    }

    private List list;

    public EntityMapModel setList(List list) {
        this.list = list;
        return this;
    }
}
