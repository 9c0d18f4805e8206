package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ResumeEvent {

  public static void post() {
       MethodBeat.i(78186);
      EventBus.getDefault().post(new ResumeEvent());
      MethodBeat.o(78186);
  }
}
