package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Sorts higher priority first, and newer first when priorities are equal.
 */
public class PrioritizedItem extends UserInfo implements Comparable {
    private int priority;
    protected long timestamp;

    @Override
    public int compareTo(Object arg0) {
        MethodBeat.i(56610);
        int ret = comparePriority((PrioritizedItem) arg0);
        MethodBeat.o(56610);
        return ret;
    }

    /**
     * Returns 0 when priority and timestamp are both equal, including for the item itself.
     */
    public int comparePriority(PrioritizedItem item) {
        if (priority < item.priority) {
            return 1;
        }else if(priority > item.priority){
            return -1;
        }else{
            if(item.timestamp < timestamp){
                return -1;
            }else if(item.timestamp > timestamp){
                return 1;
            }else{
                return 0;
            }
        }
    }
}
