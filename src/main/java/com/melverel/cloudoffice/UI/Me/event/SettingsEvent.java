package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class SettingsEvent {

  public static void post() {
       MethodBeat.i(78184);
      EventBus.getDefault().post(new SettingsEvent());
      MethodBeat.o(78184);
  }
}
