package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.HashMap;

/**
 * Wraps a map of TaskItems by key for posting.
 */
public class MapEvent
{
    private HashMap<String, TaskItem> items;

    public MapEvent(HashMap<String, TaskItem> items)
    {
        this.items = items;
    }

    /**
     * The map is passed by reference, so later changes to it are seen by receivers.
     */
    public static void post(HashMap<String, TaskItem> items)
    {
        MethodBeat.i(84096);
        EventBusUtil.post(new MapEvent(items));
        MethodBeat.o(84096);
    }
}
