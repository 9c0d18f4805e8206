package com.melverel.cloudoffice.UI.Message.Model;

import java.util.Comparator;

public class SendSuccComparetor
        implements Comparator<BaseMessage> {
    @Override
    public int compare(BaseMessage lhs, BaseMessage rhs) {
        return compareMessages(lhs, rhs);
    }

    /**
     * Ascending by getTimeOrNow. Equal times give 0, so a stable sort keeps their order.
     */
    public int compareMessages(BaseMessage lhs, BaseMessage rhs) {
        int result = 0;
        if (lhs.getTimeOrNow() > rhs.getTimeOrNow())
            result = 1;
        else if (lhs.getTimeOrNow() < rhs.getTimeOrNow())
            result = -1;

        return result;
    }
}
