package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Task.Model.ActivityLocation;

import de.greenrobot.event.EventBus;

/**
 * Carries an ActivityLocation; state always starts at 1 and payload at null.
 */
public class ItemEvent2
{
    public ActivityLocation task;
    public LocationInfo payload;
    public int state;

    public ItemEvent2(ActivityLocation task)
    {
        this.task = task;
        state = 1;
    }

    public static void post(ActivityLocation task)
    {
        MethodBeat.i(84100);
        EventBus.getDefault().post(new ItemEvent2(task));
        MethodBeat.o(84100);
    }
}
