package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries a start and end index pair; no ordering between them is enforced.
 */
public class PositionEvent
{

    public int startIndex;
    public int endIndex;

    public PositionEvent()
    {
    }

    /**
     * Builds the event through its setters and posts it through EventBusUtil.
     */
    public static void post(int startIndex, int endIndex)
    {
        MethodBeat.i(84108);
        PositionEvent event = new PositionEvent();
        event.setStartIndex(startIndex);
        event.setEndIndex(endIndex);
        EventBusUtil.post(event);
        MethodBeat.o(84108);
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    public void setEndIndex(int endIndex)
    {
        this.endIndex = endIndex;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }
}
