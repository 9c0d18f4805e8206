package com.melverel.cloudoffice.UI.Me.entity.model;

import java.io.Serializable;

/**
 * One labelled entry on a card, such as a mobile or email. The type is never set by BusinessCard's
 * parser, so it stays 0 there.
 */
public class ContactField implements Serializable {
    private int type;

    private String label;
    private String name;
    private String value;

    public int getType() {
        return type;
    }

    public void setType ( int type ) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
