package com.melverel.cloudoffice.UI.Me.Model.radar;

import java.io.Serializable;

/**
 * One key, value and type entry in a contact card.
 */
public class VCardMetaData implements Serializable {

    private String key;
    private String value;
    private String type;

    public VCardMetaData() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
