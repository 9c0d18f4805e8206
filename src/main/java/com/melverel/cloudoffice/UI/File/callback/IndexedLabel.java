package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * @annotation 索引的标签
 */
public class IndexedLabel {
    private int index;
    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Two labels are equal when their indexes match, whatever the text. Passing a non-IndexedLabel
     * throws ClassCastException. hashCode is not overridden, so hash-based collections may treat
     * equal labels as different.
     */
    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(50388);
        IndexedLabel label = (IndexedLabel) obj;
        if (label == null) {
            MethodBeat.o(50388);
            return false;
        }
        if (label.getIndex() == getIndex()) {
            MethodBeat.o(50388);
            return true;
        }
        boolean result = super.equals(obj);
        MethodBeat.o(50388);
        return result;
    }
}
