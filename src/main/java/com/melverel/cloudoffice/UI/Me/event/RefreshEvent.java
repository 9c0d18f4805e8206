package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class RefreshEvent {

  public static void post() {
     MethodBeat.i(78201);
    EventBus.getDefault().post(new RefreshEvent());
    MethodBeat.o(78201);
  }
}
