package com.amap.cell;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * The timestamp starts at -1, which marks a batch that has not yet been given a time; count starts
 * at 0 and is not tied to items.size().
 */
public class PendingBatch {
    public int count;
    public long timestamp;
    public List<ReportItem> items;

    public PendingBatch() {
        MethodBeat.i(933);
        this.timestamp = -1L;
        this.items = new ArrayList<>();
        MethodBeat.o(933);
    }
}
