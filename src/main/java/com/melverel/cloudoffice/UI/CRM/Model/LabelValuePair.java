package com.melverel.cloudoffice.UI.CRM.Model;

/**
 * Plain holder of a label and its value; both start null.
 */
public class LabelValuePair {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
