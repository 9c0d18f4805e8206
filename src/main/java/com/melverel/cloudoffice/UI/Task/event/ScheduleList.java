package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The field initializer runs before the constructor body, so the passed list, even null, replaces
 * the empty default.
 */
public class ScheduleList
{
    public ScheduleList(List<AttachFile> items)
    {
        MethodBeat.i(84098);
        this.items = items;
        MethodBeat.o(84098);
    }

    public List<AttachFile> items = new ArrayList<>();

    /**
     * A null list counts as 0.
     */
    public int getCount()
    {
        MethodBeat.i(84099);
        if (items != null)
        {
            int size = items.size();
            MethodBeat.o(84099);
            return size;
        }
        MethodBeat.o(84099);
        return 0;
    }
}
