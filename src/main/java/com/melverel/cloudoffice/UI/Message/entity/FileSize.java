package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Compares and hashes only by the byte count. Two sizes with equal bytes are equal whatever their
 * BaseItem state.
 */
public class FileSize extends BaseItem implements Serializable {
    static Map<Integer,String> UNIT_LABELS;
    static {
        MethodBeat.i(56615);
        UNIT_LABELS = new HashMap<Integer, String>();
        UNIT_LABELS.put(0, "B");
        UNIT_LABELS.put(1, "KB");
        UNIT_LABELS.put(2, "MB");
        UNIT_LABELS.put(3, "GB");
        UNIT_LABELS.put(4, "TB");
        UNIT_LABELS.put(5, "PB");
        UNIT_LABELS.put(6, ">PB");
        MethodBeat.o(56615);
    }
    private long bytes;

    /**
     * Divides by 1024 and moves up one unit label on each step until the value drops below 1024,
     * then formats it to at most two decimals. For example, 1536 at unit 0 becomes 1.5KB. The unit
     * must stay within 0 to 6, otherwise the label appended is null.
     */
    public static String formatSize(float size, int unit){
        MethodBeat.i(56613);
        DecimalFormat df = new DecimalFormat("#.##");
        if(size < 1024){
            String label = df.format(size) + UNIT_LABELS.get(unit);
            MethodBeat.o(56613);
            return label;
        }else {
            String label = formatSize(size/1024, ++unit);
            MethodBeat.o(56613);
            return label;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (bytes ^ (bytes >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(56614);
        if (this == obj) {
            MethodBeat.o(56614);
            return true;
        }
        if (obj == null) {
            MethodBeat.o(56614);
            return false;
        }
        if (getClass() != obj.getClass()) {
            MethodBeat.o(56614);
            return false;
        }
        FileSize other = (FileSize) obj;
        if (bytes != other.bytes) {
            MethodBeat.o(56614);
            return false;
        }
        MethodBeat.o(56614);
        return true;
    }
}
