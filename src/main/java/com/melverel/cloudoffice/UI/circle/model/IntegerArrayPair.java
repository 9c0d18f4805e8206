package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Holds two parallel Integer arrays as given, without copying them.
 */
public class IntegerArrayPair {
    private Integer[] secondIds;
    private Integer[] firstIds;

    public IntegerArrayPair(){}
    public IntegerArrayPair(Integer[] firstId,Integer[] secondId) {
        MethodBeat.i(87693);
        this.setFirstIds(firstId);
        this.setSecondIds(secondId);
        MethodBeat.o(87693);
    }

    /**
     * There is no getter for the first array; only the second can be read back.
     */
    public void setFirstIds(Integer[] firstIds) {
        this.firstIds = firstIds;
    }
    public Integer[] getSecondIds() {
        return secondIds;
    }

    public void setSecondIds(Integer[] secondIds) {
        this.secondIds = secondIds;
    }
}
