package com.melverel.cloudoffice.UI.circle.model;

import java.io.Serializable;

/**
 * rank has no setter here, so it stays 0 unless it is filled in by means outside this class.
 */
public class RankedResult extends BaseResult implements Serializable {
    private int rank;

    public int getRank() {
        return rank;
    }
}
