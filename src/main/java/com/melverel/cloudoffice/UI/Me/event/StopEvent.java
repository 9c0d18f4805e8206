package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class StopEvent {

  public static void post() {
       MethodBeat.i(78163);
      EventBus.getDefault().post(new StopEvent());
      MethodBeat.o(78163);
  }
}
