package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class UpdateEvent {

  public static void post(){
       MethodBeat.i(78183);
      EventBus.getDefault().post(new UpdateEvent());
      MethodBeat.o(78183);
  }
}
