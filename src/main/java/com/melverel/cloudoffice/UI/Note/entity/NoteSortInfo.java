package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Plain holder of order, label and rank values.
 */
public class NoteSortInfo {

    /**
     * All numeric fields default to zero.
     */
    private int order;
    private String label;
    private int rank;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
