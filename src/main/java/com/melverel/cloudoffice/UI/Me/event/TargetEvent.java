package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.locale.FontSize;

import de.greenrobot.event.EventBus;

public class TargetEvent {
    
    FontSize target;

    public FontSize getTarget() {
        return target;
    }

    public void setTarget(FontSize target) {
        this.target = target;
    }
    public void post(){
           MethodBeat.i(78205);
        EventBus.getDefault().post(this);
        MethodBeat.o(78205);
    }
}
