package com.melverel.calendar.library.month;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 事件通道占用情况
 */

public class LaneOccupancy {

    public LaneOccupancy(int length) {
        MethodBeat.i(31174);
        this.cursor = 0;
        this.size = length;
        this.occupied = new boolean[length];
        this.full = false;
        MethodBeat.o(31174);
    }

    /**
     * occupied flag of each lane
     */
    boolean[] occupied;

    /**
     * lane cursor
     */
    int cursor;

    /**
     * lane size
     */
    int size;

    /**
     * whether all lanes are occupied
     */
    boolean full;


    /**
     * Returns the lowest free lane and marks it occupied. With size 3 and lanes 0 and 1 taken, it
     * returns 2; the next call returns 3 (= size) and sets full.
     */
    public int findFreeSlot() {
        MethodBeat.i(31175);
        // Once full, no scan is done; size is returned, which callers treat as out of range.
        if (full) {
            MethodBeat.o(31175);
            return size;
        }
        int lane;
        for (lane = 0; lane < size && occupied[lane]; lane++) {
        }
        this.full = lane == size;
        occupy(lane);
        MethodBeat.o(31175);
        return lane;
    }

    public void occupy(int lane) {
        MethodBeat.i(31176);
        // Lanes outside 0..size-1 are ignored without error.
        if (isInRange(lane, size)) {
            occupied[lane] = true;
        }
        MethodBeat.o(31176);
    }

    public static boolean isInRange(int lane, int size) {
        return lane >= 0 && lane < size;
    }
}
