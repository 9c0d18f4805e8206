package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries one checked flag; post builds and sends a fresh instance each time.
 */
public class FlagEvent2
{
    private boolean checked;

    public FlagEvent2()
    {
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public boolean getChecked()
    {
        return checked;
    }

    public static void post(boolean checked)
    {
        MethodBeat.i(84104);
        FlagEvent2 event = new FlagEvent2();
        event.setChecked(checked);
        // The EventBus methods a and e are named by one letter, so their behaviour is not stated
        // here.
        EventBus.getDefault().post(event);
        MethodBeat.o(84104);
    }
}
